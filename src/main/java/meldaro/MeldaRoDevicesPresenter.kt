package meldaro

import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.data.model.entity.meldaro.MotionDevice
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesRequest
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger

/**
 * Lists the location's motion devices (the devices whose sounding state is enabled), each with its
 * automatic flag, and sends a changed flag to the cloud. Its fields are filled by the app's
 * component.
 */
class MeldaRoDevicesPresenter(private val view: MeldaRoDevicesView) {

    lateinit var customerRepository: CustomerRepository

    private val disposables = CompositeDisposable()

    fun resume() {
        view.showSkeleton()
        disposables.add(
            customerRepository.getSoundingState()
                .flatMap { response ->
                    customerRepository.getDevices(CachePolicy.NETWORK_ONLY).firstOrError().map { devices ->
                        val byMac = devices.associateBy { it.mac.lowercase() }
                        response.soundingStates.filter { it.enable }.map { state ->
                            val device = byMac[state.mac.lowercase()]
                            MotionDevice(state.mac, device?.name ?: state.mac, state.auto, device?.icon.orEmpty(), null)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devices ->
                    view.hideSkeleton()
                    view.showDevices(devices)
                }, { error ->
                    ErrorLogger.log(error, "Motion devices could not be read")
                    view.hideSkeleton()
                })
        )
    }

    /** The loads in flight are dropped, and with them the skeleton that waits for them. */
    fun pause() {
        disposables.clear()
        view.hideSkeleton()
    }

    fun updateSoundingState(request: SoundingStatesRequest) {
        disposables.add(
            customerRepository.updateSoundingState(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error ->
                    ErrorLogger.log(error, "Sounding state was not changed")
                    resume()
                })
        )
    }
}
