/*
 * Reads and writes the home/away flag of the session's location through CustomerApi on the io
 * scheduler, and draws each result on the main thread. Both lateinit fields must be set before
 * resume. Every subscription joins one CompositeDisposable, which pause clears.
 */
package cl0

import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.HomeSecurity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import session.AccountSession

/**
 * Reads the location's home security on resume (the skeleton shows until it answers) and shows
 * whether home/away is active; a change of the switch is sent to the cloud. Its fields are filled
 * by the app's component.
 */
class HomeMotionSettingsPresenter(private val view: HomeMotionSettingsView) {

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession

    private val disposables = CompositeDisposable()

    fun resume() {
        view.showSkeleton()
        disposables.add(
            customerApi.getHomeSecurity(accountSession.userId, accountSession.locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ homeSecurity ->
                    view.hideSkeleton()
                    // A null flag shows as away, since null == true is false.
                    view.showHomeMode(homeSecurity.homeAwayActive == true)
                }, { error ->
                    ErrorLogger.log(error, "Home security could not be read")
                    view.hideSkeleton()
                })
        )
    }

    /**
     * clear, unlike dispose, leaves the container usable, so the next resume can add to it again.
     */
    fun pause() = disposables.clear()

    fun onHomeMotionChanged(isHome: Boolean) {
        // Only homeAwayActive is set; every other field keeps HomeSecurity's defaults.
        val change = HomeSecurity().apply { homeAwayActive = isHome }
        disposables.add(
            customerApi.updateHomeSecurity(accountSession.userId, accountSession.locationId, change)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.body()?.close()
                    if (!response.isSuccessful) {
                        ErrorLogger.log(IllegalStateException("HTTP ${response.code()}"), "Home/away was not changed")
                        // Puts the view back to the value it had before the change. For example, a
                        // request for home (true) that fails redraws away (false).
                        view.showHomeMode(!isHome)
                    }
                }, { error ->
                    ErrorLogger.log(error, "Home/away was not changed")
                    view.showHomeMode(!isHome)
                })
        )
    }
}
