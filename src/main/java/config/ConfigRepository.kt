package config

import android.content.SharedPreferences

/**
 * The partner configuration that a partner deep link set up for this install; blank when the app
 * runs with its own configuration.
 */
class ConfigRepository(private val preferences: SharedPreferences) {

    fun currentConfig(): String = preferences.getString(KEY_CONFIG, "").orEmpty()

    /** The pods that the partner configuration leaves to set up (text, as res/xml/partner_prefs.xml ships it). */
    fun availablePodCount(): Int = preferences.getString(KEY_AVAILABLE_POD_COUNT, null)?.toIntOrNull() ?: 0

    private companion object {
        const val KEY_CONFIG = "partnerConfig"
        const val KEY_AVAILABLE_POD_COUNT = "availablePodCount"
    }
}
