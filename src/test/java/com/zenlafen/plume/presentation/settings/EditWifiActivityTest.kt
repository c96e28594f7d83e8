package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Editing the home Wi-Fi's name and password, saved to the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditWifiActivityTest {

    private val component = AppComponentHolder.appComponent()
    /**
     * Tests read the SSID and key back from this session after a save.
     */
    private val session = component.accountSession

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.token = CloudStandIn.signIn()
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // These stored values are what the editor shows, and what the field left unedited must
        // still hold after each save.
        session.setSsid("ExampleHome")
        session.setEncryptionKey("not-a-real-key")
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /**
     * The same five-second polling as in the other tests; a timeout alone fails nothing.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the editor as the pods list does: EditWifiActivity.start from its fragment. */
    private fun openFromFragment(isPassword: Boolean): EditWifiActivity {
        // A bare FragmentActivity hosts the fragment, so the start-for-result intent is recorded
        // on this host.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously before start is called on it.
        host.supportFragmentManager.beginTransaction().add(fragment, "pods").commitNow()
        // 3435 is passed as the request code; the legacy Wi-Fi screen's name edit is expected to
        // use the same one.
        EditWifiActivity.start(fragment, isPassword, 3435)
        val started = shadowOf(host).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(EditWifiActivity::class.java, started).setup().get()
    }

    @Test
    fun aNewNameIsSavedToTheCloudAndKept() {
        val editor = openFromFragment(isPassword = false)
        val name = editor.findViewById<ValidateEditText>(R.id.wifiName_ValidateEditText)
        // The name field starts with the SSID stored in setUp.
        assertEquals("ExampleHome", name.string)

        name.setText("Ada's Wi-Fi")
        editor.findViewById<View>(R.id.next_Button).performClick()

        await { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val network = CloudStandIn.home().getAsJsonObject("wifiNetwork")
        assertEquals("Ada's Wi-Fi", network.get("ssid").asString)
        // A name edit resends the stored key unchanged.
        assertEquals("not-a-real-key", network.get("encryptionKey").asString)
        assertEquals("Ada's Wi-Fi", session.getSsid())
    }

    @Test
    fun aNewPasswordIsSavedWithTheStoredName() {
        val editor = openFromFragment(isPassword = true)
        editor.findViewById<PasswordStrengthEditText>(R.id.password_WifiPasswordEditText)
            .passwordEditText.setText("a-longer-secret")
        editor.findViewById<View>(R.id.next_Button).performClick()

        await { editor.isFinishing }
        val network = CloudStandIn.home().getAsJsonObject("wifiNetwork")
        // The name stays the one stored in the session, while the key takes the typed password.
        assertEquals("ExampleHome", network.get("ssid").asString)
        assertEquals("a-longer-secret", network.get("encryptionKey").asString)
        // The session's key follows the saved password.
        assertEquals("a-longer-secret", session.getEncryptionKey())
    }

    @Test
    fun theGuestNameIsSavedAsWpa2Wpa3AndTheEditorCloses() {
        // startGuestNetwork takes a context rather than a fragment, so the started intent is
        // recorded on the application.
        EditWifiActivity.startGuestNetwork(component.application, "Guests", "guest-secret")
        val started = shadowOf(component.application).nextStartedActivity
        val editor = Robolectric.buildActivity(EditWifiActivity::class.java, started).setup().get()
        editor.findViewById<ValidateEditText>(R.id.wifiName_ValidateEditText).setText("Guests of Ada")
        editor.findViewById<View>(R.id.next_Button).performClick()

        await { editor.isFinishing }
        assertTrue(editor.isFinishing)
        val network = CloudStandIn.home().getAsJsonObject("wifiNetwork")
        assertEquals("Guests of Ada", network.get("ssid").asString)
        assertEquals("guest-secret", network.get("encryptionKey").asString)
        // A guest save also sets the encryption field, besides the name and key.
        assertEquals("wpa2-wpa3", network.get("encryption").asString)
    }

    @Test
    fun aNameOverThirtyTwoBytesOrAShortPasswordKeepsDoneOff() {
        val nameEditor = openFromFragment(isPassword = false)
        val name = nameEditor.findViewById<ValidateEditText>(R.id.wifiName_ValidateEditText)
        val done = nameEditor.findViewById<View>(R.id.next_Button)
        // 32 ASCII letters are 32 bytes, exactly at the limit, so Done stays on.
        name.setText("x".repeat(32))
        assertTrue(done.isEnabled)
        // Sixteen letters of two bytes each: 32 bytes, the most a Wi-Fi name holds.
        name.setText("é".repeat(16))
        assertTrue(done.isEnabled)
        // Seventeen such letters make 34 bytes, two over the limit.
        name.setText("é".repeat(17))
        assertFalse(done.isEnabled)

        val passwordEditor = openFromFragment(isPassword = true)
        // A seven-character password keeps Done off.
        passwordEditor.findViewById<PasswordStrengthEditText>(R.id.password_WifiPasswordEditText)
            .passwordEditText.setText("1234567")
        assertFalse(passwordEditor.findViewById<View>(R.id.next_Button).isEnabled)
    }

    @Test
    fun aFailedSaveKeepsTheStoredNameAndStaysOpen() {
        val editor = openFromFragment(isPassword = false)
        CloudStandIn.stop()
        editor.findViewById<ValidateEditText>(R.id.wifiName_ValidateEditText).setText("Elsewhere")
        editor.findViewById<View>(R.id.next_Button).performClick()

        // A null dialog counts as not done, since null == false is false; the wait ends once the
        // latest dialog is dismissed.
        await { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(editor.isFinishing)
        // The failed attempt leaves the session's SSID as stored in setUp.
        assertEquals("ExampleHome", session.getSsid())
    }
}
