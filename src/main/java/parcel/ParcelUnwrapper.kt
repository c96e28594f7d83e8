package parcel

import android.os.Parcelable

/** Unwraps an object that travelled in its generated Parceler wrapper; null stays null. */
object ParcelUnwrapper {

    @JvmStatic
    fun unwrap(parcelable: Parcelable?): Any? = org.parceler.Parcels.unwrap<Any>(parcelable)
}
