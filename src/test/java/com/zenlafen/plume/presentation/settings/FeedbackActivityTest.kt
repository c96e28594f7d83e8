/*
 * Covers the feedback flow from the typed issue through an optional contact step to a support
 * request. Each test checks the filed request by reading the last entry of the support SDK's
 * request provider. typeAnIssueAndGoOn turns the partner's contact form on and starts in SUPPORT
 * mode, so that Next opens the contact step for a result. One test builds that step and sends it,
 * another feeds back a cancel, and the third starts from the signed-in app's drawer instead.
 */
package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.AppComponentHolder
import au0.ParcelUtils
import com.zendesk.sdk.network.impl.ZendeskConfig
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import partner.PartnerPrefs

/** Reporting an issue: the feedback text, then the contact step (e-mail), filed as a support request. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private val component = AppComponentHolder.appComponent()

    /** With the partner's contact form on, an issue is typed on the support feedback screen and Next is tapped. */
    private fun typeAnIssueAndGoOn(): FeedbackActivity {
        // commit writes synchronously, so the flag is set before the activity is built.
        component.application.getSharedPreferences("partner_prefs", 0).edit()
            .putBoolean(PartnerPrefs.KEY_CONTACT_FORM, true).commit()
        val start = Intent(component.application, FeedbackActivity::class.java)
            .putExtra("EXTRA_MODE", ParcelUtils.wrap(FeedbackActivity.Mode.SUPPORT))
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, start).setup().get()
        feedback.findViewById<ValidateEditText>(R.id.EditText_feedback).setText("The pods blink red")
        // Next is selected through onOptionsItemSelected directly, without an inflated menu.
        feedback.onOptionsItemSelected(RoboMenuItem(R.id.menu_next))
        return feedback
    }

    @Test
    fun anIssueGoesThroughTheContactStepAndIsFiled() {
        component.accountSession.email = "ada@example.test"
        val feedback = typeAnIssueAndGoOn()

        val contactStep = shadowOf(feedback).nextStartedActivityForResult
        // The contact step must come back under request code 6847 for the feedback screen to take
        // its result.
        assertEquals(6847, contactStep.requestCode)
        val contact = Robolectric.buildActivity(FeedbackContactActivity::class.java, contactStep.intent).setup().get()
        // The contact screen's menu is created on a RoboMenu before its send item is selected.
        contact.onCreateOptionsMenu(RoboMenu(contact))
        contact.onOptionsItemSelected(RoboMenuItem(R.id.menu_feedback))
        // Idling once lets work posted by sending run before the result code is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(contact).resultCode)
        val filed = ZendeskConfig.INSTANCE.provider().requestProvider().requests.last()
        // The tags are compared as a list, so their order matters too.
        assertEquals(listOf("android_app", "mobile_support", "bell"), filed.tags)
        assertTrue(filed.description!!.contains("The pods blink red"))
        // The session e-mail set above ends the description, after the typed issue.
        assertTrue(filed.description!!.endsWith("ada@example.test"))
    }

    /** From the app's start: the drawer's support, then "send feedback": typed text enables Send (cleared, disables it), and the request names the home's gateway. */
    @Test
    fun feedbackFromTheSupportScreenNamesTheGateway() {
        val app = SignedInApp()
        try {
            // The devices badge reading 3 shows that the home has loaded before the drawer is
            // used.
            SignedInApp.waitUntil { app.activity.findViewById<android.view.View>(R.id.devicesBadge)
                .findViewById<android.widget.TextView>(R.id.badgesTvCounter).text.toString() == "3" }
            app.activity.findViewById<android.view.View>(R.id.support).performClick()
            SignedInApp.waitUntil { app.screen is CustomerSupportFragment && app.screen!!.view != null }
            app.screen!!.requireView().findViewById<android.view.View>(R.id.sendFeedbackTextView).performClick()
            val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup().get()
            val field = feedback.findViewById<ValidateEditText>(R.id.EditText_feedback)
            field.setText("Faster please")
            // Clearing the typed text must turn Send off again.
            field.setText("")
            assertFalse(feedback.findViewById<android.view.View>(R.id.menu_feedback).isEnabled)
            field.setText("Faster please")
            assertTrue(feedback.findViewById<android.view.View>(R.id.menu_feedback).isEnabled)
            feedback.findViewById<android.view.View>(R.id.menu_feedback).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val filed = ZendeskConfig.INSTANCE.provider().requestProvider().requests.last()
            // The first argument is the failure message, so a mismatch prints the whole
            // description; it must open with the home gateway's line.
            assertTrue(filed.description, filed.description!!.startsWith("Gateway: 60:b4:f7:00:00:01\n"))
        } finally {
            app.stop()
        }
    }

    /** Backing out of the contact step without sending keeps the feedback screen open with its text. */
    @Test
    fun leavingTheContactStepUnsentKeepsTheFeedback() {
        val feedback = typeAnIssueAndGoOn()

        val contactStep = shadowOf(feedback).nextStartedActivityForResult
        // receiveResult delivers a cancel with no data, as if the contact step had returned
        // without sending.
        shadowOf(feedback).receiveResult(contactStep.intent, Activity.RESULT_CANCELED, null)

        assertFalse(feedback.isFinishing)
        assertEquals("The pods blink red", feedback.findViewById<ValidateEditText>(R.id.EditText_feedback).getText().toString())
    }
}
