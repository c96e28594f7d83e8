package subnet

/** The LAN subnet as a screen shows it: none known, or the cloud's own subnet address. */
sealed class SubnetInput {

    object NotAvailableInput : SubnetInput()

    data class CustomSubnetInput(val subnetAddress: String) : SubnetInput()
}
