/*
 * Shows and edits the details of one network device, identified by the MAC in the navigation
 * arguments. onViewCreated builds a DeviceDetailsPresenterImpl that loads the device and calls
 * back into the DeviceDetailsView methods here, such as renderDevice, showLeafToRoot and
 * showSecurityPolicy, while the view model feeds app time and access type through
 * onViewStateChanged and menu actions through onDialogCommand. Every view property calls
 * findViewById on requireView at each access, so views can be used only while the fragment has a
 * view. onResume attaches and resumes the presenter, freeze widget and timeout presenter, and
 * onPause reverses this. Shared-element transitions are coordinated with the flags
 * isTransitionDone, isRandomMacPending and isLeafAnimating, so late presenter callbacks can wait
 * for the entry animation.
 */
package com.zenlafen.plume.presentation.device

import accessmapper.DeviceNetworkAccessDataToPresentationMapper
import adapter.DeviceDataConsumptionPageAdapter
import adblock.IsAdBlockEnabledUseCase
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import animation.ViewAnimations
import apptime.AppTimeState
import appstats.AppStatsModel
import bottomsheet.BottomSheetProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.galdenix.residential.presentation.digitalwellbeing.apptime.AppTimeSettingsType
import com.galdenix.residential.ui.apptime.AppTimeNoDataView
import com.galdenix.residential.ui.apptime.AppTimeView
import com.galdenix.residential.ui.macrandomization.RandomMacDeviceDetailsView
import com.zenlafen.plume.data.source.local.AppDatabase
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.data.source.remote.api.NetworkHelper
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.Password
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.DeviceAlertCard
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.person.CreatePersonActivity
import com.zenlafen.plume.presentation.secureProtect.LimitAccessActivity
import com.zenlafen.plume.presentation.secureProtect.ManageWebsitesType
import com.zenlafen.plume.presentation.secureProtect.locationsecurity.SecureProtectActivity
import com.zenlafen.plume.presentation.secureProtect.securityevents.ManageWebsitesAccessActivity
import com.zenlafen.plume.presentation.view.FreezeWidget
import com.zenlafen.plume.presentation.view.IconTitleAndDescMenuItem
import com.zenlafen.plume.presentation.view.LeafToRootView
import com.zenlafen.plume.presentation.widget.TimeoutWidget
import com.zenlafen.plume.presentation.widget.TimeoutWidgetPresenter
import device.DeviceRepository
import devicedetails.AssignDeviceToPersonBottomSheet
import devicedetails.BaseDeviceDetailsFragment
import devicedetails.DeviceDetailsArgs
import devicedetails.DeviceDetailsBottomSheet
import devicedetails.DeviceDetailsDirections
import devicedetails.DeviceDetailsPresenter
import devicedetails.DeviceDetailsPresenterImpl
import devicedetails.DeviceDetailsView
import devicedetails.DeviceDetailsViewState
import devicedetails.DeviceGraphAndFacade
import dialog.BusinessUnitSelectNavigation
import homepass.GetIsHomePassEnabledUseCase
import icons.DeviceIconSize
import icons.Devices
import image.ImageViewUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import keyboard.KeyboardHelper
import listeners.AnimationEndListener
import listeners.ExpansionListener
import listeners.OnPageListener
import macaddress.GetDeviceMacAddressUseCase
import mapping.DeviceHealthStatus
import mapping.LimitAccess
import menu.DeviceActionsMenu
import namemapper.DeviceNetworkNameDataToPresentationMapper
import navgraph.NetworkDirections
import partner.PartnerPrefs
import permission.PermissionChecker
import physicalsecurity.GetIsPhysicalSecurityEnabledUseCase
import prefs.AccountSession
import pubnub.PubNubManager
import randommac.GetRandomizedMacLinkUseCase
import room.RoomRepository
import snackbar.SnackbarProvider
import text.NameFormatter
import toast.ToastHelper
import ui.ColorMapper
import ui.DeviceStatusMapper
import ui.FragmentNavigator
import ui.ViewUtils
import usecase.UseCaseExecutor
import utils.ClipboardUtils
import utils.DensityUtils
import utils.DevicePodUtil
import utils.TextViewUtils
import utils.TimeLabelFormatter

/**
 * Acts both as the view-model-backed fragment, through the base class, and as the presenter's
 * DeviceDetailsView. Most rendering is therefore pushed in from DeviceDetailsPresenterImpl rather
 * than pulled by the fragment.
 */
class DeviceDetailsFragment :
    BaseDeviceDetailsFragment<DeviceDetailsViewState, DeviceDetailsViewModel>(),
    DeviceDetailsView {

    companion object {
        /**
         * Puts the MAC under "EXTRA_DEVICE_MAC" and a position of -1 under "EXTRA_POSITION" in a
         * fresh argument bundle, with no other setup.
         */
        fun newInstance(
            mac: String
        ): DeviceDetailsFragment {
            val fragment = DeviceDetailsFragment()
            val arguments = Bundle()
            arguments.putString("EXTRA_DEVICE_MAC", mac)
            arguments.putInt("EXTRA_POSITION", -1)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * requireView throws IllegalStateException when there is no view, so this getter, like every
     * view getter below, must not be read before onViewCreated or after onDestroyView.
     */
    private val timeoutWidget: View
        get() = requireView().findViewById(R.id.device_details_timeout_widget)
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)
    private val accessLayout: View
        get() = requireView().findViewById(R.id.device_detail_info_access_layout)
    private val appTimeView: AppTimeView
        get() = requireView().findViewById(R.id.app_time_view_info)
    private val appTimeNoDataView: AppTimeNoDataView
        get() = requireView().findViewById(R.id.app_time_no_data_view)
    private val healthStatusButton: MaterialButton
        get() = requireView().findViewById(R.id.Button_healthStatus)
    private val randomMacView: RandomMacDeviceDetailsView
        get() = requireView().findViewById(R.id.random_mac)
    // The privacy overlay and room card views (OverlayIconTitleInfoAndDismiss, RoomInfoView) wait in src/pending.
    private val privacyOverlay: View
        get() = requireView().findViewById(R.id.privacyEnabledOverlay)
    private val speedTestButton: FloatingActionButton
        get() = requireView().findViewById(R.id.FloatingActionButton_speedTest)
    private val assignedDeviceLayout: View
        get() = requireView().findViewById(R.id.assigned_device_layout)
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    override val viewModel: DeviceDetailsViewModel by viewModels()
    /**
     * Created in onViewCreated with the underline view. It toggles the name field between display
     * and edit mode, and it must exist before any render calls hideEditMode.
     */
    private lateinit var devicePodUtil: DevicePodUtil
    /**
     * Filled by showPasswordInfo with the key matching the device's keyId, and read only by
     * togglePasswordVisibility. It stays null until a connected device with keys has been shown.
     */
    private var wifiPassword: Password? = null
    /**
     * Holds the freeze-update subscription and the assign-person sheet subscriptions. onPause
     * clears it, so those streams stop at the next pause and onResume subscribes the freeze stream
     * again without duplicates.
     */
    private val lifecycleDisposable = CompositeDisposable()
    /**
     * Holds the click subscriptions of the security menu items. showSecurityPolicy clears it
     * before re-adding, and onDestroy clears it. An ad-block handler that showAdBlocking added
     * earlier is dropped by the next showSecurityPolicy, which then adds its own.
     */
    private val securityDisposables = CompositeDisposable()
    private lateinit var presenter: DeviceDetailsPresenter
    private lateinit var timeoutPresenter: TimeoutWidgetPresenter
    /**
     * The latest device model. It is replaced by setDevice, renderDevice, a submitted rename, a
     * person assignment and an activity result, and it stays null until the first of these runs.
     */
    private var device: DeviceUiModel? = null
    private val scrollView: View
        get() = requireView().findViewById(R.id.scrollViewLayout)
    private val manageWebAccessView: AppCompatTextView
        get() = requireView().findViewById(R.id.manageWebAccess)

    private var snackbar: Snackbar? = null
    /**
     * Created on the first showDeviceActions call and reused afterwards. It is disposed in
     * onDestroy.
     */
    private var deviceActionsMenu: DeviceActionsMenu? = null

    /**
     * lateinit and not assigned in this class, so it must be set before any snackbar is created,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var snackbarProvider: SnackbarProvider
    /**
     * Collects the subscriptions of every device settings sheet that is opened. It is cleared only
     * in onDestroy, so each opening of the sheet adds another set for the rest of the fragment's
     * life.
     */
    private val sheetDisposables = CompositeDisposable()

    /**
     * Copied from the arguments in onViewCreated. When true, exitScreen finishes the host activity
     * instead of navigating up.
     */
    private var isStandalone = false
    /**
     * Set once the shared-element enter transition ends. Before that, showRandomMac defers its
     * expand animation.
     */
    private var isTransitionDone = false
    /**
     * Marks a random-MAC panel requested before the enter transition finished. The transition end
     * listener expands the panel and clears the flag.
     */
    private var isRandomMacPending = false
    /**
     * Guards the pod path against overlapping expand and collapse animations. It is set before an
     * animation starts and reset by the expansion-change listener.
     */
    private var isLeafAnimating = false

    private val args: DeviceDetailsArgs by navArgs()

    /**
     * Read lazily, so the navigation arguments are touched only on first use. The value serves as
     * the presenter key, the freeze widget id, the transition name and the MAC sent with
     * navigation and analytics.
     */
    private val deviceId: String by lazy {
        args.deviceMac
    }

    /**
     * Like the other lateinit dependencies below, it is never assigned in this class and must be
     * set before onViewCreated, which passes most of them to the presenter.
     */
    lateinit var pubNub: PubNubManager
    lateinit var appPrefs: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var appDatabase: AppDatabase
    lateinit var deviceRepository: DeviceRepository
    lateinit var roomRepository: RoomRepository
    lateinit var customerApi: CustomerApi
    lateinit var customerRepository: CustomerRepository
    lateinit var deviceNetworkNameDataToPresentationMapper: DeviceNetworkNameDataToPresentationMapper
    lateinit var deviceNetworkAccessDataToPresentationMapper: DeviceNetworkAccessDataToPresentationMapper
    lateinit var bottomSheetProvider: BottomSheetProvider
    lateinit var isAdBlockEnabledUseCase: IsAdBlockEnabledUseCase
    lateinit var getIsHomePassEnabledUseCase: GetIsHomePassEnabledUseCase
    lateinit var useCaseExecutor: UseCaseExecutor
    lateinit var getIsPhysicalSecurityEnabledUseCase: GetIsPhysicalSecurityEnabledUseCase
    lateinit var getRandomizedMacLinkUseCase: GetRandomizedMacLinkUseCase
    lateinit var getDeviceMacAddressUseCase: GetDeviceMacAddressUseCase

    private val freezeWidget: FreezeWidget
        get() = requireView().findViewById(R.id.device_details_freeze_widget)

    private val deviceNameUnderline: View
        get() = requireView().findViewById(R.id.ImageView_deviceNameUnderline)

    private val deviceNameView: EditText
        get() = requireView().findViewById(R.id.EditText_deviceName)

    private val deviceItemLayout: LinearLayout
        get() = requireView().findViewById(R.id.LinearLayout_deviceItem)

    private val podRelationsView: LeafToRootView
        get() = requireView().findViewById(R.id.LeafToRootView_podRelations)

    private val podPathLayout: RelativeLayout
        get() = requireView().findViewById(R.id.RelativeLayout_podPath)

    private val deviceIconView: ImageView
        get() = requireView().findViewById(R.id.ImageView_deviceIcon)

    private val frozenIconView: ImageView
        get() = requireView().findViewById(R.id.ImageView_frozen)

    private val onlineSinceView: TextView
        get() = requireView().findViewById(R.id.tvOnlineSince)

    private val onlineSinceTimeView: TextView
        get() = requireView().findViewById(R.id.tvOnlineSinceTime)

    private val consumptionPager: ViewPager
        get() = requireView().findViewById(R.id.ViewPager_deviceConsumption)

    private val macIpLayout: LinearLayoutCompat
        get() = requireView().findViewById(R.id.mac_ip_address_layout)

    private val macAddressView: TextView
        get() = requireView().findViewById(R.id.mac_address)

    private val ipAddressView: TextView
        get() = requireView().findViewById(R.id.ip_address)

    private val assignedDeviceNameView: TextView
        get() = requireView().findViewById(R.id.assigned_device_name)

    private val accessZoneView: TextView
        get() = requireView().findViewById(R.id.tvZone)

    private val passwordView: TextView
        get() = requireView().findViewById(R.id.tvPassword)

    private val passwordInUseLayout: View
        get() = requireView().findViewById(R.id.password_in_use_layout)

    private val accessTypeView: TextView
        get() = requireView().findViewById(R.id.device_detail_info_access_type)

    private val signalInfoIcon: AppCompatImageView
        get() = requireView().findViewById(R.id.signal_info_icon)

    private val roomInfoView: TextView
        get() = requireView().findViewById(R.id.assignDeviceRoomInfo)

    private val connectedToLayout: View
        get() = requireView().findViewById(R.id.device_detail_connected_to_layout)

    private val secureProtectItem: IconTitleAndDescMenuItem
        get() = requireView().findViewById(R.id.secureProtectViewGroup)

    private val adBlockItem: IconTitleAndDescMenuItem
        get() = requireView().findViewById(R.id.adBlockViewGroup)

    private val limitAccessItem: IconTitleAndDescMenuItem
        get() = requireView().findViewById(R.id.limitAccessViewGroup)

    private val securityPolicyDivider: View
        get() = requireView().findViewById(R.id.security_policy_layout_divider)

    private val consumptionDivider: View
        get() = requireView().findViewById(R.id.device_consumption_layout_divider)

    private val appTimeDivider: View
        get() = requireView().findViewById(R.id.app_time_bottom_divider)

    private val macAddressLayoutOrCard: View
        get() = requireView().findViewById(R.id.device_detail_bottom_info)

    private val connectedToTypeView: TextView
        get() = requireView().findViewById(R.id.device_detail_connected_to_type)

    private val limitContentLayoutOrScroll: View
        get() = requireView().findViewById(R.id.limit_content_layout)

    private val appBarLayout: AppBarLayout
        get() = requireView().findViewById(R.id.AppBarLayout_toolbar)

    /**
     * The health button padding is captured once by savePaddingValues and reapplied by
     * bindHealthStatus after each restyle. All four values stay 0 until that capture runs.
     */
    private var paddingTop = 0
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingBottom = 0

    /**
     * Starts true, so the first tap on the password row reveals the key and the next tap restores
     * the placeholder.
     */
    private var isPasswordHidden = true

    override val layout: Int = R.layout.fragment_device_details

    /**
     * The order matters here. The pager adapter must exist before the presenter can call
     * setVisibilityOfDataConsumption, which casts it. The presenter must exist before its menu
     * resource is inflated and before loadDevice runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isStandalone = args.isStandalone

        devicePodUtil = DevicePodUtil(context)
        devicePodUtil.setUnderlineView(deviceNameUnderline)

        // The cast assumes the layout's timeout view is a TimeoutWidget. A different view type
        // would throw ClassCastException here.
        timeoutPresenter = TimeoutWidgetPresenter(timeoutWidget as TimeoutWidget, customerRepository, analyticsTracker)

        analyticsTracker.trackScreen("Network", "Network - Device Details")

        setupViewPager()

        presenter = DeviceDetailsPresenterImpl(
            this, partnerPrefs, customerRepository, customerApi, appPrefs, deviceId, pubNub, deviceRepository, roomRepository,
            isAdBlockEnabledUseCase, getRandomizedMacLinkUseCase, useCaseExecutor, getIsPhysicalSecurityEnabledUseCase,
            getIsHomePassEnabledUseCase, getDeviceMacAddressUseCase, deviceNetworkNameDataToPresentationMapper,
            deviceNetworkAccessDataToPresentationMapper
        )
        toolbar.inflateMenu(presenter.menuRes)
        // The enter transition is postponed elsewhere. Releasing it once the parent container is
        // about to draw lets the shared icon animate into a laid-out screen.
        val viewGroup = this.view?.parent as? ViewGroup
        viewGroup?.doOnPreDraw {
            startPostponedEnterTransition()
        }
        presenter.loadDevice(deviceId)
        // If the presenter has not delivered a device yet, device is still null, so the listeners
        // are wired but the freeze widget is not bound. setDevice runs this method again once a
        // device arrives.
        bindDeviceDetails()
        savePaddingValues()
    }

    /**
     * Tapping the MAC copies the text on screen and reports the field as "mac".
     */
    private fun bindMacAddress(device: DeviceUiModel) {
        ViewUtils.visible(macIpLayout)
        macAddressView.text = device.mac
        macAddressView.setOnClickListener {
            copyToClipboard(macAddressView.text.toString(), "mac")
        }
    }

    /**
     * Runs from onViewCreated and again from setDevice whenever the device changes. Every
     * set*Listener call replaces the previous listener, so repeated runs do not stack handlers.
     */
    private fun bindDeviceDetails() {
        showIconInfo()
        setupToolbar()
        applyTransitionName()
        speedTestButton.setOnClickListener {
            val leafToRoot = device?.leafToRoot
            // The pod name is the first hop's nickname only when it differs from its id; otherwise
            // it is the connected SSID. For example, nickname "Kitchen" with id "X1" gives
            // "Kitchen", and nickname "X1" with id "X1" gives the SSID. A null path also falls
            // back to the SSID.
            val podName = (if (leafToRoot != null) {
                if (leafToRoot.isNotEmpty() && leafToRoot[0].nickname!!.compareTo(leafToRoot[0].id!!) != 0) {
                    leafToRoot[0].nickname
                } else {
                    NetworkHelper.getConnectedSSID(context)
                }
            } else {
                null
            }) ?: NetworkHelper.getConnectedSSID(context)
            // The pod serial is the first hop's id when the path is non-empty and the device is
            // not DISCONNECTED; otherwise it is the connected SSID.
            val podSN = device?.leafToRoot?.let {
                if (it.isNotEmpty() && isDeviceConnected(device)) it[0].id else NetworkHelper.getConnectedSSID(context)
            } ?: NetworkHelper.getConnectedSSID(context)
            navigate(DeviceDetailsDirections.toSpeedTest(podSN, podName))
        }
        // Fires when an expand or collapse finishes, which re-enables toggling from the pod path
        // row and the transition end listener.
        podRelationsView.setonLayoutExpansionChangeListener {
            isLeafAnimating = false
        }
        podRelationsView.setOnChildItemClickListener { _, nodeId ->
            navigate(DeviceDetailsDirections.toNodeDetails(nodeId))
        }
        podPathLayout.setOnClickListener {
            // Toggling needs more than two nodes, so a path of two nodes stays as drawn. The enter
            // transition, by contrast, auto-expands any path longer than one node.
            if (!isLeafAnimating && podRelationsView.size > 2) {
                isLeafAnimating = true
                if (podRelationsView.isExpanded()) {
                    podRelationsView.collapse()
                } else {
                    podRelationsView.expand()
                }
            }
        }
        freezeWidget.setFragmentManager(requireActivity().supportFragmentManager)
        // Must run before bindDevice so the widget's presenter knows the device id.
        freezeWidget.presenter.setup(false, deviceId)
        device?.let { freezeWidget.bindDevice(it) }
    }

    /**
     * Runs after bindDeviceDetails in onViewCreated and reads the padding from the inflated
     * layout, before the presenter's renders restyle the button.
     */
    private fun savePaddingValues() {
        paddingTop = healthStatusButton.paddingTop
        paddingLeft = healthStatusButton.paddingLeft
        paddingRight = healthStatusButton.paddingRight
        paddingBottom = healthStatusButton.paddingBottom
    }

    /**
     * The presenter is attached on every resume and paused on every pause. The freeze widget's
     * update stream triggers a presenter refresh, so a freeze change made in the widget reloads
     * the device.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        presenter.resume()
        freezeWidget.presenter.resume()
        timeoutPresenter.resume()
        lifecycleDisposable.add(freezeWidget.updateDeviceObserver.subscribe {
            presenter.refreshDevice()
        })
    }

    /**
     * The subscriptions are cleared before the presenters pause, so no freeze update can trigger a
     * refresh on a paused presenter.
     */
    override fun onPause() {
        super.onPause()
        lifecycleDisposable.clear()
        freezeWidget.presenter.pause()
        timeoutPresenter.pause()
        presenter.pause()
    }

    /**
     * The presenter is destroyed before the base class tears down the view, while the view-backed
     * getters still resolve.
     */
    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * The sheet and security subscriptions and the actions menu live until the fragment itself is
     * destroyed, not just its view.
     */
    override fun onDestroy() {
        securityDisposables.clear()
        sheetDisposables.clear()
        deviceActionsMenu?.dispose()
        super.onDestroy()
    }

    /**
     * Shared-element transitions must be set before the view is created, so they are installed
     * here, and only on API 21 and later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedTransitions()
        }
    }

    /**
     * Delegates refresh to the view model with the device MAC and the current location id from the
     * account session.
     */
    override fun onRefresh() {
        viewModel.refresh(deviceId, appPrefs.locationId)
    }

    /**
     * Compares with DeviceUiModel's equals, so an equal model does not rebind. Only a changed
     * model replaces the field and reruns bindDeviceDetails.
     */
    override fun setDevice(device: DeviceUiModel) {
        if (device == this.device) {
            return
        }
        this.device = device
        bindDeviceDetails()
    }

    /**
     * Order affects the final look. bindDeviceName resets colours through bindDeviceColors, which
     * overrides showQuarantined. bindHeaderColors and bindFrozenState both restyle the health
     * button, and bindFrozenState runs last. For a DISCONNECTED device, bindHealthButton and
     * bindHeaderColors skip the health status, so only bindFrozenState draws it, usually as "last
     * connected".
     */
    override fun renderDevice(device: DeviceUiModel) {
        this.device = device
        bindDeviceIconClick()
        bindDeviceName(device)
        bindDeviceIcon(device)
        bindHealthButton(device)
        bindFreezeState(device)
        bindSpeedTestButton(device)
        bindConnectionState(device)
        bindMacAddress(device)
        bindIpAddress(device)
        bindHeaderColors(device)
        bindFrozenState(device)
        timeoutPresenter.setDevice(device)
    }

    /**
     * Only the listener is installed here. Which state the no-data view shows is decided by
     * handleAppTimeState.
     */
    override fun renderDeviceAppTime(device: DeviceUiModel) {
        appTimeNoDataView.setAppTimeNoDataViewListener(object : AppTimeNoDataView.AppTimeNoDataViewListener {
            override fun onPageChanged(position: Int) {
            }

            override fun onSettingsClicked() {
                openAppTimeSettings(device, true, true)
            }

            // The first-time flag is cleared for every button state. ENABLED opens settings as
            // enabled without the settings page, DISABLED opens them as disabled, and any other
            // state only clears the flag.
            override fun onButtonClicked(state: AppTimeNoDataView.State) {
                appPrefs.setShowAppTimeFirstTimeExperience(false)
                when (state) {
                    AppTimeNoDataView.State.ENABLED -> {
                        openAppTimeSettings(device, true, false)
                    }
                    AppTimeNoDataView.State.DISABLED -> {
                        openAppTimeSettings(device, false, false)
                    }
                    else -> { }
                }
            }
        })
    }

    /**
     * Passes the timeout presenter's freeze stream straight through to the presenter.
     */
    override fun freezeChanges(): Observable<Freeze> = timeoutPresenter.freezeUpdates()

    /**
     * The panel expands at once only when the enter transition has finished and the panel is still
     * GONE. Otherwise the request is recorded in isRandomMacPending for the transition end
     * listener. The click listener is replaced on every call.
     */
    override fun showRandomMac(educationWebLink: String) {
        if (isTransitionDone && randomMacView.visibility == View.GONE) {
            ViewAnimations.expand(randomMacView)
        } else {
            isRandomMacPending = true
        }
        randomMacView.randomMacClickListener = object : RandomMacDeviceDetailsView.RandomMacClickListener {
            override fun onClick() {
                navigate(DeviceDetailsDirections.toWebView(url = educationWebLink))
            }
        }
    }

    /**
     * The in-use row is hidden first and shown again only for a connected, visible device with a
     * key id and a Wi-Fi network that has keys.
     */
    override fun showPasswordInfo(deviceGraphAndFacade: DeviceGraphAndFacade) {
        ViewUtils.gone(passwordInUseLayout)
        if (deviceGraphAndFacade.device.keyId != null &&
            deviceGraphAndFacade.device.connectionState == SummaryResponse.ConnectionState.CONNECTED &&
            isVisible && deviceGraphAndFacade.homeFacade.wifiNetwork != null
        ) {
            val wifiNetwork = deviceGraphAndFacade.homeFacade.wifiNetwork!!
            if (wifiNetwork.keys != null) {
                // In multi-password mode the keys are scanned for the device's keyId, and the last
                // match wins. If none match, wifiPassword keeps its previous value, yet the row is
                // still shown. Without multi-password, the first key is taken.
                if (partnerPrefs.isMultiPasswordEnabled()) {
                    val keys = deviceGraphAndFacade.homeFacade.wifiNetwork!!.keys
                    if (keys != null) {
                        for (password in keys) {
                            if (password.id == deviceGraphAndFacade.device.keyId) {
                                wifiPassword = password
                            }
                        }
                    }
                    ViewUtils.visible(passwordInUseLayout)
                } else {
                    wifiPassword = deviceGraphAndFacade.homeFacade.wifiNetwork!!.keys!![0]
                }
            }
        }
    }

    override fun showError(throwable: Throwable) {
        showErrorSnack(throwable)
    }

    /**
     * The menu is anchored to the scroll view and built once. Each call rebinds it to the given
     * device and returns its actions stream.
     */
    override fun showDeviceActions(device: DeviceUiModel): Observable<DeviceActionsMenu.Action> {
        if (deviceActionsMenu == null) {
            deviceActionsMenu = DeviceActionsMenu(requireContext(), scrollView)
        }
        deviceActionsMenu?.bind(device)
        return deviceActionsMenu!!.actions()
    }

    override fun showUpdatedMessage() {
        ToastHelper.show(this, R.string.updated)
    }

    override fun showUpdateFailedMessage() {
        ToastHelper.show(this, R.string.update_failed)
    }

    /**
     * These colours last only until the next renderDevice, whose bindDeviceName call reapplies the
     * status colours.
     */
    override fun showQuarantined() {
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.sore)
        deviceNameView.setTextColor(defaultColor)
        deviceIconView.setColorFilter(defaultColor)
        frozenIconView.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_frozen_quarantined_globe_flat)
        )
    }

    override fun hideAssignedPerson() = ViewUtils.gone(assignedDeviceLayout)

    override fun showBottomSheetMessage(messageRes: Int) {
        bottomSheetProvider.show(activity, messageRes)
    }

    /**
     * The view model's commands branch two ways. MenuDotsActionDialogCommand opens the settings
     * sheet, passing isValvaDorEnabled as the leaf-node flag. DefaultCommand enters edit mode
     * directly, without the read-only permission check that startRenameIfAllowed applies. Other
     * commands are ignored.
     */
    override fun onDialogCommand(dialogCommand: BusinessUnitSelectNavigation) {
        when (dialogCommand) {
            is DeviceDetailsViewModel.MenuDotsActionDialogCommand -> {
                showDeviceSettingsSheet(dialogCommand.isValvaDorEnabled)
            }
            is DeviceDetailsViewModel.DefaultCommand -> {
                devicePodUtil.showEditMode(deviceNameView, healthStatusButton)
                analyticsTracker.trackEvent("Personalize - Device Rename")
            }
        }
    }

    override fun showConsumptionDivider() = ViewUtils.visible(consumptionDivider)

    override fun showRoomInfo(
        room: String?,
        isAssigned: Boolean
    ) {
        // An unassigned device shows the "tap to assign" prompt. The tap handler always passes the
        // given room on, even when it is null.
        roomInfoView.text = if (isAssigned) room else getString(R.string.tap_to_assign)
        roomInfoView.setOnClickListener { openAssignRoom(room) }
    }

    /**
     * The row becomes tappable and opens the assign-person sheet. hideAssignedPerson hides it
     * again.
     */
    override fun showAssignedPerson(assignedName: String) {
        assignedDeviceNameView.text = assignedName
        ViewUtils.visible(assignedDeviceLayout)
        assignedDeviceLayout.setOnClickListener {
            showAssignPersonSheet()
        }
    }

    /**
     * The path is hidden only for DISCONNECTED. Any other state, including null, counts as
     * connected, and the view is rebound only when it reports a changed path.
     */
    override fun showLeafToRoot(device: DeviceUiModel) {
        if (!isDeviceConnected(device)) {
            podRelationsView.visibility = View.GONE
        } else {
            podRelationsView.visibility = View.VISIBLE
            if (podRelationsView.hasChanged(device.leafToRoot)) {
                val freqBand = device.freqBand
                // Any band starting with "5G" is shown as "5G", and other bands pass through. For
                // example, "5GU" on channel 149 and "2.4G" on channel 6 both go through
                // band_label. A null band means a wired link and uses the ethernet label.
                val connType = freqBand?.let {
                    String.format(
                        getString(R.string.band_label),
                        if (it.startsWith("5G")) "5G" else it,
                        device.channel
                    )
                } ?: getString(R.string.ethernet)
                podRelationsView.bind(device.leafToRoot, connType)
            }
        }
        // Tapping the header cancels an edit. An emptied field gets the plain name back, and no
        // rename is submitted from this path.
        deviceItemLayout.setOnClickListener {
            if (deviceNameView.text.isEmpty()) {
                deviceNameView.setText(device.name)
            }
            devicePodUtil.hideEditMode(deviceNameView, healthStatusButton)
            analyticsTracker.trackEvent("Personalize - Device Renamed Cancel")
        }
    }

    /**
     * The label is built from a string resource id for the access zone. Tapping the row toggles
     * between the placeholder and the stored key.
     */
    override fun showPasswordInUse(accessZoneDisplayName: Int) {
        ViewUtils.visible(passwordInUseLayout)
        val passwordInUse = getString(R.string.x_password_in_use, getString(accessZoneDisplayName))
        accessZoneView.text = passwordInUse
        passwordInUseLayout.setOnClickListener {
            togglePasswordVisibility()
        }
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun loadAppTime() = viewModel.loadAppTime(deviceId)

    /**
     * Privacy mode disables the three security items and the manage-web-access link, and an
     * overlay opens an info dialog on tap. Inside this branch enable is always true, so all three
     * descriptions resolve to "enabled". Turning privacy mode off re-enables the controls but does
     * not touch the descriptions or the limit-content section.
     */
    override fun setPrivacyMode(enable: Boolean) {
        if (enable) {
            secureProtectItem.isEnabled = false
            limitAccessItem.isEnabled = false
            adBlockItem.isEnabled = false
            manageWebAccessView.isEnabled = false
            manageWebAccessView.visibility = View.GONE
            privacyOverlay.visibility = View.VISIBLE
            privacyOverlay.setOnClickListener {
                BlurredDialogFragment.newInstance(R.layout.dialog_privacy_mode_info, true)
                    .show(childFragmentManager, "privacy_popup")
            }
            limitContentLayoutOrScroll.visibility = View.VISIBLE
            secureProtectItem.setDescription(if (enable) R.string.enabled else R.string.disabled)
            adBlockItem.setDescription(if (enable) R.string.enabled else R.string.disabled)
            limitAccessItem.setDescription(
                if (!enable) R.string.disabled else R.string.enabled
            )
        } else {
            manageWebAccessView.visibility = View.VISIBLE
            privacyOverlay.visibility = View.GONE
            secureProtectItem.isEnabled = true
            limitAccessItem.isEnabled = true
            adBlockItem.isEnabled = true
            manageWebAccessView.isEnabled = true
        }
    }

    override fun checkAccess() {
        PermissionChecker.isAllowed(requireContext())
    }

    /**
     * Clicks are throttled to the first one in every 2 seconds, so a double tap opens the ad-block
     * screen once.
     */
    override fun showAdBlocking(
        securityPolicy: SecurityPolicy,
        id: String,
        showLimitAccessSettings: Boolean
    ) {
        ViewUtils.visible(adBlockItem)
        adBlockItem.setDescription(if (securityPolicy.adBlocking) R.string.enabled else R.string.disabled)
        securityDisposables.add(
            rxclicks.ClickSourceProvider.clicks(adBlockItem).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                SecureProtectActivity.startWithPersonOverride(
                    context, id, securityPolicy, ManageWebsitesType.DEVICE,
                    SecureProtectActivity.ProtectionType.BLOCK_ADS, showLimitAccessSettings
                )
            }
        )
    }

    /**
     * The subscriptions are cleared first so repeated policy updates replace the click handlers
     * rather than stacking them. Each handler captures the securityPolicy from this call. The
     * web-access handler reads the device field when clicked, not when bound.
     */
    override fun showSecurityPolicy(
        securityPolicy: SecurityPolicy,
        id: String,
        showLimitAccessSettings: Boolean
    ) {
        secureProtectItem.setDescription(if (securityPolicy.secureAndProtect) R.string.enabled else R.string.disabled)
        limitAccessItem.setDescription(LimitAccess.getDescription(securityPolicy.limitAccessOption))
        securityDisposables.clear()
        val unit = TimeUnit.SECONDS
        securityDisposables.add(rxclicks.ClickSourceProvider.clicks(manageWebAccessView).throttleFirst(2L, unit).subscribe {
            startActivity(ManageWebsitesAccessActivity.newDeviceIntent(context, device))
        })
        securityDisposables.add(rxclicks.ClickSourceProvider.clicks(limitAccessItem).throttleFirst(2L, unit).subscribe {
            LimitAccessActivity.startWithPersonOverride(context, id, securityPolicy, ManageWebsitesType.DEVICE, showLimitAccessSettings)
        })
        securityDisposables.add(rxclicks.ClickSourceProvider.clicks(secureProtectItem).throttleFirst(2L, unit).subscribe {
            SecureProtectActivity.startWithPersonOverride(
                context, id, securityPolicy, ManageWebsitesType.DEVICE,
                SecureProtectActivity.ProtectionType.SECURE_PROTECT, showLimitAccessSettings
            )
        })
        securityDisposables.add(rxclicks.ClickSourceProvider.clicks(adBlockItem).throttleFirst(2L, unit).subscribe {
            SecureProtectActivity.startWithPersonOverride(
                context, id, securityPolicy, ManageWebsitesType.DEVICE,
                SecureProtectActivity.ProtectionType.BLOCK_ADS, showLimitAccessSettings
            )
        })
        ViewUtils.visible(limitContentLayoutOrScroll)
        ViewUtils.visible(securityPolicyDivider)
    }

    override fun showFreezeWidget(show: Boolean) {
        freezeWidget.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openFqdnDetails(
        mac: String,
        fqdn: String
    ) {
        navigate(DeviceDetailsDirections.toFqdnDetails(mac, fqdn, false))
    }

    /**
     * requestLayout lets the row resize to the new name. The connected-via-node flag goes to the
     * view model, which can then drive access-type visibility through onViewStateChanged.
     */
    override fun showConnectedTo(networkName: String, isConnectedViaNode: Boolean) {
        connectedToTypeView.text = networkName
        connectedToTypeView.requestLayout()
        viewModel.setConnectedViaNode(isConnectedViaNode)
    }

    override fun setAppTimeCallback(device: DeviceUiModel) {
        appTimeView.appTimeViewCallback = object : AppTimeView.AppTimeViewCallback {
            override fun onEditClicked() {
                openAppTimeSettings(device, true, true)
            }
        }
    }

    override fun showTimeoutWidget(show: Boolean) {
        timeoutWidget.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A freeze dialog counts as showing while the widget has an active freeze tag.
     */
    override fun isFreezeDialogShowing(): Boolean = freezeWidget.hasActiveFreezeTag()

    override fun closeScreen() {
        exitScreen()
    }

    /**
     * Each new view state re-renders both the app time section and the access-type and
     * connected-to rows.
     */
    override fun onViewStateChanged(viewState: DeviceDetailsViewState) {
        handleAppTimeState(viewState.appTimeState)
        bindAccessType(viewState.isConnectedToVisible, viewState.accessType, viewState.isAccessTypeVisible)
    }

    /**
     * Always returns true, so the back press is consumed and exitScreen decides between finishing
     * the activity and navigating up.
     */
    override fun onBackPressed(): Boolean {
        exitScreen()
        return true
    }

    /**
     * The cast relies on setupViewPager having set this adapter type. Bandwidth is passed only
     * when present. Every call adds another page listener, each reporting the page's time-view
     * name with the device MAC.
     */
    override fun setVisibilityOfDataConsumption(device: DeviceUiModel) {
        val adapter = consumptionPager.adapter as DeviceDataConsumptionPageAdapter
        if (device.bandwidth != null) {
            adapter.setBandwidth(device.bandwidth!!)
        }
        consumptionPager.addOnPageChangeListener(object : OnPageListener() {
            override fun onPageChanged(position: Int) {
                analyticsTracker.trackEventWithProperties(
                    "Network - Device Details Navigation",
                    mapOf("Time View" to adapter.timeViewName(position), "mac" to deviceId)
                )
            }
        })
    }

    /**
     * Despite the name, this navigates forward to the network settings for the current network id
     * instead of popping the back stack.
     */
    private fun navigateBack() {
        getNavController().navigate(NetworkDirections.toNetworkSettings(appPrefs.getNetworkId()))
    }

    /**
     * An offscreen limit of 2 keeps up to two pages on each side of the current one alive. The
     * pager is shown only when the partner enables data consumption.
     */
    private fun setupViewPager() {
        val adapter = DeviceDataConsumptionPageAdapter(childFragmentManager, requireActivity())
        consumptionPager.offscreenPageLimit = 2
        consumptionPager.adapter = adapter
        consumptionPager.visibility = if (partnerPrefs.isDataConsumptionEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * The first-time, enabled and disabled states share one layout: the stats view is hidden, the
     * no-data view and divider are shown, and only the no-data view's state differs.
     */
    private fun showFirstTimeExperience() {
        ViewUtils.gone(appTimeView)
        ViewUtils.visible(appTimeNoDataView)
        ViewUtils.visible(appTimeDivider)
        appTimeNoDataView.setState(AppTimeNoDataView.State.FIRST_TIME_EXPERIENCE)
    }

    private fun showAppTimeEnabled() {
        ViewUtils.gone(appTimeView)
        ViewUtils.visible(appTimeNoDataView)
        ViewUtils.visible(appTimeDivider)
        appTimeNoDataView.setState(AppTimeNoDataView.State.ENABLED)
    }

    private fun showAppTimeDisabled() {
        ViewUtils.gone(appTimeView)
        ViewUtils.visible(appTimeNoDataView)
        ViewUtils.visible(appTimeDivider)
        appTimeNoDataView.setState(AppTimeNoDataView.State.DISABLED)
    }

    /**
     * The only app time state that also hides the divider.
     */
    private fun hideAppTimeInfo() {
        ViewUtils.gone(appTimeView)
        ViewUtils.gone(appTimeNoDataView)
        ViewUtils.gone(appTimeDivider)
    }

    /**
     * Real stats replace the no-data view, and the child fragment manager is passed so the stats
     * view can host fragments.
     */
    private fun showAppTimeDetails(appStats: AppStatsModel) {
        ViewUtils.gone(appTimeNoDataView)
        ViewUtils.visible(appTimeView)
        ViewUtils.visible(appTimeDivider)
        appTimeView.bind(childFragmentManager, appStats)
    }

    /**
     * Each AppTimeState subtype maps to one of the helpers above. Because the when is a statement,
     * any other subtype changes nothing.
     */
    private fun handleAppTimeState(state: AppTimeState) {
        when (state) {
            is AppTimeState.Data -> showAppTimeDetails(state.appStats)
            is AppTimeState.Disabled -> showAppTimeDisabled()
            is AppTimeState.FirstTimeExperience -> showFirstTimeExperience()
            is AppTimeState.Hidden -> hideAppTimeInfo()
            is AppTimeState.Enabled -> showAppTimeEnabled()
        }
    }

    /**
     * Only an explicit DISCONNECTED counts as offline. A null device or a null state also yields
     * true, since null differs from DISCONNECTED.
     */
    private fun isDeviceConnected(device: DeviceUiModel?): Boolean =
        device?.connectionState != SummaryResponse.ConnectionState.DISCONNECTED

    /**
     * Posting to the view's queue runs the swap after the current event finishes. If the view is
     * already gone, nothing runs and the settings sheet stays open.
     */
    private fun showSheetWhenReady(bottomSheet: DeviceDetailsBottomSheet) {
        view?.post {
            bottomSheet.dismiss()
            showAssignPersonSheet()
        }
    }

    /**
     * Closes the sheet before reporting, so the error snackbar is not drawn under it.
     */
    internal fun handleSheetError(
        throwable: Throwable,
        bottomSheet: DeviceDetailsBottomSheet
    ) {
        bottomSheet.dismiss()
        showError(throwable)
    }

    private fun exitScreen() {
        if (isStandalone) {
            requireActivity().finish()
        } else {
            FragmentNavigator.navigateUp(this)
        }
    }

    /**
     * Requires a loaded device, because the non-null assertion throws when device is null.
     */
    private fun openAssignRoom(room: String?) {
        findNavController().navigate(DeviceDetailsDirections.toAssignRoom(device!!.mac, room))
    }

    /**
     * The display name prefers the nickname, and the target id prefers the person id over the MAC.
     * The last argument is the assigned person name as currently shown on screen, which may be
     * empty.
     */
    private fun openAppTimeSettings(device: DeviceUiModel, isEnabled: Boolean, openSettings: Boolean) {
        navigate(
            DeviceDetailsDirections.toAppTimeSettings(
                device.nickname ?: device.name,
                AppTimeSettingsType.TYPE_DEVICE,
                device.personId ?: device.mac,
                isEnabled,
                openSettings,
                assignedDeviceNameView.text.toString()
            )
        )
    }

    /**
     * The drawable is resolved by name at runtime. If the lookup or setImageResource throws, the
     * icon is hidden instead.
     */
    private fun showIconInfo() {
        try {
            val drawableId: Int = resources.getIdentifier(
                "ic_icon_info", "drawable",
                requireActivity().packageName
            )
            signalInfoIcon.setImageResource(drawableId)
        } catch (e: Exception) {
            signalInfoIcon.visibility = View.GONE
        }
    }

    /**
     * Runs on both IME Done and focus loss. After a Done, the device already carries the new
     * nickname, so the later focus loss finds isNameChanged false and does not submit a second
     * update.
     */
    private fun submitDeviceNameOrReset() {
        if (deviceNameView.text.isEmpty()) {
            deviceNameView.setText(device?.name)
        } else {
            submitDeviceName()
        }
        devicePodUtil.hideEditMode(deviceNameView, healthStatusButton)
    }

    /**
     * The local copy is updated before the presenter call, so later comparisons already treat the
     * new nickname as current.
     */
    private fun submitDeviceName() {
        if (isNameChanged()) {
            analyticsTracker.trackEvent("Personalize - Device Renamed Submit")
            device = device?.copy(nickname = deviceNameView.text.toString())
            presenter.updateDevice(device)
        }
    }

    /**
     * The text is compared against both nickname and name. A non-empty text equal to the current
     * nickname or name is not submitted.
     */
    private fun isNameChanged() = deviceNameView.text.toString()
        .let { !it.isEmpty() && it != device?.nickname && it != device?.name }

    /**
     * The close icon hides the keyboard before leaving, so it does not linger over the previous
     * screen.
     */
    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.icon_close_dark)
        toolbar.setNavigationOnClickListener {
            KeyboardHelper.hide(it)
            exitScreen()
        }
        // The overflow item is consumed only once a device has loaded. Rename goes to the
        // presenter and then falls through to the base handler, whose return value becomes the
        // listener's result.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_dots && device != null) {
                viewModel.onMoreOptionsClicked()
                return@setOnMenuItemClickListener true
            }
            if (item.itemId == R.id.menu_rename) {
                presenter.onRenameClicked()
            }
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The transition name is the device MAC, so the shared-element transition pairs this icon with
     * the source view carrying the same name.
     */
    private fun applyTransitionName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            deviceIconView.transitionName = deviceId
        }
    }

    /**
     * Read-only mode can deny the rename. In that case edit mode is not entered and no analytics
     * event is sent.
     */
    private fun startRenameIfAllowed() {
        if (!PermissionChecker.isAllowed(requireContext(), appPrefs.isReadOnlyMode())) {
            return
        }
        devicePodUtil.showEditMode(deviceNameView, healthStatusButton)
        analyticsTracker.trackEvent("Personalize - Device Rename")
    }

    private fun bindDeviceIconClick() {
        deviceIconView.setOnClickListener { startRenameIfAllowed() }
    }

    /**
     * Every render resets the field to the plain name, not the nickname, and leaves edit mode.
     * Tapping the name, like tapping the icon, starts a rename through the permission check.
     */
    private fun bindDeviceName(device: DeviceUiModel) {
        deviceNameView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitDeviceNameOrReset()
                true
            } else {
                false
            }
        }
        deviceNameView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                submitDeviceNameOrReset()
            }
        }
        deviceNameView.setText(device.name)
        devicePodUtil.hideEditMode(deviceNameView, healthStatusButton)
        bindDeviceColors(device)
        deviceNameView.setOnClickListener { startRenameIfAllowed() }
    }

    private fun bindDeviceIcon(device: DeviceUiModel) {
        // A missing icon key is passed as an empty string. The icon also depends on frozen state
        // and on whether the device is this phone.
        val iconRes = Devices.getInstance().getIconRes(
            DeviceIconSize.LARGE,
            device.icon ?: "",
            device.isFrozen,
            requireContext(),
            device.isThisDevice
        )
        ImageViewUtils.setImage(deviceIconView, iconRes)
        val activity = activity
        // Releases any activity-level postponed enter transition once the real icon is set. The
        // fragment-level one is released in onViewCreated.
        activity?.supportStartPostponedEnterTransition()
    }

    private fun bindFreezeState(device: DeviceUiModel) {
        freezeWidget.bindDevice(device)
        // Fades the frozen badge to full or zero opacity. bindFrozenState later sets the same
        // alpha directly.
        val alpha = if (device.isFrozen) 1.0f else 0.0f
        frozenIconView.animate().alpha(alpha)
    }

    /**
     * Only CONNECTED gets the "online since" label, and every other state, including null, reads
     * "offline since". This is stricter than isDeviceConnected, which treats any non-DISCONNECTED
     * state as connected.
     */
    private fun bindConnectionState(device: DeviceUiModel) {
        val onlineSinceLabel = getString(
            when (device.connectionState) {
                SummaryResponse.ConnectionState.CONNECTED -> R.string.online_since
                else -> R.string.offline_since
            }
        )
        onlineSinceView.text = onlineSinceLabel
        onlineSinceTimeView.text =
            TimeLabelFormatter.formatConnectionTime(device, context, appPrefs.getTimeFormat(), appPrefs.getTimeZone())
    }

    /**
     * A DISCONNECTED device shows the offline label, and a tap copies whatever text is shown,
     * including that label.
     */
    private fun bindIpAddress(device: DeviceUiModel) {
        ipAddressView.setOnClickListener {
            copyToClipboard(ipAddressView.text.toString(), "ip")
        }
        ipAddressView.text = if (!isDeviceConnected(device)) getString(R.string.offline) else device.ip
    }

    /**
     * Showing the connected-to row hides the password-in-use row. Both rows navigate to network
     * settings when tapped.
     */
    private fun bindAccessType(isConnectedToVisible: Boolean, accessType: String?, isAccessTypeVisible: Boolean) {
        if (isConnectedToVisible) ViewUtils.gone(passwordInUseLayout)
        ViewUtils.visibleIf(accessLayout, isAccessTypeVisible)
        ViewUtils.visibleIf(connectedToLayout, isConnectedToVisible)

        accessTypeView.text = accessType
        accessTypeView.requestLayout()

        accessLayout.setOnClickListener { navigateBack() }

        connectedToLayout.setOnClickListener { navigateBack() }
    }

    private fun bindSpeedTestButton(device: DeviceUiModel) {
        // The speed test button appears only for the phone running the app, on API 21 or later,
        // and only when the partner enables speed tests.
        if (device.isThisDevice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && partnerPrefs.isSpeedTestEnabled()) {
            speedTestButton.show()
        } else {
            speedTestButton.hide()
        }
    }

    /**
     * Text and icon tint come from the same colour, derived from the mapped status, frozen state
     * and connection. A frozen-icon resource of 0 means no badge, so the badge view is hidden.
     */
    private fun bindDeviceColors(device: DeviceUiModel) {
        val textColorResId = ColorMapper.mapToTextColor(DeviceStatusMapper.map(device), device.isFrozen, isDeviceConnected(device))
        val frozenIconResId = ColorMapper.mapToFrozenIconDrawable(DeviceStatusMapper.map(device), device.isFrozen)
        if (frozenIconResId == 0) {
            ViewUtils.gone(frozenIconView)
        } else {
            frozenIconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), frozenIconResId))
        }
        val color = ContextCompat.getColor(requireContext(), textColorResId)
        deviceNameView.setTextColor(color)
        deviceIconView.setColorFilter(color)
    }

    private fun bindHeaderColors(device: DeviceUiModel) {
        val context = requireContext()
        // An offline device gets a grey header. A connected one gets white and, as a side effect,
        // its health status styling.
        val backgroundColorId = if (!isDeviceConnected(device)) {
            R.color.device_offline_gb
        } else {
            bindHealthStatus(healthStatusButton, device)
            android.R.color.white
        }
        val color = ContextCompat.getColor(context, backgroundColorId)
        // The app bar, device row and toolbar share one colour. Setting the toolbar elevation to
        // zero on API 21 and later keeps it from casting a shadow over the row.
        appBarLayout.setBackgroundColor(color)
        deviceItemLayout.setBackgroundColor(color)
        toolbar.setBackgroundColor(color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.elevation = 0f
        }
    }

    private fun bindFrozenState(device: DeviceUiModel) {
        frozenIconView.alpha = if (device.isFrozen) 1.0f else 0.0f
        bindHealthStatus(healthStatusButton, device)
    }

    /**
     * The click handler is set for every device, but the status is drawn here only for connected
     * devices.
     */
    private fun bindHealthButton(device: DeviceUiModel) {
        healthStatusButton.setOnClickListener {
            presenter.onHealthStatusClicked()
        }
        if (isDeviceConnected(device)) {
            bindHealthStatus(healthStatusButton, device)
        }
    }

    private fun bindHealthStatus(healthStatusButton: MaterialButton, device: DeviceUiModel) {
        // A device without health data is treated as NOT_CONNECTED and falls into the
        // last-connected branch, which needs connectionStateChangeAt to be non-null.
        val status = device.health?.status ?: Health.Status.NOT_CONNECTED

        if (status != Health.Status.NOT_CONNECTED) {
            // CALCULATING uses its own label resource, and every other health status uses the
            // standard label with matching stroke and text colours.
            healthStatusButton.text =
                if (status == Health.Status.CALCULATING) getString(DeviceHealthStatus.calculatingLabelRes(status))
                else getString(DeviceHealthStatus.labelRes(status))
            healthStatusButton.setStrokeColor(
                ContextCompat.getColorStateList(requireContext(), DeviceHealthStatus.strokeColorRes(status))
            )
            healthStatusButton.setTextColor(ContextCompat.getColor(requireContext(), DeviceHealthStatus.textColorRes(status)))
        } else {
            // The not-connected branch shows a relative "last connected" time with a transparent
            // stroke and secondary text colour.
            val lastConnected =
                TimeLabelFormatter.formatRelativeTime(device.connectionStateChangeAt!!.time, true)
            healthStatusButton.text = getString(R.string.last_connected_x, lastConnected)

            healthStatusButton.setStrokeColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            healthStatusButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
        }
        // Restyling the button changes its padding, so the values saved in savePaddingValues are
        // put back. Before that capture they are all 0.
        healthStatusButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * The snackbar is anchored to the device icon, and the copied field name ("mac" or "ip") is
     * sent as an analytics property.
     */
    private fun copyToClipboard(text: String, field: String) {
        ClipboardUtils.copy(text, false)
        snackbarProvider.createSnackbar(
            requireContext(),
            deviceIconView,
            R.string.copied_to_clipboard,
            Snackbar.LENGTH_SHORT
        ).show()

        analyticsTracker.trackEventWithProperties(
            "User tapped copy to clipboard", mapOf("Field Copied" to field)
        )
    }

    // Shows the stored password when hidden, otherwise restores the placeholder text.
    private fun togglePasswordVisibility() {
        val text = if (isPasswordHidden) {
            wifiPassword?.encryptionKey
        } else {
            getString(R.string.display_password)
        }
        TextViewUtils.updateText(passwordView, text)
        // The flag is flipped after the text update, so it always describes the text currently on
        // screen.
        isPasswordHidden = !isPasswordHidden
    }

    /**
     * The slide-up starts after a half-normal-duration offset. Views hidden when the transition
     * starts are revealed when the animation ends. The view-null check stops the end callback from
     * touching views after the fragment has lost them.
     */
    private fun startSlideUpAnimation() {
        val animSlideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        animSlideUp.startOffset =
            resources.getInteger(R.integer.anim_duration_half_normal).toLong()
        animSlideUp.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationStart(animation: Animation) {
                // A disconnected device gets its grey toolbar as soon as the slide starts,
                // matching the offline header colour.
                if (!isDeviceConnected(device)) {
                    toolbar.visibility = View.VISIBLE
                    toolbar.setBackgroundResource(R.color.device_offline_gb)
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (view == null) return
                toolbar.visibility = View.VISIBLE
                macAddressLayoutOrCard.visibility = View.VISIBLE
                deviceNameView.visibility = View.VISIBLE
                healthStatusButton.visibility = View.VISIBLE
                signalInfoIcon.visibility = View.VISIBLE
            }
        })
        macAddressLayoutOrCard.startAnimation(animSlideUp)
    }

    private fun showDeviceSettingsSheet(isLeafNode: Boolean) {
        val bottomSheet = DeviceDetailsBottomSheet.newInstance()
        bottomSheet.setLeafNode(isLeafNode)
        // The two setDeviceInfo calls differ only in the person id, which is null when the device
        // has no person.
        device?.personId?.let {
            bottomSheet.setDeviceInfo(
                it,
                deviceId,
                device?.roomId
            )
        } ?: let {
            bottomSheet.setDeviceInfo(
                null,
                deviceId,
                device?.roomId
            )
        }
        // Only CONNECTED counts here, so states other than CONNECTED and DISCONNECTED are reported
        // to the sheet as not connected.
        bottomSheet.setConnected(device?.connectionState == SummaryResponse.ConnectionState.CONNECTED)
        bottomSheet.show(childFragmentManager, "DeviceDetailsBottomSheet")

        sheetDisposables.add(bottomSheet.renameClicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            bottomSheet.dismiss()
            presenter.onRenameClicked()
        })
        // Read-only mode can block the assignment. When allowed, the swap from this sheet to the
        // assign-person sheet is posted through showSheetWhenReady.
        sheetDisposables.add(bottomSheet.assignPersonClicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            PermissionChecker.runIfAllowed(requireContext(), appPrefs.isReadOnlyMode()) {
                showSheetWhenReady(bottomSheet)
            }
        })
        sheetDisposables.add(bottomSheet.unassignPersonResult().observeOn(AndroidSchedulers.mainThread()).subscribe({
            presenter.onPersonUnassigned()
            bottomSheet.dismiss()
        }, {
            showError(it)
            bottomSheet.dismiss()
        }))

        // An empty string is passed as the room, not the device's current room.
        sheetDisposables.add(bottomSheet.assignRoomClicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            bottomSheet.dismiss()
            openAssignRoom("")
        })

        // The analytics event fires only when the remove-click stream completes. Each click
        // emission runs the permission check and then asks the presenter to remove the device,
        // with errors routed to an ErrorHandler built around this fragment and the sheet.
        sheetDisposables.add(
            bottomSheet
                .removeClicks()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    analyticsTracker.trackEvent("Device Remove Tap")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    PermissionChecker.runIfAllowed(requireContext(), appPrefs.isReadOnlyMode()) {
                        presenter.removeDevice(ErrorHandler(this@DeviceDetailsFragment, bottomSheet))
                    }
                }
        )

        // A successful update closes the sheet and reloads the device. A failure shows the error
        // first and then closes the sheet.
        sheetDisposables.add(
            bottomSheet
                .updateResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        bottomSheet.dismiss()
                        presenter.refreshDevice()
                    },
                    {
                        showError(it)
                        bottomSheet.dismiss()
                    }
                )
        )
        bottomSheet.setOnCloseListener(DismissSheetAction2(bottomSheet))
    }

    private fun showAssignPersonSheet() {
        // These subscriptions go into lifecycleDisposable, so they end at the next onPause even if
        // the sheet is still open.
        val bottomSheet = AssignDeviceToPersonBottomSheet.newInstance(deviceId)
        lifecycleDisposable.add(bottomSheet.createPersonClicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            bottomSheet.dismiss()
            CreatePersonActivity.start(requireActivity(), device)
        })
        // A selected person is fetched and the device MAC is appended to their list, so ["aa"]
        // plus "bb" becomes ["aa", "bb"]. The person is then saved, and a null answer throws in
        // the non-null assertion and reaches the error handler. Any error ends the stream, so
        // later selections in the same sheet are not handled.
        lifecycleDisposable.add(
            bottomSheet.personSelections()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { personId ->
                    customerRepository.getPerson(personId)
                        .map { person -> person.copy(deviceMacAddresses = person.deviceMacAddresses + deviceId) }
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                }
                .flatMap { person ->
                    customerRepository.editPerson(person.id, person).map { it!! }.toObservable()
                }
                // The edit answers on a background thread; the screen is updated on the main one.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ person ->
                    showAssignedSnackbar(NameFormatter.format(person.name))
                    bottomSheet.dismiss()
                    // The local model takes the new person id at once, and refreshDevice then
                    // reloads the full device.
                    device = device?.copy(personId = person.id)
                    presenter.refreshDevice()
                }, {
                    showError(it)
                })
        )
        bottomSheet.show(childFragmentManager, "AssignDeviceToPersonBottomSheet")
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Request code 1343 marks the returned alert card's alert as PERFORMANCE_ACCEPTABLE.
        // Request code 10901 stores the new person id and announces the new person's name. Any
        // other result is left to the base class.
        if (requestCode == 1343 && resultCode == Activity.RESULT_OK) {
            val alertCard = intent?.getSerializableExtra("EXTRA_ALERT_CARD") as DeviceAlertCard
            alertCard.alert?.state = Alert.State.PERFORMANCE_ACCEPTABLE
        } else if (requestCode == 10901 && resultCode == Activity.RESULT_OK) {
            device = device?.copy(personId = intent?.getStringExtra("EXTRA_NEW_PERSON_ID"))
            showAssignedSnackbar(intent?.getStringExtra("EXTRA_NEW_PERSON_NAME"))
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    private fun setupSharedTransitions() {
        val inflater = TransitionInflater.from(context)

        val imageTransition: Transition
        val reverseTransition: Transition

        // API 21 exactly gets a custom image transition, and later versions use the platform move
        // transition for both directions.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            imageTransition = inflater.inflateTransition(R.transition.device_image_transition_v21)
            reverseTransition = inflater.inflateTransition(R.transition.device_image_transition_v21)
        } else {
            imageTransition = inflater.inflateTransition(android.R.transition.move)
            reverseTransition = inflater.inflateTransition(android.R.transition.move)
        }

        inflater.inflateTransition(R.transition.fade_transition)
            .excludeTarget("android:navigation:background", true)

        // At the start, the device row is lifted to 4dp and the header views are hidden while the
        // slide-up begins. At the end, the row is flattened, a path longer than one node expands,
        // and isTransitionDone is set, which releases any pending random-MAC expansion.
        imageTransition.addListener(object : ExpansionListener() {
            override fun onTransitionEnd(transition: Transition) {
                if (view == null) return

                deviceItemLayout.elevation = 0f
                deviceItemLayout.requestLayout()

                val leafToRootView = podRelationsView
                if (!isLeafAnimating && leafToRootView.size > 1) {
                    isLeafAnimating = true
                    leafToRootView.animateExpand()
                    leafToRootView.visibility = View.VISIBLE
                }

                isTransitionDone = true
                if (isRandomMacPending) {
                    ViewAnimations.expand(randomMacView)
                    isRandomMacPending = false
                }
            }

            override fun onTransitionStart(transition: Transition) {
                deviceItemLayout.elevation = DensityUtils.dpToPx(4f)
                ViewUtils.invisible(toolbar)
                ViewUtils.invisible(macAddressLayoutOrCard)
                ViewUtils.invisible(deviceNameView)
                ViewUtils.invisible(healthStatusButton)
                ViewUtils.invisible(signalInfoIcon)
                startSlideUpAnimation()
            }
        })

        // On return, the details and the random-MAC panel are hidden so only the icon travels
        // back.
        reverseTransition.addListener(object : ExpansionListener() {
            override fun onTransitionStart(transition: Transition) {
                ViewUtils.invisible(toolbar)
                ViewUtils.gone(macAddressLayoutOrCard)
                ViewUtils.invisible(deviceNameView)
                ViewUtils.invisible(healthStatusButton)
                ViewUtils.invisible(deviceNameUnderline)
                ViewUtils.invisible(signalInfoIcon)
                ViewUtils.gone(randomMacView)
            }
        })

        sharedElementEnterTransition = imageTransition
        sharedElementReturnTransition = reverseTransition
    }

    private fun showAssignedSnackbar(personName: String?) {
        // Any shown snackbar is dismissed first so announcements do not queue up. The new one is
        // built from the assigned_to format with the given name.
        if (snackbar != null && snackbar!!.isShown) snackbar?.dismiss()

        snackbar = snackbarProvider.createSnackbar(
            requireContext(),
            requireView(),
            String.format(
                getString(R.string.assigned_to),
                personName
            ),
            Snackbar.LENGTH_SHORT
        )
        snackbar?.show()
    }

    /**
     * Carries a MAC, fixed at construction, and mutable references to an icon view and a layout,
     * all defaulting to null.
     */
    data class DeviceListOnClickResult(
        val mac: String? = null,
        var deviceIcon: ImageView? = null,
        var layout: LinearLayout? = null
    )
}
