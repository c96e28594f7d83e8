package ui

import androidx.annotation.StringRes

/** The subnet settings screen, as its presenter drives it: the option, the two octets, the buttons and the restart. */
interface SubnetView {
    fun focusByte2Input()
    fun focusByte3Input()
    /** Shows option [dhcpOption] of the subnet options, with [ipAddress]'s octets or the option's own. */
    fun showSubnetOption(dhcpOption: Int, ipAddress: Array<String>?)
    fun enableNextButton()
    fun enableSaveButton()
    fun enableCancelButton()
    fun disableNextButton(@StringRes subnetRuleResId: Int)
    fun showValidationError(@StringRes resId: Int)
    fun clearValidationError(@StringRes resId: Int)
    /** The update lost the connection: wait for a network and try again. */
    fun waitForNetwork()
    fun onRestartFailed()
    fun onNetworkRestored()
}
