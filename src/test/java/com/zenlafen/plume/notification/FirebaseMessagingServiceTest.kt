/*
 * Drives the app's FirebaseMessagingService, built by Robolectric, with CloudStandIn on the stubs
 * home and a session holding a user id and a token. One test checks that a new push token is
 * posted to the customer's deviceTokens path. The other checks that a networkOffline message
 * becomes a system notification with its title, while a message carrying only a from key shows
 * nothing.
 */
package com.zenlafen.plume.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    private lateinit var service: FirebaseMessagingService

    @Before
    fun start() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        // Set before onNewToken, because the expected request path below is built from this same
        // customer id.
        AppComponentHolder.appComponent().accountSession.userId = "5f1c0a9e2b7d4e0012345678"
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
        service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    /**
     * Builds a RemoteMessage whose data bundle holds each pair as a string entry.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun aNewTokenIsRegisteredWithTheCustomerAccount() {
        service.onNewToken("fcm-token-1")

        val expected = "POST notifications/Customers/5f1c0a9e2b7d4e0012345678/deviceTokens"
        // The registration may arrive after onNewToken returns, so the loop polls CloudStandIn's
        // received requests every 20 ms for up to 5 seconds; the assert after it fails if the
        // request never came.
        val deadline = System.currentTimeMillis() + 5000
        while (expected !in CloudStandIn.received() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(expected in CloudStandIn.received())
    }

    @Test
    fun aCloudMessageIsShownAndAnUnknownOneIsNot() {
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.onMessageReceived(message("type" to "networkOffline", "title" to "Internet down", "body" to "Your network is offline"))
        service.onMessageReceived(message("from" to "someone-else"))

        val shown = shadowOf(manager).allNotifications
        // Exactly one notification is shown, the networkOffline one, so the message without a type
        // added nothing.
        assertEquals(1, shown.size)
        assertEquals("Internet down", shadowOf(shown.single()).contentTitle)
    }
}
