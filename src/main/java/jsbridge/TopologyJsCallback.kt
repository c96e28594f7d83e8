package jsbridge

/** What the network picture's page reports when the user taps one of its items. */
interface TopologyJsCallback {
    fun onDeviceSelected(macId: String)

    fun onNodeSelected(serial: String)
}
