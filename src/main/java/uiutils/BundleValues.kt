package uiutils

import android.os.Bundle

/** The boolean under [key]; false when absent. */
fun Bundle.getBooleanValue(key: String): Boolean = getBoolean(key, false)
