/*
 * Carries a parsed API error so callers can read its status code and message.
 */
package com.galdenix.wifi.domain.core.model.exception

class ApiException(val callbackApiError: CallbackApiError) : Exception()
