/*
 * The presenter calls these with its results: the device with its security policy and the
 * triggering site, a recommendation that may be null, the buttons' enabled state around a release,
 * errors, and closing.
 */
package quarantine

import com.zenlafen.plume.data.source.local.firestore.AnomalyRecommendation
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.security.DeviceSecurityPolicy

/** What the quarantined device screen shows for its presenter. */
interface QuarantinedDeviceView {
    fun showDevice(device: DeviceUiModel, securityPolicy: DeviceSecurityPolicy, fqdn: String)
    fun showRecommendation(recommendation: AnomalyRecommendation?)
    fun setButtonsEnabled(isEnable: Boolean)
    fun showError(throwable: Throwable)
    fun close()
}
