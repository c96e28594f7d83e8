package model

/** Whether the user has typed a password (its text is not kept). */
data class SingleGuestWifiState(val hasPassword: Boolean = false) {

    /** The password may be saved once there is one. */
    fun isPasswordValid() = hasPassword
}
