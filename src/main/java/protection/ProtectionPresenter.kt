package protection

import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.security.AppliesToAllDevices
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.secureProtect.locationsecurity.LocationAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * One protection option of a whole location: enabled for all devices, disabled for all, or left to
 * each person's and device's own setting (custom). The choice edits [policy] and is sent to the
 * cloud by [applyChanges]; Done is enabled while it differs from the one the screen opened with.
 */
abstract class ProtectionPresenter(val view: SecureProtectView, val policy: SecurityPolicy) {

    lateinit var customerRepository: CustomerRepository

    private val disposables = CompositeDisposable()
    private lateinit var initial: LocationAction

    /** The option's value in [policy]. */
    protected abstract var enabled: Boolean

    /** Whether the location's value of the option overrides its devices' own values. */
    protected abstract var appliesToAll: Boolean

    protected val applies: AppliesToAllDevices
        get() = policy.appliesToAllDevices ?: AppliesToAllDevices().also { policy.appliesToAllDevices = it }

    private val selection: LocationAction
        get() = when {
            !appliesToAll -> LocationAction.CUSTOM
            enabled -> LocationAction.ENABLE
            else -> LocationAction.DISABLE
        }

    /** Shows the option as the location has it and follows the rows' taps. */
    open fun start() {
        initial = selection
        render()
        disposables.add(view.actionStream().subscribe { onAction(it) })
    }

    protected open fun onAction(action: LocationAction) = select(action)

    protected fun select(action: LocationAction) {
        when (action) {
            LocationAction.ENABLE -> { enabled = true; appliesToAll = true }
            LocationAction.DISABLE -> { enabled = false; appliesToAll = true }
            LocationAction.CUSTOM -> appliesToAll = false
        }
        render()
        view.setDoneEnabled(selection != initial)
    }

    private fun render() {
        val current = selection
        view.setSwitchVisible(current == LocationAction.ENABLE)
        view.showDisableCheck(current == LocationAction.DISABLE)
        view.showCustomCheck(current == LocationAction.CUSTOM)
        view.showSummary(
            when (current) {
                LocationAction.ENABLE -> R.string.location_protection_summary_enabled
                LocationAction.DISABLE -> R.string.location_protection_summary_disabled
                LocationAction.CUSTOM -> R.string.location_protection_summary_custom
            }
        )
    }

    /** Sends the location's policy to the cloud; the screen closes once it is saved. */
    fun applyChanges() {
        disposables.add(
            customerRepository.updateLocationSecurity(policy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.closeScreen() }, { view.onError(it) })
        )
    }
}
