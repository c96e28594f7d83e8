package enablement

/** The residential gateway's enablement screen, as its presenter drives it. */
interface EnablementView {
    fun showLoading()
    fun showErrorDialog()
    fun showWifiPasswordDialog(ssid: String, password: String?, isSecured: Boolean)
    fun navigateFromArgs()
}
