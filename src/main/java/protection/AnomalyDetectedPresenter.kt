package protection

import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.presentation.secureProtect.locationsecurity.LocationAction

/**
 * Advanced IoT protection of the whole location (a beta option). It needs online protection:
 * enabling it while online protection is off asks first, and [enableOnlineProtection] turns both on.
 */
class AnomalyDetectedPresenter(view: SecureProtectView, policy: SecurityPolicy) : ProtectionPresenter(view, policy) {

    override var enabled: Boolean
        get() = policy.iotProtect
        set(value) { policy.iotProtect = value }

    override var appliesToAll: Boolean
        get() = applies.iotProtect
        set(value) { applies.iotProtect = value }

    override fun start() {
        view.showBetaIcon(true)
        super.start()
    }

    override fun onAction(action: LocationAction) {
        if (action == LocationAction.ENABLE && !policy.secureAndProtect) {
            view.showOnlineProtectionDialog()
        } else {
            select(action)
        }
    }

    /** Online protection confirmed from the dialog: on for the location, and IoT protection with it. */
    fun enableOnlineProtection() {
        policy.secureAndProtect = true
        select(LocationAction.ENABLE)
    }
}
