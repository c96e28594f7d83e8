package partner

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.zenlafen.bell.network.model.BellOrganizationType
import com.zenlafen.plume.login.BusinessUnit

/**
 * What the partner (the ISP or brand the app runs for) switches on and off, kept in preferences
 * that the partner configuration writes. Each flag has the default it takes before a
 * configuration has set it.
 */
class PartnerPrefs(
    private val preferences: SharedPreferences,
    private val defaultAppName: String = "",
) {

    fun getFlag(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setFlag(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** The partner's support phone number; empty when support takes no calls. */
    fun getContactPhone(): String = preferences.getString(KEY_CONTACT_PHONE, "").orEmpty()

    /** The partner's support e-mail address. */
    fun getContactEmail(): String = preferences.getString(KEY_CONTACT_EMAIL, "").orEmpty()

    /** Support answers by e-mail only when the partner gives an address. */
    fun isEmailSupportEnabled(): Boolean = getContactEmail().isNotEmpty()

    /** Support asks how to contact the user before a request is filed. */
    fun isContactFormEnabled(): Boolean = preferences.getBoolean(KEY_CONTACT_FORM, false)

    /** Support can be called only when the partner gives a phone number. */
    fun hasPhoneSupport(): Boolean = getContactPhone().isNotEmpty()

    /** The partner gives a way to reach its support (a phone number or an address). */
    fun isContactSupportEnabled(): Boolean = hasPhoneSupport() || isEmailSupportEnabled()

    /** Support may be called (the partner gives a phone number). */
    fun isCallSupportEnabled(): Boolean = hasPhoneSupport()

    /** The partner's page where a membership is renewed; blank when the store renews it. */
    fun getRenewalUrl(): String = preferences.getString(KEY_RENEWAL_URL, "").orEmpty()

    /** The partner sells memberships through the app, so the main screen shows their banner. */
    fun isMembershipEnabled(): Boolean = getFlag(KEY_MEMBERSHIP, true)

    /** The main screen reminds of a membership's renewal. */
    fun isMembershipRenewalEnabled(): Boolean = getFlag(KEY_MEMBERSHIP_RENEWAL, true)

    /** WPA3 networks may keep guest devices on a WPA2 password. */
    fun isWifiSecurityGuestDevicesEnabled(): Boolean = getFlag(KEY_WIFI_SECURITY_GUEST_DEVICES, false)

    /** The drawer shows the user's name and email. */
    fun isAccountInfoVisible(): Boolean = getFlag(KEY_ACCOUNT_INFO_VISIBLE, true)

    /** The network runs adaptive Wi-Fi (and not the legacy Wi-Fi pages). */
    fun hasAdaptiveWifi(): Boolean = getFlag(KEY_ADAPTIVE_WIFI, true)

    /** Motion sensing ("physical security") stands in the drawer instead of plain security. */
    fun hasPhysicalSecurity(): Boolean = getFlag(KEY_PHYSICAL_SECURITY, false)

    /** The app's name as the partner brands it, else the app's own name. */
    fun getAppName(): String = preferences.getString(KEY_APP_NAME, null) ?: defaultAppName

    /** The partner's devices show bandwidth use, so device reads ask for it. */
    fun isBandwidthEnabled(): Boolean = getFlag(KEY_BANDWIDTH, false)

    /** The drawer has a "more" section. */
    fun hasMoreSection(): Boolean = getFlag(KEY_MORE_SECTION, true)

    /** A card tells the user when the cloud cannot reach the network. */
    fun isPlumeDownAlertEnabled(): Boolean = getFlag(KEY_PLUME_DOWN_ALERT, true)

    /** Cards tell the user about pods with poor health. */
    fun isNodeAlertEnabled(): Boolean = getFlag(KEY_NODE_ALERT, true)

    /** The ISP business unit the user signs in to; the login screen's wording follows it. */
    /** Partner pages open in the phone's browser first, the app's web screen only when that fails. */
    val isPartnerCheckEnabled: Boolean
        get() = getFlag(KEY_PARTNER_CHECK, false)

    /** The partner's page for buying more pods (whole-home Wi-Fi). */
    val wholeHomeUrl: String
        get() = preferences.getString(KEY_WHOLE_HOME_URL, "").orEmpty()

    /** The partner's page where the user manages their account. */
    val accountUrl: String
        get() = preferences.getString(KEY_ACCOUNT_URL, "").orEmpty()

    /** The partner lets users add pods themselves. */
    val showAddPods: Boolean
        get() = getFlag(KEY_SHOW_ADD_PODS, true)

    /** The partner sells more pods. */
    val showBuyMorePods: Boolean
        get() = getFlag(KEY_SHOW_BUY_MORE_PODS, true)

    /** Partner pages open through the phone's browser, the app's web screen only when that fails. */
    fun isWebLaunchEnabled(): Boolean = getFlag(KEY_WEB_LAUNCH, true)

    /** The partner's shop page for pods. */
    fun getPartnerBuyUrl(): String = preferences.getString(KEY_PARTNER_BUY_URL, "").orEmpty()

    fun hasPartnerBuyUrl(): Boolean = getPartnerBuyUrl().isNotEmpty()

    /** The partner's terms of service page. */
    fun getTermsUrl(): String = preferences.getString(KEY_TERMS_URL, "").orEmpty()

    /** The partner's privacy policy page. */
    fun getPrivacyPolicyUrl(): String = preferences.getString(KEY_PRIVACY_POLICY_URL, "").orEmpty()

    // The partner's FAQ, manage-your-data and trademarks pages ("" when none).
    fun getFaqUrl(): String = preferences.getString(KEY_FAQ_URL, "").orEmpty()

    fun getManageDataUrl(): String = preferences.getString(KEY_MANAGE_DATA_URL, "").orEmpty()

    fun getTrademarksUrl(): String = preferences.getString(KEY_TRADEMARKS_URL, "").orEmpty()

    /** Opens the partner's whole-home page, where it offers more pods, in the phone's browser. */
    fun openPartnerBuyPage(context: Context) {
        if (wholeHomeUrl.isEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(wholeHomeUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // What the partner lets the home screen show.
    /** What the home's status panel tells. */
    fun homeStatusConfig(): homescreen.HomeStatusConfig =
        homescreen.HomeStatusConfig(showNetworkStatus = getFlag(KEY_HOME_NETWORK_STATUS, true))

    /** The text that shares the home Wi-Fi: its name, its password and the partner's link, in that order. */
    fun pridaLorTemplate(): Int = com.zenlafen.plume.iguana.R.string.share_wifi_template

    /** A low rating of the app leads to the support feedback form. */
    fun isFeedbackEnabled(): Boolean = getFlag(KEY_FEEDBACK, true)

    /** A shared Wi-Fi password goes out as the cloud's invitation link rather than as text. */
    fun isPasswordInvitationEnabled(): Boolean = getFlag(KEY_PASSWORD_INVITATION, false)

    /** The text of a shared password: the partner's name, the network's name and its key. */
    fun getShareTextRes(): Int = com.zenlafen.plume.iguana.R.string.wifi_settings_share_text

    /** The partner's name, as its app is named. */
    fun getPartnerName(): String = getAppName()

    // What the partner lets the pod settings offer.
    val isBuyPodEnabled: Boolean get() = showBuyMorePods
    val hasBuyPodUrl: Boolean get() = hasPartnerBuyUrl()
    val buyPodUrl: String get() = getPartnerBuyUrl()
    fun openBuyPod(context: Context) = openPartnerBuyPage(context)
    val isAdvancedSettingsEnabled: Boolean get() = getFlag(KEY_ADVANCED_SETUP, false)
    val isDeleteAllPodsEnabled: Boolean get() = canDeleteAllPods()
    val isSetupPodEnabled: Boolean get() = showAddPods
    /** A shared password goes out as the cloud's invitation link. */
    val isDeeplinkShareEnabled: Boolean get() = isPasswordInvitationEnabled()
    /** The text a shared password goes out in: the partner's name, the network's name and the key. */
    fun getSharePasswordMessageRes(): Int = getShareTextRes()
    @get:JvmName("partnerNameText")
    val partnerName: String get() = getPartnerName()

    /** Whether the partner offers support (a phone line or an e-mail address). */
    fun isSupportAvailable(): Boolean = isContactSupportEnabled()
    /** The partner's name (as [getPartnerName]). */
    fun partnerName(): String = getPartnerName()

    /** The footer's badges stay highlighted until the user has opened them. */
    fun isBadgeHighlightEnabled(): Boolean = getFlag(KEY_BADGE_HIGHLIGHT, true)

    var businessUnit: BusinessUnit
        get() = preferences.getString(KEY_BUSINESS_UNIT, null)
            ?.let { name -> BusinessUnit.values().firstOrNull { it.name == name } }
            ?: BusinessUnit.RESIDENTIAL
        set(value) = preferences.edit().putString(KEY_BUSINESS_UNIT, value.name).apply()

    // What the partner lets the network picture offer.
    /** A home with one pod or none is offered more pods instead of its picture. */
    fun isBuyPodPromoEnabled(): Boolean = getFlag(KEY_BUY_POD_PROMO, false)

    /** The picture prompts the user to name unnamed pods. */
    fun isLabelPodsEnabled(): Boolean = getFlag(KEY_LABEL_PODS, true)

    /** The picture's page gets no configurator. */
    fun isConfiguratorDisabled(): Boolean = getFlag(KEY_CONFIGURATOR_DISABLED, false)

    // What the partner lets the pod locating screen count and offer.
    /** The gateway is one of the pods to locate and name; otherwise it is left out of the count. */
    fun isGatewayIncluded(): Boolean = getFlag(KEY_GATEWAY_INCLUDED, false)

    /** Pods are located by scanning for them (Bluetooth), also once some are named. */
    fun isPodScanEnabled(): Boolean = getFlag(KEY_POD_SCAN, true)

    // What the partner lets the advanced settings offer.
    /** A disabled setting tells the partner's own message instead of the reason the cloud gives. */
    fun overridesCapabilityReasons(): Boolean = getFlag(KEY_OVERRIDE_CAPABILITY_REASONS, false)

    /** The advanced settings offer to delete all pods. */
    fun canDeleteAllPods(): Boolean = getFlag(KEY_DELETE_ALL_PODS, true)

    /** The user may choose the network's Wi-Fi security mode. */
    fun isWifiSecuritySelectionEnabled(): Boolean = getFlag(KEY_WIFI_SECURITY_SELECTION, true)

    /** The ISP organization the user signs in with (the provider of Ontario and Quebec, or that of the Atlantic provinces). */
    var organization: BellOrganizationType
        get() = BellOrganizationType.resolveByOrganization(preferences.getString(KEY_ORGANIZATION, null))
        set(value) = preferences.edit().putString(KEY_ORGANIZATION, value.organization).apply()

    // The partner's device features.
    fun isMultiPasswordEnabled(): Boolean = getFlag("multiPassword", false)
    fun isDataConsumptionEnabled(): Boolean = getFlag("dataConsumption", true)
    fun isSpeedTestEnabled(): Boolean = getFlag("speedTest", true)

    /** The page that measures this phone's Wi-Fi speed; blank when the partner gives none. */
    fun getSpeedTestUrl(): String = preferences.getString("speedTestUrl", "").orEmpty()

    /** The speed test offers the partner's newer speed test. */
    fun isNewSpeedTestEnabled(): Boolean = getFlag("newSpeedTest", false)
    fun isAdBlockEnabled(): Boolean = getFlag("adBlock", true)
    fun isHomePassEnabled(): Boolean = getFlag("homePass", false)
    fun isAppTimeEnabled(): Boolean = getFlag("appTime", true)
    fun isValvaDorEnabled(): Boolean = getFlag("valvaDor", false)
    fun isTimeoutEnabled(): Boolean = getFlag("timeout", true)
    // The device's freeze card, and its schedules (else a plain switch).
    fun isFreezeEnabled(): Boolean = getFlag("freeze", true)
    fun isFreezeScheduleEnabled(): Boolean = getFlag("freezeSchedule", true)
    /** The partner's icon set for the pods on a device's path ("hub" draws hubs). */
    fun getIconVariant(@Suppress("UNUSED_PARAMETER") node: com.zenlafen.plume.domain.entity.node.Node): String =
        preferences.getString("iconVariant", null) ?: "pod"

    // The partner's hardware and market.
    /** The partner's kit starts with superpods (else with pods). */
    fun isSuperPod(): Boolean = getFlag(KEY_SUPER_POD, true)

    /** The partner's pods with the large (king) picture: its super pods and gateways. */
    fun showsKingHero(node: com.zenlafen.plume.domain.entity.node.Node): Boolean = isSuperPod() &&
        (node.isResidentialGateway || node.model == com.zenlafen.plume.domain.entity.node.Node.Model.SUPER_POD ||
            node.model == com.zenlafen.plume.domain.entity.node.Node.Model.SUPER_POD_AX)

    /** People (profiles) own devices in the lists. */
    val isProfilesEnabled: Boolean
        get() = getFlag("profiles", true)

    /** The country the partner sells in; the phone's own when the partner names none. */
    fun getMarket(): fd0.Market.Country =
        preferences.getString(KEY_MARKET, null)?.let { fd0.Market.Country.fromCode(it) } ?: fd0.Market.Country.ofDevice()

    // The partner's people features.
    fun isDeviceDetailsEnabled(): Boolean = getFlag("deviceDetails", true)
    fun isSecurityEnabled(): Boolean = getFlag("security", true)

    fun isSpeedDataHidden(): Boolean = getFlag(KEY_SPEED_DATA_HIDDEN, false)

    fun isSpeedLevelInfoDisabled(): Boolean = getFlag(KEY_SPEED_LEVEL_INFO_DISABLED, false)

    fun isGreetingEnabled(): Boolean = getFlag(KEY_GREETING, true)

    fun isNameGreetingEnabled(): Boolean = getFlag(KEY_NAME_GREETING, true)

    // How the sign-in error dialog offers support.
    /** The support number as the user reads it; empty when the partner gives none. */
    val callUsDisplayNumber: String
        get() = preferences.getString(KEY_CALL_US_DISPLAY_NUMBER, "").orEmpty()

    /** The support number to dial. */
    val callUsNumber: String
        get() = getContactPhone()

    val contactUsEmail: String
        get() = getContactEmail()

    val partnerBrandName: String
        get() = getPartnerName()

    /** The partner hides sharing the home Wi-Fi. */
    fun isShareDisabled(): Boolean = getFlag(KEY_SHARE_DISABLED, false)

    /** The partner lets the user start an ISP speed test from the dashboard. */
    val isIspSpeedTestSupported: Boolean
        get() = getFlag(KEY_ISP_SPEED_TEST, true)

    // The partner's branding of the logo view.
    /** The partner brands the app as its Wi-Fi passwords product (its logo and trademark). */
    val isHomepass: Boolean
        get() = getFlag(KEY_HOMEPASS, false)

    /** The partner has a logo of its own, kept as a file among its resources ([logoFileName]). */
    fun hasPartnerLogo(): Boolean = getFlag(KEY_PARTNER_LOGO, false)

    /** The name of the partner's logo file among its resources. */
    fun logoFileName(): String = preferences.getString(KEY_LOGO_FILE_NAME, DEFAULT_LOGO_FILE_NAME).orEmpty()

    companion object {
        const val KEY_HOMEPASS = "homepass"
        const val KEY_PARTNER_LOGO = "partnerLogo"
        const val KEY_LOGO_FILE_NAME = "logoFileName"
        const val DEFAULT_LOGO_FILE_NAME = "logo.svg"
        const val KEY_SUPER_POD = "superPod"
        const val KEY_SPEED_DATA_HIDDEN = "speedDataHidden"
        const val KEY_SPEED_LEVEL_INFO_DISABLED = "speedLevelInfoDisabled"
        const val KEY_GREETING = "greeting"
        const val KEY_SHARE_DISABLED = "shareDisabled"
        const val KEY_CALL_US_DISPLAY_NUMBER = "callUsDisplayNumber"
        const val KEY_NAME_GREETING = "nameGreeting"
        const val KEY_ISP_SPEED_TEST = "ispSpeedTest"
        const val KEY_MARKET = "market"
        const val KEY_BUSINESS_UNIT = "businessUnit"
        const val KEY_HOME_NETWORK_STATUS = "homeNetworkStatus"
        const val KEY_FEEDBACK = "feedback"
        const val KEY_PASSWORD_INVITATION = "passwordInvitation"
        const val KEY_BADGE_HIGHLIGHT = "badgeHighlight"
        const val KEY_ORGANIZATION = "organization"
        const val KEY_PARTNER_CHECK = "partnerCheck"
        const val KEY_WHOLE_HOME_URL = "wholeHomeUrl"
        const val KEY_ACCOUNT_URL = "accountUrl"
        const val KEY_SHOW_ADD_PODS = "showAddPods"
        const val KEY_SHOW_BUY_MORE_PODS = "showBuyMorePods"
        const val KEY_WEB_LAUNCH = "webLaunch"
        const val KEY_PARTNER_BUY_URL = "partnerBuyUrl"
        const val KEY_CONTACT_PHONE = "contactPhone"
        const val KEY_RENEWAL_URL = "renewalUrl"
        const val KEY_TERMS_URL = "termsUrl"
        const val KEY_PRIVACY_POLICY_URL = "privacyPolicyUrl"
        const val KEY_FAQ_URL = "faqUrl"
        const val KEY_MANAGE_DATA_URL = "manageDataUrl"
        const val KEY_TRADEMARKS_URL = "trademarksUrl"
        const val KEY_GATEWAY_CLAIMING = "gatewayClaiming"
        const val KEY_ADVANCED_SETUP = "advancedSetup"
        const val KEY_ONBOARDING_SERIAL_NUMBER_QR = "onboardingSerialNumberQr"
        const val KEY_MEMBERSHIP = "membership"
        const val KEY_MEMBERSHIP_RENEWAL = "membershipRenewal"
        const val KEY_WIFI_SECURITY_GUEST_DEVICES = "wifiSecurityGuestDevices"
        const val KEY_CONTACT_EMAIL = "contactEmail"
        const val KEY_CONTACT_FORM = "contactForm"
        const val KEY_ACCOUNT_INFO_VISIBLE = "accountInfoVisible"
        const val KEY_ADAPTIVE_WIFI = "adaptiveWifi"
        const val KEY_PHYSICAL_SECURITY = "physicalSecurity"
        const val KEY_BANDWIDTH = "bandwidth"
        const val KEY_APP_NAME = "appName"
        const val KEY_MORE_SECTION = "moreSection"
        const val KEY_PLUME_DOWN_ALERT = "plumeDownAlert"
        const val KEY_NODE_ALERT = "nodeAlert"
        const val KEY_BUY_POD_PROMO = "buyPodPromo"
        const val KEY_LABEL_PODS = "labelPods"
        const val KEY_CONFIGURATOR_DISABLED = "configuratorDisabled"
        const val KEY_GATEWAY_INCLUDED = "gatewayIncluded"
        const val KEY_POD_SCAN = "podScan"
        const val KEY_OVERRIDE_CAPABILITY_REASONS = "overrideCapabilityReasons"
        const val KEY_DELETE_ALL_PODS = "deleteAllPods"
        const val KEY_WIFI_SECURITY_SELECTION = "wifiSecuritySelection"
    }
}
