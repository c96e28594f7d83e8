package parcels

/**
 * A Parcelable that wraps one value of type T; getParcel hands the wrapped value back.
 */
interface ParcelWrapper<T> {
    fun getParcel(): T
}
