package extras

import android.os.Bundle

/** Reads an extra of an intent's bundle whatever its type; null where the bundle or the key is absent. */
object IntentExtras {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getExtra(key: String, extras: Bundle?): Any? = extras?.get(key)
}
