package autoipselect

import provisioning.ProvisioningError

/** The auto-IP login choice, as its presenter drives it. */
interface AutoIpSelectView {
    fun showError(error: ProvisioningError)
    fun navigateToHome()
    fun navigateToWelcome()
    fun navigateToEnablementFromHome()
    fun navigateToEnablementFromWelcome()
    fun showAccountNotFoundDialog()
}
