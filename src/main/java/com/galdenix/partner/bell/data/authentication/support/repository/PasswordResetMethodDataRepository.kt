/*
 * Works out how a password reset is offered for an account type and always returns it as a url
 * method. The same configuration string holds either a JSON list of link entries or a plain value.
 * If the string fails to decode, it is wrapped directly as the url. Otherwise the legacy locale
 * and the account type are mapped to an id, and the matching entry's reset url is used.
 */
package com.galdenix.partner.bell.data.authentication.support.repository

import com.galdenix.source.local.persistence.json.JsonCoderDataException
import fl.LegacyLocalePropertiesProvider
import bell.authentication.request.JsonLinkRequestDomainToDataMapper
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import bell.auth.model.PasswordResetLinkDataModel
import mv0.JsonCoder
import pf.AccountType
import qj.CloudConfigurationAccessor
import rb0.PasswordResetLinksCloudPath
import tf.PasswordResetMethod
import uf.PasswordResetMethodRepository
import kotlin.reflect.typeOf

internal class PasswordResetMethodDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val legacyLocalePropertiesProvider: LegacyLocalePropertiesProvider,
    private val jsonCoder: JsonCoder,
    private val bellJsonLinkRequestDomainToDataMapper: JsonLinkRequestDomainToDataMapper,
) : PasswordResetMethodRepository {

    override fun method(accountType: AccountType): PasswordResetMethod {
        val linksJson = cloudConfigurationAccessor.getString(PasswordResetLinksCloudPath)
        // A configuration value that is not a JSON list of links is used as the link itself
        val links = try {
            try {
                // ignoreUnknownKeys lets entries carry fields that the data model does not
                // declare. A fresh decoder is built on every call.
                val json = Json { ignoreUnknownKeys = true }
                @Suppress("UNCHECKED_CAST")
                json.decodeFromString(
                    json.serializersModule.serializer(typeOf<List<PasswordResetLinkDataModel>>()),
                    linksJson
                ) as List<PasswordResetLinkDataModel>
            } catch (exception: Exception) {
                // Logging happens before wrapping. The outer catch then turns only this wrapped
                // exception into the fallback.
                jsonCoder.logger.logError(exception)
                throw JsonCoderDataException(exception)
            }
        } catch (exception: JsonCoderDataException) {
            // On the fallback path the raw configuration string becomes the url, and the locale
            // lookup is skipped.
            return PasswordResetMethod.Url(url = linksJson)
        }
        // The id comes from the legacy locale provider. It is compared by equality with each
        // entry's id.
        val requestIdOfLocale =
            bellJsonLinkRequestDomainToDataMapper.toData(
                input = JsonLinkRequestDomainToDataMapper.MapperInput(
                    locale = legacyLocalePropertiesProvider.locale,
                    accountType = accountType
                )
            )
        // The first entry with a matching id supplies the url. If no entry matches, including when
        // the list is empty, an IllegalArgumentException naming the id is thrown instead of
        // returning a method.
        return PasswordResetMethod.Url(
            url = links.find { item ->
                item.id == requestIdOfLocale
            }?.passwordResetUrl
                ?: throw IllegalArgumentException("Url ID $requestIdOfLocale is not supported")
        )
    }
}
