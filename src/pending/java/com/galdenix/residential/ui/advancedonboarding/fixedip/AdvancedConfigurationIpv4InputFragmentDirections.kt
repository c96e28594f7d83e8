/*
 * Exposes a fixed set of navigation directions as static-style calls, each building a
 * NavDirections by handing its arguments unchanged and in the same order to the NavActions
 * function of the same name. No state is kept between calls, and every function returns whatever
 * NavActions builds. When a caller leaves out an argument, the default declared here is what
 * reaches NavActions, so changing a default changes the destination argument for every caller that
 * relies on it.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip

import androidx.navigation.NavDirections
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import navigation.NavActions

/**
 * The private constructor leaves the companion object as the only entry point, so any member added
 * outside the companion could never be reached.
 */
class AdvancedConfigurationIpv4InputFragmentDirections private constructor() {
    companion object {
        fun actionHomeScreenFragmentToQuarantineDeviceFragment(deviceMacAddress: String, extraFqdn: String, isQuarantined: Boolean): NavDirections = NavActions.actionHomeScreenFragmentToQuarantineDeviceFragment(deviceMacAddress, extraFqdn, isQuarantined)
fun actionQrCodeClaimFragmentToSerialNumberClaimFragment(EXTRASERIALNUMBER: String = ""): NavDirections = NavActions.actionQrCodeClaimFragmentToSerialNumberClaimFragment(EXTRASERIALNUMBER)
fun actionSignInFragmentToAddMoreWifiFragment(isFromSignIn: Boolean = false): NavDirections = NavActions.actionSignInFragmentToAddMoreWifiFragment(isFromSignIn)
/**
 * Omitting isEditing forwards false, so callers that want the edit flow must pass it explicitly.
 */
fun actionSignInFragmentToBeldaVexFragment(EXTRASSID: String = "", isEditing: Boolean = false): NavDirections = NavActions.actionSignInFragmentToBeldaVexFragment(EXTRASSID, isEditing)
fun actionSignInFragmentToGatewayOnlineFragment(): NavDirections = NavActions.actionSignInFragmentToGatewayOnlineFragment()
fun actionSignInFragmentToGatewayPathSelectionFragment(isFromSignIn: Boolean = false): NavDirections = NavActions.actionSignInFragmentToGatewayPathSelectionFragment(isFromSignIn)
fun actionSignInFragmentToHomeScreenFragment(isFromSignIn: Boolean): NavDirections = NavActions.actionSignInFragmentToHomeScreenFragment(isFromSignIn)
fun actionSignInFragmentToMembershipFragment(): NavDirections = NavActions.actionSignInFragmentToMembershipFragment()
/**
 * A null email is forwarded as null; no value is filled in here.
 */
fun actionSignInFragmentToResetPasswordFragment(email: String?): NavDirections = NavActions.actionSignInFragmentToResetPasswordFragment(email)
fun actionSignInFragmentToVerifyEmailFragment(email: String, token: String?, type: VerifyEmailType): NavDirections = NavActions.actionSignInFragmentToVerifyEmailFragment(email, token, type)
fun actionSignInFragmentToWifiSetupFragment(EXTRASSID: String = "", isFromSignIn: Boolean = false, isEditMode: Boolean = false, isNewSetup: Boolean = false): NavDirections = NavActions.actionSignInFragmentToWifiSetupFragment(EXTRASSID, isFromSignIn, isEditMode, isNewSetup)
fun actionToErrorState(OFFLINETYPE: ErrorViewType): NavDirections = NavActions.actionToErrorState(OFFLINETYPE)
/**
 * url and title default to a single space, not null. Omitting them forwards that one-space string,
 * while passing null explicitly forwards null.
 */
fun actionToWebFragment(url: String? = " ", title: String? = " ", isExternal: Boolean = false): NavDirections = NavActions.actionToWebFragment(url, title, isExternal)
fun dashboardFragmentToHomeFreezeFragment(): NavDirections = NavActions.dashboardFragmentToHomeFreezeFragment()
/**
 * The two leading Booleans are positional and share a type, so swapping isFirst and isSecond still
 * compiles; named arguments keep them apart.
 */
fun globalActionNodeListFragmentToResetPodsDialog(isFirst: Boolean, isSecond: Boolean, nodeId: String, nodeName: String): NavDirections = NavActions.globalActionNodeListFragmentToResetPodsDialog(isFirst, isSecond, nodeId, nodeName)
fun globalActionToAccount(): NavDirections = NavActions.globalActionToAccount()
fun globalActionToBlockedDevicesFragment(): NavDirections = NavActions.globalActionToBlockedDevicesFragment()
fun globalActionToConnectionRequestsFragment(): NavDirections = NavActions.globalActionToConnectionRequestsFragment()
fun globalActionToCustomerSupport(): NavDirections = NavActions.globalActionToCustomerSupport()
fun globalActionToDebugSettingsFragment(): NavDirections = NavActions.globalActionToDebugSettingsFragment()
/**
 * Omitting the optional arguments forwards index -1 and isFromList false; for example,
 * globalActionToDeviceDetails(mac) forwards (mac, -1, false).
 */
fun globalActionToDeviceDetails(EXTRADEVICEMAC: String, index: Int = -1, isFromList: Boolean = false): NavDirections = NavActions.globalActionToDeviceDetails(EXTRADEVICEMAC, index, isFromList)
/**
 * Unlike globalActionToDeviceDetails, index has no default here and must always be supplied.
 */
fun globalActionToEnablement(index: Int): NavDirections = NavActions.globalActionToEnablement(index)
fun globalActionToHome(isFromSignIn: Boolean = false): NavDirections = NavActions.globalActionToHome(isFromSignIn)
/**
 * Both flags default to false, so a bare call forwards (false, false).
 */
fun globalActionToHomeScreenFragment(isFromSignIn: Boolean = false, isEditMode: Boolean = false): NavDirections = NavActions.globalActionToHomeScreenFragment(isFromSignIn, isEditMode)
fun globalActionToLocationFreezeFragment(): NavDirections = NavActions.globalActionToLocationFreezeFragment()
fun globalActionToManageLocationSecurity(): NavDirections = NavActions.globalActionToManageLocationSecurity()
fun globalActionToManageWebsitesAccessActivity(): NavDirections = NavActions.globalActionToManageWebsitesAccessActivity()
/**
 * Price and period are forwarded as given; no formatting or validation happens here.
 */
fun globalActionToMembershipRenewalFragment(subscriptionPrice: String, subscriptionPeriod: String): NavDirections = NavActions.globalActionToMembershipRenewalFragment(subscriptionPrice, subscriptionPeriod)
/**
 * A defaulted isFromSignIn comes before the required podMac, so skipping it needs a named
 * argument. For example, globalActionToNodeDetailsFragment(podMac = mac) forwards (false, mac,
 * false, true). isNewNode is the only default in this class that is true.
 */
fun globalActionToNodeDetailsFragment(isFromSignIn: Boolean = false, podMac: String?, isEditMode: Boolean = false, isNewNode: Boolean = true): NavDirections = NavActions.globalActionToNodeDetailsFragment(isFromSignIn, podMac, isEditMode, isNewNode)
fun globalActionToNodeSettings(isFromSignIn: Boolean = false): NavDirections = NavActions.globalActionToNodeSettings(isFromSignIn)
fun globalActionToNodes(): NavDirections = NavActions.globalActionToNodes()
fun globalActionToNotificationsSettings(): NavDirections = NavActions.globalActionToNotificationsSettings()
fun globalActionToPersonDetailsFragment(EXTRAPERSONID: String, isFromList: Boolean): NavDirections = NavActions.globalActionToPersonDetailsFragment(EXTRAPERSONID, isFromList)
fun globalActionToPodNamingActivity(): NavDirections = NavActions.globalActionToPodNamingActivity()
fun globalActionToQuarantineDeviceFragment(deviceMacAddress: String, extraFqdn: String, isQuarantined: Boolean): NavDirections = NavActions.globalActionToQuarantineDeviceFragment(deviceMacAddress, extraFqdn, isQuarantined)
/**
 * index is required and forwarded as given.
 */
fun globalActionToQuarantinedDevicesFragment(index: Int): NavDirections = NavActions.globalActionToQuarantinedDevicesFragment(index)
fun globalActionToTopologyFragment(isFromSignIn: Boolean = false): NavDirections = NavActions.globalActionToTopologyFragment(isFromSignIn)
fun globalActionToUpdateDeviceDetailsFragment(EXTRADEVICEID: String): NavDirections = NavActions.globalActionToUpdateDeviceDetailsFragment(EXTRADEVICEID)
fun globalActionToWelcome(): NavDirections = NavActions.globalActionToWelcome()
fun globalActionToMeldaRoSensitivitySettings(): NavDirections = NavActions.globalActionToMeldaRoSensitivitySettings()
fun globalActionToMeldaRoSettings(): NavDirections = NavActions.globalActionToMeldaRoSettings()
/**
 * Every parameter is optional, so a bare call forwards four nulls and isFromSignIn false.
 */
fun globalActionToWifiPassword(accessZone: AccessZoneUiModel? = null, password: PasswordUiModel? = null, ssid: String? = null, guestSsid: String? = null, isFromSignIn: Boolean = false): NavDirections = NavActions.globalActionToWifiPassword(accessZone, password, ssid, guestSsid, isFromSignIn)
/**
 * The required passwordType follows the defaulted accessZone, so leaving accessZone out means
 * naming passwordType. The remaining four optional arguments forward null, null, null and false
 * when omitted.
 */
fun globalActionToWifiPasswordEdit(accessZone: AccessZoneUiModel? = null, passwordType: Boolean, password: PasswordUiModel? = null, ssid: String? = null, guestSsid: String? = null, isIsNewPassword: Boolean = false): NavDirections = NavActions.globalActionToWifiPasswordEdit(accessZone, passwordType, password, ssid, guestSsid, isIsNewPassword)
/**
 * Guest SSID and guest password must be non-null, while the access zone and password models may be
 * omitted and then forward null.
 */
fun globalActionToWifiPasswordGuestPassword(EXTRAGUESTSSID: String, EXTRAGUESTPASSWORD: String, accessZone: AccessZoneUiModel? = null, password: PasswordUiModel? = null, isFromSignIn: Boolean = false): NavDirections = NavActions.globalActionToWifiPasswordGuestPassword(EXTRAGUESTSSID, EXTRAGUESTPASSWORD, accessZone, password, isFromSignIn)
/**
 * The access zone and password models are required and non-null here, unlike the nullable,
 * defaulted ones in globalActionToWifiPassword.
 */
fun globalActionToWifiPasswordPassword(EXTRAACCESSZONE: AccessZoneUiModel, EXTRAPASSWORD: PasswordUiModel, ssid: String? = null, guestSsid: String? = null, isFromSignIn: Boolean = false): NavDirections = NavActions.globalActionToWifiPasswordPassword(EXTRAACCESSZONE, EXTRAPASSWORD, ssid, guestSsid, isFromSignIn)
/**
 * isFromSignIn comes first and has no default, whereas the previous function takes it last with
 * default false. Arguments written positionally for one do not fit the other.
 */
fun globalActionToWifiPasswordWpa3HomeSsid(isFromSignIn: Boolean, EXTRAACCESSZONE: AccessZoneUiModel, EXTRAPASSWORD: PasswordUiModel, ssid: String? = null, guestSsid: String? = null): NavDirections = NavActions.globalActionToWifiPasswordWpa3HomeSsid(isFromSignIn, EXTRAACCESSZONE, EXTRAPASSWORD, ssid, guestSsid)
fun globalActionToWifiSecurityFragment(): NavDirections = NavActions.globalActionToWifiSecurityFragment()
/**
 * Takes the nested AccessZoneUiModel.Type rather than a whole AccessZoneUiModel.
 */
fun globalActionToWifiSettings(EXTRAACCESSZONETYPE: AccessZoneUiModel.Type): NavDirections = NavActions.globalActionToWifiSettings(EXTRAACCESSZONETYPE)
fun globalActionToWifiSetupFragment(EXTRASSID: String, isFromSignIn: Boolean = false, isEditMode: Boolean = false, isNewSetup: Boolean = false): NavDirections = NavActions.globalActionToWifiSetupFragment(EXTRASSID, isFromSignIn, isEditMode, isNewSetup)
fun globalActionToWpa3PasswordFragment(): NavDirections = NavActions.globalActionToWpa3PasswordFragment()
/**
 * isFromSignIn comes before EXTRASSID, the reverse of the other WifiSetup actions. The order
 * matches the NavActions call, so reordering it on only one side would pass values into the wrong
 * parameters.
 */
fun setupGuestWifiFragmentToWifiSetupFragment(isFromSignIn: Boolean = false, EXTRASSID: String = "", isEditMode: Boolean = false, isNewSetup: Boolean = false): NavDirections = NavActions.setupGuestWifiFragmentToWifiSetupFragment(isFromSignIn, EXTRASSID, isEditMode, isNewSetup)
/**
 * Takes no arguments and always forwards to the same NavActions function.
 */
fun wifiSetupFragmentToSetupGuestWifiFragmentSetupGuestWifi(): NavDirections = NavActions.wifiSetupFragmentToSetupGuestWifiFragmentSetupGuestWifi()
    }
}
