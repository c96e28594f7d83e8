package searchmembership

import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger

/**
 * The membership search of the onboarding: while the screen shows ([onResume] to [onPause]) asks
 * the cloud whether the location has a membership, and tells the view when it has none.
 */
class SearchForMembershipPresenter(
    private val view: SearchForMembershipView,
    private val onBoardingManager: OnBoardingManager,
) {

    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()

    fun onResume() {
        disposables.clear()
        disposables.add(
            onBoardingManager.hasMembership()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ hasMembership ->
                    if (!hasMembership) view.showMembershipNotFound()
                }, { ErrorLogger.log(it, "Membership search failed") })
        )
    }

    fun onPause() {
        disposables.clear()
    }
}
