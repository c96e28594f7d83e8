package partner

import android.content.SharedPreferences

/**
 * What the partner (the ISP or brand the app runs for) switches on and off, kept in preferences
 * that the partner configuration writes. Each flag has the default it takes before a
 * configuration has set it.
 */
class PartnerPrefs(private val preferences: SharedPreferences) {

    fun getFlag(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setFlag(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** The drawer shows the user's name and email. */
    fun isAccountInfoVisible(): Boolean = getFlag(KEY_ACCOUNT_INFO_VISIBLE, true)

    /** The network runs adaptive Wi-Fi (and not the legacy Wi-Fi pages). */
    fun hasAdaptiveWifi(): Boolean = getFlag(KEY_ADAPTIVE_WIFI, true)

    /** Motion sensing ("physical security") stands in the drawer instead of plain security. */
    fun hasPhysicalSecurity(): Boolean = getFlag(KEY_PHYSICAL_SECURITY, false)

    /** The drawer has a "more" section. */
    fun hasMoreSection(): Boolean = getFlag(KEY_MORE_SECTION, true)

    /** A card tells the user when the cloud cannot reach the network. */
    fun isPlumeDownAlertEnabled(): Boolean = getFlag(KEY_PLUME_DOWN_ALERT, true)

    /** Cards tell the user about pods with poor health. */
    fun isNodeAlertEnabled(): Boolean = getFlag(KEY_NODE_ALERT, true)

    companion object {
        const val KEY_ACCOUNT_INFO_VISIBLE = "accountInfoVisible"
        const val KEY_ADAPTIVE_WIFI = "adaptiveWifi"
        const val KEY_PHYSICAL_SECURITY = "physicalSecurity"
        const val KEY_MORE_SECTION = "moreSection"
        const val KEY_PLUME_DOWN_ALERT = "plumeDownAlert"
        const val KEY_NODE_ALERT = "nodeAlert"
    }
}
