package purchase

import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger

/**
 * The membership purchase of the onboarding: while the partner's store page shows, asks the cloud
 * whether the location has a membership; while it has none, the view shows the purchase sheet.
 * Runs between [start] and [stop].
 */
class PurchaseMembershipPresenter(
    private val view: PurchaseMembershipView,
    private val onBoardingManager: OnBoardingManager,
) {

    var ioScheduler: Scheduler = Schedulers.io()
    var mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    private val disposables = CompositeDisposable()

    fun start() {
        disposables.clear()
        disposables.add(
            onBoardingManager.hasMembership()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ hasMembership ->
                    if (!hasMembership) view.showPurchaseSheet()
                }, { ErrorLogger.log(it, "Membership check failed") })
        )
    }

    fun stop() {
        disposables.clear()
    }
}
