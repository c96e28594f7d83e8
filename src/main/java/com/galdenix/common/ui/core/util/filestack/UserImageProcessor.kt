package com.galdenix.common.ui.core.util.filestack

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.filestack.Client
import com.filestack.Config
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Single
import java.io.File

/**
 * Handles the user's pictures (people, pods) for the screens that show them; made with the
 * screen's context, as the debug component library does.
 */
class UserImageProcessor(val context: Context) {

    // A person's picture, from the gallery or the camera, uploaded.

    /** Asks the gallery for a picture; the screen gets it as the result of [REQUEST_GALLERY]. */
    fun pickFromGallery(fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
    }

    /**
     * Asks the camera for a photo into a new picture of the phone's gallery, whose URI is
     * returned; the screen gets the result of [REQUEST_CAMERA]. Null when no picture can be made.
     */
    fun takePhoto(fragment: Fragment): Uri? {
        val target = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return null
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target), REQUEST_CAMERA)
        return target
    }

    /**
     * Hands the picture at [uri] to the screen as the cropper's result. No crop screen is
     * served in this build, so the picture goes on as it was taken.
     */
    fun process(uri: Uri, fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.onActivityResult(
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_URI, uri)
        )
    }

    // The same for a screen that is an activity.

    /** Asks the gallery for a picture; the activity gets it as the result of [REQUEST_GALLERY]. */
    fun pickFromGallery(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
    }

    /** As [takePhoto]: the camera's photo goes to the returned URI; the activity gets [REQUEST_CAMERA]. */
    fun launchCamera(activity: Activity): Uri? {
        val target = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: return null
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target), REQUEST_CAMERA)
        return target
    }

    /** As [process] for a fragment: the picture reaches the activity as the cropper's result. */
    fun process(uri: Uri, activity: Activity) {
        activity.createPendingResult(
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_URI, uri), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )?.send(activity, Activity.RESULT_OK, null)
    }

    /**
     * Uploads the picture at [uri] with the account of [config]; the result is its upload
     * handle, the person's image id. A copy is kept on the phone under that id for [getImageUrl].
     */
    fun upload(config: Config, uri: Uri): Single<String> = Single.fromCallable {
        val local = File(imagesFolder().apply { mkdirs() }, "upload-${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)?.use { input -> local.outputStream().use { input.copyTo(it) } }
            ?: throw java.io.FileNotFoundException("No picture at $uri")
        val handle = Client(config).upload(local.path, false).handle
        local.renameTo(File(imagesFolder(), handle))
        handle
    }

    /** Where the picture of the image id [imageId] is shown from: the copy kept on the phone. */
    fun getImageUrl(imageId: String?): String = Uri.fromFile(File(imagesFolder(), imageId.orEmpty())).toString()

    private fun imagesFolder() = File(context.filesDir, IMAGES_FOLDER)

    companion object {
        const val REQUEST_CAMERA = 10902
        const val REQUEST_GALLERY = 10903
        private const val IMAGES_FOLDER = "profile_images"
    }
}
