/*
 * Asks the platform content resolver whether a hub plugin entry exists under the provider and
 * paths held in the companion constants. It returns the answer as a Boolean for HubDetectionSource
 * callers. Nothing is cached, so every call runs a new query.
 */
package app.hub

import android.content.ContentResolver
import android.net.Uri
import com.galdenix.common.logger.globalLogger

class HubDetector(
    private val contentResolver: ContentResolver
) : HubDetectionSource {

    /**
     * Checks whether the hub plugin is known to the SmartThings plugin provider.
     */
    override fun isHubDetected(): Boolean {
        var isHubDetected = false
        try {
            val smartThingsUri = """${ContentResolver.SCHEME_CONTENT}://$SMARTTHINGS_PROVIDER/$SMARTTHINGS_PLUGIN_PATH/$PLUME_HUB_PLUGIN_PATH"""
            val cursor =
                contentResolver?.query(Uri.parse(smartThingsUri), null, null, null, null)
            // Only null versus non-null is checked, so a cursor with zero rows still counts as a
            // detected hub.
            if (cursor == null) {
                globalLogger().d("No Hub was detected on this device via $SMARTTHINGS_APP")
            } else {
                // Closed at once because only its presence matters.
                cursor.close()
                globalLogger().d("A Hub was detected on this device via $SMARTTHINGS_APP")
                isHubDetected = true
            }
        } catch (e: Exception) {
            // Any exception from parsing or querying is logged and leaves the result false.
            globalLogger().d("No Hub was detected on this device via $SMARTTHINGS_APP", e)
        }
        return isHubDetected
    }

    private companion object {

        const val SMARTTHINGS_APP = "Smart Things App"
        const val SMARTTHINGS_PROVIDER = "com.samsung.android.pluginplatform.PluginInfoProvider"
        const val SMARTTHINGS_PLUGIN_PATH = "plugin"
        const val PLUME_HUB_PLUGIN_PATH = "com.samsung.android.plugin.wirelessrouter.plume"
    }
}
