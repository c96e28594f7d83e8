package config

import androidx.annotation.StringRes
import partner.PartnerPrefs
import session.AccountSession
import java.util.TimeZone

/**
 * What the screens read of the signed-in location and of the partner's features, in one place:
 * [location] from the session, [features] from the partner's settings.
 */
class AppConfig(private val accountSession: AccountSession, private val partnerPrefs: PartnerPrefs) {

    val location = Location()

    val features = Features()

    inner class Location {
        val id: String get() = accountSession.locationId.orEmpty()

        /** The home's name as the user knows it: its network's name. */
        val name: String get() = accountSession.getNetworkName().orEmpty()

        /** The user's access level at this location (read-only members may change nothing). */
        val role: String? get() = accountSession.getAccessLevel()

        /** A restricted account may not delete pods. */
        val canDeletePods: Boolean get() = !accountSession.isRestricted

        val isSmartThings: Boolean get() = accountSession.isSmartThingsEnabled

        val timeZone: TimeZone get() = TimeZone.getDefault()
    }

    inner class Features {
        val isDeleteAllPodsEnabled: Boolean get() = partnerPrefs.getFlag(KEY_DELETE_ALL_PODS, true)

        val isSsidSettingsEnabled: Boolean get() = partnerPrefs.getFlag(KEY_SSID_SETTINGS, true)

        val isAdvancedSettingsEnabled: Boolean get() = partnerPrefs.getFlag(PartnerPrefs.KEY_ADVANCED_SETUP, false)

        val isPodSetupEnabled: Boolean get() = partnerPrefs.showAddPods

        val isPasswordInvitationEnabled: Boolean get() = partnerPrefs.getFlag(KEY_PASSWORD_INVITATION, false)

        /** The text a shared password goes out in: brand, home name and password. */
        @get:StringRes
        val sharePasswordTextRes: Int get() = partnerPrefs.pridaLorTemplate()

        val brandName: String get() = partnerPrefs.getAppName()
    }

    /** A SmartThings hub, which gets the hub's texts and menu. */
    fun isSmartThingsNode(node: com.zenlafen.plume.domain.entity.node.Node): Boolean =
        node.model == com.zenlafen.plume.domain.entity.node.Node.Model.SMART_THINGS_HUB

    /** A home hub (HH2000, HH3000), which gets the hub's menu. */
    fun isHomeHubNode(node: com.zenlafen.plume.domain.entity.node.Node): Boolean =
        node.model == com.zenlafen.plume.domain.entity.node.Node.Model.HH3K || node.model == com.zenlafen.plume.domain.entity.node.Node.Model.HH2K

    companion object {
        const val KEY_DELETE_ALL_PODS = "deleteAllPods"
        const val KEY_SSID_SETTINGS = "ssidSettings"
        const val KEY_PASSWORD_INVITATION = "passwordInvitation"
    }
}
