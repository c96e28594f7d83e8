/*
 * Lets the user edit either the home WiFi name or its password, or the name of a guest network,
 * depending on the intent extras. onCreate reads the extras once, shows only the matching editor
 * and registers that field with the base form. saveChanges then takes one of three save routes:
 * guest networks go through the view model, a passed Password object goes to the customer API, and
 * everything else goes through the repository as a WifiNetwork. The save finishes the screen with
 * RESULT_OK on success (the guest route closes when the view model emits Close), and reports
 * errors and re-enables the form on failure.
 */
package com.zenlafen.plume.presentation.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import analytics.AnalyticsManager
import base.BaseFormActivity
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.Password
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.WifiPasswordEditText
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import navigation.CommonDestination
import parcel.ParcelUnwrapper
import prefs.AccountSession
import ui.ViewUtils
import utils.ContextUtils
import validation.Consumer

/**
 * Edit WiFi Name and Password in settings
 */
class EditWifiActivity : BaseFormActivity() {

    /**
     * Chosen once in onCreate from EXTRA_IS_PASSWORD. When true, only the password editor is
     * shown; when false, only the name editor.
     */
    var passwordMode = false
    /**
     * When non-null and the screen is not for a guest network, saveChanges mutates this object's
     * encryptionKey and sends it through customerApi instead of the repository.
     */
    var password: Password? = null
    /**
     * Read only in name mode. It is checked first in saveChanges, so a guest save never reaches
     * the password or repository routes.
     */
    var isGuestNetwork = false
    lateinit var customerApi: CustomerApi
    lateinit var appPrefs: AccountSession
    lateinit var customerRepository: CustomerRepository
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Guest values come from the launcher extras. The encryption key is resent unchanged alongside
     * the edited name.
     */
    private var guestNetworkSsid = ""
    private var guestNetworkEncryptionKey = ""

    /**
     * Holds the in-flight save requests and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    private val viewModel: EditWiFiViewModel by viewModels()

    private val ssidName: ValidateEditText by lazy { findViewById(R.id.wifiName_ValidateEditText) }
    /**
     * The editable field inside the password-strength widget, not the widget itself.
     */
    private val passwordEditText: WifiPasswordEditText by lazy {
        findViewById<PasswordStrengthEditText>(R.id.password_WifiPasswordEditText).passwordEditText
    }
    private val doneButton: TextView by lazy { findViewById(R.id.next_Button) }
    private val cancelButton: TextView by lazy { findViewById(R.id.back_Button) }

    private val wifiPasswordRelativeLayout: ConstraintLayout by lazy { findViewById(R.id.ConstraintLayout_wifiPassword) }
    private val wifiNameLinearLayout: LinearLayout by lazy { findViewById(R.id.LinearLayout_wifiName) }

    override fun getLayoutId(): Int = R.layout.activity_edit_wifi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UI Setup
        inject()
        val toolbar = findViewById<Toolbar>(R.id.wifiToolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            ContextUtils.setupActionBar(this, supportActionBar, R.color.icon)
        }

        setupDoneButton(doneButton)
        setupCancelButton(cancelButton)

        passwordMode = intent.getBooleanExtra(EXTRA_IS_PASSWORD, false)
        // The cast accepts null, so with no Password extra the editor is prefilled with the stored
        // prefs key; otherwise it uses that Password's encryptionKey, which must be non-null.
        password = ParcelUnwrapper.unwrap(intent.getParcelableExtra<Parcelable>(EXTRA_PASSWORD)) as Password?
        if (passwordMode) {
            /**
             * Password editor
             */
            setupPasswordEditor(if (password == null) appPrefs.getEncryptionKey() else password!!.encryptionKey!!)
            setScreenTitle(R.string.wifi_password)
            addValidatedField(passwordEditText)
            requestFieldFocus(passwordEditText)
            showKeyboardFor(passwordEditText)
            findViewById<TextView>(R.id.TextView_editPasswordWarning).text =
                getString(R.string.editing_password_will_disconnect, appPrefs.getSsid())
            analyticsManager.logEvent("User taps \"Done\" on keyboard to edit WiFi password")
        } else {
            /**
             * WiFi name editor
             */
            isGuestNetwork = intent.getBooleanExtra(EXTRA_IS_GUEST_NETWORK_SSID, false)
            // Missing extras become empty strings, so a guest launch without an SSID shows an
            // empty name field.
            guestNetworkSsid = intent.getStringExtra(EXTRA_GUEST_NETWORK_SSID).orEmpty()
            guestNetworkEncryptionKey = intent.getStringExtra(EXTRA_GUEST_NETWORK_ENCRYPTION_KEY).orEmpty()
            setupSsidEditor()
            setScreenTitle(R.string.wifi_name_title)
            addValidatedField(ssidName)
            requestFieldFocus(ssidName)
            showKeyboardFor(ssidName)
            analyticsManager.logEvent("Homepass - SSID")
        }
        // Runs after the field is prefilled so the Done button reflects the initial text.
        updateDoneButtonState()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on return to the screen, since validity is decided by the base form's
        // isInputValid.
        updateDoneButtonState()
    }

    override fun onDestroy() {
        // Disposing pending saves stops their callbacks from calling finish, setResult or
        // showError on a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    private fun observeState() {
        // Only Close is acted on, and it finishes without setting a result. This is how a
        // guest-network save completes.
        viewModel.navigationEvents().observe(this) { destination ->
            if (destination is CommonDestination.Close) {
                finish()
            }
        }
    }

    /**
     * Saves the edited WiFi name or password and returns the result to the calling activity
     */
    override fun saveChanges() {
        // The button state is refreshed right after loading is shown, so it is re-evaluated for
        // the loading state.
        showLoading()
        updateDoneButtonState()

        if (isGuestNetwork) {
            viewModel.updateGuestNetwork(ssidName.string, guestNetworkEncryptionKey)
            return
        }

        // The object is changed in place before the request, so the new key stays in it even if
        // the call fails. accessZoneId must be non-null or the call throws.
        password?.run {
            encryptionKey = passwordEditText.string
            disposables.add(
                customerApi.updatePassword(
                    appPrefs.getCustomerId(),
                    appPrefs.locationId,
                    accessZoneId!!,
                    id,
                    this
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The result is set only on success; on failure the screen stays open
                            // for another attempt.
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        {
                            // Restores the form so the user can retry; all failures here get the
                            // same message.
                            hideLoading()
                            updateDoneButtonState()
                            showError(R.string.plume_network_down, null)
                        }
                    )
            )
            return
        }

        // In password mode the stored SSID is kept and the typed key is sent. In name mode the
        // typed SSID is sent with the stored key. For example, renaming to "Home2" sends ssid
        // "Home2" plus the current prefs key.
        val ssid = if (passwordMode) appPrefs.getSsid()
        else ssidName.string

        val encryptionKey = if (passwordMode) passwordEditText.string
        else appPrefs.getEncryptionKey()

        analyticsManager.logEvent("User taps \"Done\" on keyboard to edit WiFi name")
        val network = WifiNetwork().apply {
            this.ssid = ssid
            this.encryptionKey = encryptionKey
        }
        disposables.add(
            customerRepository.updateWifiNetwork(network)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Prefs are written only after the server accepts the change, so stored
                        // values match the network.
                        appPrefs.setSsid(ssid)
                        appPrefs.setEncryptionKey(encryptionKey)
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                    {
                        // ApiException shows the network-down message; any other error, such as a
                        // connection failure, shows no_internet.
                        if (it is ApiException) {
                            hideLoading()
                            updateDoneButtonState()
                            showError(R.string.plume_network_down, null)
                        } else {
                            hideLoading()
                            updateDoneButtonState()
                            showError(R.string.no_internet, null)
                        }
                    }
                )
        )
    }

    fun updateDoneButtonState() {
        // Tied to the base form's validation of the registered field, which is the only field
        // added.
        doneButton.isEnabled = isInputValid()
    }

    private fun setupDoneButton(button: TextView) {
        button.setText(R.string.done)
        button.setOnClickListener { onDoneAction() }
    }

    private fun setupCancelButton(button: TextView) {
        button.setOnClickListener { finish() }
    }

    /**
     * Hides every name view and shows the password container, so only one field is visible and
     * validated.
     */
    private fun setupPasswordEditor(encryptionKey: String) {
        ViewUtils.hide(ssidName)
        ViewUtils.hide(wifiNameLinearLayout)

        ViewUtils.show(wifiPasswordRelativeLayout)
        passwordEditText.setText(encryptionKey)
        ViewUtils.show(passwordEditText)
        // The keyboard Done key submits only when input is valid. Returning false otherwise leaves
        // the action to default handling.
        passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    if (isInputValid()) {
                        onDoneAction()
                        return@setOnEditorActionListener true
                    }
                }
            }
            false
        }
        // Each text change re-evaluates the Done button.
        passwordEditText.textChangedObservable.subscribe { updateDoneButtonState() }
    }

    private fun setupSsidEditor() {
        ViewUtils.hide(passwordEditText)
        ViewUtils.hide(wifiPasswordRelativeLayout)

        ViewUtils.show(wifiNameLinearLayout)
        // Guest mode prefills with the guest SSID from the intent; otherwise with the stored home
        // SSID.
        ssidName.setText(if (isGuestNetwork) guestNetworkSsid else appPrefs.getSsid())
        ViewUtils.show(ssidName)
        // Client-side validation of the name field is handled by Consumer bound to this activity.
        ssidName.setClientSideValidator(Consumer(this))
        ssidName.textChangedObservable.subscribe { updateDoneButtonState() }
        ssidName.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    if (isInputValid()) {
                        onDoneAction()
                        return@setOnEditorActionListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Factory methods that build the intent with the extras read in onCreate; none of them passes
     * EXTRA_PASSWORD.
     */
    companion object Launcher {
        private const val EXTRA_IS_PASSWORD = "EXTRA_IS_PASSWORD"
        private const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
        private const val EXTRA_IS_GUEST_NETWORK_SSID = "EXTRA_IS_GUEST_NETWORK_SSID"
        private const val EXTRA_GUEST_NETWORK_SSID = "EXTRA_GUEST_NETWORK_SSID"
        private const val EXTRA_GUEST_NETWORK_ENCRYPTION_KEY = "EXTRA_GUEST_NETWORK_ENCRYPTION_KEY"

        /**
         * The new-task flag allows starting from a non-activity context. No result is returned,
         * and the guest save finishes via the view model's Close event.
         */
        fun startGuestNetwork(context: Context, guestNetworkSsid: String, guestNetworkEncryptionKey: String) {
            val intent = Intent(context, EditWifiActivity::class.java).apply {
                putExtra(EXTRA_GUEST_NETWORK_SSID, guestNetworkSsid)
                putExtra(EXTRA_GUEST_NETWORK_ENCRYPTION_KEY, guestNetworkEncryptionKey)
                putExtra(EXTRA_IS_GUEST_NETWORK_SSID, true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The result goes to the fragment with requestCode. It is RESULT_OK only after a
         * successful password or name save.
         */
        fun start(fragment: Fragment, isPassword: Boolean, requestCode: Int) {
            val intent = Intent(fragment.activity, EditWifiActivity::class.java).apply {
                putExtra(EXTRA_IS_PASSWORD, isPassword)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as start, but the result goes to the given activity.
         */
        fun startForResult(context: Activity, isPassword: Boolean, requestCode: Int) {
            val intent = Intent(context, EditWifiActivity::class.java).apply {
                putExtra(EXTRA_IS_PASSWORD, isPassword)
            }
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Fire-and-forget launch: nothing receives the RESULT_OK set on success.
         */
        fun startPasswordEdit(context: Context, isPassword: Boolean) {
            val intent = Intent(context, EditWifiActivity::class.java).apply {
                putExtra(EXTRA_IS_PASSWORD, isPassword)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
