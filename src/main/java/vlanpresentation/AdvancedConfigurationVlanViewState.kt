package vlanpresentation

import presentation.DialogCommand

/** The WAN VLAN screen's state: the VLAN id typed (unparsed) and whether it is being applied. */
data class AdvancedConfigurationVlanViewState(
    val wanVlan: String = "",
    val isLoading: Boolean = false,
)

/** What the WAN VLAN screen asks its screen to show or do. */
sealed class AdvancedConfigurationVlanDialogCommand : DialogCommand() {
    /** The entry of the WAN VLAN id. */
    object WanVlanDialogCommand : AdvancedConfigurationVlanDialogCommand()

    /** The user gave up the VLAN configuration. */
    object Cancel : AdvancedConfigurationVlanDialogCommand()
}
