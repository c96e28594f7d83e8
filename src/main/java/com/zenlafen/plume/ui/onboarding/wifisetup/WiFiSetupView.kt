package com.zenlafen.plume.ui.onboarding.wifisetup

import android.net.wifi.WifiManager
import com.zenlafen.plume.ui.input.InputView

/** The onboarding's Wi-Fi set-up screen, as [WiFiSetupPresenter] reads and drives it. */
interface WiFiSetupView {
    fun getWifiManager(): WifiManager
    fun getWifiNameField(): InputView
    fun getWifiName(): String
    fun getPasswordField(): InputView
    fun getPassword(): String

    /** Shows (or closes) the "a network of this name is already around" card. */
    fun setDialogVisible(isVisible: Boolean)
    fun setHeaderTexts()
    fun navigateToAddMoreWifi()
    fun navigateToGateway()
    fun showApiError(errorString: Int)
    fun showRetrySnackbar()
    fun setNextEnabled(isEnabled: Boolean)
}
