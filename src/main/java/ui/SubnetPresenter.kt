package ui

/** Validates the subnet the user enters on [SubnetView] and saves it on the network. */
interface SubnetPresenter {
    fun attach()
    fun detach()
    fun selectDhcpOption(selection: Int)
    fun onByte2Changed(byte2: String)
    fun onBytesChanged(byte2: String, byte3: String)
    /** Saves the subnet whose first three octets [ipAddress] holds ("b1.b2.b3"). */
    fun updateSubnet(ipAddress: CharSequence)
}
