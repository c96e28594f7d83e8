package session

import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zenlafen.plume.domain.entities.homefreeze.HomeFreezeConfig
import com.zenlafen.plume.login.AccountType
import java.util.Locale

/**
 * The signed-in account's session, kept in the app's private preferences: the auth token, the
 * customer and location it works on, and the language the user chose.
 */
class AccountSession(
    private val preferences: SharedPreferences,
    private val gson: Gson,
) {

    var token: String?
        get() = preferences.getString(KEY_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_TOKEN, value).apply()

    /** The session's token, under the name the debug settings use. */
    var authToken: String?
        get() = token
        set(value) { token = value }

    /** The lifetime in seconds that the developer gave the auth token. */
    var authTokenTtl: Long
        get() = preferences.getLong("authTokenTtl", 0L)
        set(value) = preferences.edit().putLong("authTokenTtl", value).apply()

    var userId: String?
        get() = preferences.getString(KEY_USER_ID, null)
        set(value) = preferences.edit().putString(KEY_USER_ID, value).apply()

    var locationId: String?
        get() = preferences.getString(KEY_LOCATION_ID, null)
        set(value) = preferences.edit().putString(KEY_LOCATION_ID, value).apply()

    /** The user asked to stay signed in on this device. */
    var keepLoggedIn: Boolean
        get() = preferences.getBoolean(KEY_KEEP_LOGGED_IN, false)
        set(value) = preferences.edit().putBoolean(KEY_KEEP_LOGGED_IN, value).apply()

    /** The network's LAN subnet as its first three octets ("192.168.1"), once read or saved. */
    var subnetIp: String?
        get() = preferences.getString(KEY_SUBNET_IP, null)
        set(value) = preferences.edit().putString(KEY_SUBNET_IP, value).apply()

    /** The locale the user picked in support settings, or null to follow the system. */
    var locale: Locale?
        get() = preferences.getString(KEY_LOCALE, null)?.let { gson.fromJson(it, Locale::class.java) }
        set(value) = preferences.edit().putString(KEY_LOCALE, value?.let { gson.toJson(it) }).apply()

    var name: String?
        get() = preferences.getString(KEY_NAME, null)
        set(value) = preferences.edit().putString(KEY_NAME, value).apply()

    var email: String?
        get() = preferences.getString(KEY_EMAIL, null)
        set(value) = preferences.edit().putString(KEY_EMAIL, value).apply()

    /** The MAC address of the location's gateway pod. */
    var masterMac: String?
        get() = preferences.getString(KEY_MASTER_MAC, null)
        set(value) = preferences.edit().putString(KEY_MASTER_MAC, value).apply()

    /** The partner account the user belongs to. */
    var accountId: String?
        get() = preferences.getString(KEY_ACCOUNT_ID, null)
        set(value) = preferences.edit().putString(KEY_ACCOUNT_ID, value).apply()

    /** The location's network has hubs (not only pods). */
    var hasHubs: Boolean
        get() = preferences.getBoolean(KEY_HAS_HUBS, false)
        set(value) = preferences.edit().putBoolean(KEY_HAS_HUBS, value).apply()

    /** The user may look at the network but not change some of its settings. */
    var isRestricted: Boolean
        get() = preferences.getBoolean(KEY_RESTRICTED, false)
        set(value) = preferences.edit().putBoolean(KEY_RESTRICTED, value).apply()

    fun hasHubs(): Boolean = hasHubs

    /** More hubs (not pods) are what the location buys. */
    val isBuyHubEnabled: Boolean
        get() = hasHubs

    /** A home or a business account; business accounts get the business wording. */
    var accountType: AccountType
        get() = preferences.getString(KEY_ACCOUNT_TYPE, null)
            ?.let { name -> AccountType.values().firstOrNull { it.name == name } } ?: AccountType.RESIDENTIAL
        set(value) = preferences.edit().putString(KEY_ACCOUNT_TYPE, value.name).apply()

    /** The account's network has a SmartThings hub set up. */
    var isSmartThingsEnabled: Boolean
        get() = preferences.getBoolean(KEY_SMART_THINGS, false)
        set(value) = preferences.edit().putBoolean(KEY_SMART_THINGS, value).apply()

    /** The login kept for the partner's web pages that ask for it (Basic authentication). */
    var username: String?
        get() = preferences.getString(KEY_USERNAME, null)
        set(value) = preferences.edit().putString(KEY_USERNAME, value).apply()

    var password: String?
        get() = preferences.getString(KEY_PASSWORD, null)
        set(value) = preferences.edit().putString(KEY_PASSWORD, value).apply()

    /** Set once sign-in has finished; a token alone (as during sign-up) is not a signed-in session. */
    var isLoggedIn: Boolean
        get() = preferences.getBoolean(KEY_LOGGED_IN, false)
        set(value) = preferences.edit().putBoolean(KEY_LOGGED_IN, value).apply()

    // What the customer repository keeps in the session
    /** Signed in without a user's credentials (auto login): people and device changes are refused. */
    var isAutoLogin: Boolean
        get() = preferences.getBoolean(KEY_AUTO_LOGIN, false)
        set(value) = preferences.edit().putBoolean(KEY_AUTO_LOGIN, value).apply()

    /** The people and devices the home pause (freeze) applies to, and for how long. */
    var homeFreezeSettings: HomeFreezeConfig
        get() = preferences.getString(KEY_HOME_FREEZE, null)
            ?.let { gson.fromJson(it, HomeFreezeConfig::class.java) } ?: HomeFreezeConfig()
        set(value) = preferences.edit().putString(KEY_HOME_FREEZE, gson.toJson(value)).apply()

    // The membership flag, the sample dashboard and the names it reads.
    /** The location's membership has run out: paid screens show a renew prompt instead of data. */
    var isMembershipExpired: Boolean
        get() = preferences.getBoolean(KEY_MEMBERSHIP_EXPIRED, false)
        set(value) = preferences.edit().putBoolean(KEY_MEMBERSHIP_EXPIRED, value).apply()

    /** The dashboard shows sample data: a demo session's. */
    fun isMockedDashboardEnabled(): Boolean = isDemoMode()

    fun isSmartThingsUser(): Boolean = isSmartThingsEnabled

    val customerName: String?
        get() = name

    /** When the running home freeze ends (epoch millis); 0 when none runs. */
    var homeFreezeExpiresAt: Long
        get() = preferences.getLong(KEY_HOME_FREEZE_EXPIRES_AT, 0)
        set(value) = preferences.edit().putLong(KEY_HOME_FREEZE_EXPIRES_AT, value).apply()

    /** The user has seen the freeze screen's first-time explanation. */
    var isLocationFreezeFirstTimeExperienceSeen: Boolean
        get() = preferences.getBoolean("locationFreezeFirstTimeExperienceSeen", false)
        set(value) = preferences.edit().putBoolean("locationFreezeFirstTimeExperienceSeen", value).apply()

    var partnerId: String?
        get() = preferences.getString(KEY_PARTNER_ID, null)
        set(value) = preferences.edit().putString(KEY_PARTNER_ID, value).apply()

    /** The location the user picked among the customer's locations. */
    var selectedLocationId: String?
        get() = preferences.getString(KEY_SELECTED_LOCATION_ID, null)
        set(value) = preferences.edit().putString(KEY_SELECTED_LOCATION_ID, value).apply()

    /** The location the customer record was last read for. */
    var keyLocationId: String?
        get() = preferences.getString(KEY_KEY_LOCATION_ID, null)
        set(value) = preferences.edit().putString(KEY_KEY_LOCATION_ID, value).apply()

    /** The token of a passwordless sign-in from a pod. */
    var passwordLessToken: String?
        get() = preferences.getString(KEY_PASSWORD_LESS_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_PASSWORD_LESS_TOKEN, value).apply()

    /** Where the location is on the map; (0, 0) until it is set. */
    var locationData: LatLng
        get() = preferences.getString(KEY_LOCATION_DATA, null)
            ?.let { gson.fromJson(it, LatLng::class.java) } ?: LatLng(0.0, 0.0)
        set(value) = preferences.edit().putString(KEY_LOCATION_DATA, gson.toJson(value)).apply()

    /** Whether the location's internet gateway is a pod behind the ISP's own gateway (an extender). */
    fun setInternetGatewayIsAnExtender(isExtender: Boolean) {
        preferences.edit().putBoolean(KEY_GATEWAY_IS_EXTENDER, isExtender).apply()
    }

    // What the set-up's hardware steps read and keep.
    /** The location's gateway is a pod (the home has no residential gateway): the set-up connects pods. */
    fun isPodSetup(): Boolean = preferences.getBoolean(KEY_GATEWAY_IS_EXTENDER, false)

    /** The location the user works on, when they have one. */
    fun getActiveLocationId(): String? = locationId

    /** The user left the set-up before it was done. */
    fun setOnboardingCancelled(cancelled: Boolean) {
        preferences.edit().putBoolean(KEY_ONBOARDING_CANCELLED, cancelled).apply()
    }

    // What the home screen keeps of the user's choices and the home.
    /** The home Wi-Fi's name, as the home screen last read it from the cloud. */
    fun getNetworkName(): String? = preferences.getString(KEY_NETWORK_NAME, null)

    fun setNetworkName(name: String?) {
        preferences.edit().putString(KEY_NETWORK_NAME, name).apply()
    }

    // The home Wi-Fi's name (the network name above) and password,
    // as last read from or saved to the cloud, and the customer id that the cloud's paths name.
    fun getSsid(): String? = getNetworkName()

    fun setSsid(ssid: String?) = setNetworkName(ssid)

    /** The home Wi-Fi's password; empty while none is known. */
    fun getEncryptionKey(): String = preferences.getString(KEY_ENCRYPTION_KEY, null).orEmpty()

    fun setEncryptionKey(encryptionKey: String?) {
        preferences.edit().putString(KEY_ENCRYPTION_KEY, encryptionKey).apply()
    }

    /** The signed-in customer, whose id the cloud's Customers/{id} paths take (the user id). */
    fun getCustomerId(): String? = userId

    /** The home picture shows this phone once the home Wi-Fi is known. */
    fun shouldShowThisDevice(): Boolean = getNetworkName() != null

    /** The user asked never to be asked to rate the app again. */
    fun markRateNever() {
        preferences.edit().putBoolean(KEY_RATE_NEVER, true).apply()
    }

    /** The features still wait for permissions that the user has to grant. */
    var permissionRequired: Boolean
        get() = preferences.getBoolean(KEY_PERMISSION_REQUIRED, false)
        set(value) = preferences.edit().putBoolean(KEY_PERMISSION_REQUIRED, value).apply()

    fun isPermissionRequired(): Boolean = permissionRequired

    /** Whether the user has opened the footer badge of [badge]'s kind. */
    fun isBadgeSeen(badge: badge.Badge): Boolean = preferences.getBoolean(KEY_BADGE_SEEN + badge.javaClass.simpleName, false)

    fun setBadgeSeen(badge: badge.Badge, seen: Boolean) {
        preferences.edit().putBoolean(KEY_BADGE_SEEN + badge.javaClass.simpleName, seen).apply()
    }

    // What the network picture reads and keeps.
    /** A demo session shows a sample home and changes nothing. */
    // Whether a person's primary-device introduction was dismissed.
    fun isPrimaryDeviceFirstTimeExperienceDismissed(personId: String): Boolean =
        preferences.getBoolean(KEY_PRIMARY_DEVICE_INTRO_DISMISSED + personId, false)

    fun setPrimaryDeviceFirstTimeExperienceDismissed(personId: String, dismissed: Boolean) {
        preferences.edit().putBoolean(KEY_PRIMARY_DEVICE_INTRO_DISMISSED + personId, dismissed).apply()
    }

    fun isDemoMode(): Boolean = preferences.getBoolean(KEY_DEMO_MODE, false)

    /** The session runs on a TV. */
    fun isAndroidTvSession(): Boolean = preferences.getBoolean(KEY_ANDROID_TV, false)

    /** The set-up of the home is under way. */
    fun isInSetupFlow(): Boolean = preferences.getBoolean(KEY_IN_SETUP_FLOW, false)

    /** The user's access to the location ("readOnly" for a read-only member), null when not known. */
    fun getAccessLevel(): String? = preferences.getString(KEY_ACCESS_LEVEL, null)

    // The welcome pager after the set-up, and what it shares.
    /** The user has gone through the welcome pager after the set-up. */
    fun isPostBoardingSeen(): Boolean = preferences.getBoolean(KEY_POST_BOARDING_SEEN, false)

    fun setPostBoardingSeen(seen: Boolean) {
        preferences.edit().putBoolean(KEY_POST_BOARDING_SEEN, seen).apply()
    }

    /** The logo view shows the app's default logo, not the partner's. */
    fun usesDefaultLogo(): Boolean = preferences.getBoolean(KEY_DEFAULT_LOGO, false)

    /** The user has been through the freeze introduction. */
    fun isFtuxComplete(): Boolean = preferences.getBoolean(KEY_FREEZE_FTUX_COMPLETE, false)

    /** The home Wi-Fi's security, as shared with its name and password (WPA2 unless kept otherwise). */
    fun getNetworkSecurity(): String = preferences.getString(KEY_NETWORK_SECURITY, null) ?: "WPA2"

    /** Every pod has been given a name. */
    fun isLabelPodsCompleted(): Boolean = preferences.getBoolean(KEY_LABEL_PODS_COMPLETED, false)

    /** When the label-pods prompt last showed (0: never). */
    fun getLabelPodsShownTimestamp(): Long = preferences.getLong(KEY_LABEL_PODS_SHOWN_AT, 0L)

    /** How often the label-pods prompt has shown. */
    fun getLabelPodsShownCount(): Int = preferences.getInt(KEY_LABEL_PODS_SHOWN_COUNT, 0)

    /** The label-pods prompt shows once more: its count goes up and its time is now. */
    fun markLabelPodsShown() {
        preferences.edit().putLong(KEY_LABEL_PODS_SHOWN_AT, System.currentTimeMillis())
            .putInt(KEY_LABEL_PODS_SHOWN_COUNT, getLabelPodsShownCount() + 1).apply()
    }

    fun setLabelPodsSkipped(skipped: Boolean) {
        preferences.edit().putBoolean(KEY_LABEL_PODS_SKIPPED, skipped).apply()
    }

    /** The network picture shows each link's frequency band. */
    var isTopologyFreqBandEnabled: Boolean
        get() = preferences.getBoolean(KEY_TOPOLOGY_FREQ_BANDS, false)
        set(value) = preferences.edit().putBoolean(KEY_TOPOLOGY_FREQ_BANDS, value).apply()

    /** The network picture shows each link's channel number. */
    fun isTopologyChannelNumbersEnabled(): Boolean = preferences.getBoolean(KEY_TOPOLOGY_CHANNELS, false)

    fun setTopologyChannelNumbersEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_TOPOLOGY_CHANNELS, enabled).apply()
    }

    /** The user has opened the network picture. */
    fun markTopologyVisited() {
        preferences.edit().putBoolean(KEY_TOPOLOGY_VISITED, true).apply()
    }

    // The network, the user's time settings, read-only members, app time's first visit.
    fun usesHubs(): Boolean = hasHubs
    fun getTimeFormat(): String? = preferences.getString("timeFormat", null)
    fun getTimeZone(): String? = preferences.getString("timeZone", null)
    /** The location's time zone id, the phone's own where none is kept. */
    val timeZoneId: String
        get() = getTimeZone() ?: java.util.TimeZone.getDefault().id
    fun isReadOnlyMode(): Boolean = getAccessLevel() == permissions.PermissionChecker.READ_ONLY

    /** A member invited to the location who may look but change nothing. */
    val isGuest: Boolean
        get() = isReadOnlyMode()
    fun setShowAppTimeFirstTimeExperience(show: Boolean) {
        preferences.edit().putBoolean("showAppTimeFirstTimeExperience", show).apply()
    }

    // The advanced settings' ids, capabilities and owner check.
    /** The signed-in customer's id, empty when signed out. */
    @JvmName("requireUserId")
    fun getUserId(): String = userId.orEmpty()

    /** The network (location) the session works on, empty when none is chosen. */
    fun getNetworkId(): String = locationId.orEmpty()

    /** The location's capabilities as last read from the cloud (none known: every one missing). */
    fun getCapabilities(): com.galdenix.common.data.model.capabilities.Capabilities =
        preferences.getString(KEY_CAPABILITIES, null)
            ?.let { gson.fromJson(it, com.galdenix.common.data.model.capabilities.Capabilities::class.java) }
            ?: com.galdenix.common.data.model.capabilities.Capabilities()

    fun saveCapabilities(capabilities: com.galdenix.common.data.model.capabilities.Capabilities) {
        preferences.edit().putString(KEY_CAPABILITIES, gson.toJson(capabilities)).apply()
    }

    fun isBusinessNetwork(): Boolean = accountType == AccountType.BUSINESS

    /** The account owns the location: its access to it is not read-only. */
    val isPrimaryOwner: Boolean
        get() = getAccessLevel() != permissions.PermissionChecker.READ_ONLY

    // The LAN prefix and the location's port-forwarding capability for the reservation screens.
    /** The LAN subnet's first three octets ("192.168.1"), to which a device's last octet is added; empty when unknown. */
    fun getSubnetPrefix(): String = subnetIp.orEmpty()

    fun getLanIpPrefix(): String = getSubnetPrefix()

    /**
     * The current location's capabilities as last read; a network-configuration setting that the
     * cloud did not name counts as enabled (as an absent "disabled" does).
     */
    fun getCurrentLocation(): com.galdenix.common.data.model.capabilities.Capabilities =
        getCapabilities().apply {
            val configuration = networkConfiguration ?: com.galdenix.common.data.model.capabilities.NetworkConfiguration()
            if (configuration.portForward == null) configuration.portForward = com.galdenix.common.data.model.capabilities.Capability()
            networkConfiguration = configuration
        }

    /** The user has opened the Wi-Fi settings. */
    fun setWifiSettingsOpened(opened: Boolean) {
        preferences.edit().putBoolean(KEY_WIFI_SETTINGS_OPENED, opened).apply()
    }

    /** Signing out drops everything the session holds. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    // The last speed test of this phone's Wi-Fi: its speeds (Mbps), when it
    // ran (epoch millis) and the pod or network it ran through.
    fun getLastDownloadSpeed(): Float = preferences.getFloat("lastDownloadSpeed", 0f)

    fun getLastUploadSpeed(): Float = preferences.getFloat("lastUploadSpeed", 0f)

    fun getLastSpeedTestTime(): Long = preferences.getLong("lastSpeedTestTime", 0L)

    fun getLastConnectedTo(): String? = preferences.getString("lastConnectedTo", null)

    fun saveLastSpeedTest(downloadSpeed: Float, uploadSpeed: Float, time: Long, connectedTo: String?) {
        preferences.edit().putFloat("lastDownloadSpeed", downloadSpeed).putFloat("lastUploadSpeed", uploadSpeed)
            .putLong("lastSpeedTestTime", time).putString("lastConnectedTo", connectedTo).apply()
    }

    // What the pod settings read of the session.
    val isSmartThings: Boolean get() = isSmartThingsEnabled

    /** The home network's name. */
    val plumeSsid: String get() = getSsid().orEmpty()

    /** A restricted account may not delete pods. */
    val isDeleteAllPodsAllowed: Boolean get() = !isRestricted

    /** The location's time zone, as the cloud gave it (null: none known). */
    val locationTimezone: String? get() = getTimeZone()

    /** An action the app runs once when the user next names pods (none until one is set). */
    @Transient
    var podNamingAction: ((android.content.Context) -> Unit)? = null

    val hasPodNamingAction: Boolean get() = podNamingAction != null

    /** Runs the pending pod naming action, once. */
    fun runPodNamingAction(context: android.content.Context?) {
        val action = podNamingAction ?: return
        podNamingAction = null
        context?.let(action)
    }

    companion object {
        /** Asks what shows the network to load it again. */
        const val ACTION_REFRESH = "session.ACTION_REFRESH"
        private const val KEY_PRIMARY_DEVICE_INTRO_DISMISSED = "primaryDeviceIntroDismissed_"
        /** Broadcast when the cloud refuses a signed-in session (401). */
        const val ACTION_UNAUTHORIZED = "session.ACTION_UNAUTHORIZED"
        private const val KEY_LOGGED_IN = "loggedIn"
        private const val KEY_NETWORK_NAME = "networkName"
        private const val KEY_RATE_NEVER = "rateNever"
        private const val KEY_PERMISSION_REQUIRED = "permissionRequired"
        private const val KEY_BADGE_SEEN = "badgeSeen_"
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_ID = "userId"
        private const val KEY_LOCATION_ID = "locationId"
        private const val KEY_LOCALE = "locale"
        private const val KEY_SUBNET_IP = "subnetIp"
        private const val KEY_NAME = "name"
        private const val KEY_EMAIL = "email"
        private const val KEY_MASTER_MAC = "masterMac"
        private const val KEY_ACCOUNT_ID = "accountId"
        private const val KEY_HAS_HUBS = "hasHubs"
        private const val KEY_RESTRICTED = "restricted"
        private const val KEY_USERNAME = "username"
        private const val KEY_ACCOUNT_TYPE = "accountType"
        private const val KEY_SMART_THINGS = "smartThings"
        private const val KEY_PASSWORD = "password"
        private const val KEY_GATEWAY_IS_EXTENDER = "internetGatewayIsAnExtender"

        private const val KEY_KEEP_LOGGED_IN = "keepLoggedIn"

        private const val KEY_AUTO_LOGIN = "autoLogin"
        private const val KEY_HOME_FREEZE = "homeFreezeSettings"
        private const val KEY_MEMBERSHIP_EXPIRED = "membershipExpired"
        private const val KEY_HOME_FREEZE_EXPIRES_AT = "homeFreezeExpiresAt"
        private const val KEY_PARTNER_ID = "partnerId"
        private const val KEY_SELECTED_LOCATION_ID = "selectedLocationId"
        private const val KEY_KEY_LOCATION_ID = "keyLocationId"
        private const val KEY_PASSWORD_LESS_TOKEN = "passwordLessToken"
        private const val KEY_LOCATION_DATA = "locationData"
        private const val KEY_ONBOARDING_CANCELLED = "onboardingCancelled"
        private const val KEY_DEMO_MODE = "demoMode"
        private const val KEY_ANDROID_TV = "androidTvSession"
        private const val KEY_IN_SETUP_FLOW = "inSetupFlow"
        private const val KEY_ACCESS_LEVEL = "accessLevel"
        private const val KEY_LABEL_PODS_COMPLETED = "labelPodsCompleted"
        private const val KEY_WIFI_SETTINGS_OPENED = "wifiSettingsOpened"
        private const val KEY_LABEL_PODS_SHOWN_AT = "labelPodsShownTimestamp"
        private const val KEY_LABEL_PODS_SHOWN_COUNT = "labelPodsShownCount"
        private const val KEY_LABEL_PODS_SKIPPED = "labelPodsSkipped"
        private const val KEY_TOPOLOGY_FREQ_BANDS = "topologyFreqBands"
        private const val KEY_TOPOLOGY_CHANNELS = "topologyChannelNumbers"
        private const val KEY_TOPOLOGY_VISITED = "topologyVisited"
        private const val KEY_ENCRYPTION_KEY = "encryptionKey"
        private const val KEY_CAPABILITIES = "capabilities"
        private const val KEY_POST_BOARDING_SEEN = "postBoardingSeen"
        const val KEY_DEFAULT_LOGO = "defaultLogo"
        const val KEY_FREEZE_FTUX_COMPLETE = "freezeFtuxComplete"
        private const val KEY_NETWORK_SECURITY = "networkSecurity"
    }
}
