/*
 * Checks which configuration the component's accessor returns for its two Boolean arguments. First
 * only a cloud environment id is stored in authentication persistence; then a debug API setting is
 * added as well.
 */
package com.galdenix.partner.bell.data.authentication.model

import app.AppComponentHolder
import authconfiguration.BellAuthenticationConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.PersistenceKey

/** The partner's sign-in configuration follows the developer's environment first, then the app's. */
@RunWith(RobolectricTestRunner::class)
class BellAuthenticationCloudConfigurationDataAccessorTest {

    private val component = AppComponentHolder.appComponent()
    private val configurations = component.bellAuthenticationConfigurationAccessor

    @Test
    fun theDevelopersEnvironmentComesFirst() {
        component.authenticationPersistence.putString(PersistenceKey.CLOUD_ENVIRONMENT_ID, "etna")
        assertEquals(BellAuthenticationConfiguration.Bell5_0EtnaNorcoConfig, configurations.getConfiguration(false, true))

        // From here both the stored id and the debug setting are present. With (true, true) the
        // debug API decides, giving the Delta configuration, while (false, false) still gives the
        // release configuration.
        component.debugPrefs.api = "delta"
        assertEquals(BellAuthenticationConfiguration.Bell4_0DeltaConfig, configurations.getConfiguration(true, true))
        assertEquals(BellAuthenticationConfiguration.Bell4_0ReleaseConfig, configurations.getConfiguration(false, false))
    }
}
