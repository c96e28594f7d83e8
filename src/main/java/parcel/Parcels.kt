package parcel

import android.os.Parcelable

/**
 * Puts an object of the app's entities into its generated Parceler wrapper for an
 * intent, and takes it back out; null stays null.
 */
object Parcels {

    @JvmStatic
    fun <T> wrap(value: T?): Parcelable? = org.parceler.Parcels.wrap(value)

    @JvmStatic
    fun <T> unwrap(parcelable: Parcelable?): T? = org.parceler.Parcels.unwrap(parcelable)
}

/** The same wrapping under the name the IP reservation editor calls. */
typealias ParcelWrapper = Parcels
