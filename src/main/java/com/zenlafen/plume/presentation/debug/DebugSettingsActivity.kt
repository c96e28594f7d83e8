/*
 * A debug settings screen: it loads stored debug and account preferences into its widgets and
 * writes the user's choices back. Checkbox and switch listeners and the two credential text
 * watchers write to preferences at once. The UUID, spinner, partner, TTL and token fields are
 * written only when the user taps save. Saving resets the app component holder, then either pushes
 * a non-empty partner ID to analytics and refreshes customer data, or finishes the screen, opening
 * sign-in first when launched from login. Spinner and email-login Rx subscriptions are held in
 * `subscriptions` until onDestroy.
 */
package com.zenlafen.plume.presentation.debug

import account.AccountSession
import analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import mj0.BaseActivity
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.UserManager
import com.zenlafen.plume.data.model.entity.CustomerByNodeId
import com.zenlafen.plume.data.model.entity.PasswordLessToken
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.ApproveWebsiteDialogFragment
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.verifyemail.VerifyEmailContract
import di.AppComponentHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.Logger
import navigation.DebugNavigator
import prefs.DebugPrefs
import prefs.PartnerPrefs
import rxwidget.AdapterViewEvents
import ti0.ActivityUtils
import utils.AnalyticsUtils
import verification.VerifyEmailLauncher
import views.ViewUtils

@Suppress("LargeClass")
class DebugSettingsActivity: BaseActivity() {
    /**
     * Each non-NONE value is a media-type list stored in debugPrefs.apiVersion on save; NONE has
     * an empty value and is skipped, so the stored version stays as it was.
     */
    enum class ApiVersion(val value: String) {
        TWO("application/json, application/vnd.example.v2+json"),
        ONE("application/json, application/vnd.example.v1+json"),
        NONE("");
    }

    /**
     * The value is the string stored in debugPrefs.api. NONE is first, so the spinner's default
     * position 0 leaves the stored API unchanged unless another entry is picked.
     */
    enum class Api(val value: String) {
        NONE(""),
        QA_FUNC3("func3"),
        PA_DEV1("padev1"),
        ETNA_2_DEV("etna2"),
        CI("ci"),
        DOGFOOD("dogfood"),
        OPEN_SYNC_QA("openSyncDogfood"),
        OPEN_SYNC_DEV("openSyncDev"),
        MPTH("MPTH"),
        BETA("beta"),
        GAMMA("gamma"),
        ETNA("etna"),
        DELTA("delta"),
        KAPPA("kappa"),
        SIGMA("sigma"),
        PML("pml"),
        IOTA("iota"),
        TAU("tau")

        ;
    }

    /**
     * Base URLs for the auth server preference. NONE is skipped on save, like the other spinner
     * enums.
     */
    enum class AuthServer (val url: String) {
        NONE(""),
        FONSE("https://auth-s1.example/api/"),
        FAKE_FONSE("https://auth-s2.example/api/"),
        PRODUCTION("https://auth-prod.example/api/")
        ;
    }

    /**
     * Selecting an entry copies its value into partnerIdEditText. NONE copies an empty string,
     * which makes save take the finish branch instead of updating the partner.
     */
    enum class PartnerId(val value: String) {
        NONE(""),
        GA_WEISSENSTEIN("5b064724d7fdf626afda9870"),
        GGA_MAUR("5b118d3364627706cc3560bc"),
        VODAFONE("5b33ddf78e549676673e6068"),
        WWZ("5b118e1c6af65c06f09b0e21")
        ;
    }

    companion object {
        /**
         * The exact length a UUID must have to be shown or saved. For example, "ab12" is stored,
         * while "abc" or "abcde" clears the stored UUID to null.
         */
        private const val UUID_LENGTH = 4
    }

    override fun getLayoutId(): Int = R.layout.activity_debug_settings

    /**
     * onCreate reads debugPrefs and appPrefs at once, so these fields must be injected by the time
     * it runs.
     */
    @Inject
    lateinit var debugPrefs: DebugPrefs

    @Inject
    lateinit var debugFlags: PartnerPrefs

    /**
     * Account values this screen reads and writes: auth token, token TTL, partner ID and user ID.
     */
    @Inject
    lateinit var appPrefs: AccountSession

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var customerRepository: CustomerRepository

    @Inject
    lateinit var debugNavigator: DebugNavigator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Each view is looked up on first access, so none of these may be touched before the layout
     * from getLayoutId has been inflated.
     */
    private val uuidEditText: EditText by lazy { findViewById<EditText>(R.id.uuidEditText) }
    private val saveButton: Button by lazy { findViewById<Button>(R.id.saveButton) }
    private val refreshRemoteConfigButton: Button by lazy { findViewById<Button>(R.id.refreshRemoteConfigButton) }
    private val componentLibraryButton: Button by lazy { findViewById<Button>(R.id.componentLibraryButton) }
    private val apiSpinner: Spinner by lazy { findViewById<Spinner>(R.id.apiSpinner) }
    private val apiVersionSpinner: Spinner by lazy { findViewById<Spinner>(R.id.apiVersionSpinner) }
    private val authServerSpinner: Spinner by lazy { findViewById<Spinner>(R.id.authServerSpinner) }
    private val authServerTextView: TextView by lazy { findViewById<TextView>(R.id.authServerTextView) }
    private val partnerIdEditText: EditText by lazy { findViewById<EditText>(R.id.partnerIdEditText) }
    private val partnerIdSpinner: Spinner by lazy { findViewById<Spinner>(R.id.partnerIdSpinner) }
    private val subscriptions = CompositeDisposable()
    /**
     * Cleared in onPause, unlike `subscriptions`, which lives until onDestroy.
     */
    private val pauseSubscriptions = CompositeDisposable()
    private val secureCheckBoxSecureandProtect: CheckBox by lazy { findViewById<CheckBox>(R.id.secureCheckBoxSecureandProtect) }
    private val secureCheckBoxHomepass: CheckBox by lazy { findViewById<CheckBox>(R.id.secureCheckBoxHomepass) }
    private val enableWebviewDebug: MaterialButton by lazy { findViewById<MaterialButton>(R.id.enableWebviewDedug) }
    private val authTokenTtlEditText: EditText by lazy { findViewById<EditText>(R.id.authTokenTtlEditText) }
    private val authTokenEditText: EditText by lazy { findViewById<EditText>(R.id.authTokenEditText) }
    private val emailLoginEditText: EditText by lazy { findViewById<EditText>(R.id.emailLoginEditText) }
    private val emailLoginButton: Button by lazy { findViewById<Button>(R.id.emailLoginButton) }
    private val addTestDataSwitch: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.addTestDataSwitch) }
    private val bogusAutoIp: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.bogusAutoIp) }
    private val bellBogusUsername: EditText by lazy { findViewById<EditText>(R.id.bellBogusUsername) }
    private val bellBogusPassword: EditText by lazy { findViewById<EditText>(R.id.bellBogusPassword) }
    private val bellBogusCredentialsHolder: LinearLayout by lazy { findViewById<LinearLayout>(R.id.bellBogusCredentialsHolder) }
    private val bogusLogin: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.bogusLogin) }
    private val enableDevelopFirebaseConfigSwitch: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.enableDevelopFirebaseConfigSwitch) }
    private val enableTestSkus: SwitchCompat by lazy { findViewById<SwitchCompat>(R.id.enableTestSkus) }

    /**
     * Snapshot of the Firebase flag taken in onCreate; onSaveClick compares the current preference
     * against it to decide on a restart.
     */
    private var isDevelopmentFirebaseEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle("Debug Settings")
        isDevelopmentFirebaseEnabled = debugPrefs.isDevelopmentFirebaseEnabled
        // Defaults to false when the launching intent carries no such extra.
        val fromLogin = intent.getBooleanExtra("EXTRA_FROM_LOGIN", false)

        val savedUuid = debugPrefs.uuid
        if (savedUuid != null && savedUuid.length == UUID_LENGTH) {
            uuidEditText.setText(savedUuid)
        }

        val adapterApi = ArrayAdapter<Api>(this, R.layout.debug_spinner_textview, Api.values())
        apiSpinner.adapter = adapterApi

        val authServerAdapter = ArrayAdapter<AuthServer>(this, R.layout.debug_spinner_textview, AuthServer.values())
        authServerSpinner.adapter = authServerAdapter
        if ("carrier" != "carrier") {
            authServerSpinner.isEnabled = false
            authServerTextView.isEnabled = false
        }
        val adapterApiVersion = ArrayAdapter<ApiVersion>(this, R.layout.debug_spinner_textview, ApiVersion.values())
        apiVersionSpinner.adapter = adapterApiVersion

        val adapterPartnerIds = ArrayAdapter<PartnerId>(this, R.layout.debug_spinner_textview, PartnerId.values())
        partnerIdSpinner.adapter = adapterPartnerIds
        // Each emitted position is looked up in the partner adapter, and the chosen ID replaces
        // whatever was typed in partnerIdEditText.
        subscriptions.add(AdapterViewEvents.selections(partnerIdSpinner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPartnerSelected(adapterPartnerIds, it) })

        // Prefilled so that saving without edits writes the same token back.
        authTokenEditText.setText(appPrefs.authToken)

        saveButton.setOnClickListener { onSaveClick(fromLogin, it) }
        // Both long-click handlers return true, consuming the event so the plain click listener
        // does not also fire.
        refreshRemoteConfigButton.setOnLongClickListener { showApproveWebsiteDialog(it) }
        saveButton.setOnLongClickListener { showBlurredDialog(it) }
        // State is restored before the listener is attached, so loading it does not write back to
        // preferences.
        secureCheckBoxSecureandProtect.isChecked = debugPrefs.isSecureProtectEnabled
        secureCheckBoxSecureandProtect.setOnCheckedChangeListener { buttonView, isChecked -> onSecureProtectToggled(buttonView, isChecked) }
        secureCheckBoxHomepass.isChecked = debugPrefs.isHomepassEnabled
        secureCheckBoxHomepass.setOnCheckedChangeListener { buttonView, isChecked -> onHomepassToggled(buttonView, isChecked) }
        enableWebviewDebug.setOnClickListener { enableWebViewDebugging(it) }

        if (appPrefs.partnerId != null) {
            partnerIdEditText.setText(appPrefs.partnerId)
        }
        refreshRemoteConfigButton.setOnClickListener { onRefreshRemoteConfigClick(it) }
        componentLibraryButton.setOnClickListener { openComponentLibrary(it) }
        emailLoginButton.setOnClickListener { onEmailLoginClick(it) }
        addTestDataSwitch.isChecked = debugPrefs.addTestData
        addTestDataSwitch.setOnCheckedChangeListener { compoundButton, b -> onAddTestDataToggled(compoundButton, b) }
        // Here the listener is attached first. Restoring a true value therefore fires
        // onBogusAutoIpToggled and shows the credential holder, while a false value is no change
        // and fires nothing.
        bogusAutoIp.setOnCheckedChangeListener { compoundButton, b -> onBogusAutoIpToggled(compoundButton, b) }
        bogusAutoIp.isChecked = debugPrefs.bogusAutoIp
        bellBogusUsername.setText(debugPrefs.bellBogusUsername)
        bellBogusPassword.setText(debugPrefs.bellBogusPassword)
        // Text is restored before the watchers are added, so only user edits are persisted, one
        // write per change.
        bellBogusUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    debugPrefs.bellBogusUsername = it.toString()
                }
            }

            override fun beforeTextChanged(charSeq: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        bellBogusPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    debugPrefs.bellBogusPassword = it.toString()
                }
            }

            override fun beforeTextChanged(charSeq: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        bogusLogin.isChecked = debugPrefs.bogusLogin
        bogusLogin.setOnCheckedChangeListener { compoundButton, b -> onBogusLoginToggled(compoundButton, b) }
        enableDevelopFirebaseConfigSwitch.isChecked = debugPrefs.isDevelopmentFirebaseEnabled
        enableDevelopFirebaseConfigSwitch.setOnCheckedChangeListener { compoundButton, b -> onFirebaseConfigToggled(compoundButton, b) }
        enableTestSkus.isChecked = debugPrefs.testSkus
        enableTestSkus.setOnCheckedChangeListener { compoundButton, b -> onTestSkusToggled(compoundButton, b) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        pauseSubscriptions.clear()
        super.onPause()
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    /**
     * If getItem returns null, setText receives null and the field ends up empty.
     */
    private fun onPartnerSelected(adapterPartnerIds: ArrayAdapter<PartnerId>, position: Int) {
        partnerIdEditText.setText(adapterPartnerIds.getItem(position)?.value)
    }

    private fun onRefreshRemoteConfigClick(it: View) {
        // Disabled while the refresh runs so it cannot be started twice. The success and error
        // paths both re-enable it.
        refreshRemoteConfigButton.isEnabled = false

        AnalyticsUtils.refreshRemoteConfig(analyticsManager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onRefreshComplete()
                }, { error ->
                    refreshRemoteConfigButton.isEnabled = true
                    Logger.debug("%s", error.toString())
                })
    }

    /**
     * Runs the same steps as onSaveComplete once the remote config refresh succeeds.
     */
    private fun onRefreshComplete() {
        refreshRemoteConfigButton.isEnabled = true

        customerRepository.clearCache()
        userManager.refresh()
    }

    private fun openComponentLibrary(it: View) {
        // The activity is named by a string, so a wrong name only surfaces at runtime, when
        // startActivity throws ActivityNotFoundException.
        val intent = Intent().setClassName(this, "com.zenlafen.plume.presentation.debug.ComponentLibraryActivity")
        startActivity(intent)
    }

    private fun onEmailLoginClick(unusedView: View) {
        // The request carries only the typed email; no other customer field is set.
        val customer = CustomerByNodeId().apply { email = emailLoginEditText.text.toString() }
        subscriptions.add(customerRepository.createPasswordLessTokenByCustomer(customer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onPasswordLessTokenReceived(it)
                }, { error ->
                    Logger.debug("%s", error.toString())
                }))
    }

    private fun onPasswordLessTokenReceived(token: PasswordLessToken) {
        // The user ID is stored first, then the verify screen opens in passwordless mode. It reads
        // the email field again, so it gets the current text.
        appPrefs.userId = token.userId
        VerifyEmailLauncher.start(this, emailLoginEditText.text.toString(), VerifyEmailContract.Type.PASSWORDLESS_LOGIN)
    }

    private fun onAddTestDataToggled(it: CompoundButton, isChecked: Boolean) {
        debugPrefs.addTestData = isChecked
    }

    private fun onBogusAutoIpToggled(it: CompoundButton, isChecked: Boolean) {
        debugPrefs.bogusAutoIp = isChecked
        // The credential fields are visible only while bogus auto IP is on.
        ViewUtils.setVisible(bellBogusCredentialsHolder, isChecked)
    }

    private fun onBogusLoginToggled(it: CompoundButton, isChecked: Boolean) {
        debugPrefs.bogusLogin = isChecked
    }

    private fun onFirebaseConfigToggled(it: CompoundButton, isChecked: Boolean) {
        debugPrefs.isDevelopmentFirebaseEnabled = isChecked
    }

    private fun onTestSkusToggled(it: CompoundButton, isChecked: Boolean) {
        debugPrefs.testSkus = isChecked
    }

    private fun onSecureProtectToggled(buttonView: CompoundButton, isChecked: Boolean) {
        debugPrefs.isSecureProtectEnabled = isChecked
    }

    private fun onHomepassToggled(buttonView: CompoundButton, isChecked: Boolean) {
        debugPrefs.isHomepassEnabled = isChecked
    }

    /**
     * The UUID, spinners, TTL and token are written first, then the component holder is reset,
     * then the partner branch runs. Every step reads the widgets' current state.
     */
    private fun onSaveClick(fromLogin: Boolean, it: View) {
        val uuid = uuidEditText.text.toString()
        if (uuid.length == UUID_LENGTH) {
            debugPrefs.uuid = uuid
        } else {
            debugPrefs.uuid = null
        }
        val selectedApi = apiSpinner.selectedItem as Api
        // A NONE selection keeps the previously stored API instead of clearing it; the auth server
        // and API version spinners below follow the same rule.
        if (selectedApi != Api.NONE) {
            debugPrefs.api = selectedApi.value
        }
        val selectedAuthServer = authServerSpinner.selectedItem as AuthServer
        if (selectedAuthServer != AuthServer.NONE) {
            debugPrefs.authServer = selectedAuthServer.url
        }
        val selectedApiVersion = apiVersionSpinner.selectedItem as ApiVersion
        if (selectedApiVersion != ApiVersion.NONE) {
            debugPrefs.apiVersion = selectedApiVersion.value
        }
        // Trimmed, so a whitespace-only entry counts as empty and takes the finish branch.
        val partnerId = partnerIdEditText.text.toString().trim()

        // Any non-blank text is written to both preference stores. Text that does not parse, such
        // as "abc" or "1.5", is stored as 0.
        if (!authTokenTtlEditText.text.isBlank()) {
            val authTokenTtl = authTokenTtlEditText.text.toString().toLongOrNull() ?: 0L
            debugPrefs.authTokenTtl = authTokenTtl
            appPrefs.authTokenTtl = authTokenTtl
        }
        // A blank field leaves the stored token alone; it never clears it.
        if (!authTokenEditText.text.isBlank()) {
            appPrefs.authToken = authTokenEditText.text.toString()
        }

        // Runs after all preference writes above, whichever branch follows.
        AppComponentHolder.instance.reset()
        // With a partner ID the screen stays open and refreshes data once analytics accepts the
        // partner. Without one it closes, sending the user to sign-in first if it came from login.
        if (partnerId.isNotEmpty() ) {
            appPrefs.partnerId = partnerId
            // Not added to any CompositeDisposable. Errors are only logged, and onSaveComplete is
            // skipped.
            AnalyticsUtils.updatePartner(analyticsManager, partnerId).subscribe({
                onSaveComplete()
            }, { error ->
                Logger.debug("%s", error.toString())
            })
        } else {
            if (fromLogin) {
                MainActivity.launchSignIn(this)
            }
            finish()
        }

        // if the enabled state changes, restart the app when changed
        if (debugPrefs.isDevelopmentFirebaseEnabled != isDevelopmentFirebaseEnabled) {
            // Checked in both branches, including after finish() has been called.
            ActivityUtils.restart(this)
        }
    }

    /**
     * Also re-enables the refresh button, then clears the customer cache before asking the user
     * manager to refresh.
     */
    private fun onSaveComplete() {
        refreshRemoteConfigButton.isEnabled = true

        customerRepository.clearCache()
        userManager.refresh()
    }
    
    private fun enableWebViewDebugging(it: View) {
        // A static WebView setting that applies to every WebView in the process; nothing on this
        // screen turns it off again.
        WebView.setWebContentsDebuggingEnabled(true)
    }

    /**
     * The CompositeDisposable is local and shadows the field. Only the result callback holds it,
     * and it is cleared when the dialog reports DISMISS.
     */
    private fun showApproveWebsiteDialog(view: View) : Boolean {
        val blurredDialogFragment = ApproveWebsiteDialogFragment.newInstance(getString(R.string.approve_website), getString(R.string.approve))
        val pauseSubscriptions = CompositeDisposable()
        pauseSubscriptions.add(blurredDialogFragment.resultEvents().subscribe { result ->
            onDialogResult(pauseSubscriptions, result)
        })
        blurredDialogFragment.show(supportFragmentManager, "input")
        return true
    }
    /**
     * Every result is logged; only DISMISS ends the subscription, so other actions keep it
     * listening.
     */
    private fun onDialogResult(pauseSubscriptions: CompositeDisposable, result: ApproveWebsiteDialogFragment.Result) {
        Logger.debug("%s - %s", result.action.toString(), result.value)
        when (result.action) {
            ApproveWebsiteDialogFragment.Action.DISMISS -> {
                pauseSubscriptions.clear()
            }
            else -> {
            }
        }
    }

    /**
     * Shows a fixed sample dialog with hard-coded title, body and button text.
     */
    private fun showBlurredDialog(view: View): Boolean {
        val blurredDialogFragment = BlurredDialogFragment.newInstance("This is test",
                "Ya, lot of text here. Not that much really\n\nJust two new lines", "Ok")
        blurredDialogFragment.show(supportFragmentManager, "blur")
        return true
    }
}
