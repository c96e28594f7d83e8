package wifisecurity

/** The Wi-Fi security modes that the security screen tells apart; [Unknown] stands for any other. */
sealed class WpaMode {
    object Wpa2 : WpaMode()
    object Wpa3 : WpaMode()
    /** WPA2/WPA3 transition: both kinds of devices join. */
    object Transition : WpaMode()
    object Unknown : WpaMode()
}
