package profile.items

import android.widget.ImageView
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** People (OT-14): the household row shows the household icon; the empty row shows nothing. */
@RunWith(RobolectricTestRunner::class)
class ProfileItemTest {

    @Test
    fun householdShowsItsIconAndTheEmptyRowClearsIt() {
        val imageView = ImageView(RuntimeEnvironment.getApplication())

        ProfileItem.Household("Household").bindImage(imageView)
        assertEquals(R.drawable.ic_household_profile, shadowOf(imageView.drawable).createdFromResId)

        // The empty row clears what an earlier bind left in a recycled view.
        ProfileItem.EmptyProfileItem.EMPTY.bindImage(imageView)
        assertNull(imageView.drawable)
    }
}
