package com.zenlafen.plume.ui.onboarding.update

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import logging.ErrorLogger
import session.AccountSession

/**
 * The onboarding's last step, while the pods download their firmware: while the screen shows it
 * asks the cloud every [POLL_SECONDS] whether an upgrade is still due (the location's firmware);
 * "next" is offered once none is. Next ends the set-up: the session starts and home opens.
 */
class DownloadUpdatePresenter(private val view: DownloadUpdateView) {

    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession
    var ioScheduler: Scheduler = Schedulers.io()
    var timerScheduler: Scheduler = Schedulers.computation()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()

    fun resume() {
        view.setOnboardingStatus(ExitOnboardingSpinner.OnboardingState.Cancel)
        view.setNextEnabled(false)
        disposables.add(
            Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, timerScheduler)
                .concatMap {
                    customerApi.getFirmwareInfo(accountSession.userId, accountSession.locationId).subscribeOn(ioScheduler)
                        .toObservable()
                        .doOnError { error -> ErrorLogger.log(error, "Firmware check failed") }
                        .onErrorResumeNext(Observable.empty())
                }
                .filter { !it.upgradeRecommended }
                .firstElement()
                .observeOn(mainScheduler)
                .subscribe({ view.setNextEnabled(true) }, { error -> ErrorLogger.log(error, "Firmware check failed") })
        )
    }

    fun pause() {
        disposables.clear()
    }

    fun onNextClicked() {
        disposables.clear()
        view.setOnboardingStatus(ExitOnboardingSpinner.OnboardingState.Start)
        accountSession.isLoggedIn = true
        view.setOnboardingStatus(ExitOnboardingSpinner.OnboardingState.Complete)
        view.navigateToHome()
    }

    private companion object {
        const val POLL_SECONDS = 5L
    }
}
