package config

import android.content.SharedPreferences

/**
 * The partner configuration that a partner deep link set up for this install; blank when the app
 * runs with its own configuration.
 */
class ConfigRepository(private val preferences: SharedPreferences) {

    fun currentConfig(): String = preferences.getString(KEY_CONFIG, "").orEmpty()

    private companion object {
        const val KEY_CONFIG = "partnerConfig"
    }
}
