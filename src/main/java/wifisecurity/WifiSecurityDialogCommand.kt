package wifisecurity

import presentation.DialogCommand

/** What the Wi-Fi security screen asks before it moves the network to WPA2/WPA3. */
sealed class WifiSecurityDialogCommand : DialogCommand() {
    /** The home network has one password: the change can be confirmed. */
    object SinglePassword : WifiSecurityDialogCommand()
    /** The network has more passwords than the transition mode keeps. */
    object MultiplePasswords : WifiSecurityDialogCommand()
    /** No dialog stands: a screen drawn again shows none of the earlier ones. */
    object Dismiss : WifiSecurityDialogCommand()
}
