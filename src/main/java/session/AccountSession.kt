package session

import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.Locale

/**
 * The signed-in account's session, kept in the app's private preferences: the auth token, the
 * customer and location it works on, and the language the user chose.
 */
class AccountSession(
    private val preferences: SharedPreferences,
    private val gson: Gson,
) {

    var token: String?
        get() = preferences.getString(KEY_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_TOKEN, value).apply()

    var userId: String?
        get() = preferences.getString(KEY_USER_ID, null)
        set(value) = preferences.edit().putString(KEY_USER_ID, value).apply()

    var locationId: String?
        get() = preferences.getString(KEY_LOCATION_ID, null)
        set(value) = preferences.edit().putString(KEY_LOCATION_ID, value).apply()

    /** The partner (ISP) account the session signed in with; picks the active one among several. */
    var accountId: String?
        get() = preferences.getString(KEY_ACCOUNT_ID, null)
        set(value) = preferences.edit().putString(KEY_ACCOUNT_ID, value).apply()

    /** The locale the user picked in support settings, or null to follow the system. */
    var locale: Locale?
        get() = preferences.getString(KEY_LOCALE, null)?.let { gson.fromJson(it, Locale::class.java) }
        set(value) = preferences.edit().putString(KEY_LOCALE, value?.let { gson.toJson(it) }).apply()

    /** Signing out drops everything the session holds. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_TOKEN = "token"
        const val KEY_USER_ID = "userId"
        const val KEY_LOCATION_ID = "locationId"
        const val KEY_LOCALE = "locale"
        const val KEY_ACCOUNT_ID = "accountId"
    }
}
