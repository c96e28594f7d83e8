/*
 * View state holding the LTE access point name, which is empty by default.
 */
package view.state

import ui.viewstate.ViewState

data class LteApnSettingsViewState(
    val accessPointName: String = ""
) : ViewState
