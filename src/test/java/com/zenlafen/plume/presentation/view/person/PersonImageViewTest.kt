/*
 * Feeds two picture values in turn to one PersonImageView and checks the photo and background
 * image views after each.
 */
package com.zenlafen.plume.presentation.view.person

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A person's picture: a built-in picture hides the photo, a picture id shows it again. */
@RunWith(RobolectricTestRunner::class)
class PersonImageViewTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aBuiltInPictureHidesThePhotoAndAnOwnPictureShowsItAgain() {
        val view = PersonImageView(context)
        val photo = view.findViewById<ImageView>(R.id.profileImage)
        val background = view.findViewById<ImageView>(R.id.backgroundImage)

        // "PROFILE_WOMAN" is taken as a built-in picture: the photo view is set to GONE and the
        // background view gets a drawable.
        view.setPersonImage(UserImageProcessor(context), "PROFILE_WOMAN")
        assertEquals(View.GONE, photo.visibility)
        assertNotNull(background.drawable)

        // Any other value is treated as a picture id. Reusing the same view checks that the photo
        // view becomes visible again and has a drawable.
        view.setPersonImage(UserImageProcessor(context), "abc123")
        assertEquals(View.VISIBLE, photo.visibility)
        assertNotNull(photo.drawable)
    }
}
