package hj0

import android.text.format.DateUtils
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import session.AccountSession
import java.util.concurrent.TimeUnit

/**
 * Drives the home's state while the cloud cannot reach the network: it asks the cloud for the
 * location's summary and pods while the screen shows, tells how long the network has been
 * offline, goes back home once the gateway is connected again, and on to the state without pods
 * when none is left. [customerApi] and [accountSession] are filled by the app's component.
 */
class OfflinePresenter(private val view: OfflineStateView) {

    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession

    private val disposables = CompositeDisposable()

    fun layoutResId(): Int = R.layout.plume_offline_view

    fun onResume() {
        disposables.add(
            Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMapMaybe {
                    customerApi.getHomeFacade(
                        accountSession.userId, accountSession.locationId, "${HomeFacade.SUMMARY},${HomeFacade.NODES}"
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { view.showLostConnection() }
                        .toMaybe()
                        .onErrorComplete()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::render) { view.showLostConnection() }
        )
    }

    fun onPause() {
        disposables.clear()
    }

    private fun render(home: HomeFacade) {
        val summary = home.summary
        when {
            home.nodes != null && home.nodes.isEmpty() -> view.navigateToAllPodsDeleted()
            summary?.gatewayConnectionState == SummaryResponse.ConnectionState.CONNECTED -> view.navigateUp()
            else -> {
                view.showDisconnected()
                if (accountSession.isSmartThingsEnabled) view.showConnectedState(true) else view.showConnectedToWifi(true)
                summary?.gatewayConnectionStateChangeAt?.let { since ->
                    view.showOfflineTime(DateUtils.getRelativeTimeSpanString(since.time).toString())
                }
            }
        }
    }

    private companion object {
        const val POLL_SECONDS = 10L
    }
}
