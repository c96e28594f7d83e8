/*
 * Maps the shared location protection choice onto ad blocking. The enabled property reads and
 * writes policy.adBlocking, and appliesToAll reads and writes the ad-blocking flag of the
 * applies-to-all settings.
 */
package protection

import com.zenlafen.plume.domain.entity.security.SecurityPolicy

/** Ad blocking of the whole location. */
class BlockAdsPresenter(view: SecureProtectView, policy: SecurityPolicy) : ProtectionPresenter(view, policy) {

    override var enabled: Boolean
        get() = policy.adBlocking
        set(value) { policy.adBlocking = value }

    override var appliesToAll: Boolean
        get() = applies.adBlocking
        set(value) { applies.adBlocking = value }
}
