/*
 * Checks the openEmailApp extension on an Activity. When an e-mail app resolves, it starts a
 * chooser whose wrapped intent has a selector with the APP_EMAIL category as its only category.
 * When none resolves, it starts nothing and shows the no_email_app_warning_message toast.
 */
package app.ui.email

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric resolves the e-mail selector intent by its outer launcher intent, so the app's own
 * launcher activity stands for "an e-mail app is installed"; removing it leaves none.
 */
@RunWith(RobolectricTestRunner::class)
class EmailAppChooserTest {

    /**
     * A plain Activity taken through setup; the tests use only its context, its package manager
     * and the intents it starts.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun withAnEmailAppTheChooserOpensOnIt() {
        activity.openEmailApp()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // getParcelableExtra without a class argument is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val target = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.CATEGORY_APP_EMAIL, target.selector!!.categories.single())
    }

    @Test
    fun withoutAnEmailAppTheBannerTellsSo() {
        shadowOf(activity.packageManager).removeActivity(ComponentName(activity, MainActivity::class.java))

        activity.openEmailApp()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.no_email_app_warning_message), ShadowToast.getTextOfLatestToast())
    }
}
