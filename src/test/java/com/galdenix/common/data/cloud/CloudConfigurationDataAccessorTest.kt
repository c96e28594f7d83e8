/*
 * Reads feature flags and string values through the accessor over a remote config whose stored
 * values are reset and whose only default turns the freeze feature on. The fetch is started and
 * the main looper idled before anything is read.
 */
package com.galdenix.common.data.cloud

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.flags.FreezeFeatureKey
import config.flags.WifiCheckupUrlKey
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CloudConfigurationDataAccessorTest {

    @Test
    fun flagsAndValuesComeFromTheRemoteConfigAndMissingFlagsAreOff() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // No cloud runs, so the fetch fails: the values of an earlier test's fetch go, these defaults answer.
        remoteConfig.reset()
        remoteConfig.setDefaultsAsync(mapOf("freeze_feature_enabled" to true))
        val accessor = CloudConfigurationDataAccessor({ remoteConfig }, Logger)

        accessor.fetch()
        ShadowLooper.idleMainLooper()

        assertTrue(accessor.isFeatureEnabled(FreezeFeatureKey.INSTANCE))
        // A key with no default and no fetched value reads as off, and as an empty string on the
        // next line.
        assertFalse(accessor.isFeatureEnabled(WifiCheckupUrlKey()))
        assertEquals("", accessor.getString(WifiCheckupUrlKey()))
    }
}
