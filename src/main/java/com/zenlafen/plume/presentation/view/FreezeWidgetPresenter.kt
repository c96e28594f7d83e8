package com.zenlafen.plume.presentation.view

import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import widgets.FreezePresenter
import widgets.FreezeView
import java.util.concurrent.TimeUnit

/**
 * The device freeze card's presenter. With schedules on ([isScheduleEnabled]) a tap on the card opens
 * the dialog of the freeze in force when the device is frozen or has a schedule, else the dialog
 * that picks one; with schedules off the card's switch freezes the device until it is unfrozen.
 */
class FreezeWidgetPresenter(
    private val view: FreezeView,
    private val customerRepository: CustomerRepository,
    private val isScheduleEnabled: Boolean,
    private val partnerPrefs: PartnerPrefs,
) : FreezePresenter {

    private val disposables = CompositeDisposable()
    private val refreshes = CompositeDisposable()
    private var mac: String? = null
    private var frozen = false
    private var scheduled = false
    private var timeZoneId: String? = null
    /** The last reload of the device's state (frozen, scheduled); a tap waits for it. */
    private var reload: Single<Pair<Boolean, Boolean>>? = null

    override fun setup(isPerson: Boolean, id: String) {
        // Only a device is frozen through this card; a person's card has no device to act on.
        mac = if (isPerson) null else id
    }

    override fun resume() {
        disposables.add(view.getClickSource().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCardClicked() })
    }

    override fun pause() {
        disposables.clear()
        refreshes.clear()
    }

    override fun onRefresh() {
        val mac = mac ?: return
        val reload = customerRepository.getDevice(mac)
            .map { device -> stateOf(device.freeze) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .cache()
        this.reload = reload
        refreshes.clear()
        refreshes.add(reload.subscribe({ (frozen, scheduled) -> this.frozen = frozen; this.scheduled = scheduled }, { /* the card keeps the state it had */ }))
    }

    override fun updateFreezeState(frozen: Boolean, timeZoneId: String?) {
        this.frozen = frozen
        this.timeZoneId = timeZoneId
        reload = null
    }

    override fun setFrozen(frozen: Boolean) {
        val mac = mac ?: return
        if (frozen == this.frozen) return
        val change: Completable = if (frozen) {
            val forever = TimeTemplate(id = TimeTemplate.TemplateType.FOREVER, enable = true)
            customerRepository.saveDeviceFreeze(mac, forever.id!!.serializedName(), forever)
        } else {
            customerRepository.removeAllDeviceFreeze(mac)
        }
        disposables.add(
            change.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.frozen = frozen
                    view.notifyUpdate()
                }, { view.showFreezeError(it) })
        )
    }

    private fun stateOf(freeze: Freeze?): Pair<Boolean, Boolean> =
        (freeze?.isFrozen ?: false) to (freeze != null && freeze.isFrozenCalculated)

    private fun onCardClicked() {
        // Without schedules the switch is the card's only control.
        if (!isScheduleEnabled || !partnerPrefs.isFreezeEnabled() || mac == null) return
        view.setLayoutEnabled(false)
        // A reload still on its way decides; a failed one leaves the state that was known.
        disposables.add(
            (reload ?: Single.just(frozen to scheduled)).onErrorReturn { frozen to scheduled }
                .subscribe { (frozen, scheduled) -> if (frozen || scheduled) view.onSuspendClick() else view.onFreezeClick() }
        )
    }
}
