/*
 * Screen that demonstrates shared UI components: a Snackbar on the FAB, buttons that open sample
 * dialogs, and an image selector. Pressing capture on the selector opens a bottom sheet that hands
 * gallery or camera selection to a UserImageProcessor. Those pick results come back through
 * onActivityResult and are passed to process, while a CropImage result sets the selector's custom
 * image. The camera URI is stored in selectedImageUri and kept in the saved state, because a
 * camera result is read from that field rather than from the result intent.
 */
package com.zenlafen.plume.presentation.debug

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageSelectorView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.theartofdev.edmodo.cropper.CropImage
import base.ErrorDisplay
import image.ImageResource
import logging.ErrorLogger
import persondetails.ProfileImageBottomSheet

/**
 * Restricted to the test scope by the androidx annotation.
 */
@RestrictTo(RestrictTo.Scope.TESTS)
class ComponentLibraryActivity : ErrorDisplay() {

    /**
     * Each view is found once on first access and then cached by its lazy delegate.
     */
    private val fabLazy = lazy { findViewById<FloatingActionButton>(R.id.fab) }
    private val fab: FloatingActionButton get() = fabLazy.value


    private val toolbarLazy = lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbar: Toolbar get() = toolbarLazy.value

    private val dialogLaunchersLayoutLazy = lazy { findViewById<LinearLayout>(R.id.dialogLaunchersLayout) }
    private val dialogLaunchersLayout: LinearLayout get() = dialogLaunchersLayoutLazy.value

    private val imageSelectorViewLazy = lazy { findViewById<ImageSelectorView>(R.id.imageSelectorView) }
    private val imageSelectorView: ImageSelectorView get() = imageSelectorViewLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first, so a result that arrives after the activity is recreated can still find
        // the camera URI. It is null on a first launch.
        selectedImageUri = savedInstanceState?.getParcelable<Uri>(KEY_SELECTED_IMAGE_URI)

        setSupportActionBar(toolbar)

        // The action has a null listener, so tapping it only dismisses the Snackbar.
        fab.setOnClickListener { view ->
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show()
        }

        val longMessage: String = "super long message that will take up multiple lines so that we can see line spacing message aoO"
        val button1String: String = getString(R.string.add_more_pods)
        val button2String: String = getString(R.string.done)
        val button3String: String = getString(R.string.how_many_do_i_need)

        // The builder is kept, so each button press creates and shows a new dialog from it. Its
        // null button listeners only dismiss the dialog.
        var alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setTitle("Title aoO")
            .setMessage(longMessage)
            .setPositiveButton(R.string.add_more_pods, null)
            .setNeutralButton(R.string.done, null)
            .setNegativeButton(R.string.how_many_do_i_need, null)

        addAlertButton(dialogLaunchersLayout, "Dialog Title, Message, 3 Button",
            alertDialogBuilder)


        // A single fragment instance is built here and reused by every press of its button.
        val blurredDialogFragment2: BlurredDialogFragment = BlurredDialogFragment.newInstance(
            "Title",
            longMessage, button1String, button2String, button3String, null, null, null,
            true, false, false)

        addFragmentButton(dialogLaunchersLayout, "Dialog Title Message, 3 Button", blurredDialogFragment2)

        setupImageSelector()

    }

    /**
     * Connects the selector's capture click to the bottom sheet and shows a Toast for each
     * selection change.
     */
    private fun setupImageSelector() {
        imageSelectorView.setImageCaptureClickListener {
            val profileImageBottomSheet = ProfileImageBottomSheet.newInstance()
            // onCameraChosen keeps the returned URI because its result is read back from
            // selectedImageUri, not from the result intent.
            profileImageBottomSheet.setListener(object :
                ProfileImageBottomSheet.ProfileImageBottomSheetListener {
                override fun onGalleryChosen() {
                    fileStackHelper.pickFromGallery(this@ComponentLibraryActivity)
                }
                override fun onCameraChosen() {
                    selectedImageUri = fileStackHelper.launchCamera(this@ComponentLibraryActivity)
                }
            })
            profileImageBottomSheet.show(supportFragmentManager, "ProfileImageBottomSheet")
        }

        imageSelectorView.setImageSelectionChangeListener {
            // Comparing with true sends both a false and a null result to the avatar branch.
            if (it.isCaptured() == true) {
                Toast.makeText(this,"Captured Image selected $it",Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,"Avatar Image selected $it",Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Each press shows the same fragment with an empty tag.
     */
    private fun addFragmentButton(layout: LinearLayout, text: String, fragment: BlurredDialogFragment) {

        // The ContextThemeWrapper applies the Button style as a theme, and passing 0 as
        // defStyleAttr leaves that theme to style the button.
        val button = MaterialButton(ContextThemeWrapper(this, R.style.Button), null, 0)
        button.setOnClickListener {
            fragment.show(supportFragmentManager, "")
        }
        button.text = text
        layout.addView(button)
    }

    private fun addAlertButton(layout: LinearLayout, text: String, builder: AlertDialog.Builder) {
        val button = MaterialButton(ContextThemeWrapper(this, R.style.Button), null, 0)
        button.setOnClickListener {
            builder.show()
        }
        button.text = text
        layout.addView(button)
    }

    /**
     * Supplies the content layout to the ErrorDisplay base class.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_component_library
    }


    /**
     * Set by onCameraChosen, written to the saved state, and read back in onCreate and
     * onActivityResult.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Created on first use with this activity, which also receives the results of process.
     */
    private val fileStackHelperLazy = lazy { UserImageProcessor(this) }
    private val fileStackHelper  get() = fileStackHelperLazy.value

    /**
     * Saved so that the camera URI survives if the activity is recreated while the camera is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SELECTED_IMAGE_URI, selectedImageUri)
    }

    private companion object {
        const val KEY_SELECTED_IMAGE_URI = "selectedImageUri"
    }

    /**
     * Chooses a branch by request code: 10902 uses the stored URI, 10903 uses the URI carried in
     * the result intent, and the CropImage code handles a crop. Any other code, or a result that
     * is not OK in the first two branches, does nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 10902 reads the URI that onCameraChosen stored, and only when one is set.
        if (requestCode == 10902 && resultCode == Activity.RESULT_OK && selectedImageUri != null) {
            //note - selectedImageUri is kept in the saved instance state across recreation
            fileStackHelper.process(selectedImageUri!!, this)
        } else if (requestCode == 10903 && resultCode == Activity.RESULT_OK) {
            fileStackHelper.process(data!!.data!!, this)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before the result code is checked, and a cancelled crop
            // matches neither branch below.
            val result = CropImage.getActivityResult(data)
            when(resultCode) {
                Activity.RESULT_OK -> {
                    // Wraps the cropped image URI so the selector shows it as its custom image.
                    imageSelectorView.setCustomImage(ImageResource.Custom(result.uri))
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    // A crop error is only logged, and the selector's image is left unchanged.
                    ErrorLogger.logError(result.error, "failed to crop image")
                }
            }
        }
    }

}
