package au0

import org.parceler.ParcelerRuntimeException

/** Thrown when a parcel refers to an instance that is still being built (an instance loop). */
class e_2(message: String) : ParcelerRuntimeException(message)
