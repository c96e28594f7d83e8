/*
 * Between onResume and onPause, reads and sends share one disposable set; each runs on an IO
 * thread and answers on the main thread, and onPause drops every result still in flight.
 */
package motion

import com.zenlafen.plume.data.model.entity.MotionSensitivity
import com.zenlafen.plume.data.model.entity.MotionSensitivity.Petmode
import com.zenlafen.plume.data.model.entity.MotionSensitivity.Sensitivity
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.HomeSecurity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import session.AccountSession

/**
 * Reads the location's motion sensitivity and pet mode on resume (the skeleton shows until the
 * cloud answers; what it leaves out reads as medium and no pet) and sends each change. Its fields
 * are filled by the app's component.
 */
class MotionSensitivityPresenter(private val view: MotionSensitivityView) {

    /**
     * Both must be assigned before onResume or a setter runs; an unset lateinit throws on first
     * read.
     */
    lateinit var customerApi: CustomerApi
    lateinit var accountSession: AccountSession

    private val disposables = CompositeDisposable()

    fun onResume() {
        view.showSkeleton()
        disposables.add(
            customerApi.getHomeSecurity(accountSession.userId, accountSession.locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ homeSecurity ->
                    view.hideSkeleton()
                    // One resource drives both the sensitivity label and the largest-pet state, so
                    // the two always match.
                    val sensitivityRes = (homeSecurity.sensitivity ?: HomeSecurity.Sensitivity.MEDIUM).nameRes
                    view.bindSettings(sensitivityRes, (homeSecurity.petMode ?: HomeSecurity.Petmode.NONE).nameRes)
                    view.updateLargestPetState(sensitivityRes)
                }, { error ->
                    ErrorLogger.log(error, "Motion sensitivity could not be read")
                    // On failure the controls keep what they showed before; only the skeleton
                    // goes.
                    view.hideSkeleton()
                })
        )
    }

    /**
     * clear, unlike dispose, leaves the set open, so the next onResume can add again.
     */
    fun onPause() = disposables.clear()

    fun setSensitivity(sensitivity: Sensitivity, petMode: Petmode) = send(MotionSensitivity().apply {
        this.sensitivity = sensitivity
        this.petMode = petMode
    })

    /**
     * Only petMode is assigned on this fresh change; sensitivity is left as the new object holds
     * it.
     */
    fun setPetMode(petMode: Petmode) = send(MotionSensitivity().apply { this.petMode = petMode })

    /**
     * A failed send is only logged; neither outcome reaches the view.
     */
    private fun send(change: MotionSensitivity) {
        disposables.add(
            customerApi.updateMotionSensitivity(accountSession.userId, accountSession.locationId, change)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error -> ErrorLogger.log(error, "Motion sensitivity was not changed") })
        )
    }
}
