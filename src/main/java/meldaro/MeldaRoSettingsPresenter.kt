package meldaro

import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.HomeSecurity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger

/**
 * Drives the motion settings from the location's home security: motion detection on or off, and,
 * while it is on, the sensitivity with its pet size and the home/away settings. A change of the
 * switch is sent to the cloud; the settings wait (pending state) until the cloud answers. Its
 * fields are filled by the app's component.
 */
class MeldaRoSettingsPresenter(private val view: MeldaRoSettingsView) {

    lateinit var customerRepository: CustomerRepository

    private val disposables = CompositeDisposable()

    fun resume() {
        view.showSkeleton()
        disposables.add(
            customerRepository.getHomeSecurity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ render(it) }, { error ->
                    ErrorLogger.log(error, "Home security could not be read")
                    view.hideSkeleton()
                })
        )
    }

    /** The loads in flight are dropped, and with them the skeleton that waits for them. */
    fun pause() {
        disposables.clear()
        view.hideSkeleton()
    }

    fun setMotionDetectionEnabled(isOn: Boolean) {
        view.setPendingState(true)
        disposables.add(
            customerRepository.updateMeldaRoEventsEnabled(HomeSecurity().apply { motionEventsEnabled = isOn })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ render(it) }, { error ->
                    ErrorLogger.log(error, "Motion detection was not changed")
                    view.bindMotionDetectionSwitch(!isOn)
                    view.showMotionDetectionState(!isOn)
                    view.setPendingState(false)
                })
        )
    }

    private fun render(homeSecurity: HomeSecurity) {
        val isOn = homeSecurity.motionEventsEnabled == true
        view.bindMotionDetectionSwitch(isOn)
        view.showMotionDetectionState(isOn)
        view.setPendingState(false)
        if (isOn) {
            view.setSensitivity(
                (homeSecurity.sensitivity ?: HomeSecurity.Sensitivity.MEDIUM).nameRes,
                (homeSecurity.petMode ?: HomeSecurity.Petmode.NONE).nameRes
            )
            view.showHomeSettings(homeSecurity.homeAwayActive != null)
        }
    }
}
