package au0

import android.os.Parcelable

/** The same wrapping as [f_2] under its readable names. */
object ParcelUtils {
    @JvmStatic
    fun <T> wrap(value: T?): Parcelable? = f_2.c(value)

    @JvmStatic
    fun <T> unwrap(parcelable: Parcelable?): T? = f_2.a(parcelable)
}
