package gm

import android.content.SharedPreferences

/**
 * Key-value persistence of primitive values (the app's stored strings and flags): [accessor]
 * reads and writes them, [jsonCoder] logs what fails when a caller stores an object as JSON.
 */
class PrimitivePersistenceDataAccessor(preferences: SharedPreferences) {

    val accessor = Accessor(preferences)

    val jsonCoder = JsonCoder()

    /** Reads and writes the values under their keys. */
    class Accessor(private val preferences: SharedPreferences) {

        fun putString(key: PersistenceKey, value: String?) {
            preferences.edit().putString(key.name, value).apply()
        }

        fun getString(key: PersistenceKey): String? = preferences.getString(key.name, null)
    }

    /** The JSON side of the persistence: its failures go to the app's error log. */
    class JsonCoder {
        val logger = logging.ErrorLogger
    }
}
