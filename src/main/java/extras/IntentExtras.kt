package extras

import android.os.Bundle

/** Reads an extra of an intent's bundle whatever its type; null where the bundle or the key is absent. */
object IntentExtras {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getExtra(key: String, extras: Bundle?): Any? = extras?.get(key)

    /** The enum constant kept under [key], or [default] where there is none of its type. */
    @JvmStatic
    fun <T : Enum<T>> getEnum(key: String, extras: Bundle?, default: T): T =
        default.declaringJavaClass.let { type -> getExtra(key, extras)?.takeIf { type.isInstance(it) }?.let { type.cast(it) } } ?: default
}
