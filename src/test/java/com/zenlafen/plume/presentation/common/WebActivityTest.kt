/*
 * Exercises two activities under Robolectric: WebActivity started through its startWithLogin
 * helper, and ConnectionErrorActivity reacting to connectivity broadcasts. The first test stores a
 * username and password in the app component's account session, captures the intent the helper
 * starts from a plain host activity, and builds WebActivity from it to read what its WebView
 * loaded. The second flips the shadowed active network between disconnected and connected, sending
 * CONNECTIVITY_ACTION after each change.
 */
package com.zenlafen.plume.presentation.common

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import okhttp3.Credentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun pageWithStoredLoginIsLoadedWithItsBasicAuthorization() {
        // The credentials go into the shared session before the activity starts, because the
        // header is checked against Credentials.basic of these same two values.
        val session = AppComponentHolder.appComponent().accountSession
        session.username = "ada"
        session.password = "secret"
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebActivity.startWithLogin(host, "Account", "https://example.invalid/account", true)
        // The helper starts the activity itself, so the shadow's nextStartedActivity is how the
        // test gets the intent to build WebActivity with.
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webPage)
        assertEquals("https://example.invalid/account", shadowOf(webView).lastLoadedUrl)
        // The header is read under the lowercase key authorization, and its expected value is
        // OkHttp's Basic credential for the stored pair.
        assertEquals(Credentials.basic("ada", "secret"), shadowOf(webView).lastAdditionalHttpHeaders["authorization"])
    }

    @Test
    fun noConnectionScreenClosesWhenANetworkComesBack() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        val activity = Robolectric.buildActivity(ConnectionErrorActivity::class.java).setup().get()
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling delivers the broadcast to any registered receiver; with the network still
        // disconnected the screen must stay open.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // After the same broadcast with a connected network, the screen must be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
