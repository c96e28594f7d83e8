package model

/** Part F (WPA3 single guest Wi-Fi): whether a password is typed (its text is not kept). */
data class SingleGuestWifiState(val hasPassword: Boolean = false) {
    /** The screen's done item is enabled and highlighted once a password is typed. */
    fun isPasswordValid(): Boolean = hasPassword
}
