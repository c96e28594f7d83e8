package com.zenlafen.plume

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.iguana.R
import presentation.ConnectionArgs

/** The main graph's global actions that the pod settings follow, with their arguments. */
object OnboardingDirections {

    /** Change [password] of [zone] in the password editor. */
    @JvmStatic
    fun globalActionToWifiPasswordPassword(zone: AccessZoneUiModel, password: PasswordUiModel): NavDirections = object : NavDirections {
        override val actionId = R.id.globalAction_to_wifiPassword_password
        override val arguments = bundleOf(ConnectionArgs.EXTRA_ACCESS_ZONE to zone, "existingPassword" to password)
    }

    /** A new password in the editor; afterwards the password settings when [navigateToPasswordSettings]. */
    @JvmStatic
    fun globalActionToWifiPasswordEdit(navigateToPasswordSettings: Boolean) = GlobalActionToWifiPasswordEdit(navigateToPasswordSettings)

    class GlobalActionToWifiPasswordEdit(private val navigateToPasswordSettings: Boolean) : NavDirections {
        private var accessZone: AccessZoneUiModel? = null

        /** The zone the new password goes in (may be null: the editor then makes a new zone). */
        fun setEXTRAACCESSZONE(zone: AccessZoneUiModel?) = apply { accessZone = zone }

        override val actionId = R.id.globalAction_to_wifiPassword_edit
        override val arguments: Bundle
            get() = bundleOf(ConnectionArgs.EXTRA_ACCESS_ZONE to accessZone, "navigateToPasswordSettings" to navigateToPasswordSettings)
    }

    /** The home screen's fallback state of the kind [type]. */
    @JvmStatic
    fun actionToErrorState(type: ErrorViewType): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_errorState
        override val arguments = bundleOf("OFFLINE_TYPE" to type)
    }
}
