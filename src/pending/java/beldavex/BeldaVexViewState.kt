/*
 * Holds the alternate setup options, empty by default; back navigation and tip hiding are both off
 * unless set.
 */
package beldavex

import setupoptions.AlternateSetupOption
import viewstate.ViewState

data class BeldaVexViewState(
    val valraNorOptions: Collection<AlternateSetupOption> = listOf(),
    val hasBackNavigationEnabled: Boolean = false,
    val hideBeldaVexTips: Boolean = false
) : ViewState
