package com.zenlafen.plume.presentation.person

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.device.DeviceDetailsFragment
import com.zenlafen.plume.presentation.homescreen.PresenterFactory
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File

/** A new person, made from the device details' person sheet against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreatePersonActivityTest {

    /**
     * There are two controllers because one test runs MainActivity and then CreatePersonActivity
     * on top of it. tearDown takes down the create activity first, and the safe calls skip any
     * controller a test never built.
     */
    private var main: ActivityController<MainActivity>? = null
    private var create: ActivityController<CreatePersonActivity>? = null
    private val component get() = AppComponentHolder.appComponent()

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
    }

    /** The laptop's details as the device details show them: its connection's health. */
    private fun putLaptopHealth() {
        // The device path is built from the session's ids and MAC, for example
        // "Customers/<user>/locations/<location>/devices/<MAC>". The write must answer 200,
        // otherwise the test fails here.
        val url = CloudStandIn.url() + "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}/devices/$MAC"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"health":{"status":"good"}}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @After
    fun tearDown() {
        create?.pause()?.stop()?.destroy()
        main?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * Waits for up to 5 seconds, idling the main looper and sleeping 10 ms each round. It returns
     * quietly on timeout, so the next assertion or lookup reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the laptop's details and taps "new person" in its person sheet; answers the intent that starts. */
    private fun tapNewPersonOnDeviceDetails(): Intent {
        // The health is written before MainActivity starts, so the details load it on their first
        // fetch.
        putLaptopHealth()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(PresenterFactory.actionToDeviceDetails(MAC))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as DeviceDetailsFragment
        // The MAC text is filled only once the details have loaded, and the menu is not used
        // before that.
        await { screen.requireView().findViewById<TextView>(R.id.mac_address).text.isNotEmpty() }
        screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_dots, 0)
        // Each bottom sheet is found by its fragment tag, and its view appears only after the
        // looper has run. The test waits for a view before clicking inside it, and the same
        // happens with the assign sheet below.
        await { screen.childFragmentManager.findFragmentByTag("DeviceDetailsBottomSheet")?.view != null }
        screen.childFragmentManager.findFragmentByTag("DeviceDetailsBottomSheet")!!.requireView()
            .findViewById<TextView>(R.id.device_sheet_person).performClick()
        await { screen.childFragmentManager.findFragmentByTag("AssignDeviceToPersonBottomSheet")?.view != null }
        screen.childFragmentManager.findFragmentByTag("AssignDeviceToPersonBottomSheet")!!.requireView()
            .findViewById<View>(R.id.assign_person_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The create screen must be started for a result with request code 10901. Its intent is
        // returned so that the same intent can later carry the result back to MainActivity.
        val started = shadowOf(main!!.get()).nextStartedActivityForResult
        assertEquals(10901, started.requestCode)
        return started.intent
    }

    private fun openCreatePerson(intent: Intent): CreatePersonActivity {
        create = Robolectric.buildActivity(CreatePersonActivity::class.java, intent).setup()
        val activity = create!!.get()
        // The activity counts as ready once its device list adapter has at least one item. A
        // missing adapter counts as zero.
        await { (activity.findViewById<RecyclerView>(R.id.assignDeviceList).adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /**
     * An extension so that each test can press the toolbar's done item the same way and drain the
     * looper afterwards.
     */
    private fun CreatePersonActivity.tapDone() {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val persons get() = CloudStandIn.home().getAsJsonArray("persons").map { it.asJsonObject }

    @Test
    fun aNewPersonFromTheDeviceDetailsGetsTheDevice() {
        val intent = tapNewPersonOnDeviceDetails()
        val activity = openCreatePerson(intent)

        activity.findViewById<EditText>(R.id.personName).setText("Grace")
        activity.tapDone()
        val dialog = activity.supportFragmentManager.findFragmentByTag("createProfileDialog")
        assertNotNull(dialog)
        dialog!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
        await { activity.isFinishing }

        // single() fails if there is no person named Grace or if there are several, so a duplicate
        // save would also fail here.
        val grace = persons.single { it.get("nickname")?.asString == "Grace" }
        val id = grace.get("id").asString
        assertEquals(listOf(MAC), grace.getAsJsonArray("assignedDevices").map { it.asString })
        // No picture was chosen in this test, so the stored imageId is "PROFILE_MAN".
        assertEquals("PROFILE_MAN", grace.get("imageId").asString)
        val laptop = CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }.single { it.get("mac").asString == MAC }
        // The assignment is checked from both sides: on the person's assignedDevices and on the
        // device's personId.
        assertEquals(id, laptop.get("personId").asString)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, result.getStringExtra("EXTRA_NEW_PERSON_ID"))
        assertEquals("Grace", result.getStringExtra("EXTRA_NEW_PERSON_NAME"))

        // The device details hear of the new person through their activity.
        shadowOf(main!!.get()).receiveResult(intent, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(main!!.get().window.decorView).contains(main!!.get().getString(R.string.assigned_to, "Grace")))
    }

    /** A picture from the gallery is uploaded and becomes the new person's picture. */
    @Test
    fun aPictureFromTheGalleryIsUploadedForThePerson() {
        // The upload store is a temporary directory set through a system property before the
        // activity starts. The uploaded picture is expected as a file in that store under its
        // imageId.
        val store = File(System.getProperty("java.io.tmpdir"), "filestack-createperson")
        System.setProperty(com.filestack.Client.STORE_PROPERTY, store.path)
        val activity = openCreatePerson(Intent())
        val uri = android.net.Uri.parse("content://test.pictures/1")
        // The content URI resolves to a three-byte stream, so reading the picture needs no real
        // file.
        shadowOf(activity.contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))

        activity.findViewById<View>(R.id.cameraIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ProfileImageBottomSheet")!!.requireView() as ViewGroup
        // The sheet's first child starts the gallery pick, expected as a request for a result with
        // code 10903.
        sheet.getChildAt(0).performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10903, gallery.requestCode)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The processor hands the picture back as the cropper's result through a pending result,
        // which Robolectric does not deliver: the test delivers it.
        ReflectionHelpers.callInstanceMethod<Unit>(
            activity, "onActivityResult",
            ClassParameter.from(Int::class.javaPrimitiveType, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE),
            ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK),
            ClassParameter.from(Intent::class.java, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_URI, uri)),
        )
        shadowOf(Looper.getMainLooper()).idle()
        // Once the cropped picture has been taken in, the slides are expected at index 2.
        assertEquals(2, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.profileSlides).currentItem)

        activity.findViewById<EditText>(R.id.personName).setText("Grace")
        activity.tapDone()
        activity.supportFragmentManager.findFragmentByTag("createProfileDialog")!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
        await { activity.isFinishing }

        val imageId = persons.single { it.get("nickname")?.asString == "Grace" }.get("imageId").asString
        assertTrue(store.resolve(imageId).isFile)
    }

    /** Done with no name keeps the screen and says why; nothing is sent to the cloud. */
    @Test
    fun aPersonWithNoNameIsNotSaved() {
        val activity = openCreatePerson(Intent())

        activity.tapDone()

        assertEquals(activity.getString(R.string.person_name_cannot_be_empty), activity.findViewById<TextView>(R.id.personNameHint).text.toString())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("createProfileDialog"))
        assertFalse(CloudStandIn.received().any { it.startsWith("POST") && it.endsWith("/persons") })
        assertFalse(activity.isFinishing)
    }

    /** A cloud that cannot be reached is told, and the screen stays for another try. */
    @Test
    fun aFailedSaveKeepsTheScreen() {
        val activity = openCreatePerson(Intent())
        activity.findViewById<EditText>(R.id.personName).setText("Grace")
        activity.tapDone()
        val dialog = activity.supportFragmentManager.findFragmentByTag("createProfileDialog")!!
        CloudStandIn.stop()

        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
        val told = listOf(activity.getString(R.string.no_internet), activity.getString(R.string.plume_network_down))
        await { texts(activity.window.decorView).any { it in told } }

        assertTrue(texts(activity.window.decorView).any { it in told })
        assertFalse(activity.isFinishing)
    }

    /** The app goes to the background while the saving question shows; back, confirming still saves. */
    @Test
    fun confirmingAfterTheAppWasInTheBackgroundSavesThePerson() {
        val activity = openCreatePerson(Intent())
        activity.findViewById<EditText>(R.id.personName).setText("Grace")
        activity.tapDone()
        // The activity is paused, stopped, restarted and resumed while the dialog is up. The
        // dialog is then looked up again by its tag, so it must still be there after the round
        // trip.
        create!!.pause().stop().restart().resume()

        activity.supportFragmentManager.findFragmentByTag("createProfileDialog")!!.requireView()
            .findViewById<View>(R.id.positiveButton).performClick()
        await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Exactly one Grace must be saved, so a save repeated after the restart would fail this
        // count.
        assertEquals(1, persons.count { it.get("nickname")?.asString == "Grace" })
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView. Subclasses such as
     * EditText and Button are included, and other kinds of leaf view add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /**
         * The laptop's MAC is shared by the health write, the navigation to its details and the
         * checks on assigned devices.
         */
        const val MAC = "f0:18:98:44:55:66"
    }
}
