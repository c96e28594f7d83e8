/*
 * Reads and writes typed keys through Android SharedPreferences, using each key's name as the
 * preference name and the key's own default when nothing is stored. Each write opens a fresh
 * editor, makes one change and calls apply(). apply() updates the in-memory values at once but
 * writes to disk asynchronously, so a read right after a put sees the new value even if the disk
 * write is still pending. The fallback string lookup reads older key names and moves the first hit
 * onto the current key.
 */
package app.prefs

import android.content.SharedPreferences
import app.persistence.BooleanKey
import app.persistence.FallbackStringKey
import app.persistence.FloatKey
import app.persistence.IntKey
import app.persistence.LongKey
import app.persistence.PrimitivePersistenceAccessor
import app.persistence.StringKey

class SharedPreferencesStore(
        private val sharedPreferences: SharedPreferences
) : PrimitivePersistenceAccessor {

    override fun getFloat(floatKey: FloatKey) = sharedPreferences.getFloat(floatKey.name, floatKey.defaultValue)

    /**
     * The elvis turns a null result from SharedPreferences into the key's default, so callers get
     * the default rather than null.
     */
    override fun getString(stringKey: StringKey) = sharedPreferences.getString(stringKey.name, stringKey.defaultValue)
            ?: stringKey.defaultValue

    override fun getInt(integerKey: IntKey): Int = sharedPreferences.getInt(integerKey.name, integerKey.defaultValue)

    override fun putLong(longKey: LongKey, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(longKey.name, value)
        editor.apply()
    }

    override fun getLong(longKey: LongKey): Long = sharedPreferences.getLong(longKey.name, longKey.defaultValue)

    // Falls back to the older key names and copies the first value found to the current key.
    override fun getStringWithFallback(stringKey: FallbackStringKey): String? {
        val currentValue = getString(stringKey.key)
        // A stored value equal to the default counts as absent, so the fallbacks are checked even
        // when the default was saved on purpose.
        if (currentValue != stringKey.key.defaultValue) {
            return currentValue
        }
        // Fallback names are tried in list order, and the first whose value differs from
        // fallbackDefault wins. Copying that value to the current key means later reads return
        // early above.
        for (fallbackName in stringKey.fallbackNames) {
            val fallbackValue = sharedPreferences.getString(fallbackName, stringKey.fallbackDefault)
            if (fallbackValue != stringKey.fallbackDefault) {
                // A null fallbackValue only gets here when fallbackDefault is non-null, and in
                // that case it is stored as an empty string.
                putString(stringKey.key, fallbackValue ?: "")
                return fallbackValue
            }
        }
        // Null means that neither the current key nor any fallback name held a non-default value.
        return null
    }

    override fun putString(stringKey: StringKey, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(stringKey.name, value)
        editor.apply()
    }

    override fun putBoolean(booleanKey: BooleanKey, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(booleanKey.name, value)
        editor.apply()
    }

    override fun getBoolean(booleanKey: BooleanKey): Boolean = sharedPreferences.getBoolean(booleanKey.name, booleanKey.defaultValue)

    override fun putInt(integerKey: IntKey, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(integerKey.name, value)
        editor.apply()
    }

    override fun putFloat(floatKey: FloatKey, value: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(floatKey.name, value)
        editor.apply()
    }

    /**
     * This removes every entry in the underlying preferences, including names not covered by these
     * typed keys.
     */
    override fun clear() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * This takes a raw preference name, not a typed key.
     */
    override fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

}
