package ek0

import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import java.io.IOException
import logging.ErrorLogger
import partner.PartnerPrefs
import wifi.WifiCredentialsProvider

/**
 * The onboarding's membership check: "done" first checks that the location's Wi-Fi has WPA
 * security (else the warning), then asks the cloud for the location's membership: with one the
 * set-up goes on to the pods' update; without one the scan card tells so (with support); without a
 * connection the card says so and the check runs again once the phone is back online.
 */
class MembershipPresenter(private val view: MembershipView) {

    lateinit var onBoardingManager: OnBoardingManager
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var wifiCredentialsProvider: WifiCredentialsProvider
    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()
    private var scanResult = MembershipScanResult.NO_MEMBERSHIP

    fun start() {
        view.setHeaderText(R.string.membership_check_header, partnerPrefs.partnerName())
        view.showIdleState()
    }

    fun stop() {
        disposables.clear()
    }

    fun currentScanResult(): MembershipScanResult = scanResult

    fun onDone() {
        view.showLoading()
        view.setOnboardingState(ExitOnboardingSpinner.OnboardingState.Start)
        disposables.add(
            wifiCredentialsProvider.ssid()
                .flatMap { onBoardingManager.hasMembership().firstOrError() }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ hasMembership ->
                    if (hasMembership) {
                        view.setOnboardingState(ExitOnboardingSpinner.OnboardingState.Complete)
                        view.navigateToUpdatingPods()
                    } else {
                        stopped(MembershipScanResult.NO_MEMBERSHIP)
                        view.showScanCard()
                    }
                }, { error ->
                    when (error) {
                        is WifiCredentialsProvider.WpaSecurityNotConfiguredException -> {
                            stopped(scanResult)
                            view.showSecurityWarning()
                        }
                        is IOException, is ConnectionException -> {
                            stopped(MembershipScanResult.NO_CONNECTION)
                            view.startNetworkWatch()
                        }
                        else -> {
                            ErrorLogger.log(error, "Membership check failed")
                            stopped(scanResult)
                        }
                    }
                })
        )
    }

    private fun stopped(result: MembershipScanResult) {
        scanResult = result
        view.showIdleState()
        view.setOnboardingState(ExitOnboardingSpinner.OnboardingState.Cancel)
    }
}
