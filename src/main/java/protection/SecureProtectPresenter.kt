package protection

import com.zenlafen.plume.domain.entity.security.SecurityPolicy

/** Online protection (secure & protect) of the whole location. */
class SecureProtectPresenter(view: SecureProtectView, policy: SecurityPolicy) : ProtectionPresenter(view, policy) {

    override var enabled: Boolean
        get() = policy.secureAndProtect
        set(value) {
            policy.secureAndProtect = value
            // IoT protection depends on secure & protect
            if (!value) policy.iotProtect = false
        }

    override var appliesToAll: Boolean
        get() = applies.secureAndProtect
        set(value) { applies.secureAndProtect = value }
}
