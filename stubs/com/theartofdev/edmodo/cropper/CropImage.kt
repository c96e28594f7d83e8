// Stand-in for the image cropper library's entry point (no registry serves it): reads a crop screen's result.
package com.theartofdev.edmodo.cropper

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/** The request and result codes of the crop screen, and how its result is read from the returned intent. */
object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 3011
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 3012
    const val CROP_IMAGE_EXTRA_URI = "CROP_IMAGE_EXTRA_URI"
    const val CROP_IMAGE_EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR"

    /** The cropped image's uri, or the error that stopped the crop, as the returned intent holds them. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult = ActivityResult(
        data?.let { IntentCompat.getParcelableExtra(it, CROP_IMAGE_EXTRA_URI, Uri::class.java) },
        data?.getSerializableExtra(CROP_IMAGE_EXTRA_ERROR) as? Exception
    )

    /** What a crop gave: the cropped image's [uri], or the [error] that stopped it. */
    class ActivityResult(val uri: Uri?, val error: Exception?)
}
