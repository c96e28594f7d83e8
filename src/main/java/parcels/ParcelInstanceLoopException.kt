package parcels

/**
 * Thrown while reading a parcel when a value refers back to one that is still being built.
 */
class ParcelInstanceLoopException(message: String) : RuntimeException(message)
