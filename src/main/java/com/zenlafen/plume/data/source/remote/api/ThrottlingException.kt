package com.zenlafen.plume.data.source.remote.api

/**
 * A 429 from the cloud; the call adapter answers it by sending the call again after 3 seconds.
 */
class ThrottlingException(message: String?) : RuntimeException(message)
