package zc0

import cd0.HomeFeatureUserPreference
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel
import gm.PersistenceRequest

/** Keeps, per location, which home dashboard features the user hid. */
interface HomeDashboardDataSource {
    fun saveUserPreferences(userPreferences: List<HomeFeatureUserPreference>, locationId: String)

    fun saveUserPreferencesAsync(userPreferences: List<HomeFeatureUserPreference>, locationId: String)

    fun getUserPreferences(locationId: String): List<HomeFeatureUserPreference>

    fun getDefaultUserPreferences(locationId: String): List<HomeFeatureUserPreference>
}

/** The dashboard's preferences of one location; none stored reads as none. */
class HomeDashboardInformationKey(locationId: String) :
    PersistenceRequest<List<HomeFeatureUserPreferencePersistenceModel>?> {
    override val key = "home_dashboard_information_$locationId"

    override fun defaultValue(): List<HomeFeatureUserPreferencePersistenceModel>? = null
}

/** The user's preferences of one location; none stored reads as none. */
class UserPreferencesKey(locationId: String) :
    PersistenceRequest<List<HomeFeatureUserPreferencePersistenceModel>?> {
    override val key = "home_user_preferences_$locationId"

    override fun defaultValue(): List<HomeFeatureUserPreferencePersistenceModel>? = null
}
