/*
 * Collects how the user wants to be contacted about feedback passed in by the launching activity,
 * checks that input, and files it as a Zendesk request. The spinner's position picks the contact
 * mode: email (0), phone (1) or none (2), and both the listener and the send handler rely on that
 * order of the contact_methods_array. Tapping the send menu item validates the current mode and
 * then calls submitFeedback, which builds the request from the intent extras, the account session
 * and the field text. On success the activity returns RESULT_OK with a snackbar flag; on failure
 * it offers an email fallback carrying the same text.
 */
package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import analytics.AnalyticsManager
import cl0.BaseActivity
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.widget.ValidateEditText
import com.zendesk.sdk.model.request.CreateRequest
import com.zendesk.sdk.network.impl.ZendeskConfig
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import partner.PartnerPrefs
import km0.ContextUtils
import ol0.FeedbackClientSideValidator
import ui.SnackbarProvider
import extensions.ViewUtils
import session.AccountSession

class FeedbackContactActivity : BaseActivity() {

    lateinit var appPrefs: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var analyticsManager: AnalyticsManager
    lateinit var snackbarProvider: SnackbarProvider

    private lateinit var sendMenuItem: MenuItem
    private lateinit var contactMethodSpinner: Spinner
    private lateinit var contactMethodEditText: ValidateEditText
    /**
     * Kept so submitFeedback can turn the selected spinner position back into its label; it is set
     * in onCreate before any send can happen.
     */
    private var contactMethods: List<String>? = null
    private var userFeedback: String? = null
    private var numStars: Int = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_feedback_contact
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contactMethodEditText = findViewById(R.id.EditText_feedback)
        contactMethodEditText.clientSideValidator = FeedbackClientSideValidator(this)
        // Pre-fills the field because email is the first spinner entry.
        contactMethodEditText.setText(appPrefs.email)
        userFeedback = intent.getStringExtra("EXTRA_USER_FEEDBACK")
        // Defaults to 0 when started through startFeedback, which also keeps the low-stars tag off
        // later.
        numStars = intent.getIntExtra("EXTRA_NUM_STARS", 0)
        if (numStars > 0) {
            // Folds the star count into the feedback text; with 2 stars the feedback_with_stars
            // format gets 2 and the original text as its two arguments.
            userFeedback = String.format(getString(R.string.feedback_with_stars), numStars, userFeedback)
        }
        contactMethodSpinner = findViewById(R.id.Spinner_contact_method)
        val methods = resources.getStringArray(R.array.contact_methods_array).asList()
        contactMethods = methods

        val adapter = ArrayAdapter(this, R.layout.spinner_item_contact_method, methods)
        contactMethodSpinner.adapter = adapter
        contactMethodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                when (position) {
                    0 -> { // email
                        contactMethodEditText.hint = methods[position]
                        ViewUtils.show(contactMethodEditText)
                        contactMethodEditText.setText(appPrefs.email)
                        // Each branch resets the hint, visibility, text and keyboard type, so
                        // switching modes never leaves the previous mode's input behind.
                        contactMethodEditText.editText?.inputType = InputType.TYPE_CLASS_TEXT
                    }
                    1 -> { // phone number
                        contactMethodEditText.hint = methods[position]
                        ViewUtils.show(contactMethodEditText)
                        contactMethodEditText.setText("")
                        contactMethodEditText.editText?.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    else -> { // no contact
                        // With no contact wanted the field is hidden and emptied, so the
                        // description carries an empty contact value.
                        ViewUtils.hide(contactMethodEditText)
                        contactMethodEditText.setText("")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.feedback, menu)

        sendMenuItem = menu.findItem(R.id.menu_feedback)
        // submitFeedback uses this lateinit item, so the menu must be created before any send.
        sendMenuItem.isEnabled = true
        sendMenuItem.setIcon(R.drawable.icon_paper_plane)

        // The shared feedback menu also holds a next item that this screen does not use.
        menu.findItem(R.id.menu_next).isVisible = false

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_feedback -> {
                when {
                    contactMethodSpinner.selectedItemPosition == 2 -> submitFeedback() // no contact
                    contactMethodSpinner.selectedItemPosition == 1 -> { // phone number
                        val phoneNumber =
                            PhoneNumberUtils.stripSeparators(contactMethodEditText.getText().toString())
                        // Separators are stripped first, so "555-123-4567" becomes "5551234567"
                        // and meets the 10-digit minimum, while "123-4567" (7 digits) is rejected.
                        if (phoneNumber.length < 10 || !PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                            contactMethodEditText.setInvalid(getString(R.string.invalid_phone_number))
                        } else {
                            submitFeedback()
                        }
                    }
                    contactMethodSpinner.selectedItemPosition == 0 -> { // email
                        // Email mode uses the FeedbackClientSideValidator attached in onCreate; a
                        // null result means the input passed.
                        val error = contactMethodEditText.runClientSideValidation()
                        if (error == null) {
                            submitFeedback()
                        } else {
                            contactMethodEditText.setInvalid(error)
                        }
                    }
                }
            }
        }
        // The super result is returned even when the send item was handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun submitFeedback() {
        // Disabled while the request is in flight so repeated taps do not file duplicates; both
        // callbacks enable it again.
        sendMenuItem.isEnabled = false
        ContextUtils.hideKeyboard(this, contactMethodEditText.editText)
        val provider = ZendeskConfig.INSTANCE.provider().requestProvider()
        val request = CreateRequest()
        val tags = ArrayList<String>()
        tags.add("android_app")
        request.subject = getString(R.string.reported_issue)
        tags.add("mobile_support")
        tags.add("bell")
        // Any nonzero count, meaning the screen was opened through startFeedbackWithStars, marks
        // the ticket as low-star feedback.
        if (numStars != 0) {
            tags.add("mobile_low_stars")
        }

        request.tags = tags
        // The arguments must follow the placeholder order of zendesk_description_contact_method;
        // the contact label comes from the spinner position and the value from the field.
        request.description = getString(
            R.string.zendesk_description_contact_method,
            appPrefs.accountId,
            "2.87.1-225963",
            Build.VERSION.RELEASE,
            userFeedback,
            contactMethods!![contactMethodSpinner.selectedItemPosition],
            contactMethodEditText.getText().toString()
        )

        provider.createRequest(request, object : ZendeskCallback<CreateRequest>() {
            override fun onSuccess(result: CreateRequest?) {
                sendMenuItem.isEnabled = true
                val resultIntent = Intent()
                resultIntent.putExtra("EXTRA_SHOW_SNACKBAR", true)
                // The extra tells the caller to show a confirmation snackbar.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }

            override fun onError(errorResponse: ErrorResponse) {
                sendMenuItem.isEnabled = true

                // The snackbar's action sends the same request by email, so the user keeps a way
                // to deliver the message.
                snackbarProvider.makeErrorSnackbar(
                    this@FeedbackContactActivity,
                    contactMethodSpinner,
                    R.string.theres_an_error_sending_message,
                    R.string.use_email
                ) { sendFeedbackEmail(request) }.show()
            }
        })

        // Tracked as soon as the request is dispatched, whether or not it later succeeds.
        analyticsManager.trackEvent("Support - Send Feedback")
    }

    private fun sendFeedbackEmail(request: CreateRequest) {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            // This MIME type asks for email apps; the recipient is the partner's contact address.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(partnerPrefs.getContactEmail()))
            putExtra(Intent.EXTRA_SUBJECT, request.subject)
            putExtra(Intent.EXTRA_TEXT, request.description)
        }
        startActivity(emailIntent)
    }

    companion object {
        private val TAG = FeedbackContactActivity::class.java.simpleName

        fun startFeedback(context: Activity, userFeedback: String?) {
            val intent = Intent(context, FeedbackContactActivity::class.java).apply {
                putExtra("EXTRA_USER_FEEDBACK", userFeedback)
            }
            // Both starters use the same request code, so a caller cannot tell them apart by it.
            context.startActivityForResult(intent, 6847)
        }

        @JvmStatic fun startFeedbackWithStars(context: Activity, userFeedback: String?, numStars: Int) {
            val intent = Intent(context, FeedbackContactActivity::class.java).apply {
                putExtra("EXTRA_NUM_STARS", numStars)
                putExtra("EXTRA_USER_FEEDBACK", userFeedback)
            }
            context.startActivityForResult(intent, 6847)
        }
    }
}
