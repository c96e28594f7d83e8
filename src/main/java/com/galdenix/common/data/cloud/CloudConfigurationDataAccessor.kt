/*
 * Reads flags and typed values from Firebase Remote Config and triggers fetches, serving two
 * interfaces over one shared instance.
 */
package com.galdenix.common.data.cloud

import cloudconfiguration.CloudConfigurationAccessor
import cloudconfiguration.CloudConfigurationValueProvider
import cloudconfiguration.DefaultConfigValue
import cloudconfiguration.FeatureKey
import cloudconfiguration.FetchCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Lazy
import javax.inject.Inject
import logging.Logger

class CloudConfigurationDataAccessor @Inject constructor(
    private val lazyFirebaseRemoteConfig: Lazy<FirebaseRemoteConfig>,
    val logger: Logger
) : CloudConfigurationAccessor, CloudConfigurationValueProvider {

    /**
     * Resolved on first use, not at construction.
     */
    private val firebaseRemoteConfig by lazy { lazyFirebaseRemoteConfig.get() }

    override fun isFeatureEnabled(configurationKey: FeatureKey): Boolean {
        // Reads the map of all active values; a missing key falls back to DefaultConfigValue.
        return firebaseRemoteConfig
            .all
            .getOrDefault(configurationKey.key, DefaultConfigValue())
            .asBoolean()
    }

    override fun fetch() {
        // Zero minimum interval: each call asks the server rather than reusing cached values.
        firebaseRemoteConfig
            .fetch(0)
            .addOnCompleteListener(FetchCompleteListener(this))
    }

    override fun getBoolean(configurationKey: FeatureKey): Boolean {
        return firebaseRemoteConfig.getBoolean(configurationKey.key)
    }

    override fun getString(configurationKey: FeatureKey): String {
        return firebaseRemoteConfig.getString(configurationKey.key)
    }

    override fun getInt(configurationKey: FeatureKey): Int {
        // Narrowing keeps the low 32 bits, so 4294967297 becomes 1.
        return firebaseRemoteConfig.getLong(configurationKey.key).toInt()
    }
}
