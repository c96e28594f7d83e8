/*
 * Covers ComponentLibraryActivity: reaching it from DebugSettingsActivity's button, its two dialog
 * launchers, and the image selector's crop flow. CloudStandIn is started before each test and
 * stopped after it. The gallery test follows the selector's first child to ProfileImageBottomSheet
 * and answers the gallery pick with a drawable resource URI. It then calls onActivityResult by
 * reflection with the crop request code, and the failure test sends an error result the same way.
 */
package com.zenlafen.plume.presentation.debug

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageSelectorView
import com.theartofdev.edmodo.cropper.CropImage
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import image.ImageResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import persondetails.ProfileImageBottomSheet

/** The component library: opened from the debug settings' button; its sample dialogs and its image selector. */
@RunWith(RobolectricTestRunner::class)
class ComponentLibraryActivityTest {

    @Before
    fun setUp() {
        CloudStandIn.start()
    }

    @After
    fun tearDown() {
        CloudStandIn.stop()
    }

    /** Opens the library the way a developer does: the debug settings' component library button. */
    private fun openFromDebugSettings(): Intent {
        // The intent names the settings activity by its class-name string within the application's
        // package.
        val start = Intent().setClassName(AppComponentHolder.instance, "com.zenlafen.plume.presentation.debug.DebugSettingsActivity")
        val settings = Robolectric.buildActivity(DebugSettingsActivity::class.java, start).setup()
        settings.get().findViewById<View>(R.id.componentLibraryButton).performClick()
        // The button starts the library, so the shadow's nextStartedActivity captures its intent;
        // the settings activity is torn down before the library is built from that intent.
        val intent = shadowOf(settings.get()).nextStartedActivity
        settings.pause().stop().destroy()
        return intent
    }

    /**
     * onActivityResult is protected on Activity, so it is called reflectively; the request code is
     * always CropImage's crop request code, and only the result code and data vary.
     */
    private fun cropResult(library: ComponentLibraryActivity, resultCode: Int, data: Intent) {
        ReflectionHelpers.callInstanceMethod<Unit>(
            library, "onActivityResult",
            ClassParameter.from(Int::class.javaPrimitiveType, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE),
            ClassParameter.from(Int::class.javaPrimitiveType, resultCode),
            ClassParameter.from(Intent::class.java, data)
        )
    }

    @Test
    fun theDebugSettingsOpenTheLibraryWhoseButtonsShowTheSampleDialogs() {
        val intent = openFromDebugSettings()
        assertEquals(ComponentLibraryActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(ComponentLibraryActivity::class.java, intent).setup()
        val library = controller.get()
        val launchers = library.findViewById<LinearLayout>(R.id.dialogLaunchersLayout)
        // Exactly two launchers are expected: the first shows an AlertDialog, the second a
        // BlurredDialogFragment.
        assertEquals(2, launchers.childCount)

        launchers.getChildAt(0).performClick()
        // ShadowDialog returns the most recently shown dialog, which here is the first launcher's
        // alert.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(library.getString(R.string.done), alert.getButton(AlertDialog.BUTTON_NEUTRAL).text)
        alert.dismiss()

        launchers.getChildAt(1).performClick()
        // Idling runs the fragment transaction that shows the blurred dialog.
        ShadowLooper.idleMainLooper()
        val dialog = library.supportFragmentManager.findFragmentByTag("") as BlurredDialogFragment
        assertEquals(library.getString(R.string.how_many_do_i_need), dialog.requireView().findViewById<TextView>(R.id.neutralButton).text)
        controller.pause().stop().destroy()
    }

    @Test
    fun aGalleryPictureIsCroppedAndChosen() {
        val controller = Robolectric.buildActivity(ComponentLibraryActivity::class.java).setup()
        val library = controller.get()
        val selector = library.findViewById<ImageSelectorView>(R.id.imageSelectorView)

        // The selector's first child opens the profile image sheet, whose first row starts an
        // activity for result.
        selector.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = library.supportFragmentManager.findFragmentByTag("ProfileImageBottomSheet") as ProfileImageBottomSheet
        (sheet.requireView() as LinearLayout).getChildAt(0).performClick()
        val pick = shadowOf(library).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        // The picture is an android.resource URI built from the package name and a bundled
        // drawable's id.
        val picture = Uri.parse("android.resource://${library.packageName}/${R.drawable.profile_man}")
        // receiveResult answers the pick with that URI as if a gallery had returned it.
        shadowOf(library).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The processor hands the picture back as the cropper's result through a pending result,
        // which Robolectric does not deliver: the test hands it on as the crop screen would.
        cropResult(library, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_URI, picture))

        // A completed crop makes the selection an ImageResource.Custom wrapping the returned URI
        // and posts a captured-image toast.
        assertEquals(ImageResource.Custom(picture), selector.selectedImage)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Captured Image selected"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aFailedCropLeavesTheChoiceAsItWas() {
        val controller = Robolectric.buildActivity(ComponentLibraryActivity::class.java).setup()
        val library = controller.get()
        val selector = library.findViewById<ImageSelectorView>(R.id.imageSelectorView)
        // The third child selects an avatar first, giving a choice that the failed crop must keep.
        selector.getChildAt(2).performClick()
        val avatar = selector.selectedImage

        // A crop error arrives as the error result code with the exception stored under
        // CROP_IMAGE_EXTRA_ERROR.
        cropResult(library, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_ERROR, IllegalStateException("no crop")))

        // isCaptured being false confirms that the kept choice is still the avatar, not a captured
        // picture.
        assertEquals(false, avatar?.isCaptured())
        assertEquals(avatar, selector.selectedImage)
        // The latest toast is still the avatar selection's, so the failed crop posted no toast of
        // its own.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Avatar Image selected"))
        controller.pause().stop().destroy()
    }
}
