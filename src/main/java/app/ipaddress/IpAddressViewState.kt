/*
 * Holds the IP address screen state, which starts out loading with no address or subnet type.
 */
package app.ipaddress

import presentation.ViewState
import subnet.SubnetInput

data class IpAddressViewState(
    val ipAddress: String? = null,
    val subnetType: SubnetInput? = null,
    val isDataLoading: Boolean = true
) : ViewState
