/*
 * Wraps an optional error body and exposes its status code and message. When no body is set, it
 * falls back to a default code, and the companion lists the codes it treats as handled.
 */
package com.galdenix.wifi.domain.core.model.exception

open class CallbackApiError {

    private var error: ErrorMessage? = null

    /**
     * With no error set, this reports UNKNOWN_CODE, 502.
     */
    open val errorId: Int
        get() = error?.getStatusCode() ?: UNKNOWN_CODE

    /**
     * A missing error or message becomes the text "0", so the result is never null.
     */
    val message: String
        get() = (error?.getMessage() ?: 0).toString()

    /**
     * Only statusCode and message have getters; the other fields are never read in this class.
     */
    class ErrorMessage {
        private var status = 0

        private var statusCode = 0

        private var name: String? = null

        private var message: String? = null

        private var code: String? = null

        private var stack: String? = null

        fun getStatusCode(): Int {
            return statusCode
        }

        fun getMessage(): String? {
            return message
        }
    }

    companion object {

        const val UNKNOWN_CODE = 502

        const val NOT_FOUND_CODE = 404

        const val UNAUTHORIZED = 401

        const val FORBIDDEN = 403

        const val UNPROCESSABLE_CODE = 422

        const val CONFLICT = 409

        const val TOO_MANY_REQUESTS = 429

        /**
         * Holds all seven codes declared above, including the 502 fallback.
         */
        val HANDLED_ERROR_CODES = arrayOf(
            UNAUTHORIZED,
            FORBIDDEN,
            NOT_FOUND_CODE,
            CONFLICT,
            UNPROCESSABLE_CODE,
            UNKNOWN_CODE,
            TOO_MANY_REQUESTS
        )
    }
}
