package com.zenlafen.plume.presentation.ispDashboard

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The ISP dashboard: the location's usage from the cloud stand-in, by period and direction. */
@RunWith(RobolectricTestRunner::class)
class IspDashboardActivityTest {

    private val component = AppComponentHolder.appComponent()

    /**
     * Builds one period's usage: download total 100 and upload total 10, each with the given
     * device JSON spliced into its list; an empty string gives an empty list.
     */
    private fun levels(download: String, upload: String) =
        """{"download":{"total":100,"devices":[$download]},"upload":{"total":10,"devices":[$upload]}}"""

    private fun device(mac: String, name: String, share: Float) =
        """{"mac":"$mac","percentage":$share,"name":"$name","icon":"laptop"}"""

    @Before
    fun setUp() {
        val home = JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject
        val tv = device("aa:00:00:00:00:01", "TV", 20f)
        val laptop = device("aa:00:00:00:00:02", "Laptop", 80f)
        // previousDay downloads list TV at 20 and Laptop at 80 and uploads only TV; previousWeek
        // uploads nothing; sinceLastBill has Laptop down and TV up.
        home.add("appFacade/ispDashboard", JsonParser.parseString(
            """{"id":"d1","lastUpdated":"2026-12-01T00:00:00.000Z",
               "account":{"modemId":"m","baseBandwidth":"1000","billingCycle":1,"maxUploadSpeed":1,
                          "maxDownloadSpeed":1,"minDownloadSpeed":1,"totalUsageSinceLastBill":10,"isUnlimited":false},
               "previousDay":${levels("$tv,$laptop", tv)},
               "previousWeek":${levels(laptop, "")},
               "sinceLastBill":${levels(laptop, tv)}}"""))
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file)
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun waitFor(condition: () -> Boolean) {
        // Five-second deadline; each round drains the main looper first and then sleeps 10 ms.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun names(recycler: RecyclerView): List<String> {
        // Measuring and then laying out in a 1000 by 2000 box makes the RecyclerView bind its
        // rows; childCount counts only the rows laid out in that box.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.ispDeviceName).text.toString()
        }
    }

    @Test
    fun showsTheBusiestDevicesOfTheChosenPeriodAndDirection() {
        val controller = Robolectric.buildActivity(IspDashboardActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.recycler.adapter!!.itemCount > 0 }
        // The day's download JSON lists TV before Laptop, yet Laptop at 80 is expected first, so
        // the list is ordered by share, highest first.
        assertEquals(listOf("Laptop", "TV"), names(activity.recycler))

        activity.uploadTabButton.performClick()
        // previousDay's upload list holds only TV.
        assertEquals(listOf("TV"), names(activity.recycler))
        controller.pause().stop().destroy()
    }

    @Test
    fun aPeriodWithoutDevicesShowsThePlaceholderAndHidesTheBilling() {
        val controller = Robolectric.buildActivity(IspDashboardActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.recycler.adapter!!.itemCount > 0 }

        // Tab 1 with upload must land on an empty list; only previousWeek has no upload devices,
        // so this tab is expected to show that period.
        activity.slidingTabs.getTabAt(1)!!.select()
        activity.uploadTabButton.performClick()

        assertEquals(View.VISIBLE, activity.recyclerEmptyPlaceholder.visibility)
        assertEquals(View.GONE, activity.recycler.visibility)
        assertEquals(View.GONE, activity.additionalBillingInfoAndActions.visibility)
        controller.pause().stop().destroy()
    }
}
