package mvp

import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType
import io.reactivex.Observable

/** The location security screen, as its presenter drives it. */
interface ManageLocationSecurityView {

    /** [string] names whose AI the protection group belongs to (the partner's app). */
    fun setAiGroupHeader(string: String?)

    /**
     * The online protection row: [status] the label of its state, [secondaryValue] the colour of
     * that label, [tertiaryValue] the colour of the label while the row is locked; [enabled] false
     * locks the row (a tap leads to the upgrade).
     */
    fun setOnlineProtection(status: Int, secondaryValue: Int, tertiaryValue: Int, enabled: Boolean)

    /** The ad blocking row, as [setOnlineProtection]. */
    fun setAdBlocking(status: Int, secondaryValue: Int, tertiaryValue: Int, enabled: Boolean)

    /** Taps on locked rows lead to the upgrade. */
    fun setDisabledClickListeners()

    fun setAdvancedIoTStatus(status: Int, enabled: Boolean)

    fun setAdvancedIoTVisible(visible: Boolean)

    fun showAdBlocking()

    fun showError(throwable: Throwable)

    fun setAdditionalActionsVisible(visible: Boolean)

    /** Privacy mode is on: every protection row is off. */
    fun setPrivacyMode(enabled: Boolean)

    fun disableAll()

    fun openSecureProtect(securityPolicy: SecurityPolicy)

    fun openBlockAds(securityPolicy: SecurityPolicy)

    fun openAnomalyProtection(securityPolicy: SecurityPolicy)

    fun openManageWebsites(securityPolicy: SecurityPolicy)

    /** The rows the user taps: SECURITY, ADS, ANOMALY_DETECTED, and NONE for the managed websites. */
    fun blockTypeClicks(): Observable<SecurityPolicyBlockType>
}
