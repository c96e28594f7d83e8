package com.galdenix.source.local.persistence.json

/** A value could not be encoded to or decoded from JSON; [cause] tells why. */
class JsonCoderDataException(cause: Throwable) : Exception(cause.message, cause)
