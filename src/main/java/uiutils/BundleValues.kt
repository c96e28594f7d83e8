package uiutils

import android.os.Bundle

/** Part F/G (WPA3 guest passwords): the boolean under [key]; false when absent. */
fun Bundle.getBooleanValue(key: String): Boolean = getBoolean(key, false)
