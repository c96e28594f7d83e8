package quarantine

import com.zenlafen.plume.data.source.local.firestore.RecommendationRepository
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.DeviceKind
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.QuarantineReason
import com.zenlafen.plume.domain.entity.device.QuarantineRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import session.AccountSession

/**
 * Drives the quarantined (anomalous) device screen: on resume it reads the device [token] (its MAC)
 * names and its security policy from the cloud and shows them with the site [fqdn] that raised the
 * anomaly; it loads the recommendation for the device's kind; releasing the device puts the site on
 * the device's anomaly whitelist, for an hour or for good (optionally with a reason), and closes the
 * screen. Its fields are filled by the app's component.
 */
class QuarantinedDevicePresenter(
    private val view: QuarantinedDeviceView,
    private val token: String,
    private val fqdn: String
) {
    lateinit var customerApi: CustomerApi
    lateinit var customerRepository: CustomerRepository
    lateinit var accountSession: AccountSession
    lateinit var recommendationRepository: RecommendationRepository

    private val disposables = CompositeDisposable()

    fun resume() {
        disposables.add(
            Single.zip(
                customerApi.getDevice(accountSession.userId, accountSession.locationId, token, ""),
                customerApi.getDeviceSecurityPolicy(accountSession.userId, accountSession.locationId, token),
                BiFunction { device: Device, policy: com.zenlafen.plume.domain.entity.security.DeviceSecurityPolicy -> device to policy }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (device, policy) -> view.showDevice(device.toUiModel(), policy, fqdn) }, { view.showError(it) })
        )
    }

    fun pause() = disposables.clear()

    fun loadRecommendation(kind: DeviceKind) {
        disposables.add(
            recommendationRepository.getAnomalyRecommendation(kind).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showRecommendation(it) }, { ErrorLogger.log(it, "No recommendation for the device") })
        )
    }

    /** Releases the device: for an hour, or for good. */
    fun unquarantine(forHour: Boolean) = release(QuarantineRequest(fqdn, ttl(forHour)))

    fun unquarantineWithReason(forHour: Boolean, reason: QuarantineReason) = release(QuarantineRequest(fqdn, ttl(forHour), reason))

    private fun ttl(forHour: Boolean): Long? = if (forHour) ONE_HOUR_SECONDS else null

    private fun release(request: QuarantineRequest) {
        view.setButtonsEnabled(false)
        disposables.add(
            customerRepository.unQuarantineDevice(token, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.close() }, { error ->
                    view.setButtonsEnabled(true)
                    view.showError(error)
                })
        )
    }

    private fun Device.toUiModel() = DeviceUiModel(
        mac, hostName, icon, ip, null, nickname, connectionStateChangeAt, vapType, networkId, channel, freqBand, roomId,
        connectionState, health, leafToRoot, bandwidth, alerts, freeze, AccessZoneUiModel.Type.HOME, null, keyId,
        medium?.let { DeviceUiModel.Medium.valueOf(it.name) }, personId, kind, quarantine, locallyAdministeredMac == true
    ).also { it.name = name }

    private companion object {
        const val ONE_HOUR_SECONDS = 3600L
    }
}
