package superpod

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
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
 * Waits for the location's pods (the gateway pod first) to come online: while the screen shows it
 * asks the cloud every [POLL_SECONDS] how many pods are not connected yet and shows the count; once
 * none is left it goes on by itself. After [MAX_POLLS] rounds the user is told that some pods are
 * still not ready and may go on ([next]).
 */
class WaitForSuperpodPresenter(private val view: WaitForSuperpodView) {

    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession
    var ioScheduler: Scheduler = Schedulers.io()
    var timerScheduler: Scheduler = Schedulers.computation()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()
    private var polls = 0
    private var done = false

    fun resume() {
        if (done) return
        view.updateSpinnerStatus(ExitOnboardingSpinner.OnboardingState.Cancel)
        disposables.add(
            Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, timerScheduler)
                .concatMapMaybe {
                    customerApi.getHomeFacade(accountSession.userId, accountSession.locationId, HomeFacade.NODES)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .doOnError { error ->
                            ErrorLogger.log(error, "Waiting for the gateway pod failed")
                            view.onPodsNotReady()
                        }
                        .toMaybe()
                        .onErrorComplete()
                }
                .observeOn(mainScheduler)
                .subscribe({ facade ->
                    val nodes = facade.nodes.orEmpty()
                    val remaining = if (nodes.isEmpty()) 1 else nodes.count { !it.isConnected }
                    view.showPodsRemaining(remaining)
                    polls++
                    when {
                        remaining <= 0 -> {
                            done = true
                            disposables.clear()
                            view.navigateForward()
                        }
                        polls >= MAX_POLLS -> {
                            disposables.clear()
                            view.onPodsNotReady()
                        }
                    }
                }, { error ->
                    ErrorLogger.log(error, "Waiting for the gateway pod failed")
                    view.onPodsNotReady()
                })
        )
    }

    fun pause() {
        disposables.clear()
    }

    /** The user goes on (the pods that are not ready will join later). */
    fun next() {
        disposables.clear()
        done = true
        view.navigateToNext()
    }

    private companion object {
        const val POLL_SECONDS = 5L
        const val MAX_POLLS = 60
    }
}
