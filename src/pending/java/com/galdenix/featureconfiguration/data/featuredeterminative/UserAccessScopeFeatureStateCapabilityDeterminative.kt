/*
 * Gates a feature's state on the user's access scope before passing to
 * FeatureStateCapabilityDeterminative's own resolution. resolveState reads two persisted JSON
 * values, the access token type and the manager permission list, and decodes each with the same
 * fallback chain. An owner, or any user holding the manager write permission, gets whatever the
 * superclass resolves. Everyone else gets FeatureStates.Disabled. Both values are read again on
 * each call, so a changed stored value applies on the next resolution.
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
import useraccess.ManagerPermissionKeys

/**
 * Only primitivePersistenceDataAccessor is kept as a property; the other dependencies go straight
 * to the superclass constructor.
 */
class UserAccessScopeFeatureStateCapabilityDeterminative(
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
        // A null read skips decoding and uses the key's default value.
        val storedAccessTokenType =
            primitivePersistenceDataAccessor.storage.read(PersistenceQuery.ByName(accessTokenTypeKey.name))
        val persistedAccessTokenType: AccessTokenTypeDatabase? = if (storedAccessTokenType != null) {
            try {
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                try {
                    // ignoreUnknownKeys lets stored JSON with extra fields still decode instead of
                    // failing.
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString<AccessTokenTypeDatabase?>(storedAccessTokenType)
                } catch (e: Exception) {
                    jsonCoder.logger.logException(e)
                    throw JsonCoderDataException(e)
                }
            } catch (e: Exception) {
                // The inner catch has already logged the exception and wrapped it in
                // JsonCoderDataException. Here it is logged again under the key name and turned
                // into null. Like a stored JSON null, that null then falls through to the key's
                // default value.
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
        // If both the stored value and the key default are absent, the user counts as OWNER and is
        // not blocked here.
        val accessTokenType = persistedAccessTokenType ?: AccessTokenTypeDatabase.OWNER

        val managerPermissionsKey = ManagerPermissionKeys.managerPermissions
        val storedManagerPermissions =
            primitivePersistenceDataAccessor.storage.read(PersistenceQuery.ByName(managerPermissionsKey.name))
        val persistedManagerPermissions: List<String>? = if (storedManagerPermissions != null) {
            try {
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                try {
                    val json = Json { ignoreUnknownKeys = true }
                    json.decodeFromString<List<String>?>(storedManagerPermissions)
                } catch (e: Exception) {
                    jsonCoder.logger.logException(e)
                    throw JsonCoderDataException(e)
                }
            } catch (e: Exception) {
                primitivePersistenceDataAccessor.logPersistenceFailure(
                    managerPermissionsKey.name,
                    "Retrieving object from persistence",
                    e,
                )
                null
            } ?: managerPermissionsKey.defaultValue
        } else {
            managerPermissionsKey.defaultValue
        }
        // A null result becomes an empty list, which fails the permission check below for
        // non-owners.
        val currentManagerPermissions = persistedManagerPermissions
            ?: emptyList()

        // Non-owners need the manager write scope to get the regular feature state.
        if (accessTokenType == AccessTokenTypeDatabase.OWNER ||
            "manager:createUpdateDelete" in currentManagerPermissions
        ) {
            // Example: a non-owner whose list holds "manager:createUpdateDelete" reaches here. A
            // non-owner whose list holds only other entries gets Disabled. Matching is exact
            // string membership.
            return super.resolveState(model)
        }
        // This is returned without calling super.resolveState, so nothing the superclass decides
        // applies to a user who fails the scope check.
        return FeatureStates.Disabled
    }
}
