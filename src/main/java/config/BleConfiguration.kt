package config

import android.content.SharedPreferences

/**
 * The Bluetooth settings of pod setup, kept in the app's preferences: whether the scan looks for
 * a custom 16-bit service UUID (four hex digits) in place of the pods' usual one.
 */
class BleConfiguration(private val preferences: SharedPreferences) {

    var isCustomServiceUuidEnabled: Boolean
        get() = preferences.getBoolean(KEY_CUSTOM_UUID_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_CUSTOM_UUID_ENABLED, value).apply()

    var customServiceUuid: String?
        get() = preferences.getString(KEY_CUSTOM_UUID, null)
        set(value) = preferences.edit().putString(KEY_CUSTOM_UUID, value).apply()

    private companion object {
        const val KEY_CUSTOM_UUID_ENABLED = "bleCustomServiceUuidEnabled"
        const val KEY_CUSTOM_UUID = "bleCustomServiceUuid"
    }
}
