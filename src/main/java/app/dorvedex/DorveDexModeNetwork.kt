/*
 * Either an existing network with SSID, password and WPA mode, or the single no-network object.
 */
package app.dorvedex

import com.galdenix.common.data.model.capabilities.WpaMode

sealed class DorveDexModeNetwork {
    data class ExistingDorveDexModeNetwork(val ssid: String, val password: String, val wpaMode: WpaMode) :
        DorveDexModeNetwork()

    object NoDorveDexModeNetwork : DorveDexModeNetwork()
}
