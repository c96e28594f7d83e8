/*
 * Builds the home-network header of the pods list from the Wi-Fi password dashboard. It picks the
 * first home zone and the first internet-only zone and takes the last key of each. It then
 * converts the zones and keys to UI models and chooses the result type from the requested WPA
 * mode.
 */
package rx

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import com.zenlafen.plume.data.model.entity.PasswordInvitationUiModel
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import nodesettings.NodeListViewState.Network
import px.NetworkAccessState
import sv.AccessZoneDomainModel
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel
import sv.PasswordDomainModel
import wifipassword.GetWiFiPasswordUseCase

/**
 * The home network as the pods list heads it, for the network's WPA mode: WPA3 modes show the home
 * password with its devices ([Result.Count]); others the home password with the internet-only
 * switch ([Result.Access]); a network without a home password only its name ([Result.Message]).
 */
class GetWiFiDataUseCase(
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<WpaModeDomainModel, GetWiFiDataUseCase.Result>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: WpaModeDomainModel, coroutineScope: CoroutineScope): Result {
        val dashboard = getWiFiPasswordUseCase.execute(Unit)
        val zones = dashboard.accessZones.orEmpty()
        val homeZone = zones.firstOrNull { it.type == AccessZoneTypeDomainModel.HOME }
        // The home zone's last key is the one shown. With no home zone, or one whose keys are null
        // or empty, only the SSID comes back: a dashboard with only a GUEST zone gives
        // Message(ssid).
        val homePassword = homeZone?.keys?.lastOrNull() ?: return Result.Message(dashboard.ssid)
        val internetOnlyZone = zones.firstOrNull { it.type == AccessZoneTypeDomainModel.INTERNET_ONLY }
        // This can be null even when the internet-only zone exists, if that zone has no keys.
        val internetPassword = internetOnlyZone?.keys?.lastOrNull()
        val details = Network(
            name = dashboard.ssid,
            zone = homeZone.toUi(),
            password = homePassword.toUi(),
            invitation = homePassword.invitation(),
            internetOnlyZone = internetOnlyZone?.toUi(),
            internetPassword = internetPassword?.toUi(),
            internetOnlyInvitation = internetPassword?.invitation()
        )
        // Both WPA3 modes give Count with the SSID as text. Any other mode gives Access, which is
        // Unavailable without an internet-only zone and otherwise a toggle that is on only when
        // that zone has a key. An internet-only zone with null keys gives Toggle(false).
        return when (request) {
            WpaModeDomainModel.Wpa3, WpaModeDomainModel.Wpa2Wpa3 -> Result.Count(details, dashboard.ssid)
            else -> Result.Access(
                details,
                if (internetOnlyZone == null) NetworkAccessState.Unavailable else NetworkAccessState.Toggle(internetPassword != null)
            )
        }
    }

    sealed class Result {
        /**
         * Each result exposes the network name as text: Message and Count hold it, and Access
         * reads it from its details, which were built from the same SSID.
         */
        abstract val text: String

        /** Only the network's name: it has no home password to show. */
        data class Message(override val text: String) : Result()

        data class Access(val details: Network, val access: NetworkAccessState) : Result() {
            override val text get() = details.name
        }

        data class Count(val details: Network, override val text: String) : Result()
    }

    /**
     * Keys are copied into a new ArrayList; a null key list becomes an empty one, so the UI zone
     * always has a list.
     */
    private fun AccessZoneDomainModel.toUi() = AccessZoneUiModel(
        id = id,
        type = type.toUi(),
        description = description,
        keys = keys.orEmpty().mapTo(ArrayList()) { it.toUi() },
        accessibleDevices = accessibleDeviceMacs
    )

    /**
     * Any password format other than PHONE_NUMBER maps to ENCRYPTION_KEY.
     */
    private fun PasswordDomainModel.toUi() = PasswordUiModel(
        id = id,
        encryptionKey = encryptionKey,
        isEnabled = isEnabled,
        format = if (format == PasswordDomainModel.PasswordTypeDomainModel.PHONE_NUMBER) PasswordUiModel.PasswordType.PHONE_NUMBER
        else PasswordUiModel.PasswordType.ENCRYPTION_KEY,
        expiresAt = expiresAt,
        accessZone = accessZone.toUi(),
        accessZoneId = accessZoneId
    )

    /** The dashboard holds no invitations: sharing falls back to the password itself. */
    private fun PasswordDomainModel.invitation() = PasswordInvitationUiModel(id = null, keyId = id, url = "", createdAt = null)

    /**
     * Used as an expression with no else branch, so each domain zone type needs its own branch
     * here for this to compile.
     */
    private fun AccessZoneTypeDomainModel.toUi() = when (this) {
        AccessZoneTypeDomainModel.HOME -> AccessZoneUiModel.Type.HOME
        AccessZoneTypeDomainModel.GUEST -> AccessZoneUiModel.Type.GUEST
        AccessZoneTypeDomainModel.INTERNET_ONLY -> AccessZoneUiModel.Type.INTERNET_ONLY
        AccessZoneTypeDomainModel.UNKNOWN -> AccessZoneUiModel.Type.UNKNOWN
    }
}
