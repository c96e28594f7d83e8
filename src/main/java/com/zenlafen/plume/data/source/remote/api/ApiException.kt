package com.zenlafen.plume.data.source.remote.api

import com.zenlafen.plume.data.model.entity.CallbackApiError

/** The cloud answered with an error; [callbackApiError] holds the error body it sent. */
class ApiException(val callbackApiError: CallbackApiError) : RuntimeException() {
    override val message: String
        get() = callbackApiError.message
}
