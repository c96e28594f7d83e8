package com.zenlafen.plume.presentation.secureProtect.securityevents

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.homescreen.PresenterFactory
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Approved and blocked websites opened from the device and person details, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class ManageWebsitesAccessActivityTest {

    /**
     * Held as fields so tearDown can take down whichever activities a test created, the websites
     * screen first and MainActivity after it.
     */
    private var main: ActivityController<MainActivity>? = null
    private var websites: ActivityController<ManageWebsitesAccessActivity>? = null
    private val component get() = AppComponentHolder.appComponent()
    /**
     * Path prefix of the signed-in location, used both to seed data and to match recorded request
     * lines. It is computed on each read, so changing locationId changes it too.
     */
    private val location get() = "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}"

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The test's own input: the laptop may reach one site whatever its limit; Ada, with her
        // phone, may not reach one.
        put("devices/$LAPTOP", """{"health":{"status":"good"}}""")
        // This approved entry is the single site the first and fourth tests expect on the device's
        // approved page.
        put("devices/$LAPTOP/securityPolicy", """{"mac":"$LAPTOP","securityPolicy":{"websites":{"whitelist":["kids.example"]}}}""")
        // The only blocked site for p-0001, which aPersonsBlockedWebsiteIsRemoved deletes.
        put("persons/p-0001", """{"securityPolicy":{"websites":{"blacklist":["games.example"]}}}""")
    }

    @After
    fun tearDown() {
        // The ?. chain skips a controller that a test never built.
        websites?.pause()?.stop()?.destroy()
        main?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun await(done: () -> Boolean) {
        // Polls done() after each idle and 10 ms sleep, for at most 10,000 ms. On timeout it
        // returns without failing, and the checks after it report what did not happen.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens a details screen on MainActivity's graph, taps its website-access row and opens what the tap starts. */
    private fun openFrom(navigate: (NavHostFragment) -> Unit): ManageWebsitesAccessActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navigate(navHost)
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, because the details fragment and its row may not exist yet when polling
        // starts.
        val row = { navHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.manageWebAccess) }
        var started: Intent? = null
        // Each round clicks the row only once it is shown, then takes the next started intent. The
        // loop ends when that intent names ManageWebsitesAccessActivity, so intents for other
        // screens are taken and ignored along the way.
        await {
            row()?.takeIf { it.isShown }?.performClick()
            started = shadowOf(main!!.get()).nextStartedActivity
            started?.component?.className == ManageWebsitesAccessActivity::class.java.name
        }
        // Built from the intent the row's click produced, so the screen gets the same extras the
        // app passes.
        websites = Robolectric.buildActivity(ManageWebsitesAccessActivity::class.java, started).setup()
        return websites!!.get()
    }

    /**
     * Position 0 is the approved list and 1 the blocked list, as the tests use them.
     */
    private fun ManageWebsitesAccessActivity.page(position: Int): View {
        findViewById<ViewPager>(R.id.ViewPager_manageAccess).currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper runs, the pagerAdapter's currentFragment is the tab just selected.
        return pagerAdapter.currentFragment!!.requireView()
    }

    private fun View.sites(): List<String> {
        val list = findViewById<RecyclerView>(R.id.websitesList)
        // RecyclerView creates child views only in measure and layout, here at 480 by 800. Rows
        // that do not fit that size are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.websiteName).text.toString() }
    }

    private fun View.add(site: String) {
        findViewById<EditText>(R.id.websiteInput).setText(site)
        findViewById<View>(R.id.addWebsiteButton).performClick()
    }

    @Test
    fun aDevicesApprovedWebsitesAreListedAddedAndRemoved() {
        val screen = openFrom { it.navController.navigate(PresenterFactory.actionToDeviceDetails(LAPTOP)) }
        val page = screen.page(0)
        await { page.sites() == listOf("kids.example") }
        // The header names the target, Laptop for this mac.
        assertEquals("Laptop", screen.findViewById<TextView>(R.id.targetName).text.toString())

        page.add("school.example")
        await { page.sites().size == 2 }
        // After the add, child 0 is kids.example, since the wait below expects only school.example
        // to remain.
        page.findViewById<RecyclerView>(R.id.websitesList).getChildAt(0).findViewById<View>(R.id.removeWebsite).performClick()
        await { page.sites() == listOf("school.example") }

        // Reads the device policy back from the repository, so the check covers what was stored
        // and not only what is shown.
        val saved = component.customerRepository.getDeviceSecurityPolicy(LAPTOP).blockingGet().securityPolicy!!
        assertEquals(listOf("school.example"), saved.approvedWebsites)
        // The removal reaches the cloud as a DELETE of that one whitelist entry under the location
        // path.
        assertTrue(CloudStandIn.received().contains("DELETE $location/devices/$LAPTOP/securityPolicy/websites/whitelist/kids.example"))
    }

    @Test
    fun aPersonsBlockedWebsiteIsRemoved() {
        val screen = openFrom { it.navController.navigate(R.id.personDetailsFragment, bundleOf("id" to "p-0001")) }
        val page = screen.page(1)
        await { page.sites() == listOf("games.example") }

        page.findViewById<RecyclerView>(R.id.websitesList).getChildAt(0).findViewById<View>(R.id.removeWebsite).performClick()
        // Once its only blocked site is gone, the page shows the empty view instead of rows.
        await { page.findViewById<View>(R.id.websitesEmpty).visibility == View.VISIBLE }

        assertEquals(emptyList<String>(), component.customerRepository.getPersonSecurityPolicy("p-0001").blockingGet().blockedWebsites)
    }

    /** "Everyone" lists the location's websites: a site blocked there is blocked for every device, not only this one. */
    @Test
    fun aSiteBlockedForEveryoneGoesToTheLocationsPolicy() {
        val screen = openFrom { it.navController.navigate(PresenterFactory.actionToDeviceDetails(LAPTOP)) }
        // everyoneTitle switches the screen from this device to the location-wide lists before the
        // blocked page is opened.
        screen.findViewById<View>(R.id.everyoneTitle).performClick()
        val page = screen.page(1)
        // The location starts with no blocked sites, so the empty view shows that the page has
        // loaded.
        await { page.findViewById<View>(R.id.websitesEmpty).visibility == View.VISIBLE }

        page.add("ads.example")
        await { page.sites() == listOf("ads.example") }

        assertEquals(listOf("ads.example"), component.customerRepository.locationSecurity.blockingGet().blockedWebsites)
        // The device's own blocked list stays empty, which shows that the add went to the
        // location.
        assertEquals(emptyList<String>(), component.customerRepository.getDeviceSecurityPolicy(LAPTOP).blockingGet().securityPolicy!!.blockedWebsites)
    }

    /** A site the cloud refuses stays typed in the field, and the list stays as it was. */
    @Test
    fun aRefusedSiteStaysInTheField() {
        val screen = openFrom { it.navController.navigate(PresenterFactory.actionToDeviceDetails(LAPTOP)) }
        val page = screen.page(0)
        await { page.sites() == listOf("kids.example") }
        component.accountSession.locationId = "not-this-location"

        page.add("school.example")
        // Waits for the add request itself, then one more idle lets the refusal reach the views.
        await { CloudStandIn.received().any { it.endsWith("/websites/whitelist") } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("school.example", page.findViewById<EditText>(R.id.websiteInput).text.toString())
        assertEquals(listOf("kids.example"), page.sites())
    }

    private fun put(path: String, json: String) {
        val connection = java.net.URL(CloudStandIn.url() + "$location/$path").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private companion object {
        /**
         * Mac of the seeded laptop, also used as the device id in paths and navigation.
         */
        const val LAPTOP = "f0:18:98:44:55:66"
    }
}
