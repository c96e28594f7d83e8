/*
 * Reads and writes developer settings in one SharedPreferences object. Each property or function
 * reads its key on every access and falls back to false, null or 0 when nothing is stored. Each
 * write goes through edit().apply(), which updates the in-memory values at once and writes them to
 * disk in the background. The boolean switches share one delegate made by flag, so each of them
 * names only its key. No call order is needed.
 */
package prefs

import android.content.SharedPreferences

/** Developer settings, kept in their own preferences. */
class DebugPrefs(private val preferences: SharedPreferences) {

    /**
     * Nothing in this class writes this key, so the value stays false until something else stores
     * true under it.
     */
    fun getDebugEnabled(): Boolean = preferences.getBoolean(KEY_DEBUG_ENABLED, false)

    /** The cloud environment that the developer chose; production unless one was chosen. */
    fun currentEnvironment(): String = preferences.getString(KEY_API, ENVIRONMENT_PRODUCTION) ?: ENVIRONMENT_PRODUCTION

    // What the debug settings screen stores.
    var api: String?
        get() = preferences.getString(KEY_API, null)
        set(value) = preferences.edit().putString(KEY_API, value).apply()
    var apiVersion: String?
        get() = preferences.getString("apiVersion", null)
        set(value) = preferences.edit().putString("apiVersion", value).apply()
    var authServer: String?
        get() = preferences.getString("authServer", null)
        set(value) = preferences.edit().putString("authServer", value).apply()
    var uuid: String?
        get() = preferences.getString("uuid", null)
        set(value) = preferences.edit().putString("uuid", value).apply()
    /**
     * Zero is returned when nothing is stored, so a stored zero cannot be told apart from no value
     * at all.
     */
    var authTokenTtl: Long
        get() = preferences.getLong("authTokenTtl", 0L)
        set(value) = preferences.edit().putLong("authTokenTtl", value).apply()
    var bellBogusUsername: String?
        get() = preferences.getString("bellBogusUsername", null)
        set(value) = preferences.edit().putString("bellBogusUsername", value).apply()
    var bellBogusPassword: String?
        get() = preferences.getString("bellBogusPassword", null)
        set(value) = preferences.edit().putString("bellBogusPassword", value).apply()
    /**
     * The key is the string given to flag, not the property's name. Renaming a property keeps its
     * stored value, while changing the string loses it.
     */
    var isSecureProtectEnabled: Boolean by flag("secureProtect")
    var isHomepassEnabled: Boolean by flag("homepass")
    var addTestData: Boolean by flag("addTestData")
    var bogusAutoIp: Boolean by flag("bogusAutoIp")
    var bogusLogin: Boolean by flag("bogusLogin")
    var isDevelopmentFirebaseEnabled: Boolean by flag("developmentFirebase")
    var testSkus: Boolean by flag("testSkus")

    // The debug screen's WPA3 SAE mixed switch.
    fun isSaeMixedEnabled(): Boolean = preferences.getBoolean("saeMixed", false)
    /**
     * The switch is read back through isSaeMixedEnabled under the same key.
     */
    fun setSaeMixedEnabled(enabled: Boolean) = preferences.edit().putBoolean("saeMixed", enabled).apply()

    /**
     * Each property gets its own delegate, which keeps only the key and ignores thisRef and
     * property. Because every get reads the preferences again, nothing is cached.
     */
    private fun flag(key: String) = object : kotlin.properties.ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>) = preferences.getBoolean(key, false)
        override fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        /**
         * getString is typed as nullable, so currentEnvironment repeats this fallback after the
         * elvis.
         */
        const val ENVIRONMENT_PRODUCTION = "production"
        private const val KEY_DEBUG_ENABLED = "debugEnabled"
        /**
         * The api property and currentEnvironment share this key, so setting api changes the
         * environment. Setting api to null removes the key, and currentEnvironment then falls back
         * to production.
         */
        private const val KEY_API = "api"
    }
}
