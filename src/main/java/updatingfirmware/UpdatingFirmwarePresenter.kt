package updatingfirmware

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.FirmwareInfo
import com.zenlafen.plume.domain.entity.homefacade.NodeFirmwareInfoApiModel
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import session.AccountSession

/**
 * The pods' firmware update in the onboarding: while the screen shows ([start] to [stop]) it asks
 * the cloud every [POLL_SECONDS] for the location's firmware and shows each node's progress; "next"
 * is offered once every node that updates has its update (the summary UPDATED). Next ends the
 * set-up: the session starts and the next step (home) opens.
 */
class UpdatingFirmwarePresenter(private val view: UpdatingFirmwareView) {

    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession
    var ioScheduler: Scheduler = Schedulers.io()
    var timerScheduler: Scheduler = Schedulers.computation()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()

    fun start() {
        view.showOnboardingState(ExitOnboardingSpinner.OnboardingState.Cancel)
        view.setNextButtonEnabled(false)
        view.showLoading()
        disposables.add(
            Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, timerScheduler)
                .concatMapMaybe {
                    customerApi.getFirmwareInfo(accountSession.userId, accountSession.locationId).subscribeOn(ioScheduler)
                        .toMaybe()
                        .observeOn(mainScheduler)
                        .doOnError { error ->
                            view.hideLoading()
                            view.showError(error)
                        }
                        .onErrorComplete()
                }
                .observeOn(mainScheduler)
                .subscribe({ info -> onFirmwareInfo(info) }, { error ->
                    view.hideLoading()
                    view.showError(error)
                })
        )
        disposables.add(view.nextClicks().subscribe { onNext() })
    }

    private fun onFirmwareInfo(info: FirmwareInfo) {
        view.hideLoading()
        view.showFirmwareInfo(info)
        view.setNextButtonEnabled(info.summaryState == NodeFirmwareInfoApiModel.State.UPDATED)
    }

    private fun onNext() {
        disposables.clear()
        view.showOnboardingState(ExitOnboardingSpinner.OnboardingState.Start)
        accountSession.isLoggedIn = true
        view.showOnboardingState(ExitOnboardingSpinner.OnboardingState.Complete)
        view.navigateToNextStep()
    }

    fun stop() {
        disposables.clear()
    }

    private companion object {
        const val POLL_SECONDS = 5L
    }
}
