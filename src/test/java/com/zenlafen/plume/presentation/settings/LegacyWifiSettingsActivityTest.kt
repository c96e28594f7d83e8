package com.zenlafen.plume.presentation.settings

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The legacy Wi-Fi screen, opened from the drawer's Wi-Fi item of a network without adaptive Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
class LegacyWifiSettingsActivityTest {

    /**
     * A getter, so each use fetches the session from the app component.
     */
    private val session get() = AppComponentHolder.appComponent().accountSession
    /**
     * Null until openFromTheDrawer runs; tearDown then skips the lifecycle calls.
     */
    private var controller: ActivityController<LegacyWifiSettingsActivity>? = null

    @Before
    fun signInToANetworkWithoutAdaptiveWifi() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        session.setSsid("Lakeside")
        session.setEncryptionKey("otter-lamp-42")
        // With adaptive Wi-Fi off, the drawer's legacy item must be visible, as openFromTheDrawer
        // asserts.
        RuntimeEnvironment.getApplication().getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("adaptiveWifi", false)
            .commit()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openFromTheDrawer(): LegacyWifiSettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val item = main.get().findViewById<View>(R.id.legacyWiFi)
        assertEquals(View.VISIBLE, item.visibility)
        item.performClick()
        // Idling lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main.get()).nextStartedActivity
        // MainActivity is torn down at once, so only the legacy screen stays alive.
        main.pause().stop().destroy()
        controller = Robolectric.buildActivity(LegacyWifiSettingsActivity::class.java, intent).setup()
        return controller!!.get()
    }

    @Test
    fun showsTheNetworkOnceLoadedEditsItsNameAndCopiesItsPassword() {
        val screen = openFromTheDrawer()
        val content = screen.findViewById<View>(R.id.data_container)
        // The content container turns visible once the network has loaded.
        await { content.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, content.visibility)
        assertEquals("Lakeside", screen.findViewById<TextView>(R.id.yourSsid_TextView).text.toString())
        assertEquals("Wi-Fi", screen.supportActionBar?.title)

        screen.findViewById<View>(R.id.editWifiName).performClick()
        val edit = shadowOf(screen).nextStartedActivityForResult
        assertEquals(EditWifiActivity::class.java.name, edit.intent.component!!.className)
        // The edit opens for a result with the same request code the pods list passes; the extra
        // defaults to true, so false here comes from the intent and marks a name edit.
        assertEquals(3435, edit.requestCode)
        assertFalse(edit.intent.getBooleanExtra("EXTRA_IS_PASSWORD", true))

        screen.findViewById<View>(R.id.copy_ImageView).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the key stored in the session on the clipboard.
        assertEquals("otter-lamp-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aFailedLoadKeepsTheScreenHiddenAndADemoSessionChangesNothing() {
        // A location whose firmware the cloud cannot answer.
        val home = JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject.apply { remove("firmware") }
        // The edited home goes to a temporary file that is deleted when the JVM exits.
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }, 0)
        session.token = CloudStandIn.signIn()
        val screen = openFromTheDrawer()
        val content = screen.findViewById<View>(R.id.data_container)
        await { screen.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        // INVISIBLE rather than GONE: after the load error the container keeps its space but stays
        // hidden.
        assertEquals(View.INVISIBLE, content.visibility)
        assertEquals(
            screen.getString(R.string.data_load_error),
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
        )

        // A demo session: the app's session preferences say so.
        screen.getSharedPreferences(screen.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE).edit()
            .putBoolean("demoMode", true).commit()
        // After demoMode is written, reload followed by an idle leaves the content visible.
        screen.reload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, content.visibility)
        screen.findViewById<View>(R.id.password_LinearLayout).performClick()
        // In demo mode, tapping the password row starts no activity.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
