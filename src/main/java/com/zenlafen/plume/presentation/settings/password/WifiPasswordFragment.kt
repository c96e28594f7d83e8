/*
 * Drives the screen for creating or editing a Wi-Fi password or access zone, covering its name,
 * password, auto-expiration and allowed devices. onViewCreated reads the navigation arguments and
 * sets isEditing from whether a password was passed. In edit mode, Done and the edit dialog go
 * straight to the view model. Otherwise the presenter runs the screen through the WifiPasswordView
 * callbacks and reads the user's input back through the overridden properties. The presenter is
 * attached in onAttach, and the event bus is registered only between onResume and onPause. The
 * custom expiry date lives in the companion object, so it outlives a single fragment instance.
 */
package com.zenlafen.plume.presentation.settings.password

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.text.method.HideReturnsTransformationMethod
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import application.PlumeApplication
import colors.getColorInt
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.galdenix.residential.presentation.core.viewmodel.WifiSettingsViewModel
import com.zenlafen.plume.domain.entity.device.AccessZone
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.presentation.common.ConnectionErrorActivity
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.view.NoisySpinner
import com.zenlafen.plume.presentation.view.WifiPasswordEditText
import com.zenlafen.plume.presentation.widget.PasswordStrengthEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import com.zenlafen.plume.iguana.R
import decoration.DividerDecoration
import devices.AccessibleDevicesAdapter
import dialog.DialogCommand
import eventbus.OnEvent
import events.EventBusUtils
import extensions.hide
import extensions.navigateUp
import extensions.setShown
import extensions.setupToolbar
import extensions.show
import extensions.showMessage
import io.reactivex.disposables.CompositeDisposable
import mapper.AccessZoneTypeNames
import navigation.BaseDestinationMapper
import prefs.AppPrefs
import presentation.BaseFragment
import presentation.ConnectionArgs
import presentation.WifiPasswordDelegate
import presentation.WifiPasswordView
import snackbar.showSnackbar
import util.DateHelper
import util.KeyboardUtils
import util.TextColorUtils
import wifidialog.EditPasswordDialogCommand
import wifidialog.PasswordSavedDialogCommand
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.io.UnsupportedEncodingException

class WifiPasswordFragment : BaseFragment(), WifiPasswordView {

    override val statusBarColor: Int = android.R.color.white
    override val layout: Int = R.layout.fragment_wifi_password
    override val viewModel: WifiSettingsViewModel by viewModels()
    /**
     * Created on first use because requireContext needs an attached fragment; userImageProcessor
     * must already be assigned by then, since it is lateinit.
     */
    val accessibleDevicesAdapter by lazy { AccessibleDevicesAdapter(requireContext(), userImageProcessor) }
    /**
     * Holds the subscriptions to dialog results; onPause clears them, so a dialog answered after a
     * pause no longer reaches onOverwritePasswordConfirmed or onEditPasswordConfirmed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays true until the spinner's first selection callback has run; that first callback only
     * shows the stored custom date and sends no analytics event.
     */
    private var isInitialSelection = true
    private val args: ConnectionArgs by navArgs()

    override lateinit var destinationMapper: BaseDestinationMapper
    lateinit var userImageProcessor: UserImageProcessor
    lateinit var wifiPasswordDelegate: WifiPasswordDelegate
    /**
     * Must be assigned before onAttach, which immediately calls attachView on it.
     */
    lateinit var presenter: WifiPasswordPresenter
    lateinit var appPrefs: AppPrefs
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Each of these getters looks the view up again through requireView, so they only work between
     * onViewCreated and the destruction of the view and throw outside that window.
     */
    private val tapToSelectText: TextView
        get() = requireView().findViewById(R.id.tapToSelectText)
    private val spinnerFreezeIcon: ImageView
        get() = requireView().findViewById(R.id.spinnerFreezeIcon)
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.wifiToolbar)
    private val toolbarTitle: AppCompatTextView
        get() = requireView().findViewById(R.id.toolbarTitle)
    private val dividerGrey2: View
        get() = requireView().findViewById(R.id.accessZoneHorizontalDivider1)
    private val dividerGrey3: View
        get() = requireView().findViewById(R.id.accessZoneHorizontalDivider2)
    private val accessZoneNameEditText: ValidateEditText
        get() = requireView().findViewById(R.id.accessZoneNameEditText)
    private val accessZoneNameIcon: ImageView
        get() = requireView().findViewById(R.id.accessZoneNameIcon)
    private val autoDisableSpinner: NoisySpinner
        get() = requireView().findViewById(R.id.autoDisableSpinner)
    private val loadingIndicator: ConstraintLayout
        get() = requireView().findViewById(R.id.RelativeLayout_loadingIndicator)
    private val passwordTipText: TextView
        get() = requireView().findViewById(R.id.passwordTipText)
    private val devicesRecyclerView: RecyclerView
        get() = requireView().findViewById(R.id.devicesRecyclerView)
    /**
     * The cast throws if the layout's accessZoneWifiPasswordEdit view is not a
     * PasswordStrengthEditText.
     */
    private val passwordStrengthView: PasswordStrengthEditText
        get() = requireView().findViewById<View>(R.id.accessZoneWifiPasswordEdit) as PasswordStrengthEditText
    private val passwordEditText: WifiPasswordEditText
        get() = passwordStrengthView.passwordEditText
    /**
     * Assigned each time the user chooses CUSTOM, and read again inside its own date callback.
     */
    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * Assigned only by setupExpirationSpinner; showAutoExpiration calls getPosition on it, so the
     * spinner must have been set up before that call.
     */
    private lateinit var expirationAdapter: ArrayAdapter<AutoExpiration>
    /**
     * True only when the password navigation argument is non-null, and it picks the view model
     * path instead of the presenter path for Done, pause/resume, text events and the edit dialog.
     */
    private var isEditing = false
    /**
     * Set only when the arguments contain EXTRA_ACCESS_ZONE; stays null otherwise, and the device
     * list and analytics fall back accordingly.
     */
    private var accessZone: AccessZoneUiModel? = null
    /**
     * Recomputed from the current spinner item on every read, and the relative options are
     * measured from the moment of reading with appPrefs.timeZoneId. NOTHING and NEVER give null,
     * and CUSTOM gives the companion date, which is null until one is picked. The cast requires
     * the spinner to have an adapter and a selected item.
     */
    override val expirationDate: Date?
        get() = when (autoDisableSpinner.selectedItem as AutoExpiration) {
            AutoExpiration.MIDNIGHT -> DateHelper.getEndOfDay(appPrefs.timeZoneId)
            AutoExpiration.ONE_HOUR -> DateHelper.getOneHourFromNow(appPrefs.timeZoneId)
            AutoExpiration.THREE_HOUR -> DateHelper.getThreeHoursFromNow(appPrefs.timeZoneId)
            AutoExpiration.CUSTOM -> customExpirationDate
            else -> null
        }
    private var doneMenuItem: MenuItem? = null

    /**
     * The keyboard is hidden first, then the snackbar is shown from the password field with no
     * bottom margin.
     */
    override fun showPasswordMessage(message: String?) {
        KeyboardUtils.hideKeyboard(requireContext(), passwordEditText)
        passwordEditText.showSnackbar(message = message, bottomMargin = 0)
    }

    override fun showAccessZone(
        accessZone: AccessZoneUiModel,
        homeDevices: List<DeviceUiModel>,
        people: List<Person>
    ) {
        // The name is set before showNewGuestZone, which changes the hint but not the text, so the
        // description is kept.
        accessZoneNameEditText.setText(accessZone.description ?: "")
        showNewGuestZone(homeDevices, people)
    }

    /**
     * A field counts as valid when validate returns no error message; the same check gates Done in
     * edit mode.
     */
    override val isPasswordValid: Boolean
        get() = passwordEditText.validate() == null
    override val isGuestNameValid: Boolean
        get() = accessZoneNameEditText.validate() == null
    override val accessZoneName: String
        get() = accessZoneNameEditText.string
    override val passwordText: String
        get() = passwordEditText.string

    override fun onAccessZoneTypeSelected(accessZoneType: AccessZoneUiModel.Type) {
        wifiPasswordDelegate.showPasswordTip(passwordTipText, accessZoneType)
    }

    override fun getSelectedDeviceIds(): List<String> {
        return accessibleDevicesAdapter.selectedDevices
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter gets this fragment as its view before onViewCreated calls initEditZone or
        // initNewZone.
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion date survives recreation, so a custom date picked before a configuration
        // change is kept; it is cleared only on a fresh creation with no saved state.
        if (savedInstanceState == null) {
            customExpirationDate = null
        }
    }
    /**
     * UNKNOWN shares the guest label; the when has no else, so a new Type value needs a branch
     * here.
     */
    private fun getAccessZoneTypeLabel(type: AccessZoneUiModel.Type) : Int {
        return when (type) {
            AccessZoneUiModel.Type.GUEST, AccessZoneUiModel.Type.UNKNOWN -> R.string.guest
            AccessZoneUiModel.Type.HOME -> R.string.home
            AccessZoneUiModel.Type.INTERNET_ONLY -> R.string.internet_only
        }
    }

    /**
     * doneMenuItem is null until onViewCreated finds it, so these calls do nothing before that.
     */
    override fun setDoneIconChecked() {
        doneMenuItem?.setIcon(R.drawable.onboarding_check)
    }
    override fun setDoneIconGrey() {
        doneMenuItem?.setIcon(R.drawable.onboarding_check_grey)
    }

    override fun showNewPasswordTitle() {
        toolbarTitle.text = getString(
            R.string.new_x_password,
            getString(AccessZoneTypeNames.getNameRes(AccessZone.Type.HOME))
        )
    }

    /**
     * The selection is set before the listener is attached, and the stored date is assigned last;
     * the first callback reads customExpirationDate when it runs and treats that run as the
     * initial selection.
     */
    override fun showAutoExpiration(autoExpiration: AutoExpiration?, expirationDate: Date?) {
        autoDisableSpinner.setSelection(expirationAdapter.getPosition(autoExpiration))
        setupSpinnerListener()
        customExpirationDate = expirationDate
    }

    /**
     * The title always names the HOME type, whatever zone is being edited.
     */
    override fun showEditPasswordTitle(password: String?) {
        toolbarTitle.text = getString(
            R.string.edit_x_password,
            getString(AccessZoneTypeNames.getNameRes(AccessZone.Type.HOME))
        )
        passwordEditText.setText(password)
        passwordEditText.hint = getString(R.string.edit_password)
    }

    /**
     * INTERNET_ONLY uses its own string with the type label. Other types use the zone description,
     * falling back to the type label when the description is null.
     */
    override fun showNewPassword(accessZone: AccessZoneUiModel) {
        when (accessZone.type) {
            AccessZoneUiModel.Type.INTERNET_ONLY -> {
                toolbarTitle.text = getString(R.string.new_internet_only_password, getString(getAccessZoneTypeLabel(accessZone.type!!)))
            }
            else -> toolbarTitle.text = getString(R.string.new_x_password, accessZone.description ?: getString(getAccessZoneTypeLabel(accessZone.type)))
        }
        setupExpirationSpinner()
    }

    /**
     * Same title rule as showNewPassword, but it also fills the field with the current key; only
     * INTERNET_ONLY replaces the hint.
     */
    override fun showEditPasswordScreen(accessZone: AccessZoneUiModel, encryptionKey: String) {
        when(accessZone.type) {
            AccessZoneUiModel.Type.INTERNET_ONLY -> {
                toolbarTitle.text = getString(R.string.edit_internet_only_password, getString(getAccessZoneTypeLabel(accessZone.type)))
                passwordEditText.hint = getString(R.string.edit_password)
            }
            else -> toolbarTitle.text =
                getString(R.string.edit_x_password, accessZone.description ?: getString(getAccessZoneTypeLabel(accessZone.type)))
        }
        passwordEditText.setText(encryptionKey)
        setupExpirationSpinner()
    }

    /**
     * Used as the dismiss handler of both pickers. If no custom date exists, the spinner goes back
     * to position 0, which is NOTHING because the adapter lists AutoExpiration in declaration
     * order. Example: the user picks CUSTOM and then cancels the date picker, so the spinner shows
     * NOTHING again.
     */
    private fun resetSelectionIfUnset() {
        if (customExpirationDate == null) {
            autoDisableSpinner.setSelection(0)
        }
    }

    /**
     * The title puts the zone type label and the existing encryption key into the message;
     * password.accessZone must be non-null because of the !!. Only a positive answer calls
     * overwritePassword.
     */
    override fun showOverwriteDialog(password: PasswordUiModel) {
        val title = getString(R.string.dialog_overwrite_password_title,
            getString(getAccessZoneTypeLabel(password.accessZone!!)), password.encryptionKey
        )
        val dialog = BlurredDialogFragment.newInstanceWithLayout(
            R.layout.dialog_overwrite_existing_passowrd,
            title = title
        )
        disposables.add(
            dialog.getDialogResults().N0 { onOverwritePasswordConfirmed(password, it) }
        )
        dialog.show(childFragmentManager, "overwritePasswordDialogTag")
    }

    /**
     * Switches to name-only editing: the name field and icon are shown, and the password field and
     * tip are hidden. GUEST gets its own title and hint, while every other type uses edit_x_name
     * with the guest type name.
     */
    override fun showEditAccessZone(accessZone: AccessZoneUiModel, devices: List<DeviceUiModel>, people: List<Person>) {
        if (accessZone.type == AccessZoneUiModel.Type.GUEST) {
            toolbarTitle.text = getString(R.string.edit_guest_access_title)
            accessZoneNameEditText.hint = getString(R.string.edit_name_guest)
        } else {
            toolbarTitle.text = getString(
                R.string.edit_x_name,
                getString(AccessZoneTypeNames.getNameRes(AccessZone.Type.GUEST))
            )
            accessZoneNameEditText.hint = getString(R.string.edit_name)
        }
        accessZoneNameEditText.setText(accessZone.description ?: "")
        accessZoneNameEditText.show()
        accessZoneNameIcon.show()
        passwordStrengthView.hide()
        passwordTipText.hide()
        setupDeviceList(devices, people)
    }

    /**
     * Puts focus on the name field and clears any error left on the password field before building
     * the expiration spinner and the device list.
     */
    override fun showNewGuestZone(devices: List<DeviceUiModel>, people: List<Person>) {
        toolbarTitle.text = getString(
            R.string.new_x_password,
            getString(AccessZoneTypeNames.getNameRes(AccessZone.Type.GUEST))
        )
        accessZoneNameEditText.hint = getString(R.string.enter_guest_name)
        setupExpirationSpinner()
        accessZoneNameEditText.show()
        accessZoneNameIcon.show()
        accessZoneNameEditText.requestFocus()
        passwordEditText.error = null
        setupDeviceList(devices, people)
    }

    override fun showUniqueNameError() {
        // Does nothing when the fragment has no view.
        view?.let {
            it.showSnackbar(messageRes = R.string.wifiPassword_unique_error_message, topMargin = 20)
        }
    }

    /**
     * Only the loading case changes the soft-input mode, to keep the keyboard hidden; passing
     * false does not restore it.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        loadingIndicator.setShown(isLoading)
    }

    override fun showConnectionError() {
        ConnectionErrorActivity.start(requireContext())
    }

    override fun loadWifiSettings() {
        viewModel.loadWifiSettings()
    }

    /**
     * The message includes the password itself, and only a positive answer reaches
     * onEditPasswordConfirmed.
     */
    override fun showEditPasswordDialog(password: String) {
        val title = getString(R.string.edit_password_question)
        val message = getString(R.string.editing_password_will_disconnect, password)
        BlurredDialogFragment.newInstance(
            title,
            message,
            getString(R.string.change_password_dialog_ok_button),
            getString(R.string.cancel)
        ).apply {
            disposables.add(getDialogResults().N0 { onEditPasswordConfirmed(password, it) })
        }.also { it.show(childFragmentManager, "EDIT_PASSWORD_TAG") }
    }

    /**
     * Hides the spinner, its lower divider and its icon; dividerGrey2 is left as it is because the
     * device list also shows it.
     */
    override fun hideAutoExpirationControls() {
        autoDisableSpinner.hide()
        dividerGrey3.hide()
        spinnerFreezeIcon.hide()
    }

    /**
     * Each call builds a new adapter over all AutoExpiration values in declaration order and
     * replaces the spinner's adapter. The selection listener is attached separately, by
     * showAutoExpiration.
     */
    private fun setupExpirationSpinner() {
        dividerGrey2.show()
        spinnerFreezeIcon.show()
        dividerGrey3.show()
        expirationAdapter =
            ArrayAdapter(requireContext(), R.layout.text_primary_spinner_textview, AutoExpiration.values()).apply {
                setDropDownViewResource(R.layout.spinner_item)
            }
        autoDisableSpinner.apply {
            show()
            adapter = expirationAdapter
        }
    }

    /**
     * The guide text is an HTML string colored with text_primary. The adapter receives the
     * devices, accessZone's accessibleDevicesDecorated (null when no zone was passed) and the
     * people.
     */
    private fun setupDeviceList(devices: List<DeviceUiModel>, people: List<Person>) {

        tapToSelectText.text =
            Html.fromHtml(
                TextColorUtils.getColoredString(
                    requireContext(),
                    R.string.tap_to_select_guest_devices,
                    R.color.text_primary
                )
            )
        tapToSelectText.show()
        accessibleDevicesAdapter.setItems(
            devices,
            accessZone?.accessibleDevicesDecorated,
            people
        )
        // Each call sets a new layout manager and adapter on the list.
        devicesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        devicesRecyclerView.i(
            DividerDecoration.Builder(requireContext())
                .setColor(R.color.grey_light)
                .setMargins(R.dimen.eight_grid_nonuple, R.dimen.eight_grid_double)
                .setHeight(R.dimen.one_dp)
                .build()
        )
        devicesRecyclerView.adapter = accessibleDevicesAdapter
        devicesRecyclerView.show()
        dividerGrey2.show()
    }

    /**
     * Returns true only for menu_done. The password is always validated and an error is shown on
     * the field. When not editing, the presenter is told regardless of the error. When editing,
     * the key goes to the view model only if there is no error.
     */
    private fun onDoneSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            KeyboardUtils.hideKeyboard(requireContext(), passwordEditText)
            val error = passwordEditText.validate()
            error?.let { passwordEditText.setInvalid(it) }
            when {
                !isEditing -> presenter.onDoneClicked()
                error == null -> viewModel.onEncryptionKeyChanged(passwordText)
            }
            return true
        }
        return false
    }

    private fun setupSpinnerListener() {
        autoDisableSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long
            ) {
                // CUSTOM opens the pickers, except on the initial callback, which only displays
                // the stored custom date.
                if (autoDisableSpinner.selectedItem == AutoExpiration.CUSTOM) {
                    if (isInitialSelection) {
                        //Show selected custom date
                        (selectedItemView as? TextView)?.text =
                            DateHelper.getDateTimeFormat(appPrefs, requireContext()).format(customExpirationDate)
                    } else {
                        // Get current date and time in the time zone from the app preferences
                        val currentDate = Calendar.getInstance(TimeZone.getTimeZone(appPrefs.timeZoneId))
                        // Both calendars use the app-preference time zone. currentDate provides
                        // the pickers' starting values and the minimum date, while datePicked
                        // collects the user's choices.
                        currentDate.timeZone = TimeZone.getTimeZone(appPrefs.timeZoneId)
                        val datePicked = Calendar.getInstance(TimeZone.getTimeZone(appPrefs.timeZoneId))
                        datePicked.timeZone = TimeZone.getTimeZone(appPrefs.timeZoneId)
                        //Prompt user for custom date and time
                        //Pick date
                        datePickerDialog = DatePickerDialog(
                            requireContext(),
                            R.style.DateTimePicker,
                            { _, year, month, dayOfMonth ->
                                datePicked[Calendar.YEAR] = year
                                // The DatePicker month is zero-based, the same as Calendar.MONTH,
                                // so it is stored without any conversion.
                                datePicked[Calendar.MONTH] = month
                                datePicked[Calendar.DAY_OF_MONTH] = dayOfMonth
                                //Pick time
                                val timePickerDialog =
                                    TimePickerDialog(requireContext(), R.style.DateTimePicker, { _, hourOfDay, minute ->
                                        datePicked[Calendar.HOUR_OF_DAY] = hourOfDay
                                        datePicked[Calendar.MINUTE] = minute
                                        // The custom date is set only after a time is chosen.
                                        // Seconds and milliseconds stay as they were when
                                        // datePicked was created, so choosing 14:30 at 10:02:17
                                        // gives 14:30:17.
                                        customExpirationDate = datePicked.time
                                        (selectedItemView as? TextView)?.text =
                                            DateHelper.getDateTimeFormat(appPrefs, requireContext())
                                                .format(customExpirationDate)
                                    }, currentDate[Calendar.HOUR_OF_DAY],
                                        currentDate[Calendar.MINUTE],
                                        DateFormat.is24HourFormat(requireContext()))
                                // Removed once a date is chosen, so closing the date picker on the
                                // way to the time picker does not reset the spinner; the time
                                // picker's own dismiss handler takes over.
                                datePickerDialog.setOnDismissListener(null)
                                timePickerDialog.setOnDismissListener {
                                    resetSelectionIfUnset()
                                }
                                timePickerDialog.show()
                                // getButton returns the button only after show, which is why the
                                // color is set after showing.
                                timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColorInt(R.color.dialog_neg))
                            },
                            currentDate[Calendar.YEAR],
                            currentDate[Calendar.MONTH],
                            currentDate[Calendar.DAY_OF_MONTH])
                        // Days before today cannot be picked; the time on the current day is not
                        // limited here.
                        datePickerDialog.datePicker.minDate = currentDate.timeInMillis
                        datePickerDialog.setOnDismissListener {
                            resetSelectionIfUnset()
                        }
                        datePickerDialog.show()
                        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColorInt(R.color.dialog_neg))
                    }
                } else if (autoDisableSpinner.selectedItem != AutoExpiration.NOTHING) {
                    // Show selected hours and/or days
                    (selectedItemView as? TextView)?.text = getString(
                        R.string.expires_x,
                        expirationAdapter.getItem(
                            position
                        )
                    )
                    customExpirationDate = null
                }
                // The presenter revalidates after every selection, including the initial one.
                presenter.validateInput()
                // Tracked only for choices the user makes after the initial callback, and never
                // for NOTHING; the zone type falls back to GUEST when no accessZone was passed.
                if (isInitialSelection.not() && autoDisableSpinner.selectedItem != AutoExpiration.NOTHING){
                    val options = mapOf(Pair("PW Expiration Type", autoDisableSpinner.selectedItem), Pair("Access zone type", accessZone?.type ?: AccessZone.Type.GUEST))
                    analyticsManager.track("Homepass - PW Expiration", options)
                }
                isInitialSelection = false
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) { }
        })
    }

    /**
     * Any result other than PositiveClicked is ignored.
     */
    private fun onOverwritePasswordConfirmed(password: PasswordUiModel, result: BlurredDialogFragment.DialogResult) {
        if (result == BlurredDialogFragment.DialogResult.PositiveClicked) {
            presenter.overwritePassword(password)
        }
    }

    /**
     * In edit mode the view model saves with args.networkId, or an empty string when it is null;
     * otherwise the presenter continues the new-password flow.
     */
    private fun onEditPasswordConfirmed(password: String, result: BlurredDialogFragment.DialogResult) {
        if (result == BlurredDialogFragment.DialogResult.PositiveClicked) {
            if (isEditing) {
                viewModel.saveGuestNetwork(args.networkId ?: "", password)
            } else {
                presenter.onPasswordChangeConfirmed()
            }
        }
    }

    /**
     * Received only while the fragment is registered, between onResume and onPause; every change
     * in device selection revalidates the input.
     */
    @OnEvent
    fun onDeviceSelectionChange(event: AccessibleDevicesAdapter.SelectionChangedEvent?) {
        presenter.validateInput()
    }

    /**
     * The presenter is paused only in the non-editing flow, and this analytics event is sent on
     * every pause with the GUEST type name.
     */
    override fun onPause() {
        super.onPause()
        EventBusUtils.unregister(this)
        if (isEditing.not()) {
            presenter.pause()
        }
        disposables.clear()
        analyticsManager.track("Onboarding - Back", mapOf(Pair("Access zone type", AccessZone.Type.GUEST.name)))
    }

    override fun onResume() {
        super.onResume()
        EventBusUtils.register(this)
        if (isEditing.not()) {
            presenter.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // accessZone is taken from args only when the bundle contains this key, and stays null
        // otherwise.
        if ((arguments?.containsKey("EXTRA_ACCESS_ZONE") == true)) {
            accessZone = args.accessZone
        }
        val existingPassword = args.existingPassword
        val password = args.password
        val navigateToPasswordSettings = args.navigateToPasswordSettings
        isEditing = password != null
        setupToolbar(
            toolbar,
            navigationIcon = R.drawable.icon_close_dark,
            navigationIconTint = R.color.icon,
            onNavigationClick = {
                KeyboardUtils.hideKeyboard(requireContext(), passwordEditText)
                navigateUp()
            },
            menuRes = R.menu.edit_password,
            onMenuItemClick = { onDoneSelected(it) }
        )
        passwordEditText.setTextColorInt(getColorInt(R.color.text_primary))
        passwordEditText.setRequired(true)
        // Replaces any password masking on the inner edit text, so the key is shown as plain text.
        passwordEditText.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        doneMenuItem = toolbar.menu.findItem(R.id.menu_done)
        if (isEditing) {
            passwordEditText.hint = getString(R.string.edit_password)
            this.toolbarTitle.text = getString(
                R.string.edit_x_password,
                getString(AccessZoneTypeNames.getNameRes(AccessZone.Type.GUEST))
            )
            // In edit mode the password argument is non-null, so toString gives its text.
            passwordEditText.setText(password.toString())
        } else {
            accessZoneNameEditText.setTextColorInt(getColorInt(R.color.text_primary))
            accessZoneNameEditText.setRequired(true)
            // When the screen is opened for password settings, the expiration spinner is not built
            // here.
            if(!navigateToPasswordSettings){
                setupExpirationSpinner()
            }
            // The network name may take at most 32 bytes in UTF-8
            accessZoneNameEditText.setClientSideValidator { text ->
                try {
                    val byteLength = text.toByteArray(charset("UTF-8")).size
                    if (byteLength > 32) getString(R.string.name_too_long) else null
                } catch (e: UnsupportedEncodingException) {
                    getString(R.string.name_too_long)
                }
            }
            // Done stays visible only while the name contains a non-blank character.
            accessZoneNameEditText.setOnTextChangedListener { text ->
                doneMenuItem?.isVisible = text.isBlank().not()
            }
            // The presence of EXTRA_IS_EDIT_ZONE chooses the edit-zone setup, passing its boolean
            // value; without the key the new-zone setup runs with the existing password.
            if (arguments?.containsKey("EXTRA_IS_EDIT_ZONE") == true) {
                presenter.initEditZone(
                    arguments?.getBoolean("EXTRA_IS_EDIT_ZONE") ?: false, accessZone
                )
            } else {
                presenter.initNewZone(existingPassword, accessZone)
            }
            presenter.validateInput()
        }
    }

    /**
     * In edit mode only the Done icon is updated from the password's validity; otherwise the
     * presenter revalidates all input.
     */
    @OnEvent
    fun onTextChangedEvent(event: ValidateEditText.TextChangedEvent?) {
        if (isEditing) {
            if (isPasswordValid) {
                setDoneIconChecked()
            } else {
                setDoneIconGrey()
            }
        } else {
            presenter.validateInput()
        }
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // Any other kind of command is ignored.
        when (dialogCommand) {
            is PasswordSavedDialogCommand -> {
                activity?.showMessage(R.string.password_saved)
            }
            is EditPasswordDialogCommand -> {
                showEditPasswordDialog(dialogCommand.password)
            }
        }
    }

    /**
     * The declaration order is the spinner order, and resetSelectionIfUnset depends on NOTHING
     * being at position 0.
     */
    enum class AutoExpiration(val autoExpirationName: Int) {
        NOTHING(R.string.select_auto_expire),
        NEVER(R.string.never),
        ONE_HOUR(R.string.one_hour_from_now),
        THREE_HOUR(R.string.three_hours_from_now),
        MIDNIGHT(R.string.end_of_day),
        CUSTOM(R.string.custom_ellipsis);

        /**
         * The ArrayAdapter shows toString, so each item appears as its string resource, looked up
         * through the application instance.
         */
        override fun toString(): String = PlumeApplication.instance.getString(autoExpirationName)
    }

    companion object {
        /**
         * Shared by every instance of the fragment for the life of the process; written by the
         * time picker, showAutoExpiration and onCreate, and read by expirationDate.
         */
        var customExpirationDate: Date? = null
    }
}
