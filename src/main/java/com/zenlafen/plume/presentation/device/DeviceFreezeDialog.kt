/*
 * Lets the user freeze a device's Internet under one of four time templates, or remove every
 * freeze, and reports the outcome to whoever holds the dialog. The card supplies the device and
 * its frozen state through setDevice and updateFreezeState. Each of these redraws the radio
 * buttons and the unfreeze and suspended rows when a view exists; otherwise onViewCreated draws
 * them. A click sends one repository Completable on the io scheduler. Success emits on the update
 * stream and closes the dialog, failure shows a toast and leaves it open, and every close emits on
 * the dismiss stream.
 */
package com.zenlafen.plume.presentation.device

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsManager
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.iguana.R
import formatting.activeTemplate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Picks how a device's Internet is frozen (until midnight, at bedtime, on school nights, until
 * unfrozen) or unfreezes it. Each change the cloud takes goes out on [getUpdateObservable]; every
 * closing on [getDismissObservable]. One instance serves the device card for as long as it lives.
 */
class DeviceFreezeDialog : DialogFragment() {

    /**
     * Must be set before a freeze or unfreeze click reaches them, because reading an unset
     * lateinit throws.
     */
    lateinit var customerRepository: CustomerRepository
    lateinit var analytics: AnalyticsManager

    /**
     * Publish subjects deliver only to observers already subscribed, so the card has to subscribe
     * before any change or close happens.
     */
    private val updates = PublishSubject.create<Any>()
    private val dismisses = PublishSubject.create<Any>()
    private val disposables = CompositeDisposable()
    private var device: DeviceUiModel? = null
    private var frozen = false

    fun getUpdateObservable(): Observable<Any> = updates.hide()

    fun getDismissObservable(): Observable<Any> = dismisses.hide()

    /** The device the dialog acts on, as the card last showed it. */
    fun setDevice(device: DeviceUiModel) {
        this.device = device
        frozen = device.isFrozen
        // Before onCreateView there is no view, so onViewCreated draws this state instead.
        view?.let(::render)
    }

    fun updateFreezeState(frozen: Boolean, @Suppress("UNUSED_PARAMETER") timeZoneId: String?) {
        this.frozen = frozen
        view?.let(::render)
    }

    /** The suspend dialog changed the device's suspend template (in the shared model): shows it. */
    fun onSuspendUpdated() {
        view?.let(::render)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        app.AppComponentHolder.appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_device_freeze, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option's click freezes with its own template type, even when that option is already
        // checked.
        OPTIONS.forEach { (id, type) -> view.findViewById<View>(id).setOnClickListener { freeze(type) } }
        view.findViewById<View>(R.id.freeze_dialog_unfreeze).setOnClickListener { unfreeze() }
        view.findViewById<View>(R.id.freeze_dialog_close).setOnClickListener { dismiss() }
        render(view)
    }

    override fun onDestroyView() {
        // Drops in-flight requests so a late result cannot emit or dismiss after the view is gone;
        // clear, unlike dispose, keeps the composite usable for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After a successful change this comes right after the update emission, because run
        // dismisses the dialog.
        dismisses.onNext(Unit)
    }

    private fun render(view: View) {
        val freeze = device?.freeze
        // For example, an active BED_NIGHT template checks only the bedtime option and shows
        // unfreeze; with no active template, no option is checked.
        val active = TimeTemplate.activeTemplate(freeze?.timeTemplates)?.id
        OPTIONS.forEach { (id, type) -> view.findViewById<RadioButton>(id).isChecked = type == active }
        // The unfreeze row appears if either the frozen flag or an active template says the device
        // is frozen.
        view.findViewById<View>(R.id.freeze_dialog_unfreeze).visibility = if (frozen || active != null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.freeze_dialog_suspended).visibility = if (freeze?.suspended?.enable == true) View.VISIBLE else View.GONE
    }

    private fun freeze(type: TimeTemplate.TemplateType) {
        // With no device set yet, the click does nothing.
        val device = device ?: return
        // The device's own template of that kind keeps its hours; a kind it lacks is sent bare.
        val template = (device.freeze?.timeTemplates?.firstOrNull { it.id == type }?.copy() ?: TimeTemplate(id = type)).apply { enable = true }
        analytics.trackEvent("Device Details - Internet Freeze - ${type.serializedName()}")
        // serializedName names the template both in the analytics event and in the request.
        run(customerRepository.saveDeviceFreeze(device.mac, type.serializedName(), template))
    }

    private fun unfreeze() {
        val device = device ?: return
        analytics.trackEvent("Device Details - Internet Unfreeze")
        run(customerRepository.removeAllDeviceFreeze(device.mac))
    }

    private fun run(change: Completable) {
        disposables.add(
            change.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updates.onNext(Unit)
                    // Allowing state loss lets the close go through even if the result arrives
                    // after the activity saved its state.
                    dismissAllowingStateLoss()
                }, {
                    // On failure the dialog stays open so the user can retry, and no toast is
                    // shown once it is detached.
                    context?.let { c -> Toast.makeText(c, R.string.freeze_change_failed, Toast.LENGTH_SHORT).show() }
                })
        )
    }

    companion object {
        /**
         * One list drives both the click wiring and the checked state, so a new option needs only
         * a pair here and its view in the layout.
         */
        private val OPTIONS = listOf(
            R.id.freeze_option_until_midnight to TimeTemplate.TemplateType.UNTIL_MIDNIGHT,
            R.id.freeze_option_bedtime to TimeTemplate.TemplateType.BED_NIGHT,
            R.id.freeze_option_school_nights to TimeTemplate.TemplateType.SCHOOL_NIGHTS,
            R.id.freeze_option_forever to TimeTemplate.TemplateType.FOREVER,
        )

        /**
         * Lets Java call DeviceFreezeDialog.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = DeviceFreezeDialog()
    }
}
