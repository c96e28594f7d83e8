package com.zenlafen.plume.presentation.podsettings.viewmodel

import com.zenlafen.plume.data.model.entity.PasswordInvitationUiModel
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel

/** What the pod settings show of the home network. Each state has the network's name. */
sealed class PodSettingsState {
    abstract val ssid: String

    /** Before the network has loaded: the session's network name. */
    data class Loading(override val ssid: String) : PodSettingsState()

    /** The network has no home password: only its name. */
    data class NoPassword(override val ssid: String) : PodSettingsState()

    /** The network could not be loaded. */
    data class Failure(override val ssid: String) : PodSettingsState()

    /** The home password, and the internet-only zone's password when there is one. */
    data class Loaded(
        override val ssid: String,
        val homeAccessZone: AccessZoneUiModel,
        val homePassword: PasswordUiModel,
        val homeInvitation: PasswordInvitationUiModel,
        val internetOnlyAccessZone: AccessZoneUiModel?,
        val internetOnlyPassword: PasswordUiModel?,
        val internetOnlyInvitation: PasswordInvitationUiModel?,
    ) : PodSettingsState()
}
