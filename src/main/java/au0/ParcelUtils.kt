package au0

import android.os.Parcelable
import org.parceler.Parcels

/** Parceler's [Parcels] wrapping; null stays null. */
object ParcelUtils {
    @JvmStatic
    fun <T> wrap(value: T?): Parcelable? = Parcels.wrap(value)

    @JvmStatic
    fun <T> unwrap(parcelable: Parcelable?): T? = Parcels.unwrap(parcelable)
}
