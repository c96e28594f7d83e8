package com.zenlafen.plume.ui.onboarding.wifisetup

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.BusinessUnit
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import session.AccountSession
import wifi.WifiCredentialsProvider

/**
 * The onboarding's Wi-Fi set-up: the user names the new network and sets its password. "Next"
 * stands only while both fields hold a valid value; a name that the phone already sees around is
 * refused (a second network of one name confuses the devices); otherwise the network goes to the
 * location in the cloud, and the set-up goes on to the gateway coming online when this onboarding
 * claimed one, else to adding more Wi-Fi. While resumed it checks the location's current network,
 * which must have WPA security. The fields below are filled by the app's component.
 */
class WiFiSetupPresenter(private val view: WiFiSetupView) {

    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var onBoardingManager: OnBoardingManager
    lateinit var wifiCredentialsProvider: WifiCredentialsProvider
    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()

    fun resume() {
        disposables.clear()
        if (partnerPrefs.businessUnit == BusinessUnit.BUSINESS) view.setHeaderTexts()
        updateNextEnabled()
        disposables.add(
            Observable.merge(view.getWifiNameField().getPropertyChangeObservable(), view.getPasswordField().getPropertyChangeObservable())
                .subscribe { updateNextEnabled() }
        )
        disposables.add(
            wifiCredentialsProvider.ssid()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ }, { error ->
                    if (error is WifiCredentialsProvider.WpaSecurityNotConfiguredException) view.showRetrySnackbar()
                })
        )
    }

    fun pause() {
        disposables.clear()
    }

    fun onNextClicked() {
        val name = view.getWifiName()
        if (isNetworkAround(name)) {
            view.setDialogVisible(true)
            return
        }
        view.setNextEnabled(false)
        val network = WifiNetwork().apply {
            ssid = name
            encryptionKey = view.getPassword()
            encryption = WPA2
        }
        disposables.add(
            customerApi.updateWifiNetwork(accountSession.userId, accountSession.locationId, network)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    if (onBoardingManager.model.gatewaySerial != null) view.navigateToGateway() else view.navigateToAddMoreWifi()
                }, {
                    updateNextEnabled()
                    view.showApiError(R.string.error_unable_to_parse_error_message)
                })
        )
    }

    private fun updateNextEnabled() {
        val name = view.getWifiNameField()
        val password = view.getPasswordField()
        view.setNextEnabled(
            !name.isEmpty() && name.runClientSideValidation() == null && !password.isEmpty() && password.runClientSideValidation() == null
        )
    }

    /** Whether the phone's last Wi-Fi scan saw a network named [ssid]. */
    @Suppress("DEPRECATION")
    private fun isNetworkAround(ssid: String): Boolean = try {
        view.getWifiManager().scanResults.orEmpty().any { it.SSID == ssid }
    } catch (e: SecurityException) {
        // Without the location permission the phone shows no scan: nothing is known to be around.
        false
    }

    private companion object {
        const val WPA2 = "WPA2"
    }
}
