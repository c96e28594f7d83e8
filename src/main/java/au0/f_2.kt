package au0

import android.os.Parcelable
import org.parceler.Parcels

/** Wraps an object in its generated `$$Parcelable` wrapper and unwraps it again. */
object f_2 {
    /** Unwraps what [c] wrapped (null stays null). */
    @JvmStatic
    fun <T> a(parcelable: Parcelable?): T? = if (parcelable == null) null else Parcels.unwrap<T>(parcelable)

    /** Wraps [value] in the wrapper class named after its own class. */
    @JvmStatic
    fun <T> c(value: T?): Parcelable? = if (value == null) null else Parcels.wrap(value)
}
