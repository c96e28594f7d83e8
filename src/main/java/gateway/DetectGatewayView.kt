package gateway

import io.reactivex.Observable

/** What the gateway's detection screen shows and where it goes, as [DetectGatewayPresenter] drives it. */
interface DetectGatewayView {
    fun navigateBack()
    fun showSupportPrompt()

    /** Whether the location permission and services are there; false while the user is being asked. */
    fun requestConfirmation(): Boolean
    fun navigateToWifiCredentials(ssid: String)
    fun showClaimedPod(serial: String, partnerBrandName: String, isOwnedByOther: Boolean)
    fun showMembershipNotFound(partnerBrandName: String)
    fun showPodNotResponding(problemPersists: Boolean, serial: String?)
    fun showWifiError()
    fun showError(throwable: Throwable)
    fun setCardLoading(loading: Boolean)
    fun showBluetoothPrompt()
    fun observeKeyboardHeight(): Observable<Int>
    fun hideResultCard()
}
