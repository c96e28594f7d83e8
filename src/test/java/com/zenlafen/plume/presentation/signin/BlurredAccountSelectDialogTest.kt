/*
 * Checks that an ISP sign-in answering with two internet accounts leads to the account picker, and
 * that picking the second one finishes sign-in with that account. The test writes its own home
 * file, with a copied second account, before starting the cloud, and clears the session. It then
 * fills and submits the login form and taps the picker's second row, waiting with await after each
 * asynchronous step for the navigation destination to change.
 */
package com.zenlafen.plume.presentation.signin

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** An ISP login with several accounts lets the user pick one. */
@RunWith(RobolectricTestRunner::class)
class BlurredAccountSelectDialogTest {

    /**
     * Holds the built activity so that tearDown can close it; while it is null, the safe calls
     * skip that.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Polls done for up to 5 seconds, idling the main looper and then sleeping 10 ms each round;
     * on timeout it returns quietly and the following assertion fails.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theAccountPickedStartsTheSessionAndOpensHome() {
        // The default home file is parsed and edited in memory; the served home comes only from
        // the temp file written below.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        val accounts = home.getAsJsonObject("bell").getAsJsonObject("login").getAsJsonObject("sections")
            .getAsJsonArray("internetAccounts")
        // deepCopy keeps the edits off the first account; the id and the nested accountId are both
        // set, and the two assertions below check the button text and the session's account.
        accounts.add(accounts[0].deepCopy().asJsonObject.apply {
            addProperty("id", "B9SECOND")
            getAsJsonObject("plume").addProperty("accountId", "B9SECOND")
        })
        val file = File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
        CloudStandIn.start(file, 0)
        // Cleared so that the flow starts with no stored sign-in.
        AppComponentHolder.appComponent().accountSession.clear()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates straight to the sign-in destination instead of waiting for the start flow to
        // reach it.
        navHost.navController.navigate(R.id.signIn)
        shadowOf(Looper.getMainLooper()).idle()
        val login = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        login.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        login.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        login.findViewById<View>(R.id.Button_login).performClick()
        await { navHost.navController.currentDestination?.id == R.id.selectAccountDialog }
        assertEquals(R.id.selectAccountDialog, navHost.navController.currentDestination?.id)

        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<BlurredAccountSelectDialog>().single()
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.selectAccountContainer)
        // The list binds no rows until it is measured and laid out, so the view holder lookup
        // below depends on these calls.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        assertEquals(2, rows.adapter!!.itemCount)
        // Position 1 is the copied account, since it was appended after the original.
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Button>(R.id.accountButton)
        assertEquals("B9SECOND", second.text.toString())
        second.performClick()
        await { navHost.navController.currentDestination?.id == R.id.homeScreenFragment }

        assertEquals(R.id.homeScreenFragment, navHost.navController.currentDestination?.id)
        assertEquals("B9SECOND", AppComponentHolder.appComponent().accountSession.accountId)
    }
}
