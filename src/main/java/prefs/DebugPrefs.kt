package prefs

import android.content.SharedPreferences

/** Developer settings, kept in their own preferences. */
class DebugPrefs(private val preferences: SharedPreferences) {

    fun getDebugEnabled(): Boolean = preferences.getBoolean(KEY_DEBUG_ENABLED, false)

    /** The cloud environment that the developer chose; production unless one was chosen. */
    fun currentEnvironment(): String = preferences.getString(KEY_API, ENVIRONMENT_PRODUCTION) ?: ENVIRONMENT_PRODUCTION

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
        private const val KEY_DEBUG_ENABLED = "debugEnabled"
        private const val KEY_API = "api"
    }
}
