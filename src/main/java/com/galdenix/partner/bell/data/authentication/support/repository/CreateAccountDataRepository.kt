/*
 * Resolves the account-creation link for an account type from a single cloud configuration string.
 * The string is first decoded as a JSON list of link entries. If decoding fails, the error is
 * logged and the raw string is returned unchanged. Otherwise the mapper turns the current locale
 * and account type into an id, and the entry with that id supplies the url.
 */
package com.galdenix.partner.bell.data.authentication.support.repository

import com.galdenix.source.local.persistence.json.JsonCoderDataException
import bell.authentication.request.JsonLinkRequestDomainToDataMapper
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import bell.auth.model.CreateAccountLinkDataModel
import mv0.JsonCoder
import pf.AccountType
import qj.CloudConfigurationAccessor
import rb0.CreateAccountLinksCloudPath
import uf.CreateAccountRepository
import zv0.LocalePropertiesProvider
import kotlin.reflect.typeOf

internal class CreateAccountDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val jsonCoder: JsonCoder,
    private val localePropertiesProvider: LocalePropertiesProvider,
    private val bellJsonLinkRequestDomainToDataMapper: JsonLinkRequestDomainToDataMapper
) : CreateAccountRepository {

    override fun createAccountLink(accountType: AccountType): String {
        val linksJson = cloudConfigurationAccessor.getString(CreateAccountLinksCloudPath)
        // A configuration value that is not a JSON list of links is used as the link itself
        val links = try {
            try {
                // A new lenient decoder is built on every call, so entries with extra fields still
                // decode.
                val json = Json { ignoreUnknownKeys = true }
                @Suppress("UNCHECKED_CAST")
                json.decodeFromString(
                    json.serializersModule.serializer(typeOf<List<CreateAccountLinkDataModel>>()),
                    linksJson
                ) as List<CreateAccountLinkDataModel>
            } catch (exception: Exception) {
                // Any decoding failure is logged through the coder's logger and then rethrown
                // wrapped, so the outer catch sees only this one exception type.
                jsonCoder.logger.logError(exception)
                throw JsonCoderDataException(exception)
            }
        } catch (exception: JsonCoderDataException) {
            // This early return skips the locale mapping entirely.
            return linksJson
        }
        val requestIdOfLocale =
            bellJsonLinkRequestDomainToDataMapper.toData(
                input = JsonLinkRequestDomainToDataMapper.MapperInput(
                    locale = localePropertiesProvider.locale,
                    accountType = accountType
                )
            )
        // When several entries share the id, the first one in list order wins. An empty list such
        // as "[]" decodes successfully and then throws here.
        return links.find { item ->
            item.id == requestIdOfLocale
        }?.url
            ?: throw IllegalArgumentException("Url ID $requestIdOfLocale is not supported")
    }
}
