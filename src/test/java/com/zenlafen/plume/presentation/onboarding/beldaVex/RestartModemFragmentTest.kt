/*
 * Walks from the addPods screen to the restart-modem step, and from its need-help link into
 * ModemHelpActivity. The session is set up as a configured network (location, hubs, extender
 * gateway). partner_prefs turns advanced set-up on and gives a contact email, all before
 * CloudStandIn starts and the activity is built. Robolectric does not launch the help activity by
 * itself, so the test reads the intent MainActivity started and builds ModemHelpActivity from it.
 * It then checks the help screen's wired-device pager, its email and call rows, and the wired
 * row's expansion.
 */
package com.zenlafen.plume.presentation.onboarding.beldaVex

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.setUp.ModemHelpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import partner.PartnerPrefs

/** The hardware steps' restart-modem card, its "need help" link, and the modem help it opens. */
@RunWith(RobolectricTestRunner::class)
class RestartModemFragmentTest {

    private var controller: ActivityController<MainActivity>? = null
    /**
     * Built from the intent captured after need help is clicked.
     */
    private var help: ActivityController<ModemHelpActivity>? = null

    @After
    fun tearDown() {
        // The help activity is destroyed before MainActivity, the reverse of the order in which
        // they were built.
        help?.pause()?.stop()?.destroy()
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    @Test
    fun needHelpOnTheRestartStepOpensTheModemHelp() {
        val component = AppComponentHolder.appComponent()
        component.accountSession.clear()
        component.accountSession.locationId = "location-1"
        component.accountSession.hasHubs = true
        component.accountSession.setInternetGatewayIsAnExtender(true)
        component.application.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean(PartnerPrefs.KEY_ADVANCED_SETUP, true)
            .putString(PartnerPrefs.KEY_CONTACT_EMAIL, "help@partner.example").commit()
        CloudStandIn.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.addPods)
        shadowOf(Looper.getMainLooper()).idle()

        navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<View>(R.id.connect_pieces_restart_modem_step_card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.restartModemFragment, navHost.navController.currentDestination?.id)
        val needHelp = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.needHelp)
        assertEquals(View.VISIBLE, needHelp.visibility)

        needHelp.performClick()
        // nextStartedActivity returns the intent recorded by startActivity. Robolectric does not
        // start that activity on its own.
        val intent = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(ModemHelpActivity::class.java.name, intent.component?.className)

        help = Robolectric.buildActivity(ModemHelpActivity::class.java, intent).setup()
        val screen = help!!.get()
        // Idles after setup so content posted during creation is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val wired = screen.findViewById<View>(R.id.View_wiredDevice)
        assertEquals(4, wired.findViewById<ViewPager>(R.id.ViewPager_container1).adapter!!.count)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.LinearLayout_emailUs).visibility)
        // Shows the contact email committed to partner_prefs at the start of the test.
        assertEquals("help@partner.example", screen.findViewById<TextView>(R.id.emailUsText).text.toString())
        // The support phone that the app ships among the partner's settings.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.LinearLayout_callUs).visibility)

        // The assertion follows the click with no idle, so the expanded view must become visible
        // synchronously.
        wired.performClick()
        assertEquals(View.VISIBLE, wired.findViewById<View>(R.id.linear_layout_expanded_view).visibility)
    }
}
