/*
 * Turns a raw SSO sign-in response string into the domain `SsoSignInResponse`. It decodes the JSON
 * into the API model, then maps it from API to data and from data to domain. Decoding failures are
 * converted through the `JsonCoder` exception mapper before they are rethrown.
 */
package com.galdenix.authentication.data.sso

import errors.mapDecodingException
import json.JsonCoder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ssoapi.SsoSignInResponseApiModel
import ssomappers.SsoSignInResponseApiToDataMapper
import ssomappers.SsoSignInResponseDataToDomainMapper
import ssomodel.SsoSignInResponse
import ssoparser.PartnerSignInResponseParser

class DefaultSsoPartnerSignInResponseParser(
    private val jsonCoder: JsonCoder,
    private val ssoSignInResponseApiToDataMapper: SsoSignInResponseApiToDataMapper,
    private val ssoSignInResponseDataToDomainMapper: SsoSignInResponseDataToDomainMapper
) : PartnerSignInResponseParser {

    override fun parse(signInResponse: String): SsoSignInResponse {
        val parsedResponse = try {
            // A new lenient `Json` is built on each call, so extra fields in the response do not
            // fail decoding. `jsonCoder` is used only for its exception mapper.
            val json = Json { ignoreUnknownKeys = true }
            json.decodeFromString<SsoSignInResponseApiModel>(signInResponse)
        } catch (error: Exception) {
            // Any exception thrown while decoding, not just serialization errors, is passed to
            // `mapDecodingException`, and its result is thrown.
            throw mapDecodingException(jsonCoder.exceptionMapper, error, error)
        }
        return ssoSignInResponseDataToDomainMapper.toDomain(
            ssoSignInResponseApiToDataMapper.toData(parsedResponse)
        )
    }
}
