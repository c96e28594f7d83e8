package parcel

import android.os.Parcelable

/** Unwraps an object that travelled in its generated Parceler wrapper; null stays null. */
object ParcelUnwrapper {

    @JvmStatic
    fun unwrap(parcelable: Parcelable?): Any? = au0.f_2.a<Any>(parcelable)
}
