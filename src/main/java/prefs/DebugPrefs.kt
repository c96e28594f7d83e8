package prefs

import android.content.SharedPreferences

/** Developer settings, kept in their own preferences. */
class DebugPrefs(private val preferences: SharedPreferences) {

    fun getDebugEnabled(): Boolean = preferences.getBoolean(KEY_DEBUG_ENABLED, false)

    private companion object {
        const val KEY_DEBUG_ENABLED = "debugEnabled"
    }
}
