/*
 * Checks how profile rows bind their image into an ImageView under Robolectric. The household row
 * sets its icon resource, and the empty row clears the view. A person with a custom picture gets
 * that file loaded as a bitmap.
 */
package profile.items

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import profile.image.ProfileImage
import java.io.File

/** People: a person shows its own picture, the household row its icon; the empty row shows nothing. */
@RunWith(RobolectricTestRunner::class)
class ProfileItemTest {

    @Test
    fun householdShowsItsIconAndTheEmptyRowClearsIt() {
        val imageView = ImageView(RuntimeEnvironment.getApplication())

        ProfileItem.Household("Household").bindImage(imageView)
        // The shadow records which resource the drawable came from, so the icon is checked by id
        // rather than by pixels.
        assertEquals(R.drawable.ic_household_profile, shadowOf(imageView.drawable).createdFromResId)

        // The empty row clears what an earlier bind left in a recycled view.
        ProfileItem.EmptyProfileItem.EMPTY.bindImage(imageView)
        // The same view is reused, so this shows the empty row removing the household icon left by
        // the earlier bind.
        assertNull(imageView.drawable)
    }

    @Test
    fun personWithItsOwnPictureShowsThePictureFile() {
        val app = RuntimeEnvironment.getApplication()
        // A real 4 by 4 PNG is written to the app's cache, so the custom image URI points at a
        // file that can be decoded.
        val picture = File(app.cacheDir, "person.png")
        picture.outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Laid out at 10 by 10 so the view has a nonzero size before the image is bound.
        val imageView = ImageView(app).apply { layout(0, 0, 10, 10) }

        ProfileItem.Person("Ann", "", ProfileImage.CustomProfileImage(Uri.fromFile(picture).toString()), false)
            .bindImage(imageView)

        // The bitmap does not arrive during bindImage, so main-thread work is pumped every 50 ms
        // for up to 10 s until a BitmapDrawable is set.
        val deadline = System.currentTimeMillis() + 10_000
        while (imageView.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(imageView.drawable is BitmapDrawable)
    }
}
