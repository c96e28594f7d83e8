/*
 * Returns true only for an ApiException whose error reports status 422; any other throwable gives
 * false.
 */
package com.galdenix.wifi.domain.core.model.exception

fun Throwable.isResultUprocessableCode(): Boolean =
    this is ApiException && callbackApiError.errorId == CallbackApiError.UNPROCESSABLE_CODE
