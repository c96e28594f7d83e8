package com.zenlafen.plume.presentation.pod

import android.app.Activity
import android.os.Looper
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.CustomNameEditText
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Naming a pod: the name goes to the cloud and the renamed pod comes back first. */
@RunWith(RobolectricTestRunner::class)
class NameThisPodActivityTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var base: String

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // Built after the session is filled, since it embeds the customer and location ids.
        base = "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/nodes/AB12CD34F0"
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun aTypedNameIsSavedAndHandedBack() {
        // The list passed in already holds another named pod; the result must put the renamed pod
        // ahead of it.
        val nodes = arrayListOf(Node("AB12CD34EF").apply { nickname = "Living room" })
        val intent = NameThisPodActivity.createIntent(component.application, "AB12CD34F0", "", nodes)
        val activity = Robolectric.buildActivity(NameThisPodActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val field = activity.findViewById<CustomNameEditText>(R.id.CustomEditText_customName)
        field.editText.setText("Study")
        field.findViewById<android.view.View>(R.id.ImageButton_submitName).performClick()
        // Polls up to five seconds for the activity to finish, draining the looper so the save's
        // result is delivered; on timeout the assertions fail instead.
        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // received() records requests as "METHOD path", so this checks that a ledMode PUT was made
        // for the renamed pod.
        assertTrue(CloudStandIn.received().contains("PUT $base/ledMode"))
        assertEquals("Study", CloudStandIn.home().getAsJsonArray("nodes")
            .map { it.asJsonObject }.single { it.get("id").asString == "AB12CD34F0" }.get("nickname").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val named = shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_POD_NAMES") as ArrayList<Node>
        // The renamed pod comes first, then the one passed in: ["Study", "Living room"].
        assertEquals(listOf("Study", "Living room"), named.map { it.nickname })
    }

    /** With the cloud gone, the LED's return to normal on pause fails without reaching the app's global error handler. */
    @Test
    fun aFailedLedRequestOnPauseIsHandled() {
        val errors = mutableListOf<Throwable>()
        // Collects any error that would otherwise go to RxJava's global handler; the finally block
        // resets the plugins so later tests get the default handler back.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val intent = NameThisPodActivity.createIntent(component.application, "AB12CD34F0", "", arrayListOf())
            val controller = Robolectric.buildActivity(NameThisPodActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // Stopped after setup, so only the request made on pause meets a server that is gone.
            CloudStandIn.stop()
            controller.pause()
            // Gives the failing request time on its background thread before the looper is drained
            // and the errors are checked.
            Thread.sleep(1_000)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
