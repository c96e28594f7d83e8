/*
 * Declares what the gateway setup screen must do for its presenter: show scan results, setup
 * progress and errors, restart prompts and exits. It also hands back two things the presenter
 * reads, the current time and a logout callback.
 */
package ck0

/** The gateway's coming online (and its placement tips), as [GatewayOnlinePresenter] drives it. */
interface GatewayOnlineView {
    fun getCurrentTimeMillis(): Long
    fun getLogoutAction(): () -> Unit
    fun resetPlacementTips()
    fun showPodAlreadyClaimed(serial: String, partnerBrandName: String, learnMoreAvailable: Boolean)
    fun showError(throwable: Throwable)
    fun stopDetectionAnimation()
    fun setSsidTitle(ssid: String)
    fun navigateBack()
    fun showSetupScanResult()
    fun showWpaSecurityWarning()
    fun showSetupMinutes(minutes: Int)
    fun showFinalizingSetup()
    fun hideScanResult()
    fun showRestartPrompt(partnerBrandName: String, modemRestarted: Boolean)
    fun openSupportChat()
}
