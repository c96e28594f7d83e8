/*
 * Provides navigation actions for the PPPoE advanced configuration screen by forwarding every call
 * to the same-named function on NavigationDirections, with the arguments unchanged and in the same
 * order. Callers never create an instance; they call the companion functions on the class name and
 * pass the result to a navigation controller. Each default value set here applies only when a
 * caller leaves that argument out, and the delegate then receives the filled-in value. No function
 * validates, copies or transforms its input, so any checks on ranges, nulls or formats are left to
 * NavigationDirections and the destinations.
 */
package com.galdenix.residential.ui.advancedonboarding.pppoe

import androidx.navigation.NavDirections

import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.galdenix.residential.presentation.onboarding.verifyemail.VerifyEmailType
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel

import navigation.NavigationDirections

/**
 * The private constructor means this class cannot be instantiated, so its only usable members are
 * the companion functions.
 */
class AdvancedConfigurationPppoeFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only function here without a declared NavDirections return type, so its type is
     * whatever the delegate returns. An omitted serial number is forwarded as an empty string.
     */
    public fun actionQrCodeClaimFragmentToSerialNumberClaimFragment(EXTRASERIALNUMBER: String = "") =
        NavigationDirections.actionQrCodeClaimFragmentToSerialNumberClaimFragment(EXTRASERIALNUMBER)

    public fun actionSignInFragmentToGatewayPathSelectionFragment(newPlumeAccount: Boolean = false):
        NavDirections = NavigationDirections.actionSignInFragmentToGatewayPathSelectionFragment(
        newPlumeAccount)

    public fun actionSignInFragmentToAddMoreWifiFragment(newPlumeAccount: Boolean = false):
        NavDirections = NavigationDirections.actionSignInFragmentToAddMoreWifiFragment(newPlumeAccount)

    public fun actionSignInFragmentToGatewayOnlineFragment(): NavDirections =
        NavigationDirections.actionSignInFragmentToGatewayOnlineFragment()

    public fun actionSignInFragmentToMembershipFragment(): NavDirections =
        NavigationDirections.actionSignInFragmentToMembershipFragment()

    /**
     * Unlike globalActionToHome and globalActionToHomeScreenFragment, this flag has no default, so
     * every caller must choose it explicitly.
     */
    public fun actionSignInFragmentToHomeScreenFragment(comesFromAuth: Boolean): NavDirections =
        NavigationDirections.actionSignInFragmentToHomeScreenFragment(comesFromAuth)

    /**
     * The email is nullable but has no default, so a caller without an address must still pass
     * null explicitly.
     */
    public fun actionSignInFragmentToResetPasswordFragment(email: String?): NavDirections =
        NavigationDirections.actionSignInFragmentToResetPasswordFragment(email)

    /**
     * Unlike globalActionToWifiSetupFragment, this overload defaults EXTRASSID to an empty string,
     * so it can be called with no arguments at all.
     */
    public fun actionSignInFragmentToWifiSetupFragment(
      EXTRASSID: String = "",
      wifiConfigurationCreated: Boolean = false,
      fromAccountSettings: Boolean = false,
      firmwareActualVersionOverThree: Boolean = false
    ): NavDirections = NavigationDirections.actionSignInFragmentToWifiSetupFragment(EXTRASSID,
        wifiConfigurationCreated, fromAccountSettings, firmwareActualVersionOverThree)

    public fun actionSignInFragmentToBeldaVexFragment(
      EXTRASSID: String = "",
      newPlumeGateway: Boolean = false
    ): NavDirections = NavigationDirections.actionSignInFragmentToBeldaVexFragment(EXTRASSID,
        newPlumeGateway)

    /**
     * autoResend is a nullable String, not a Boolean, and has no default. It is forwarded as
     * given, alongside the required email and type.
     */
    public fun actionSignInFragmentToVerifyEmailFragment(
      email: String,
      autoResend: String?,
      type: VerifyEmailType
    ): NavDirections = NavigationDirections.actionSignInFragmentToVerifyEmailFragment(email,
        autoResend, type)

    /**
     * The error view type is required and is passed through as the single argument.
     */
    public fun actionToErrorState(OFFLINETYPE: ErrorViewType): NavDirections =
        NavigationDirections.actionToErrorState(OFFLINETYPE)

    public fun dashboardFragmentToHomeFreezeFragment(): NavDirections =
        NavigationDirections.dashboardFragmentToHomeFreezeFragment()

    /**
     * EXTRASSID is required here, while the three flags default to false. A call such as
     * globalActionToWifiSetupFragment("x") forwards ("x", false, false, false).
     */
    public fun globalActionToWifiSetupFragment(
      EXTRASSID: String,
      wifiConfigurationCreated: Boolean = false,
      fromAccountSettings: Boolean = false,
      firmwareActualVersionOverThree: Boolean = false
    ): NavDirections = NavigationDirections.globalActionToWifiSetupFragment(EXTRASSID,
        wifiConfigurationCreated, fromAccountSettings, firmwareActualVersionOverThree)

    /**
     * The parameter order differs from the other Wi-Fi setup factories because
     * wifiConfigurationCreated comes before EXTRASSID. Positional callers must follow this order,
     * and the delegate receives the same order.
     */
    public fun setupGuestWifiFragmentToWifiSetupFragment(
      wifiConfigurationCreated: Boolean = false,
      EXTRASSID: String = "",
      fromAccountSettings: Boolean = false,
      firmwareActualVersionOverThree: Boolean = false
    ): NavDirections = NavigationDirections.setupGuestWifiFragmentToWifiSetupFragment(
        wifiConfigurationCreated, EXTRASSID, fromAccountSettings, firmwareActualVersionOverThree)

    public fun wifiSetupFragmentToSetupGuestWifiFragmentSetupGuestWifi(): NavDirections =
        NavigationDirections.wifiSetupFragmentToSetupGuestWifiFragmentSetupGuestWifi()

    /**
     * This has the same three required parameters as globalActionToQuarantineDeviceFragment but
     * leads to a different action, so callers choose between them by route, not by data.
     */
    public fun actionHomeScreenFragmentToQuarantineDeviceFragment(
      deviceMacAddress: String,
      extraFqdn: String,
      isDeviceBlocked: Boolean
    ): NavDirections = NavigationDirections.actionHomeScreenFragmentToQuarantineDeviceFragment(
        deviceMacAddress, extraFqdn, isDeviceBlocked)

    public fun globalActionToHome(fromAuth: Boolean = false): NavDirections =
        NavigationDirections.globalActionToHome(fromAuth)

    public fun globalActionToTopologyFragment(setupCompleted: Boolean = false): NavDirections =
        NavigationDirections.globalActionToTopologyFragment(setupCompleted)

    public fun globalActionToLocationFreezeFragment(): NavDirections =
        NavigationDirections.globalActionToLocationFreezeFragment()

    /**
     * The integer is forwarded without any range check. Whatever values it may take are decided by
     * the receiving destination.
     */
    public fun globalActionToEnablement(enablementState: Int): NavDirections =
        NavigationDirections.globalActionToEnablement(enablementState)

    public fun globalActionToCustomerSupport(): NavDirections =
        NavigationDirections.globalActionToCustomerSupport()

    public fun globalActionToQuarantineDeviceFragment(
      deviceMacAddress: String,
      extraFqdn: String,
      isDeviceBlocked: Boolean
    ): NavDirections = NavigationDirections.globalActionToQuarantineDeviceFragment(deviceMacAddress,
        extraFqdn, isDeviceBlocked)

    public fun globalActionToNodes(): NavDirections = NavigationDirections.globalActionToNodes()

    /**
     * selectedTab has no default and no bounds check at this layer.
     */
    public fun globalActionToQuarantinedDevicesFragment(selectedTab: Int): NavDirections =
        NavigationDirections.globalActionToQuarantinedDevicesFragment(selectedTab)

    public
        fun globalActionToManageWebsitesAccessActivity(): NavDirections =
        NavigationDirections.globalActionToManageWebsitesAccessActivity()

    /**
     * When omitted, selectedTab is forwarded as -1. This layer gives that number no meaning of its
     * own and only passes it on.
     */
    public fun globalActionToDeviceDetails(
      EXTRADEVICEMAC: String,
      selectedTab: Int = -1,
      comesFromAssignedDevice: Boolean = false
    ): NavDirections = NavigationDirections.globalActionToDeviceDetails(EXTRADEVICEMAC, selectedTab,
        comesFromAssignedDevice)

    /**
     * Both flags default to false, so a call with no arguments forwards (false, false).
     */
    public fun globalActionToHomeScreenFragment(
      showWelcome: Boolean = false,
      fromAuth: Boolean = false
    ): NavDirections = NavigationDirections.globalActionToHomeScreenFragment(showWelcome, fromAuth)

    public fun globalActionToManageLocationSecurity(): NavDirections =
        NavigationDirections.globalActionToManageLocationSecurity()

    public fun globalActionToMeldaRoSettings(): NavDirections =
        NavigationDirections.globalActionToMeldaRoSettings()

    /**
     * All four arguments are required and are forwarded in declaration order. Swapping the two
     * String arguments would not cause a compile error, so callers should pass nodeId and nodeName
     * by name.
     */
    public fun globalActionNodeListFragmentToResetPodsDialog(
      hasInternet: Boolean,
      anyNodeOnside: Boolean,
      nodeId: String,
      nodeName: String
    ): NavDirections = NavigationDirections.globalActionNodeListFragmentToResetPodsDialog(
        hasInternet, anyNodeOnside, nodeId, nodeName)

    public fun globalActionToWelcome(): NavDirections = NavigationDirections.globalActionToWelcome()

    public
        fun globalActionToWpa3PasswordFragment(): NavDirections =
        NavigationDirections.globalActionToWpa3PasswordFragment()

    public fun globalActionToDebugSettingsFragment(): NavDirections =
        NavigationDirections.globalActionToDebugSettingsFragment()

    /**
     * Every parameter is nullable with a null default, or is a Boolean defaulting to false. A call
     * with no arguments is therefore valid and forwards (null, null, null, null, false).
     */
    public fun globalActionToWifiPassword(
      accessZone: AccessZoneUiModel? = null,
      password: PasswordUiModel? = null,
      ssid: String? = null,
      oldPassphrase: String? = null,
      markFirmwareUpgradeSortAsComplete: Boolean = false
    ): NavDirections = NavigationDirections.globalActionToWifiPassword(accessZone, password, ssid,
        oldPassphrase, markFirmwareUpgradeSortAsComplete)

    public fun globalActionToWifiSettings(EXTRAACCESSZONETYPE: AccessZoneUiModel.Type): NavDirections =
        NavigationDirections.globalActionToWifiSettings(EXTRAACCESSZONETYPE)

    public fun globalActionToNodeSettings(fromTopology: Boolean = false): NavDirections =
        NavigationDirections.globalActionToNodeSettings(fromTopology)

    public fun globalActionToUpdateDeviceDetailsFragment(EXTRADEVICEID: String): NavDirections =
        NavigationDirections.globalActionToUpdateDeviceDetailsFragment(EXTRADEVICEID)

    /**
     * Both the person ID and showOptions are required. Neither has a default.
     */
    public fun globalActionToPersonDetailsFragment(EXTRAPERSONID: String, showOptions: Boolean):
        NavDirections = NavigationDirections.globalActionToPersonDetailsFragment(EXTRAPERSONID,
        showOptions)

    /**
     * nodeId has no default but follows a defaulted parameter, so a caller who skips
     * activateScrolling must name nodeId. comeFromHomeFreeze is the only Boolean in this class
     * that defaults to true. For example, globalActionToNodeDetailsFragment(nodeId = "n") forwards
     * (false, "n", false, true).
     */
    public fun globalActionToNodeDetailsFragment(
      activateScrolling: Boolean = false,
      nodeId: String?,
      setupCompleted: Boolean = false,
      comeFromHomeFreeze: Boolean = true
    ): NavDirections = NavigationDirections.globalActionToNodeDetailsFragment(activateScrolling,
        nodeId, setupCompleted, comeFromHomeFreeze)

    public fun globalActionToConnectionRequestsFragment(): NavDirections =
        NavigationDirections.globalActionToConnectionRequestsFragment()

    /**
     * fromOnboarding is required but sits after the defaulted accessZone. Skipping accessZone
     * therefore means passing fromOnboarding by name, for example
     * globalActionToWifiPasswordEdit(fromOnboarding = true), which forwards (null, true, null,
     * null, null, false).
     */
    public fun globalActionToWifiPasswordEdit(
      accessZone: AccessZoneUiModel? = null,
      fromOnboarding: Boolean,
      password: PasswordUiModel? = null,
      ssid: String? = null,
      oldPassphrase: String? = null,
      markFirmwareUpgradeSortAsComplete: Boolean = false
    ): NavDirections = NavigationDirections.globalActionToWifiPasswordEdit(accessZone, fromOnboarding,
        password, ssid, oldPassphrase, markFirmwareUpgradeSortAsComplete)

    /**
     * Unlike globalActionToWifiPassword, this requires non-null access zone and password models.
     * Only the SSID, the old passphrase and the completion flag are optional.
     */
    public fun globalActionToWifiPasswordPassword(
      EXTRAACCESSZONE: AccessZoneUiModel,
      EXTRAPASSWORD: PasswordUiModel,
      ssid: String? = null,
      oldPassphrase: String? = null,
      markFirmwareUpgradeSortAsComplete: Boolean = false
    ): NavDirections = NavigationDirections.globalActionToWifiPasswordPassword(EXTRAACCESSZONE,
        EXTRAPASSWORD, ssid, oldPassphrase, markFirmwareUpgradeSortAsComplete)

    /**
     * url and title default to a single space rather than null or an empty string. Because both
     * are nullable, a caller can still pass null explicitly.
     */
    public fun actionToWebFragment(
      url: String? = " ",
      title: String? = " ",
      addDeviceInternetBlock: Boolean = false
    ): NavDirections = NavigationDirections.actionToWebFragment(url, title, addDeviceInternetBlock)

    /**
     * Price and period are both Strings, so they can be swapped without a compile error. This
     * layer does no parsing or formatting of either value.
     */
    public fun globalActionToMembershipRenewalFragment(
      subscriptionPrice: String,
      subscriptionPeriod: String
    ): NavDirections = NavigationDirections.globalActionToMembershipRenewalFragment(subscriptionPrice,
        subscriptionPeriod)

    /**
     * fromOnboarding comes first here, while in globalActionToWifiPasswordEdit it comes second.
     * Positional calls are not interchangeable between the two.
     */
    public fun globalActionToWifiPasswordWpa3HomeSsid(
      fromOnboarding: Boolean,
      EXTRAACCESSZONE: AccessZoneUiModel,
      EXTRAPASSWORD: PasswordUiModel,
      ssid: String? = null,
      oldPassphrase: String? = null
    ): NavDirections = NavigationDirections.globalActionToWifiPasswordWpa3HomeSsid(fromOnboarding,
        EXTRAACCESSZONE, EXTRAPASSWORD, ssid, oldPassphrase)

    public fun globalActionToPodNamingActivity(): NavDirections =
        NavigationDirections.globalActionToPodNamingActivity()

    /**
     * The guest SSID and guest password are required non-null Strings. The access zone and
     * password models are optional and default to null.
     */
    public fun globalActionToWifiPasswordGuestPassword(
      EXTRAGUESTSSID: String,
      EXTRAGUESTPASSWORD: String,
      accessZone: AccessZoneUiModel? = null,
      password: PasswordUiModel? = null,
      markFirmwareUpgradeSortAsComplete: Boolean = false
    ): NavDirections = NavigationDirections.globalActionToWifiPasswordGuestPassword(EXTRAGUESTSSID,
        EXTRAGUESTPASSWORD, accessZone, password, markFirmwareUpgradeSortAsComplete)

    public
        fun globalActionToAccount(): NavDirections =
        NavigationDirections.globalActionToAccount()

    /**
     * This function and the ones after it take no arguments, so the caller passes nothing to the
     * destination through them. The choice of action rests entirely on the delegate.
     */
    public fun globalActionToNotificationsSettings(): NavDirections =
        NavigationDirections.globalActionToNotificationsSettings()

    public fun globalActionToBlockedDevicesFragment(): NavDirections =
        NavigationDirections.globalActionToBlockedDevicesFragment()

    public fun globalActionToWifiSecurityFragment(): NavDirections =
        NavigationDirections.globalActionToWifiSecurityFragment()

    /**
     * This factory has no parameters and forwards the delegate's result unchanged.
     */
    public fun globalActionToMeldaRoSensitivitySettings(): NavDirections =
        NavigationDirections.globalActionToMeldaRoSensitivitySettings()
  }
}
