/*
 * Saves a location's home feature preferences through the app's home dashboard data source and
 * reads them back as both the user's list and the default list. Another location reads as empty. A
 * second test writes an unreadable value straight into the shared preferences and expects an empty
 * list.
 */
package com.galdenix.residential.data.home.local

import android.content.Context
import app.AppComponentHolder
import cd0.HomeFeatureUserPreference
import cd0.HomeFeatureUserPreferenceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home features that the user hid, kept per location by the app's data source. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardLocalDataSourceTest {

    private val dataSource = AppComponentHolder.appComponent().homeDashboardDataSource

    @Test
    fun keepsTheHiddenFeaturesOfEachLocation() {
        val preferences = listOf(
            HomeFeatureUserPreference(HomeFeatureUserPreferenceType.MOTION, userHidden = true),
            HomeFeatureUserPreference(HomeFeatureUserPreferenceType.NETWORK_PRIORITY, userHidden = false)
        )

        dataSource.saveUserPreferences(preferences, "l1")

        assertEquals(preferences, dataSource.getUserPreferences("l1"))
        assertEquals(preferences, dataSource.getDefaultUserPreferences("l1"))
        // Lists are kept per location id: "l2" was never saved, so it reads as empty rather than
        // as l1's list.
        assertEquals(emptyList<HomeFeatureUserPreference>(), dataSource.getUserPreferences("l2"))

        // A later save in the background replaces the list under both keys.
        val shown = listOf(HomeFeatureUserPreference(HomeFeatureUserPreferenceType.MOTION, userHidden = false))
        dataSource.saveUserPreferencesAsync(shown, "l1")
        // This is read right after the background save with no waiting, so it passes only if the
        // new list can already be read.
        assertEquals(shown, dataSource.getUserPreferences("l1"))
        assertEquals(shown, dataSource.getDefaultUserPreferences("l1"))
    }

    @Test
    fun anUnreadableStoredListReadsAsNone() {
        // commit() writes synchronously, so the value is in place before the data source reads it.
        AppComponentHolder.instance.getSharedPreferences("home_dashboard", Context.MODE_PRIVATE).edit()
            .putString("home_dashboard_information_l1", """[{"featureType":"Motion"}]""").commit()

        assertEquals(emptyList<HomeFeatureUserPreference>(), dataSource.getUserPreferences("l1"))
    }
}
