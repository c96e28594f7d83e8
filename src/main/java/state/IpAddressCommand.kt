package state

/** What the IPv4 entry asks its screen to show. */
sealed class IpAddressCommand {
    /** The typed text is no IPv4 address. */
    object IncorrectIpAddressDialogCommand : IpAddressCommand()
}
