package mvp

import basicmode.GetIsBasicModeUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType
import com.zenlafen.plume.iguana.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import session.AccountSession

/**
 * Drives the location security screen: reads the location's security policy, its privacy mode
 * (the Wi-Fi network's private mode) and whether it runs in basic mode (a membership must be
 * bought: the protection rows stay locked), shows them, opens the protection screens of the rows
 * tapped and switches privacy mode. The app's component fills its members.
 */
class ManageLocationSecurityPresenter(private val view: ManageLocationSecurityView) {

    lateinit var customerApi: CustomerApi
    lateinit var customerRepository: CustomerRepository
    lateinit var accountSession: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var getIsBasicModeUseCase: GetIsBasicModeUseCase

    private val disposables = CompositeDisposable()
    private var clicks: Disposable? = null
    private var securityPolicy: SecurityPolicy? = null
    private var paused = false

    private class Overview(val policy: SecurityPolicy, val privacyMode: Boolean, val basicMode: Boolean)

    fun loadData() {
        view.setAiGroupHeader(partnerPrefs.getAppName())
        view.setAdvancedIoTVisible(partnerPrefs.isSecurityEnabled())
        if (partnerPrefs.isAdBlockEnabled()) view.showAdBlocking()
        view.setDisabledClickListeners()
        refresh()
    }

    /** Listens to the rows while the screen shows; back from a protection screen, reads anew. */
    fun resume() {
        clicks?.dispose()
        clicks = view.blockTypeClicks().subscribe(::onBlockTypeClick)
        if (paused) {
            paused = false
            refresh()
        }
    }

    fun pause() {
        paused = true
        clicks?.dispose()
        clicks = null
        disposables.clear()
    }

    /** Turns privacy mode on or off for the whole network and shows the overview that follows. */
    fun setPrivacyModeEnabled(enabled: Boolean) {
        disposables.add(
            customerRepository.patchWifiNetwork(WifiNetwork().apply { privateMode = enabled })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refresh() }, { error ->
                    view.showError(error)
                    refresh()
                })
        )
    }

    private fun refresh() {
        val policy = customerApi.getLocationSecurity(accountSession.userId, accountSession.locationId)
        val privacyMode = customerRepository.getHomeFacade("wifiNetwork").firstOrError()
            .map { it.wifiNetwork?.privateMode ?: false }
        val basicMode = getIsBasicModeUseCase.execute().toSingle(true)
        disposables.add(
            Single.zip(policy, privacyMode, basicMode) { p, privacy, basic -> Overview(p, privacy, basic) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::show, view::showError)
        )
    }

    private fun show(overview: Overview) {
        securityPolicy = overview.policy
        val unlocked = !overview.basicMode
        view.setOnlineProtection(statusOf(overview.policy.secureAndProtect), R.color.text_primary, R.color.grey, unlocked)
        view.setAdBlocking(statusOf(overview.policy.adBlocking), R.color.text_primary, R.color.grey, unlocked)
        view.setAdvancedIoTStatus(statusOf(overview.policy.iotProtect), unlocked)
        view.setAdditionalActionsVisible(unlocked)
        if (overview.privacyMode) view.setPrivacyMode(true)
    }

    private fun statusOf(on: Boolean) = if (on) R.string.on else R.string.off

    private fun onBlockTypeClick(type: SecurityPolicyBlockType) {
        val policy = securityPolicy ?: return
        when (type) {
            SecurityPolicyBlockType.SECURITY -> view.openSecureProtect(policy)
            SecurityPolicyBlockType.ADS -> view.openBlockAds(policy)
            SecurityPolicyBlockType.ANOMALY_DETECTED -> view.openAnomalyProtection(policy)
            SecurityPolicyBlockType.NONE -> view.openManageWebsites(policy)
            else -> Unit
        }
    }
}
