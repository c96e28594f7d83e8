/*
 * Shows and edits one person's profile: the name, a swipeable profile image, the assigned device
 * list with swipe-to-remove, the primary device, an app time summary and the security settings
 * entries. A presenter, built in initFilestack, loads the person and calls back through the
 * PersonDetailsView methods, while the view model's PersonViewState reaches renderState for the
 * primary device and app time sections. onViewCreated has to run its setup in order: views and
 * profile slides first, then the adapter, the listeners, and the presenter before loadPerson. The
 * loaded person and the image Uris are shared by the renderers, the editors and onActivityResult.
 * Two disposable sets hold the Rx subscriptions and are cleared on every pause.
 */
package com.zenlafen.plume.presentation.person

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.filestack.Config
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.galdenix.residential.presentation.digitalwellbeing.apptime.AppTimeSettingsType
import com.galdenix.residential.ui.apptime.AppTimeNoDataView
import com.galdenix.residential.ui.core.widget.AssignPrimaryDeviceFirstTimeUserExperienceView
import com.galdenix.residential.ui.device.ViewPaddingType
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment.DialogResult
import com.zenlafen.plume.presentation.pager.LockableViewPager
import com.zenlafen.plume.presentation.secureProtect.LimitAccessActivity
import com.zenlafen.plume.presentation.secureProtect.ManageWebsitesType
import com.zenlafen.plume.presentation.secureProtect.locationsecurity.SecureProtectActivity
import com.zenlafen.plume.presentation.secureProtect.securityevents.ManageWebsitesAccessActivity
import com.zenlafen.plume.presentation.view.IconTitleAndDescMenuItem
import com.zenlafen.plume.presentation.view.OverlayIconTitleInfoAndDismiss
import com.rd.PageIndicatorView
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import adblock.IsAdBlockEnabledUseCase
import qi0.AppTimeUiState
import ri0.AppTimeUsageUiModel
import decorations.DividerDecorator
import devicelist.AssignDeviceListAdapter
import devicelist.ProfileSlidesAdapter
import devicelist.SwipeActionsCallback
import devicelist.SwipeCallback
import devicepicker.DeviceBottomSheet
import devicestatus.DeviceStatusIconResolver
import injection.FragmentInjector
import keyboard.KeyboardHelper
import macaddress.GetDeviceMacAddressUseCase
import partner.PartnerPrefs
import persondetails.BaseFragment
import persondetails.DeviceSheet
import persondetails.PersonDetailsFragmentArgs
import persondetails.PersonDetailsFragmentDirections
import persondetails.PersonDetailsPresenterContract
import persondetails.PersonDetailsView
import persondetails.PersonViewState
import pk0.PrimaryDeviceUiState as PrimaryDeviceState
import persondetails.ProfileImageBottomSheet
import persondetails.ProfileImageFragment
import personrepo.PersonRepository
import personui.isAccountOwner
import personui.toDescriptionRes
import prefs.AppPrefs
import slides.ProfileSlidesPageTransformer
import snackbar.SnackbarProvider
import uiextensions.fadeIn
import uiextensions.fadeOut
import uiextensions.setupToolbar
import uiextensions.showFromBottom
import uiextensions.showFromTop
import usecase.UseCaseExecutor
import logging.ErrorLogger
import visibility.gone
import visibility.invisible
import visibility.visible

/**
 * Serves as the presenter's PersonDetailsView and as the host of the view model, whose state
 * arrives through renderState.
 */
class PersonDetailsFragment : BaseFragment(), PersonDetailsView {
    override val layout: Int = R.layout.fragment_person_details
    /**
     * This is assigned only in initFilestack, which onViewCreated runs before
     * presenter.loadPerson. Any call made earlier throws UninitializedPropertyAccessException.
     * onResume and onPause always come after onViewCreated, so they find it set.
     */
    private lateinit var presenter: PersonDetailsPresenterContract

    /**
     * The id selects the person to load and keys the per-person primary device preference.
     * editMode decides whether the name editor opens at start.
     */
    private val navArgs: PersonDetailsFragmentArgs by navArgs()
    private val viewModel: PersonDetailsViewModel by viewModels()

    @Inject lateinit var customerRepository: CustomerRepository
    @Inject lateinit var userImageProcessor: UserImageProcessor
    @Inject lateinit var personRepository: PersonRepository
    @Inject lateinit var partnerPrefs: PartnerPrefs
    @Inject lateinit var appPrefs: AppPrefs
    @Inject lateinit var getDeviceMacAddressUseCase: GetDeviceMacAddressUseCase
    @Inject lateinit var useCaseExecutor: UseCaseExecutor
    @Inject  lateinit var isAdBlockEnabledUseCase: IsAdBlockEnabledUseCase
    @Inject lateinit var snackbarProvider: SnackbarProvider
    @Inject lateinit var deviceStatusIconResolver: DeviceStatusIconResolver

    /**
     * Holds the dialog and bottom sheet subscriptions. It is cleared on pause, so those flows stop
     * listening while the fragment is paused.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the four security click streams. renderWifi clears it before adding new ones, so
     * repeated renders never stack handlers.
     */
    private val settingsDisposables = CompositeDisposable()

    /**
     * This stays null until onPersonLoaded. Until then, openAppTimeSettings returns at once and
     * the primary device description stays empty.
     */
    private var person: PersonUiModel? = null
    private lateinit var devicesAdapter: AssignDeviceListAdapter
    private lateinit var root: ViewGroup
    private lateinit var editText: EditText
    private lateinit var nameHint: TextView
    private lateinit var nameUnderline: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var noDevicesText: TextView
    // The time-out widget (TimeoutWidget, its presenter and views) waits in src/pending.
    private lateinit var timeoutWidget: View
    private lateinit var profileImageViewPager: LockableViewPager
    private lateinit var pageIndicatorView: PageIndicatorView
    /**
     * This is the third slide, and it is null whenever no custom image exists. updateProfileImage
     * and onActivityResult check it to choose between rebuilding the slides and swapping the image
     * in place.
     */
    private var profileImageFragment: ProfileImageFragment? = null
    /**
     * Set from takePhoto when the camera option is picked. It is kept in the saved state so
     * onActivityResult can still hand it to the image processor after re-creation.
     */
    private var srcImageUri: Uri? = null
    /**
     * This is the cropped image. It backs the custom slide, and savePersonProfile sends it with
     * the name when page 2 is selected.
     */
    private var profileImageUri: Uri? = null
    /**
     * Kept so dismissSavingProfileDialog can close the same instance later.
     */
    private var saveProfileDialog: BlurredDialogFragment? = null

    /**
     * Each of these getters looks its view up again on every access through requireView. Reading
     * one before onViewCreated or after onDestroyView throws IllegalStateException.
     */
    private val adBlockViewGroup: View
        get() = requireView().findViewById(R.id.adBlockViewGroup)
    private val appTimeBottomDivider: View
        get() = requireView().findViewById(R.id.app_time_bottom_divider)
    private val appTimeNoDataView: AppTimeNoDataView
        get() = requireView().findViewById(R.id.app_time_no_data_view)
    // The app time stats view (AppTimeView, its pages) waits in src/pending; the section shows the busiest apps as text.
    private val appTimeView: TextView
        get() = requireView().findViewById(R.id.app_time_view_info)
    private val primaryDeviceFirstTimeUserExperienceView: AssignPrimaryDeviceFirstTimeUserExperienceView
        get() = requireView().findViewById(R.id.assign_primary_device_first_time_user_experience_view)
    private val assignedDevicesLayoutDivider: View
        get() = requireView().findViewById(R.id.assigned_device_layout_divider)
    private val assignedDevicesText: TextView
        get() = requireView().findViewById(R.id.assignedDevices)
    private val cameraIcon: ImageView
        get() = requireView().findViewById(R.id.cameraIcon)
    private val emptyDeviceListInPersonDetailsLayout: View
        get() = requireView().findViewById(R.id.empty_device_list_in_person_details_layout)
    private val homeSinceTextView: TextView
        get() = requireView().findViewById(R.id.homeSinceTextView)
    private val homeStatusGroup: View
        get() = requireView().findViewById(R.id.homeStatusGroup)
    private val homeStatusTextView: TextView
        get() = requireView().findViewById(R.id.homeStatusTextView)
    private val manageWebAccess: View
        get() = requireView().findViewById(R.id.manageWebAccess)
    private val personInfoLayout: View
        get() = requireView().findViewById(R.id.personInfoLayout)
    private val primaryDeviceGroup: View
        get() = requireView().findViewById(R.id.primaryDeviceGroup)
    private val primaryDeviceTextView: TextView
        get() = requireView().findViewById(R.id.primaryDeviceTextView)
    private val primaryDeviceView: View
        get() = requireView().findViewById(R.id.primaryDeviceView)
    private val profileImagePreview: View
        get() = requireView().findViewById(R.id.profileImagePreview)
    private val securityViewGroup: View
        get() = requireView().findViewById(R.id.securityViewGroup)
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar_person_details)

    override fun provideViewModel(): PersonDetailsViewModel = viewModel

    //region Base callbacks
    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the settings activities, so the
        // presenter resumes and the view model reloads current data.
        presenter.resume()
        viewModel.loadPersonDetails(navArgs.id)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden before pausing so it does not stay up over the next screen.
        KeyboardHelper.hide(editText)
        presenter.pause()
        // clear, unlike dispose, leaves both sets usable. Later subscriptions still work after the
        // next resume or render.
        compositeDisposable.clear()
        settingsDisposables.clear()
    }

    override fun onRefresh() {
        viewModel.loadPersonDetails(navArgs.id)
    }
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onViewCreated builds the adapter and presenter from
        // the injected fields.
        FragmentInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the two Uris under the same keys that onSaveInstanceState writes. A null bundle
        // means a fresh start with no images.
        if (savedInstanceState != null) {
            srcImageUri = savedInstanceState.getParcelable<Uri>("src_image_key")
            profileImageUri = savedInstanceState.getParcelable<Uri>("profile_image_key")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("src_image_key", srcImageUri)
        outState.putParcelable("profile_image_key", profileImageUri)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the stale page makes the next view build fresh slides, instead of updating a
        // fragment that belonged to the destroyed pager.
        profileImageFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            toolbar,
            pressListener = { findNavController().navigateUp() },
            menuRid = R.menu.device_details_with_people,
            listener = createPersonMenuListener()
        )
        // bindViews sets up the profile slides that the editors use. The adapter must exist before
        // setupListeners sets its click handler. The presenter must exist before loadPerson.
        bindViews(view)
        setupRecyclerView()
        setupListeners()
        initFilestack()
        setupAppTimeListener()
        setupAppTimeCallback()
        presenter.loadPerson(navArgs.id)
    }
    //endregion

    //region Renderers
    override fun renderState(viewState: PersonViewState) {
        // A state carries both sections, so each render refreshes primary device and app time
        // together.
        renderPrimaryDeviceState(viewState.primaryDeviceState)
        showAppTimeState(viewState.appTimeState)
    }

    override fun renderWifi(
        wifiNetwork: WifiNetwork,
        person: PersonUiModel
    ) {
        // In private mode, all four entries are disabled and an overlay offers dismiss and info.
        // Otherwise, each entry describes the person's policy and opens its settings screen.
        val secureProtectViewGroup = requireView().findViewById<IconTitleAndDescMenuItem>(R.id.secureProtectViewGroup)
        val limitAccessViewGroup = requireView().findViewById<IconTitleAndDescMenuItem>(R.id.limitAccessViewGroup)
        // This local shadows the adBlockViewGroup property and holds the same view, typed so that
        // setDescription can be called on it.
        val adBlockViewGroup = requireView().findViewById<IconTitleAndDescMenuItem>(R.id.adBlockViewGroup)
        val manageWebAccessTextView: TextView = requireView().findViewById<AppCompatTextView>(R.id.manageWebAccess)
        val privacyModeEnabledOverlay = requireView().findViewById<OverlayIconTitleInfoAndDismiss>(R.id.privacyEnabledOverlay)
        if (wifiNetwork.privateMode) {
            secureProtectViewGroup.isEnabled = false
            limitAccessViewGroup.isEnabled = false
            adBlockViewGroup.isEnabled = false
            manageWebAccessTextView.isEnabled = false
            manageWebAccessTextView.gone()
            privacyModeEnabledOverlay.visible()
            privacyModeEnabledOverlay.setOnDismissClickListener {
                presenter.dismissPrivacyMode()
            }
            privacyModeEnabledOverlay.setOnInfoClickListener {
                BlurredDialogFragment.newInstance(R.layout.dialog_privacy_mode_info, true)
                    .show(childFragmentManager, "PrivacyDialogTag")
            }
        } else {
            // With no policy, the method returns early. Enabled states and overlay visibility stay
            // as they were before, and no click streams are bound.
            val securityPolicy = person.securityPolicy ?: return
            manageWebAccessTextView.visible()
            privacyModeEnabledOverlay.gone()
            secureProtectViewGroup.isEnabled = true
            limitAccessViewGroup.isEnabled = true
            adBlockViewGroup.isEnabled = true
            manageWebAccessTextView.isEnabled = true
            secureProtectViewGroup.setDescription(if (securityPolicy.secureAndProtect) R.string.enabled else R.string.disabled)
            adBlockViewGroup.setDescription(if (securityPolicy.adBlocking) R.string.enabled else R.string.disabled)
            limitAccessViewGroup.setDescription(securityPolicy.limitAccessOption.toDescriptionRes())
            // throttleFirst lets the first tap through and drops the rest for two seconds. Taps at
            // 0 s, 1 s and 2.5 s open the screen at 0 s and 2.5 s only. The handlers use the
            // person passed to this render.
            settingsDisposables.clear()
            settingsDisposables.addAll(
                rxclicks.ClickSourceProvider.clicks(manageWebAccessTextView).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                    analytics().trackEvent("Content - Manage Website Access Tap")
                    startActivity(ManageWebsitesAccessActivity.newPersonIntent(context, person))
                },
                rxclicks.ClickSourceProvider.clicks(limitAccessViewGroup).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                    LimitAccessActivity.start(context, person.id, person.securityPolicy, ManageWebsitesType.PERSON)
                    analytics().trackEvent("Content - Limit Content Access Tap")
                },
                rxclicks.ClickSourceProvider.clicks(secureProtectViewGroup).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                    analytics().trackEvent("Content - Secure & Protect Tap")
                    SecureProtectActivity.start(context, person.id, person.securityPolicy,
                        ManageWebsitesType.PERSON, SecureProtectActivity.ProtectionType.SECURE_PROTECT)
                },
                rxclicks.ClickSourceProvider.clicks(adBlockViewGroup).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                    analytics().trackEvent("Content - Block Ads Tap")
                    SecureProtectActivity.start(context, person.id, person.securityPolicy,
                        ManageWebsitesType.PERSON, SecureProtectActivity.ProtectionType.BLOCK_ADS)
                })
        }
    }

    /**
     * Loading, a partner without app time and a failed read hide every app time view. The stats
     * show in the stats view; no data in the no-data view, disabled while app time is off and
     * enabled while it is on with no app used.
     */
    fun showAppTimeState(appTimeState: AppTimeUiState) {
        when(appTimeState) {
            is AppTimeUiState.Loaded -> showAppTimeView(appTimeState.stats)
            is AppTimeUiState.NoData -> showAppTimeDisabled()
            is AppTimeUiState.NoUsage -> showAppTimeEnabled()
            is AppTimeUiState.Loading, is AppTimeUiState.Unsupported, is AppTimeUiState.Failed -> hideAppTimeViews()
        }
    }

    /**
     * Loading leaves the views as they are, so the previous state stays on screen until a result
     * arrives.
     */
    private fun renderPrimaryDeviceState(state: PrimaryDeviceState) {
        when (state) {
            is PrimaryDeviceState.Online -> showAssignedPrimaryDevice(state.id, state.name, true, null)
            is PrimaryDeviceState.Offline -> showAssignedPrimaryDevice(state.id, state.name, false, state.status)
            // The introduction shows until it is dismissed for this person.
            is PrimaryDeviceState.None -> showUnassignedPrimaryDevice(!appPrefs.isPrimaryDeviceFirstTimeExperienceDismissed(navArgs.id))
            is PrimaryDeviceState.Loading -> Unit
        }
    }

    private fun showAssignedPrimaryDevice(deviceId: String, deviceName: String, isOnline: Boolean, status: String?) {
        // An assigned device hides the introduction and shows both the device row and the home
        // status row.
        primaryDeviceFirstTimeUserExperienceView.gone()
        primaryDeviceGroup.visible()
        homeStatusGroup.visible()
        primaryDeviceTextView.text = deviceName
        // The label switches between "home since" and "last home"; an offline device tells its
        // connection status.
        homeSinceTextView.setText(if (isOnline) R.string.home_since else R.string.last_home)
        // An online device has a null status, so the status text is blank.
        homeStatusTextView.text = status.orEmpty()
        // The listener is rebound on each render, so a click always reports the latest device id
        // and online flag.
        bindPrimaryDeviceView(deviceId, isOnline)
    }

    private fun showUnassignedPrimaryDevice(showFirstTimeExperience: Boolean) {
        // Home status only makes sense for an assigned device, so it is hidden in both branches.
        homeStatusGroup.gone()
        if (showFirstTimeExperience) {
            primaryDeviceGroup.gone()
            primaryDeviceFirstTimeUserExperienceView.visible()
            // With no device assigned, the click handlers get an empty id and an offline flag.
            bindPrimaryDeviceFirstTimeClicks("", false)
            primaryDeviceFirstTimeUserExperienceView.primaryDeviceDescription = person?.name.orEmpty()
            primaryDeviceFirstTimeUserExperienceView.setViewPadding(ViewPaddingType.PEOPLE_DETAILS)
        } else {
            primaryDeviceGroup.visible()
            // Empty text lets the hint show in the device row.
            primaryDeviceTextView.setHint(R.string.select_primary_device)
            primaryDeviceTextView.text = ""
            bindPrimaryDeviceView("", false)
        }
    }
    //endregion

    //region MVP callbacks
    override fun onPersonLoaded(person: PersonUiModel) {
        // Stored first because later calls read it: the app time navigation, the primary device
        // picker and the introduction's description.
        this.person = person
        updateTimeoutVisibility(person)
        devicesAdapter.setPerson(person)
        editText.setText(person.name)
        // The person_device string is a format pattern, filled with the person's name.
        assignedDevicesText.text = String.format(getString(R.string.person_device), person.name)
        // Rebuilds the slides for the loaded image id and selects the matching page.
        bindProfileImage(person.imageId)
    }

    override fun showAdBlock() {
        adBlockViewGroup.visible()
    }

    override fun showAssignedDevices() {
        assignedDevicesLayoutDivider.visible()
    }

    override fun hideAppTime() {
        appTimeView.gone()
        appTimeNoDataView.gone()
        appTimeBottomDivider.gone()
    }

    override fun openPersonDestination(personId: String) {
        navigateTo(PersonDetailsFragmentDirections.actionToPersonDestination(personId))
    }

    override fun onPrimaryDeviceAssign(personId: String) {
        showPrimaryDevicePicker()
    }

    override fun showSavingProfileDialog() {
        // The dialog cannot be cancelled, so the user has to answer it. A positive click confirms
        // the save to the presenter and reopens the name editor.
        val dialog = BlurredDialogFragment.newInstance(R.layout.dialog_saving_profile, false)
            .also { it.isCancelable = false }
        compositeDisposable.add(
            dialog.observeEvents().filter { it == DialogResult.PositiveClicked }
                .doOnNext {
                    presenter.onSavingProfileConfirmed()
                    showNameEditor()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
        dialog.show(childFragmentManager, "SaveProfileDialogTag")
        // Kept after show so dismissSavingProfileDialog can close it later.
        saveProfileDialog = dialog
    }

    override fun dismissSavingProfileDialog() {
        // Nothing happens if the dialog was never shown.
        saveProfileDialog?.dismiss()
    }

    override fun onTorriFenSheet(sheet: DeviceSheet?) {
        // A null sheet is ignored.
        sheet?.show(childFragmentManager, "TorriFenBottomSheetTag")
    }

    override fun onDeviceRemoved(mac: String?, position: Int) {
        // Only the position is used, so it has to still point at the removed row.
        devicesAdapter.removeDevice(position)
    }

    override fun notifyDeviceChanged(throwable: Throwable?, position: Int) {
        // Rebinding the row brings a swiped-away item back into view before the error is reported.
        devicesAdapter.notifyItemChanged(position)
        onError(throwable)
    }

    override fun updateProfileImage(id: String?) {
        // The static ids map to pages 0 and 1. Any other id, null included, means the custom page.
        // If that page does not exist yet, the slides are rebuilt around it without changing the
        // page. Otherwise the image is swapped when an id is given, and page 2 is selected.
        when (id) {
            "PROFILE_MAN" -> profileImageViewPager.currentItem = 0
            "PROFILE_WOMAN" -> profileImageViewPager.currentItem = 1
            else -> {
                if (profileImageFragment == null) {
                    setupProfileSlides(id)
                } else {
                    if (id != null) profileImageFragment?.setImageUri(Uri.parse(userImageProcessor.getImageUrl(id)))
                    profileImageViewPager.currentItem = 2
                }
            }
        }
        profileImageViewPager.visible()
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun hidePrimaryDevice() {
        homeStatusGroup.gone()
        primaryDeviceGroup.gone()
        primaryDeviceFirstTimeUserExperienceView.gone()
    }

    override fun extractDevices(person: PersonUiModel?) {
        val devices = person?.devices
        // An empty or missing list shows the empty layout with the person's name. The security
        // entries are hidden only when partner security is on. With devices, they are shown only
        // when security is on and the person has a policy. In every other case their visibility is
        // left unchanged.
        if (devices.isNullOrEmpty()) {
            emptyDeviceListInPersonDetailsLayout.visible()
            recyclerView.gone()
            noDevicesText.text = resources.getString(R.string.there_are_currently_no_devices_assigned_to, person?.name)
            if (partnerPrefs.isSecurityEnabled()) {
                securityViewGroup.gone()
            }
        } else {
            emptyDeviceListInPersonDetailsLayout.gone()
            recyclerView.visible()
            // A non-empty list implies a non-null person, so the assertion cannot fail here.
            devicesAdapter.setPerson(person!!)
            if (partnerPrefs.isSecurityEnabled() && person.securityPolicy != null) {
                securityViewGroup.visible()
            }
        }
    }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       super.onActivityResult(requestCode, resultCode, data)
       // Returning from any launched activity resumes the presenter before its result is handled.
       presenter.resume()

       // This branch uses the Uri stored when the camera option was picked. It is skipped if that
       // Uri is missing.
       if (requestCode == 10902 && resultCode == RESULT_OK && srcImageUri != null) {
           userImageProcessor.process(srcImageUri!!, this)
       } else if (requestCode == 10903 && resultCode == RESULT_OK) {
           // A result with no data Uri is ignored.
           if (data == null || data.data == null) return
           data.data?.let { userImageProcessor.process(it, this) }
       } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
           val cropResult = CropImage.getActivityResult(data)
           when (resultCode) {
               RESULT_OK -> {
                   profileImageUri = cropResult.uri
                   // With no custom page, setupProfileSlides(null) builds one from the Uri just
                   // stored. Otherwise the existing page shows the new image.
                   if (profileImageFragment == null) setupProfileSlides(null) else profileImageFragment?.setImageUri(profileImageUri)
                   profileImageViewPager.currentItem = 2
                   KeyboardHelper.show(editText)
                   // Passing true saves at once. Page 2 is selected, so the name and the cropped
                   // Uri go to savePersonWithImage.
                   showProfileImageEditor(true)
               }
               CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> cropResult.error?.let { ErrorLogger.log(it, "CROP_IMAGE_FAILURE") }
           }
       }
   }
    //endregion

    //region User actions
    override fun onError(throwable: Throwable?) {
        handleError(throwable)
    }
    //endregion

    //region Private functionality

    private fun bindViews(view: View) {
        // The empty list text lives inside the empty list layout, so it is found there rather than
        // in the root view.
        noDevicesText = emptyDeviceListInPersonDetailsLayout.findViewById(R.id.person_list_no_devices_text)
        root = view.findViewById(R.id.root_layout)
        editText = view.findViewById(R.id.personName)
        nameUnderline = view.findViewById(R.id.personNameUnderline)
        nameHint = view.findViewById(R.id.personNameHint)
        recyclerView = view.findViewById(R.id.assignedDeviceList)
        timeoutWidget = view.findViewById(R.id.person_details_timeout_widget)
        // On first creation person is still null. The slides then come from a restored cropped
        // Uri, or show only the two static pages.
        bindProfileImage(person?.imageId)

        if (navArgs.editMode) {
            showNameEditor()
        } else {
            // Passing false sets up the read-only layout without saving anything.
            showProfileImageEditor(false)
        }
    }

    private fun setupAppTimeListener() {
        // Any state action clears the app time introduction flag first. ENABLED opens the settings
        // to edit and DISABLED opens them to set up. Any other state only clears the flag.
        appTimeNoDataView.setAppTimeNoDataViewListener(object : AppTimeNoDataView.Listener {
            override fun onStateActionClicked(state: AppTimeNoDataView.State) {
                appPrefs.setShowAppTimeFirstTimeExperience(false)
                when (state) {
                    AppTimeNoDataView.State.ENABLED -> openAppTimeSettings(isEdit = true, isNavigationFromPersonProfile = false)
                    AppTimeNoDataView.State.DISABLED -> openAppTimeSettings(isEdit = false, isNavigationFromPersonProfile = false)
                    else -> {
                        // DO NOTHING
                    }
                }
            }

            override fun onSettingsClicked() {
                openAppTimeSettings(isEdit = true, isNavigationFromPersonProfile = true)
            }
        })
    }

    private fun setupAppTimeCallback() {
        appTimeView.setOnClickListener { openAppTimeSettings(isEdit = true, isNavigationFromPersonProfile = true) }
    }

    private fun openAppTimeSettings(isEdit: Boolean, isNavigationFromPersonProfile: Boolean) {
        // Nothing opens until a person is loaded, since the destination needs the person's name
        // and id.
        val currentPerson = person ?: return
        navigateTo(
            PersonDetailsFragmentDirections.actionToAppTimeSettings(
                currentPerson.name,
                AppTimeSettingsType.TYPE_USER,
                currentPerson.id,
                isEdit,
                isNavigationFromPersonProfile,
                null
            )
        )
    }

    private fun showPrimaryDevicePicker() {
        // The picker lists the person's current devices and marks the current primary device. A
        // selection arrives on the main thread and goes to onPrimaryDeviceSelected.
        val deviceBottomSheet = DeviceBottomSheet.newInstance(
            person?.devices, getString(R.string.select_primary_device), person?.primaryDevice, true
        )
        deviceBottomSheet.observeSelection().observeOn(AndroidSchedulers.mainThread())
            .subscribe { mac -> onPrimaryDeviceSelected(mac) }
        deviceBottomSheet.show(childFragmentManager, "DeviceBottomSheetTag")
    }

    private fun hideAppTimeViews() {
        appTimeView.gone()
        appTimeNoDataView.gone()
        appTimeBottomDivider.gone()
    }

    private fun showAppTimeFirstTimeExperience() {
        appTimeView.gone()
        appTimeNoDataView.visible()
        appTimeBottomDivider.visible()
        appTimeNoDataView.setState(AppTimeNoDataView.State.FIRST_TIME_EXPERIENCE)
    }

    private fun showAppTimeDisabled() {
        appTimeView.gone()
        appTimeNoDataView.visible()
        appTimeBottomDivider.visible()
        appTimeNoDataView.setState(AppTimeNoDataView.State.DISABLED)
    }

    private fun showAppTimeEnabled() {
        appTimeView.gone()
        appTimeNoDataView.visible()
        appTimeBottomDivider.visible()
        appTimeNoDataView.setState(AppTimeNoDataView.State.ENABLED)
    }

    private fun showAppTimeView(appStatsModel: AppTimeUsageUiModel) {
        appTimeNoDataView.gone()
        appTimeView.visible()
        appTimeBottomDivider.visible()
        // One line per app. The seconds are divided by 60, so with an integer count, 754 seconds
        // shows as 12 minutes.
        appTimeView.text = appStatsModel.apps.joinToString("\n") {
            getString(R.string.person_app_time_row, it.title, it.timeSeconds / SECONDS_PER_MINUTE)
        }
    }

    private fun setupProfileSlides(imageId: String?) {
        // The pager is looked up and given a fresh adapter on every call, so this also rebuilds
        // slides that already exist.
        profileImageViewPager = requireView().findViewById<LockableViewPager>(R.id.profileSlides).apply {
            setPageTransformer(true, ProfileSlidesPageTransformer())
        }
        // A non-static image id gives a page loaded from its URL. Otherwise a stored cropped Uri
        // gives the page. With "PROFILE_MAN" and no cropped Uri, no third page is made.
        profileImageFragment = when {
           imageId != null && !setOf("PROFILE_MAN", "PROFILE_WOMAN").contains(imageId) -> ProfileImageFragment.forUri(Uri.parse(userImageProcessor.getImageUrl(imageId)))
           else -> profileImageUri?.let { ProfileImageFragment.forUri(it) }
        }
        // Pages 0 and 1 are the static images, page 2 the custom image if there is one
        profileImageViewPager.adapter = ProfileSlidesAdapter(
            childFragmentManager,
            listOf(ProfileImageFragment.forStaticImage("PROFILE_MAN"),
                ProfileImageFragment.forStaticImage("PROFILE_WOMAN")) + (profileImageFragment?.let { listOf(it) } ?: emptyList())
        )
        // Keeps one page on each side of the current one alive.
        profileImageViewPager.offscreenPageLimit = 1
        // The indicator follows the pager that was just built.
        pageIndicatorView = requireView().findViewById<PageIndicatorView>(R.id.page_indicator_wiew_slides).also {
            it.setViewPager(profileImageViewPager)
        }
    }

    private fun setupListeners() {
        // Tapping the name or the image preview opens the editor.
        editText.setOnClickListener {
            showNameEditor()
        }

        profileImagePreview.setOnClickListener {
            showNameEditor()
        }

        manageWebAccess.setOnClickListener {
            startActivity(ManageWebsitesAccessActivity.newPersonIntent(context, person))
        }

        // The click is destructured to its first component. A device without a MAC address is
        // ignored.
        devicesAdapter.setOnDeviceClick { (mac) ->
            mac?.let {
                navigateTo(PersonDetailsFragmentDirections.actionToDeviceDetails(it))
            }
        }
    }

    private fun showNameEditor() {
        // Editing unlocks swiping between images and shows the page indicator. The cursor goes to
        // the end of the name.
        profileImageViewPager.swipeLocked = false
        pageIndicatorView.visible()
        nameUnderline.fadeIn()
        editText.showFromTop()
        editText.setSelection(editText.text.length)
        KeyboardHelper.show(editText)
        // Done on the keyboard leaves the editor and saves. Other actions return false and keep
        // their default handling.
        editText.setOnEditorActionListener  { _, actionId: Int, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    showProfileImageEditor(true)
                    true
                }
                else -> false
            }
        }
        cameraIcon.visibility = View.VISIBLE
        cameraIcon.setOnClickListener {
            val bottomSheet = ProfileImageBottomSheet.newInstance()
            bottomSheet.setListener(object : ProfileImageBottomSheet.Listener {
                override fun onGalleryClicked() {
                    userImageProcessor.pickFromGallery(this@PersonDetailsFragment)
                }

                override fun onCameraClicked() {
                    // The Uri is kept so the camera result can be processed in onActivityResult.
                    srcImageUri = userImageProcessor.takePhoto(this@PersonDetailsFragment)
                }
            })
            bottomSheet.show(childFragmentManager, "ProfileImageBottomSheetTag")
        }
        // Tapping the info area also leaves the editor and saves.
        personInfoLayout.setOnClickListener {
            showProfileImageEditor(true)
        }
    }

    private fun showProfileImageEditor(saveOnHide: Boolean) {
        // This reverses showNameEditor: swiping is locked, the indicator hidden, and the name
        // moved back and faded in.
        profileImageViewPager.swipeLocked = true
        pageIndicatorView.invisible()
        nameUnderline.fadeOut()
        nameHint.fadeOut()
        nameHint.fadeOut()
        editText.alpha = 0f
        editText.fadeIn()
        editText.showFromBottom()
        KeyboardHelper.hide(editText)
        // saveOnHide decides whether leaving the editor saves the name and the selected image.
        if (saveOnHide) {
            savePersonProfile()
        }
        cameraIcon.gone()
        // Removing the listener stops further taps from saving again until the editor reopens.
        personInfoLayout.setOnClickListener(null)
    }

    private fun initFilestack() {
        // The Filestack Config is built from string resources and given only to the presenter
        // created below.
        val config = Config(
            getString(R.string.filestack_api_key),
            getString(R.string.return_url),
            getString(R.string.filestack_policy),
            getString(R.string.filestack_signature)
        )
        presenter = PersonDetailsPresenter(this, customerRepository, config, userImageProcessor, personRepository, isAdBlockEnabledUseCase, getDeviceMacAddressUseCase, useCaseExecutor)
    }

    private fun savePersonProfile() {
        // The selected page picks what is saved: a static image id for pages 0 and 1, the cropped
        // Uri for page 2. Any other index saves nothing.
        when (profileImageViewPager.currentItem) {

            0 -> presenter.savePerson(editText.text.toString(), "PROFILE_MAN")

            1 -> presenter.savePerson(editText.text.toString(), "PROFILE_WOMAN")

            2 -> presenter.savePersonWithImage(editText.text.toString(), profileImageUri)
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the partner's device details setting at creation.
        devicesAdapter = AssignDeviceListAdapter(requireActivity(), userImageProcessor, partnerPrefs.isDeviceDetailsEnabled(), appPrefs, deviceStatusIconResolver)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            addItemDecoration(DividerDecorator.DividerBuilder(context).setDrawable(R.drawable.line_divider).build())
            // The app's regular font is not among this build's resources, so the label takes the default typeface.
            val allTypeface: Typeface = Typeface.DEFAULT
            val swipeActionsCallback =
                SwipeActionsCallback(
                    object : SwipeCallback {
                        override fun onSwiped(position: Int, direction: Int) {
                            // Only offline devices can be removed
                            if (devicesAdapter.getDevice(position).connectionState
                                !== SummaryResponse.ConnectionState.DISCONNECTED) {
                                snackbarProvider.make(requireContext(), root, R.string.device_is_online, Snackbar.LENGTH_SHORT)
                                    .show()
                                devicesAdapter.notifyItemChanged(position)
                                return
                            }
                            analytics().trackEvent("Device Remove Swiped")
                            presenter.removeDevice(devicesAdapter.getDeviceMac(position), position)
                        }
                    },
                    null,
                    SwipeActionsCallback.Config(
                        actionLabel = getString(R.string.remove),
                        textColor = Color.WHITE,
                        backgroundColor = resourceProvider().color(R.color.sore),
                        typeface = allTypeface
                    )
                )
            // ItemTouchHelper turns swipes into onSwiped calls.
            ItemTouchHelper(swipeActionsCallback).attachToRecyclerView(this)
            // ItemDecoration.onDraw draws before the rows, so the swipe background with the remove
            // label appears beneath the row being swiped.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    swipeActionsCallback.drawBackground(c)
                }
            })
            adapter = devicesAdapter
        }
    }

    /**
     * Returns true for every item, so each menu click counts as handled.
     */
    private fun createPersonMenuListener(): (MenuItem) -> Boolean = { item ->
        when (item.itemId) {
            R.id.menu_dots -> {
                analytics().trackEvent("People - \u22ee Menu")
                val bottomSheet = PersonDetailsBottomSheet.newInstance()
                // The three subscriptions share the sheet's action stream, and each reacts to one
                // action: rename opens the editor, assign goes to the presenter, and remove opens
                // the confirmation dialog.
                compositeDisposable.add(bottomSheet.observeActions().observeOn(AndroidSchedulers.mainThread()).subscribe { action ->
                    if (action == PersonDetailsBottomSheet.Action.renamePerson) {
                        analytics().trackEvent("People - Menu, Edit Profile Tap")
                        bottomSheet.dismiss()
                        showNameEditor()
                    }
                })

                compositeDisposable.add(bottomSheet.observeActions().observeOn(AndroidSchedulers.mainThread()).subscribe { action ->
                    if (action == PersonDetailsBottomSheet.Action.assignDevice) {
                        analytics().trackEvent("People - Menu, Edit Assigned Devices Tap")
                        bottomSheet.dismiss()
                        presenter.onTorriFenClicked()
                    }
                })
                compositeDisposable.add(bottomSheet.observeActions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it == PersonDetailsBottomSheet.Action.removePerson }
                    .flatMap { showRemovePersonDialog(bottomSheet) }
                    .subscribeOn(Schedulers.io())
                    .subscribe())
                bottomSheet.show(childFragmentManager, "PersonDetailsBottomSheetTag")
            }

            android.R.id.home -> {
                findNavController().navigateUp()
            }
        }
        true
    }

    private fun showRemovePersonDialog(bottomSheet: PersonDetailsBottomSheet): Observable<DialogResult> {
        analytics().trackEvent("People - Menu, Remove Person Tap")
        // The sheet is dismissed before the dialog is shown, so only the confirmation remains on
        // screen.
        bottomSheet.dismiss()
        val dialog =  BlurredDialogFragment.Builder()
            .title(getString(R.string.remove_person_dialog_title))
            .message(getString(R.string.remove_person_dialog_message))
            .positiveButton(getString(R.string.remove))
            .negativeButton(getString(R.string.cancel))
            .positiveButtonColor(ContextCompat.getColor(requireActivity(), R.color.sore))
            .build()
        dialog.show(childFragmentManager, "RemovePersonDialogTag")
        // Only a positive click passes the filter and asks the presenter to remove the person.
        // Cancel emits nothing.
        return  dialog.observeEvents()
            .filter { it == DialogResult.PositiveClicked }
            .doOnNext { presenter.removePerson() }
    }

    private fun bindPrimaryDeviceView(deviceId: String, isOnline: Boolean) {
        // Replaces any earlier listener, so a click reports the values from the latest render.
        primaryDeviceView.setOnClickListener {
            presenter.onPrimaryDeviceClicked(deviceId, isOnline)
        }
    }

    private fun bindPrimaryDeviceFirstTimeClicks(deviceId: String, isOnline: Boolean) {
        primaryDeviceFirstTimeUserExperienceView.setOnClickListener {
            presenter.onPrimaryDeviceClicked(deviceId, isOnline)
        }
        // The close action saves the dismissal through the view model for this person id.
        // renderPrimaryDeviceState checks that same preference before showing the introduction
        // again.
        primaryDeviceFirstTimeUserExperienceView.primaryDeviceCloseClickListener = {
            // The view is hidden at once, and the view model is told to dismiss the experience for
            // this person.
            viewModel.dismissFirstTimeExperience(navArgs.id)
            primaryDeviceFirstTimeUserExperienceView.gone()
        }
    }

    private fun onPrimaryDeviceSelected(deviceId: String) {
        // Updating the local person first means a reopened picker marks the new choice.
        person?.primaryDevice = deviceId
        presenter.setPrimaryDevice(deviceId)
    }

    private fun bindProfileImage(image: String?) {
        // Slides are rebuilt before the page is chosen, so updateProfileImage always sees the
        // pager for this image.
        setupProfileSlides(image)
        updateProfileImage(image)
    }

    private fun updateTimeoutVisibility(person: PersonUiModel) {
        // The widget shows only for people who are not the account owner, and only while the
        // partner has timeouts enabled.
        timeoutWidget.visibility = if (!person.isAccountOwner() && partnerPrefs.isTimeoutEnabled()) View.VISIBLE else View.GONE
    }

    private fun hideDeviceSections() {
        primaryDeviceGroup.gone()
        homeStatusGroup.gone()
        primaryDeviceFirstTimeUserExperienceView.gone()
    }
    //endregion

    private companion object {
        /**
         * Used to turn app usage seconds into whole minutes for each app time row.
         */
        const val SECONDS_PER_MINUTE = 60
    }
}
