package au0

import org.parceler.ParcelWrapper

/** A Parcelable wrapper that hands back the object it carries. */
interface d_2<T> : ParcelWrapper<T>
