package com.zenlafen.plume.data.source.remote.api

/** The cloud could not be reached (an IOException on the call); only its message is kept. */
class ConnectionException(message: String?) : RuntimeException(message)
