package wpa3ui

import com.galdenix.residential.presentation.wifinetwork.wpa3password.guestwifipassword.Wpa3GuestWiFiMultiplePasswordViewModel
import guestpassword.GuestWiFiPasswordState

/** The screen's base, under the name the screen imports. */
typealias BaseFragment = fragments.BaseViewStateFragment<GuestWiFiPasswordState, Wpa3GuestWiFiMultiplePasswordViewModel>
