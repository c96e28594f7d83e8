package debugenvironment

import configurationvalue.DataConfigurationValue
import prefs.DebugPrefs

/** The cloud environment that the developer chose in the debug settings, if any. */
class DebugCloudEnvironmentConfigurationAccessor(private val debugPrefs: DebugPrefs) {

    fun getDebugCloudEnvironmentId(): DataConfigurationValue<String> =
        debugPrefs.api?.let { DataConfigurationValue.DataConfigurationSet(it) }
            ?: DataConfigurationValue.DataConfigurationUnset
}
