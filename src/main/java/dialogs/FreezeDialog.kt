/*
 * Shows a device's freeze state. The user can suspend a recurring freeze schedule or end the
 * freeze, and each change is sent through CustomerRepository. The host passes state in with
 * setData and later updateFreezeState. That state is kept in fields and drawn by render whenever a
 * view exists, and onViewCreated draws it the first time. Switch and end-button actions go through
 * run. run works on the io scheduler. On success it applies the local state and emits on the
 * update subject. On failure it redraws and shows a toast.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsManager
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import com.zenlafen.plume.iguana.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The freeze in force on a device: what keeps it frozen, a switch that suspends a recurring
 * schedule until its next start, and a button that ends the freeze. Each change the cloud takes
 * goes out on [getUpdateObservable]; every closing on [getDismissObservable].
 */
class FreezeDialog : DialogFragment() {

    lateinit var customerRepository: CustomerRepository
    lateinit var analytics: AnalyticsManager

    /**
     * Emits Unit after each change the cloud accepts. Because it is a PublishSubject, hosts must
     * subscribe before a change to see it.
     */
    private val updates = PublishSubject.create<Any>()
    /**
     * Emits on every dismissal: the close button, a successful end of the freeze, or back.
     */
    private val dismisses = PublishSubject.create<Any>()
    /**
     * Cleared in onDestroyView, so a change still running when the view goes no longer reaches its
     * success or failure handler.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null until setData runs or onViewCreated falls back to the argument.
     */
    private var description: String? = null
    private var suspended = false
    private var showSuspend = false
    private var device: DeviceUiModel? = null
    /**
     * Picks the title: the "frozen" text when true, the schedule text when false.
     */
    private var frozen = false

    fun getUpdateObservable(): Observable<Any> = updates.hide()

    fun getDismissObservable(): Observable<Any> = dismisses.hide()

    /**
     * [description] of the freeze in force; the suspend switch shows when [showSuspend], on when
     * [suspended]; [device] is the one the dialog acts on.
     */
    fun setData(description: String, suspended: Boolean, showSuspend: Boolean, device: DeviceUiModel) {
        this.description = description
        this.suspended = suspended
        this.showSuspend = showSuspend
        this.device = device
        frozen = device.isFrozen
        // State given before the view exists is only stored; onViewCreated renders it later.
        view?.let(::render)
    }

    fun updateFreezeState(frozen: Boolean, @Suppress("UNUSED_PARAMETER") timeZoneId: String?) {
        // Only the title depends on frozen, but render redraws every field from the current state.
        this.frozen = frozen
        view?.let(::render)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreateView and onViewCreated, which is earlier than any click
        // handler that reads the lateinit customerRepository and analytics.
        app.AppComponentHolder.appComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_freeze_suspend, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is used only when setData has not already supplied a description, so the
        // setData text wins.
        if (description == null) description = requireArguments().getString(ARG_DESCRIPTION)
        view.findViewById<View>(R.id.freeze_suspend_end).setOnClickListener { endFreeze() }
        view.findViewById<View>(R.id.freeze_suspend_close).setOnClickListener { dismiss() }
        render(view)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismisses.onNext(Unit)
    }

    private fun render(view: View) {
        view.findViewById<TextView>(R.id.freeze_suspend_title)
            .setText(if (frozen) R.string.internet_frozen else R.string.internet_freeze_schedule)
        view.findViewById<TextView>(R.id.freeze_suspend_description).text = description.orEmpty()
        val switch = view.findViewById<SwitchCompat>(R.id.freeze_suspend_switch)
        // The listener is detached first. Otherwise, setting isChecked would fire suspend and send
        // a cloud change on every render.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = suspended
        switch.visibility = if (showSuspend) View.VISIBLE else View.GONE
        switch.setOnCheckedChangeListener { _, checked -> suspend(checked) }
    }

    private fun suspend(suspend: Boolean) {
        // Nothing happens until setData has supplied a device.
        val device = device ?: return
        val type = TimeTemplate.TemplateType.SUSPEND
        analytics.trackEvent("${screen()} - Internet Freeze - ${if (suspend) "Suspend" else "Resume"}")
        // Suspending saves an enabled SUSPEND template. Resuming removes the template stored under
        // that type's serialized name.
        val change = if (suspend) customerRepository.saveDeviceFreeze(device.mac, type.serializedName(), TimeTemplate(id = type, enable = true))
        else customerRepository.removeDeviceFreeze(device.mac, type.serializedName())
        // dismiss is false so the dialog stays open after a toggle.
        run(change, dismiss = false) {
            suspended = suspend
            // The card's model is shared with the schedule dialog, which is told through the update.
            device.freeze?.suspended = if (suspend) TimeTemplate(id = type, enable = true) else null
        }
    }

    private fun endFreeze() {
        val device = device ?: return
        analytics.trackEvent("${screen()} - Internet Unfreeze")
        // A timed freeze is ended on its own; the templates go all at once.
        val change = if (device.freeze?.autoExpire?.enable == true) customerRepository.deleteTimeoutForDevice(device.mac)
        else customerRepository.removeAllDeviceFreeze(device.mac)
        // This passes an empty onDone and dismiss = true, so the dialog closes once the cloud
        // accepts the change.
        run(change, dismiss = true) {}
    }

    private fun run(change: Completable, dismiss: Boolean, onDone: () -> Unit) {
        disposables.add(
            change.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // onDone runs before the update is emitted, so listeners that read the shared
                    // device already see the new freeze.
                    onDone()
                    updates.onNext(Unit)
                    // The allowing-state-loss variant is used because the result can arrive after
                    // the host's state has been saved.
                    if (dismiss) dismissAllowingStateLoss()
                }, {
                    // Redrawing resets the switch to the last accepted suspended value, which
                    // undoes the user's toggle. The toast is skipped once the fragment is
                    // detached.
                    view?.let(::render)
                    context?.let { c -> Toast.makeText(c, R.string.freeze_change_failed, Toast.LENGTH_SHORT).show() }
                })
        )
    }

    /**
     * Used as the prefix of analytics events. For example, forDevice true gives "Device Details -
     * Internet Freeze - Suspend".
     */
    private fun screen() = if (requireArguments().getBoolean(ARG_FOR_DEVICE)) "Device Details" else "Person Details"

    companion object {
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_FOR_DEVICE = "forDevice"

        /** [description]: the text shown until [setData] gives one; [forDevice]: a device's dialog (else a person's). */
        @JvmStatic
        fun newInstance(description: String?, forDevice: Boolean) = FreezeDialog().apply {
            // description may be null; the text then comes only from setData.
            arguments = bundleOf(ARG_DESCRIPTION to description, ARG_FOR_DEVICE to forDevice)
        }
    }
}
