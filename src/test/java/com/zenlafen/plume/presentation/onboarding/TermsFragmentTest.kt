/*
 * Opens the partner terms screen in MainActivity and checks its web view and its accept and cancel
 * actions. open() commits a terms URL to partner_prefs before CloudStandIn starts and the activity
 * is built, then navigates to termsFragment, so the screen loads that URL. The tests call the web
 * view client's callbacks by hand through Robolectric's shadow. A page finish shows the actions.
 * An error before the finish keeps them hidden until the snackbar's retry is pressed and a later
 * finish arrives.
 */
package com.zenlafen.plume.presentation.onboarding

import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.webview.PlumeWebView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import partner.PartnerPrefs

/** The partner terms, a destination of the main graph; accepting goes on to the sign-up. */
@RunWith(RobolectricTestRunner::class)
class TermsFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun open(): NavHostFragment {
        AppComponentHolder.appComponent().application
            .getSharedPreferences("partner_prefs", android.content.Context.MODE_PRIVATE).edit()
            .putString(PartnerPrefs.KEY_TERMS_URL, "https://partner.example/terms").commit()
        CloudStandIn.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.termsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    private fun screen(navHost: NavHostFragment) = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun showsThePartnersTermsAndAcceptingGoesOnToTheSignUp() {
        val navHost = open()
        val view = screen(navHost)
        val webView = view.findViewById<PlumeWebView>(R.id.webView)
        // lastLoadedUrl records the URL handed to the web view. No page is fetched under
        // Robolectric, which is why the tests fire the client's callbacks themselves.
        assertEquals("https://partner.example/terms", shadowOf(webView).lastLoadedUrl)
        // The actions layout stays hidden until the page reports it has finished.
        assertEquals(View.GONE, view.findViewById<View>(R.id.launchActionsLayout).visibility)

        shadowOf(webView).webViewClient.onPageFinished(webView, "https://partner.example/terms")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.launchActionsLayout).visibility)
        view.findViewById<View>(R.id.acceptButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.nameAndEmailFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aPageThatFailsKeepsTheActionsHiddenUntilRetried() {
        val navHost = open()
        val view = screen(navHost)
        val webView = view.findViewById<PlumeWebView>(R.id.webView)
        // Describes a main-frame GET of the terms URL. This is the request handed to
        // onReceivedError.
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://partner.example/terms")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The error object is null and only the request describes the failure. It comes before the
        // finish callback, so the finish that follows must not show the actions.
        shadowOf(webView).webViewClient.onReceivedError(webView, request, null as WebResourceError?)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://partner.example/terms")
        assertEquals(View.GONE, view.findViewById<View>(R.id.launchActionsLayout).visibility)
        // Idles so the snackbar carrying the retry action is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The snackbar is not inside the terms screen's view, so Material's snackbar_action id is
        // searched from the window's decor view.
        val retry = controller!!.get().window.decorView
            .findViewById<android.widget.Button>(com.google.android.material.R.id.snackbar_action)
        retry.performClick()
        // After retry, a finish with no error in between shows the actions.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://partner.example/terms")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.launchActionsLayout).visibility)

        view.findViewById<View>(R.id.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel only has to leave termsFragment. The test does not fix where it goes.
        assertNotEquals(R.id.termsFragment, navHost.navController.currentDestination?.id)
    }
}
