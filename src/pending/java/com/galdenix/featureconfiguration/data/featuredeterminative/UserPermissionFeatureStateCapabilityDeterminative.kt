/*
 * Restricts a feature to owner accounts. resolveState reads the persisted access token type: only
 * OWNER reaches the superclass's resolution, and every other type gets FeatureStates.Disabled. A
 * missing entry or a decode failure yields the key's default value, and a null default counts as
 * OWNER. Manager permissions play no part here, unlike in the scope-based variant.
 */
package com.galdenix.featureconfiguration.data.featuredeterminative

import cloudconfiguration.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import com.galdenix.wifi.data.token.AccessTokenTypeDatabase
import featurecapability.FeatureCapabilityResolver
import featurestate.DebugFeatureStateConfigurationAccessor
import featurestate.DeviceCapabilityInput
import featurestate.FeatureStates
import elravo.ElraVoSource
import kotlinx.serialization.json.Json
import locationcontrol.LocationControlStore
import logging.logPersistenceFailure
import partnerenvironment.PartnerEnvironmentConfigurationAccessor
import persistence.PersistenceQuery
import persistence.PrimitivePersistenceDataAccessor
import useraccess.AccessTokenTypeKeys

/**
 * Only the persistence accessor is retained; the other dependencies are forwarded to
 * FeatureStateCapabilityDeterminative.
 */
class UserPermissionFeatureStateCapabilityDeterminative(
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    debugFeatureStateConfigurationAccessor: DebugFeatureStateConfigurationAccessor,
    cloudConfigurationAccessor: CloudConfigurationAccessor,
    elraVoSource: ElraVoSource,
    partnerEnvironmentConfigurationAccessor: PartnerEnvironmentConfigurationAccessor,
    currentLocationSource: LocationControlStore,
    featureCapabilityResolver: FeatureCapabilityResolver,
) : FeatureStateCapabilityDeterminative(
    debugFeatureStateConfigurationAccessor,
    cloudConfigurationAccessor,
    elraVoSource,
    partnerEnvironmentConfigurationAccessor,
    currentLocationSource,
    featureCapabilityResolver,
) {
    override suspend fun <FeatureState : DeviceCapabilityInput> resolveState(
        model: FeatureConfigurationDataModel<FeatureState>,
    ): FeatureStates {
        val accessTokenTypeKey = AccessTokenTypeKeys.accessTokenType
        val storedAccessTokenType =
            primitivePersistenceDataAccessor.storage.read(PersistenceQuery.ByName(accessTokenTypeKey.name))
        // A decode error is logged by the coder's logger and wrapped in JsonCoderDataException. It
        // is then caught again, logged as a persistence failure and mapped to null, so a corrupt
        // entry is not rethrown from this method.
        val persistedAccessTokenType: AccessTokenTypeDatabase? = if (storedAccessTokenType != null) {
            try {
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                try {
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString<AccessTokenTypeDatabase?>(storedAccessTokenType)
                } catch (e: Exception) {
                    jsonCoder.logger.logException(e)
                    throw JsonCoderDataException(e)
                }
            } catch (e: Exception) {
                primitivePersistenceDataAccessor.logPersistenceFailure(
                    accessTokenTypeKey.name,
                    "Retrieving object from persistence",
                    e,
                )
                null
            } ?: accessTokenTypeKey.defaultValue
        } else {
            accessTokenTypeKey.defaultValue
        }
        // With no stored value and a null default, the fallback to OWNER leaves the decision to
        // the superclass instead of disabling the feature.
        val accessTokenType = persistedAccessTokenType
            ?: AccessTokenTypeDatabase.OWNER
        // Example: any stored token type other than OWNER returns Disabled here, even if the
        // superclass would have enabled the feature.
        if (accessTokenType != AccessTokenTypeDatabase.OWNER) {
            return FeatureStates.Disabled
        }
        return super.resolveState(model)
    }
}
