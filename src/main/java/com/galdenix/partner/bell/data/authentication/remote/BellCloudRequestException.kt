/*
 * Defines the closed set of failures raised by the Bell cloud authentication calls. Two carry a
 * parsed error payload and the token-exchange failure carries none, so callers can match all cases
 * exhaustively with when.
 */
package com.galdenix.partner.bell.data.authentication.remote

import com.galdenix.partner.bell.data.authentication.remote.model.BellAuthenticationApiErrorModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellManitobaAuthenticationApiErrorModel

internal sealed class BellCloudRequestException : Exception() {
    class AuthenticationException(val payload: BellAuthenticationApiErrorModel) : BellCloudRequestException()
    class ManitobaAuthenticationException(val payload: BellManitobaAuthenticationApiErrorModel) : BellCloudRequestException()
    class ExchangeTokenException : BellCloudRequestException()
}
