/*
 * Creates the app's shared objects and hands them to its screens. Most are lazy properties, built
 * on first read and then reused for the component's lifetime; a few plain vals, such as
 * signUpForm, roomAssignmentSelection, viewModelFactory and useCaseExecutorProvider, exist from
 * construction. Activities, fragments, views, presenters and services pass themselves to an inject
 * overload, which switches on their runtime type and fills fields from those properties or from
 * helpers made fresh per call. Fragments with view models get them through ViewModelProvider and
 * viewModelFactory, which maps each class to a constructor call and hands unknown classes to the
 * advanced onboarding component.
 */
package bf0

import basicmode.GetIsBasicModeUseCase
import com.zenlafen.plume.AppSettings
import com.zenlafen.plume.PartnerActivityDelegateImplementation
import com.zenlafen.plume.common.targets.BlankActivityDelegate
import core.DeeplinkDelegate
import io.branch.referral.Branch
import com.zenlafen.plume.core.billing.PaymentManager
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.MainViewModel
import config.ConfigRepository
import isprenewal.GetIspRenewalLinkUseCase
import km0.PartnerDelegate
import mainscreen.MainUseCase
import mainscreen.QueueDeepLinkUseCase
import mainscreen.ShouldShowMembershipBannerUseCase
import mapper.SubscriptionPeriodIsoToUiMapper
import pi0.SupportLauncher
import prefs.DebugPrefs
import purchase.SkuProvider
import randommac.GetRandomizedMacLinkUseCase
import subscription.AcknowledgePurchaseUseCase
import subscription.CheckLocationServiceLevelUseCase
import subscription.GetBoughtSubscriptionUseCase
import subscription.ProgressRenewalFlowUseCase
import wifisecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase
import wifisecurity.GetWpaSecurityModeUseCase
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.AppComponentHolder
import com.zenlafen.plume.presentation.splash.BellSplashScreenFragment
import com.google.gson.Gson
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.presentation.view.AlertSheet
import partner.PartnerPrefs
import resources.ResourceProvider
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.zenlafen.plume.presentation.pod.NodeRenameFragment
import coroutine.CoroutineContextProvider
import diagnostics.Stopwatch
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import logging.ErrorLogger
import rk0.NodeRenameViewModel
import com.zenlafen.plume.presentation.comanagers.InviteManagerFragment
import invitemanager.InviteManagerRepository
import invitemanager.InviteManagerViewModel
import com.zenlafen.plume.presentation.digitalwellbeing.apptime.AppTimeSettingsFragment
import qi0.AppTimeSettingsRepository
import qi0.AppTimeSettingsViewModel
import com.zenlafen.plume.presentation.pod.BuyPodActivity
import yl.WebLauncher
import rk0.RenamePodUseCase
import com.zenlafen.plume.presentation.view.CustomSpinner
import session.AccountSession
import com.zenlafen.bell.network.api.BellAPI
import lj0.LoginViewModel
import businessunit.BusinessUnitSelectViewModel
import viewmodels.OrganizationSelectViewModel
import com.zenlafen.plume.presentation.organizationSelect.OrganizationSelectFragment
import com.zenlafen.plume.presentation.businessUnitSelect.BusinessUnitSelectFragment
import com.zenlafen.plume.presentation.signin.LoginFragment
import yl.EmailLauncher
import splash.BellSplashPresenter
import session.AuthManager
import config.BleConfiguration
import com.zenlafen.plume.ble.PlumeBleService
import analytics.AnalyticsManager
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.presentation.view.PlumeNavigationView
import com.zenlafen.plume.presentation.fragments.ResetPodsDialogFragment
import devices.CloudDeviceRepository
import devices.DeviceRepository
import devices.DeviceService
import menu.TitleFormatter
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.galdenix.wifi.data.timeout.datasource.remote.DeviceOwnerTimeoutService
import com.galdenix.wifi.data.timeout.repository.DeviceOwnerTimeoutDataRepository
import com.zenlafen.plume.data.source.remote.api.CloudUrl
import io.ktor.http.Url
import network.client.NetworkClientFactory
import timeoutrepository.DeviceOwnerTimeoutRepository
import androidx.room.Room
import cache.InMemoryCache
import com.zenlafen.plume.data.source.local.AppDatabase
import com.zenlafen.plume.data.source.remote.api.AndroidSchedulerProvider
import com.zenlafen.plume.data.source.remote.api.BaseApi
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.notification.FirebaseMessagingService
import messaging.BaseMessagingService
import com.zenlafen.plume.notification.alert.RateThisAppCard
import destinationmapper.BaseDestinationMapper

/**
 * The app's component: it makes the objects that the screens and their presenters use, once for
 * the whole app, and hands them out.
 */
class AppComponent(val application: AppComponentHolder) {

    /**
     * One Gson for the app: accountSession, TopologyFragment and the device-type catalog reader in
     * valvaDorLocalDataSource all receive this same instance.
     */
    val gson: Gson by lazy { Gson() }

    /**
     * The session lives in the private preferences file named by shared_prefs_key, with gson for
     * its stored objects. appPrefsManager opens that same file, so the two wrappers see each
     * other's keys. Every inject branch below that sets appPrefs, session, accountSession or a
     * similar field gets this single instance.
     */
    val accountSession: AccountSession by lazy {
        AccountSession(
            application.getSharedPreferences(
                application.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE
            ),
            gson
        )
    }

    /** Fills the injected fields of the app's activities. */
    fun inject(activity: Activity) {
        // Matches the activity's runtime class against each branch in order and fills only the
        // first match. An activity type listed nowhere gets no fields and raises no error, so a
        // newly injected activity needs its own branch here. The fields must be assigned before
        // the activity reads them.
        when (activity) {
            is com.zenlafen.plume.presentation.debug.DebugSettingsActivity -> {
                activity.debugPrefs = debugPrefs
                activity.debugFlags = partnerPrefs
                activity.appPrefs = accountSession
                // Each injection makes a new UserManager, but every one wraps the one
                // accountSession.
                activity.userManager = c30.UserManager(accountSession)
                activity.customerRepository = customerRepository
                // FragmentNavigator is assigned with no constructor call, so every debug activity
                // receives the same object.
                activity.debugNavigator = ti0.FragmentNavigator
                activity.analyticsManager = analyticsManager
            }
            is MainActivity -> {
                // The main screen's appComponent field takes appSettings, the lazy AppSettings
                // built from the application and the session.
                activity.appComponent = appSettings
                activity.appPrefs = accountSession
                // bellSessionCheck is the single SuspendingBooleanCheck built further down on the
                // phone's network source, the sign-in store and the error channel.
                activity.sessionCheck = bellSessionCheck
                // Each refresh builds a new CloudConfigurationDataAccessor and calls fetch on it.
                // The accessor gets FirebaseRemoteConfig through a lambda, so getInstance, which
                // returns Firebase's default instance each time, runs only when the accessor
                // invokes it.
                activity.cloudConfigurationRefresher = cloudconfiguration.CloudConfigurationRefresher {
                    com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                        { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                    ).fetch()
                }
                activity.partnerPrefs = partnerPrefs
                // partnerDelegate was built with a reference to deeplinkDelegate, so the delegate
                // it gets is chosen only when that function is invoked.
                activity.partnerDelegate = partnerDelegate
                activity.debugPrefs = debugPrefs
                // mainViewModel hands this same PaymentManager to its purchase use cases, so the
                // activity and its view model work on one object.
                activity.paymentManager = paymentManager
                activity.analyticsManager = analyticsManager
                // Each injection makes a new SupportLauncher from partnerPrefs; other screens
                // build their own the same way, none shared.
                activity.dialogUtil = SupportLauncher(partnerPrefs)
            }
            is BuyPodActivity -> {
                activity.resourceProvider = resourceProvider
                activity.analyticsManager = analyticsManager
                activity.partnerPrefs = partnerPrefs
                // This WebLauncher is built on the activity itself, whereas LoginFragment's is
                // built on the application.
                activity.webLauncher = WebLauncher(activity)
            }
            // The settings screens.
            is com.zenlafen.plume.presentation.settings.NetworkModeActivity -> {
                activity.customerApi = customerApi
                activity.appPrefs = accountSession
                activity.analyticsManager = analyticsManager
            }
            is com.zenlafen.plume.presentation.settings.DnsActivity -> {
                activity.session = accountSession
                activity.customerApi = customerApi
                activity.analytics = analyticsManager
            }
            is com.zenlafen.plume.presentation.settings.LegacyWifiSettingsActivity -> {
                activity.customerApi = customerApi
                activity.accountSession = accountSession
                activity.partnerPrefs = partnerPrefs
                activity.analyticsManager = analyticsManager
                // A new StateBinder per activity instance, so two instances of the screen never
                // share one binder.
                activity.stateBinder = binding.StateBinder()
                activity.copyPasswordFlag = flags.PartnerFeatureFlag(partnerPrefs, "copyPassword", true)
            }
            is com.zenlafen.plume.presentation.settings.EditNicknameActivity -> {
                activity.customerRepository = customerRepository
                activity.analytics = analyticsManager
            }
            is com.zenlafen.plume.presentation.settings.EditWifiActivity -> {
                activity.customerApi = customerApi
                activity.appPrefs = accountSession
                activity.customerRepository = customerRepository
                activity.analyticsManager = analyticsManager
            }
            is com.zenlafen.plume.presentation.secureProtect.LimitAccessActivity -> {
                activity.analytics = analyticsManager
                activity.customerRepository = customerRepository
                activity.colorResolver = resourceProvider
            }
            is com.zenlafen.plume.presentation.settings.FeedbackActivity -> {
                activity.partnerPrefs = partnerPrefs
                activity.accountSession = accountSession
                activity.analyticsManager = analyticsManager
                // Each screen gets its own SnackbarProvider, created inline wherever a branch
                // needs one.
                activity.snackbarProvider = ui.SnackbarProvider()
            }
            is com.zenlafen.plume.presentation.settings.FeedbackContactActivity -> {
                activity.appPrefs = accountSession
                activity.partnerPrefs = partnerPrefs
                activity.analyticsManager = analyticsManager
                activity.snackbarProvider = ui.SnackbarProvider()
            }
            // The ISP dashboard.
            is com.zenlafen.plume.presentation.ispDashboard.IspDashboardActivity -> {
                // The ISP dashboard needs only resourceProvider, the lazy ResourceProvider built
                // from the application and partnerPrefs.
                activity.resourceProvider = resourceProvider
            }
            // Location security.
            is com.zenlafen.plume.presentation.secureProtect.locationsecurity.SecureProtectActivity -> {
                activity.analytics = analyticsManager
                activity.customerRepository = customerRepository
                activity.colorResolver = resourceProvider
            }
            is com.zenlafen.plume.presentation.settings.EditDnsActivity -> {
                activity.session = accountSession
                activity.customerApi = customerApi
                activity.analytics = analyticsManager
            }
            // Locating, naming and a weak pod's guide.
            // The pod locating screen.
            is com.zenlafen.plume.presentation.pod.WhichPodActivity -> {
                activity.resourceProvider = resourceProvider
                activity.analyticsManager = analyticsManager
                activity.partnerPrefs = partnerPrefs
                // The pod-locating screen gets its own SupportLauncher, like the main screen,
                // rather than a shared one.
                activity.dialogUtil = SupportLauncher(partnerPrefs)
            }
            is com.zenlafen.plume.presentation.pod.PodNamingActivity -> {
                activity.session = accountSession
                activity.customerApi = customerApi
                activity.pairingSettings = partnerPrefs
                activity.analytics = analyticsManager
                activity.customerRepository = customerRepository
            }
            is com.zenlafen.plume.presentation.pod.NameThisPodActivity -> {
                activity.customerApi = customerApi
                activity.session = accountSession
                activity.analytics = analyticsManager
            }
            is com.zenlafen.plume.presentation.pod.PodTroubleshootingActivity -> activity.analytics = analyticsManager
            // A device's poor connection.
            is com.zenlafen.plume.presentation.device.DeviceTroubleshootingActivity -> activity.analyticsTracker = analyticsManager
            // The advanced network settings.
            is com.zenlafen.plume.presentation.settings.advancedsettings.AdvancedSettingsActivity -> {
                activity.customerApi = customerApi
                activity.appPrefs = accountSession
                activity.partnerPrefs = partnerPrefs
                activity.analyticsManager = analyticsManager
                // The mapper is built from activity.resources, which exists only once the
                // activity's base context is attached. This inject must therefore run after
                // attachBaseContext, for example in onCreate.
                activity.wpaModePresentationToUiMapper = mapper.WpaModeMapper(activity.resources)
            }
            // IP reservations and port forwarding.
            is com.zenlafen.plume.presentation.settings.DhcpReservationsActivity -> {
                activity.session = accountSession
                activity.customerApi = customerApi
                activity.analytics = analyticsManager
            }
            is com.zenlafen.plume.presentation.settings.SelectDeviceActivity -> {
                activity.customerRepository = customerRepository
                activity.analytics = analyticsManager
            }
            is com.zenlafen.plume.presentation.settings.NewTalleLinActivity -> {
                activity.session = accountSession
                activity.customerApi = customerApi
                activity.analytics = analyticsManager
            }
            is com.zenlafen.plume.presentation.settings.EditBrareViaActivity -> {
                activity.customerApi = customerApi
                activity.appPrefs = accountSession
                activity.analyticsManager = analyticsManager
            }
            is com.zenlafen.plume.presentation.settings.EditTelroRaActivity -> {
                activity.session = accountSession
                activity.customerApi = customerApi
                activity.analytics = analyticsManager
            }
            // The LAN subnet.
            is com.zenlafen.plume.presentation.settings.SubnetIPSettingsActivity -> {
                // The subnet screen reads the Room database directly; it is the same AppDatabase
                // that customerRepository is built on.
                activity.appDatabase = appDatabase
                activity.customerApi = customerApi
                activity.subnetSettings = accountSession
                activity.analytics = analyticsManager
                activity.snackbarHelper = ui.SnackbarProvider()
            }
            // A new person.
            is com.zenlafen.plume.presentation.person.CreatePersonActivity -> {
                activity.customerRepository = customerRepository
                activity.avatarHelper = accountSession
                // UserImageProcessor takes the activity as its context here; fragment branches
                // pass requireContext() or the application instead.
                activity.userImageProcessor = com.galdenix.common.ui.core.util.filestack.UserImageProcessor(activity)
                activity.analyticsTracker = ui.SnackbarProvider()
            }
            // The onboarding steps' help.
            is com.zenlafen.plume.presentation.setUp.ModemHelpActivity -> {
                // SetupInfo wraps partnerPrefs, and partnerPrefs itself is also assigned as the
                // help presenter, so both fields rest on the same partner settings object.
                activity.setupInfo = wh0.SetupInfo(partnerPrefs)
                activity.analytics = analyticsManager
                activity.helpPresenter = partnerPrefs
                // This is yl.EmailLauncher built on the activity; DetectGatewayFragment uses a
                // different class, email.EmailLauncher, which also takes partnerPrefs.
                activity.supportContact = EmailLauncher(activity)
            }
        }
    }

    /** Fills what the app's screens use before they attach. */
    fun inject(fragment: Fragment) {
        // The advanced setup's screens and applying dialog.
        if (advancedOnboarding.inject(fragment)) return
        // Reached only when the advanced onboarding component did not claim the fragment: if its
        // inject returned true, the method returned above and none of these fields are set. A
        // BaseFragment gets the tracker and resource provider here and can still match a branch
        // below, so both sets of fields then apply.
        if (fragment is j10.BaseFragment<*, *>) {
            fragment.tracker = analyticsManager
            fragment.resourceProvider = resourceProvider
        }
        // Only the first branch that matches the runtime type runs. Packages matter: the
        // residential and node-onboarding QrCodeClaimFragment classes are distinct types with
        // distinct branches. A fragment with no branch keeps only what the BaseFragment step gave
        // it.
        when (fragment) {
            // The debug screen's partner settings (for its test notification) and mapper.
            is com.galdenix.common.ui.debug.DebugSettingsFragment -> {
                fragment.partnerPrefs = partnerPrefs
                // This is y00.BaseDestinationMapper, not the
                // destinationmapper.BaseDestinationMapper imported at the top that other branches
                // use.
                fragment.destinationMapper = y00.BaseDestinationMapper()
            }
            // The guest Wi-Fi set-up's mapper.
            is com.galdenix.residential.ui.setupguestwifi.SetupGuestWiFiFragment ->
                fragment.destinationMapper = com.galdenix.residential.ui.setupguestwifi.SetupGuestWiFiDestinationMapper()
            // The single guest Wi-Fi password's mapper (its more-info page).
            is com.galdenix.residential.ui.wifinetwork.wpa3password.Wpa3SingleGuestWifiFragment ->
                fragment.destinationMapper = com.galdenix.residential.ui.wifinetwork.wpa3password.Wpa3SingleGuestWifiDestinationMapper(
                    application.getString(com.galdenix.residential.R.string.wpa3_password_more_info)
                )
            // The WPA3 passwords' list, its rows and its mapper (more-info page, password shown).
            is com.galdenix.residential.ui.wifinetwork.wpa3password.Wpa3PasswordFragment -> {
                // A new adapter and mapper per injection, so a recreated fragment never reuses the
                // previous instance's adapter.
                fragment.wpa3PasswordListAdapter = passwordlist.Wpa3PasswordListAdapter()
                fragment.wpa3PasswordPresentationToUiMapper = mappers.Wpa3PasswordPresentationToUiMapper()
                // The more-info text is read from the application's resources at injection, so it
                // reflects the app locale in effect then. Three WPA3 branches read the same
                // wpa3_password_more_info string.
                fragment.destinationMapper = com.galdenix.residential.ui.wifinetwork.wpa3password.Wpa3PasswordDestinationMapper(
                    application.getString(com.galdenix.residential.R.string.wpa3_password_more_info)
                )
                // analyticsTracker here is the shared analyticsManager itself, not the
                // analyticsReporter wrapper given to other screens.
                fragment.analyticsTracker = analyticsManager
            }
            // The home freeze screen's row, cell and minutes mappers.
            is com.galdenix.residential.ui.freeze.view.LocationFreezeFragment -> {
                fragment.freezeDevicePresentationToUiMapper = d20.FreezeDevicePresentationMapper()
                fragment.freezePersonPresentationToUiMapper = d20.FreezePersonPresentationMapper()
                // The minutes mapper takes application.resources rather than the fragment's, so
                // its strings come from the application context's configuration.
                fragment.timeoutMinutesPresentationToUiMapper = d20.TimeoutMinutesPresentationMapper(application.resources)
            }
            // The guest Wi-Fi with several passwords: its rows, mapper and analytics.
            is com.galdenix.residential.ui.wifinetwork.wpa3password.guestwifimultiplepassword.Wpa3GuestWiFiMultiplePasswordFragment -> {
                fragment.wpa3PasswordsAdapter = wpa3adapter.Wpa3PasswordsAdapter()
                fragment.wpa3PasswordPresentationToUiMapper = wpa3mapper.Wpa3PasswordPresentationToUiMapper()
                fragment.destinationMapper = com.galdenix.residential.ui.wifinetwork.wpa3password.guestwifimultiplepassword.Wpa3GuestWiFiMultiplePasswordDestinationMapper(
                    application.getString(com.galdenix.residential.R.string.wpa3_password_more_info)
                )
                // The multi-password guest screen gets analyticsManager directly, while sheets
                // such as TimeoutActionSheet get the analyticsReporter wrapper.
                fragment.analyticsManager = analyticsManager
            }
            // The gateway path choice's mappers and the user's session.
            is com.galdenix.residential.ui.gatewayclaiming.GatewayPathSelectionFragment -> {
                fragment.gatewayPathSelectionDestinationMapper = mappers.GatewayPathSelectionDestinationMapper()
                fragment.gatewayPathPresentationModelToUiMapper = mappers.GatewayPathPresentationModelToUiMapper()
                // The gateway path choice gets a new UserManager over the shared session, as the
                // debug activity and LocationFragment do.
                fragment.userManager = c30.UserManager(accountSession)
            }
            // The WAN-IP check's mappers.
            is com.galdenix.residential.ui.gatewayclaiming.WanIpClaimCheckFragment -> {
                fragment.wanIpGatewayPathUiToPresentationMapper = h20.WanIpGatewayPathMapper()
                fragment.wanIpClaimCheckResultPresentationToUiMapper = h20.WanIpClaimCheckResultMapper()
                // The three WAN-IP helpers are created per injection; the matching view model
                // comes from the factory and looks for the gateway through nodeService.
                fragment.destinationMapper = h20.WanIpDestinationMapper()
            }
            // The gateway QR claim's camera, code reader and mapper.
            is com.galdenix.residential.ui.gatewayclaiming.QrCodeClaimFragment -> {
                fragment.destinationMapper = mappers.QrCodeClaimDestinationMapper()
                // PermissionHelper is assigned as an object and shared by every injection, whereas
                // the camera source and detector below are new each time.
                fragment.permissionHelper = km0.PermissionHelper
                fragment.cameraSource = fr.CameraSource()
                // A new detector per injection, so a recreated claim screen never reuses the
                // previous one's detector or camera source.
                fragment.qrCodeDetector = fr.QrCodeDetector()
            }
            // The serial-number claim's mapper.
            is com.galdenix.residential.ui.gatewayclaiming.SerialNumberClaimFragment ->
                fragment.destinationMapper = h20.SerialNumberDestinationMapper()
            is BellSplashScreenFragment -> fragment.presenter = BellSplashPresenter({ bellAutoSignInSource }, { bellAuthenticationService }) // The splash's automatic sign-in
            is ResetPodsDialogFragment -> fragment.account = accountSession
            // A page of approved or blocked websites.
            is xk0.ManageWebsitesFragment -> fragment.presenter = xk0.ManageWebsitesPresenter(fragment, customerRepository)
            // The location security overview's view model.
            is com.zenlafen.plume.presentation.protect.ManageLocationSecurityFragment ->
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[viewmodel.ManageLocationSecurityViewModel::class.java]

            is AppTimeSettingsFragment -> fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[AppTimeSettingsViewModel::class.java]
            is InviteManagerFragment -> fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[InviteManagerViewModel::class.java]
            is NodeRenameFragment -> fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[NodeRenameViewModel::class.java]
            is OrganizationSelectFragment ->
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[OrganizationSelectViewModel::class.java]
            is BusinessUnitSelectFragment ->
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[BusinessUnitSelectViewModel::class.java]
            // The node hardware sheet names the node's model.
            is com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet ->
                fragment.nodeModelTypePresentationToUiMapper = mapper.NodeModelTypePresentationToUiMapper()
            is com.galdenix.wifi.ui.devicedetails.UpdateDeviceNicknameFragment ->
                fragment.destinationMapper = com.galdenix.wifi.ui.devicedetails.DeviceDetailsDestinationMapper()
            // The time-out sheet hands the chosen row back to its opener.
            is com.galdenix.wifi.ui.timeout.actionsheet.TimeoutActionSheet -> {
                // All helpers here are made fresh per sheet except analyticsReporter, the single
                // GlobalAnalyticsReporter over analyticsManager.
                fragment.destinationMapper = com.galdenix.wifi.ui.timeout.mapper.TimeoutActionSheetDestinationMapper()
                fragment.timeoutActionSheetItemUiMapper = com.galdenix.wifi.ui.timeout.mapper.TimeoutActionSheetItemUiMapper()
                fragment.timeoutSourceScreenToAnalyticScreenMapper = sourcescreen.TimeoutSourceScreenToAnalyticScreenMapper()
                // The sheet reports through analyticsReporter, the same instance the outside-home
                // protection sheets below use.
                fragment.analyticsReporter = analyticsReporter
            }
            // The onboarding sheets report to the app's analytics.
            is com.galdenix.outsidehomeprotection.ui.onboarding.JalroLioProtectionBottomSheet ->
                fragment.analyticsReporter = analyticsReporter
            is com.galdenix.outsidehomeprotection.ui.onboarding.JalroLioProtectionSetupErrorBottomSheet ->
                fragment.analyticsReporter = analyticsReporter
            is com.galdenix.outsidehomeprotection.ui.onboarding.JalroLioProtectionPermissionRationaleFragment -> {
                fragment.analyticsReporter = analyticsReporter
                // The permission rationale screen is the only outside-home protection branch that
                // also gets a destination mapper.
                fragment.destinationMapper = com.galdenix.outsidehomeprotection.ui.onboarding.JalroLioProtectionDestinationMapper()
            }
            is LoginFragment -> {
                // LoginFragment receives the factory rather than a view model, so it obtains
                // LoginViewModel itself. That factory branch hands the view model the shared
                // bellAccountsLocalSource and authenticationPersistence.
                fragment.debugPrefs = debugPrefs
                fragment.partnerPrefs = partnerPrefs
                // Both launchers are built on the application, not the fragment, so they keep no
                // reference to the fragment's context.
                fragment.webLauncher = WebLauncher(application)
                fragment.emailLauncher = EmailLauncher(application)
                fragment.viewModelFactory = viewModelFactory
            }
            // Its fallback state and the support dialog.
            is com.zenlafen.plume.presentation.homescreen.viewstate.ErrorStateFragment ->
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[hj0.ErrorStateViewModel::class.java]
            is i30.ContactSupportDialog -> fragment.supportLauncher = SupportLauncher(partnerPrefs)
            is com.zenlafen.plume.presentation.homescreen.viewstate.OfflineStateFragment -> fragment.resourceProvider = partnerPrefs
            // The intro carousel of another start than this version's.
            is com.zenlafen.plume.presentation.splash.SplashScreenFragment -> {
                fragment.analyticsManager = analyticsManager
                fragment.colorProvider = resourceProvider
                // The presenter receives a bound reference to fragment::animateEntrance, so it
                // keeps this fragment instance reachable for as long as the presenter is held.
                fragment.presenter = splash.SplashPresenter(fragment::animateEntrance)
                fragment.provider = accountSession
                fragment.partnerPrefs = partnerPrefs
                // The view pager provider is new per injection; the splash pages are not shared
                // between splash instances.
                fragment.viewPagerFragmentsProvider = splash.ViewPagerFragmentsProvider()
            }
            // The welcome pager after the set-up.
            is com.zenlafen.plume.presentation.home.PostBoardingFragment -> {
                fragment.platformData = partnerPrefs
                fragment.session = accountSession
                fragment.analytics = analyticsManager
                // The welcome pager uses resourceProvider as its string resolver and partnerPrefs
                // as its platform data.
                fragment.stringResolver = resourceProvider
            }
            is com.zenlafen.plume.presentation.homescreen.viewstate.AllPodsDeletedStateFragment -> {
                fragment.analytics = analyticsManager
                fragment.customerRepository = customerRepository
                // requireContext() throws IllegalStateException when the fragment is not attached.
                // This branch, like the others that call it, therefore needs inject to run once
                // the fragment has a context.
                fragment.webLauncher = WebLauncher(fragment.requireContext())
                fragment.appPrefs = accountSession
                fragment.partnerPrefs = partnerPrefs
            }
            is com.zenlafen.plume.presentation.fragments.DeletePodsWarningDialogFragment -> {
                fragment.analyticsTracker = accountSession
                fragment.customerRepository = customerRepository
            }
            // The account page.
            is com.zenlafen.plume.presentation.account.AccountFragment -> fragment.partnerPrefs = partnerPrefs
            // The login's region choices, the password reset and the sign-up.
            is com.zenlafen.plume.presentation.selector.RegisterLinkFragment -> fragment.viewModel =
                regionselector.RegionSelectorViewModel(partnerPrefs, regionselector.RegionSelectorDirections.actionRegisterLinkToNameAndEmail())
            is com.zenlafen.plume.presentation.selector.ForgotPasswordLinkFragment -> fragment.viewModel =
                regionselector.RegionSelectorViewModel(partnerPrefs, regionselector.RegionSelectorDirections.actionForgotPasswordLinkToResetPassword())
            is com.zenlafen.plume.presentation.onboarding.resetPassword.ResetPasswordFragment ->
                fragment.presenter = resetpassword.ResetPasswordPresenter(customerApi)
            is com.zenlafen.plume.presentation.onboarding.namemail.NameAndEmailFragment -> {
                // signUpForm is one object for the whole app, so NameEmailPresenter here and
                // PasswordPresenter below work on the same form. Values from the name-and-e-mail
                // step remain there for the password step.
                fragment.presenter = fk0.NameEmailPresenter(customerApi, signUpForm)
                fragment.analyticsManager = analyticsManager
            }
            is com.zenlafen.plume.presentation.onboarding.pickpassword.PasswordFragment -> {
                // The password presenter also gets application.resources, the app-wide ones rather
                // than the fragment's.
                fragment.presenter = signup.PasswordPresenter(customerApi, signUpForm, application.resources)
                fragment.analyticsManager = analyticsManager
            }
            is com.zenlafen.plume.presentation.onboarding.verifyemail.VerifyEmailFragment -> {
                fragment.analyticsManager = analyticsManager
                fragment.snackbarProvider = ui.SnackbarProvider()
            }
            // The auto-IP login choice.
            is com.zenlafen.plume.presentation.autoip.AutoIpSelectFragment -> {
                // A new AutoIpSelectPresenter per injection over the shared session and
                // customerRepository.
                fragment.presenter = autoipselect.AutoIpSelectPresenter(accountSession, customerRepository)
                fragment.debugPrefs = debugPrefs
            }

            // The more settings.
            is com.zenlafen.plume.presentation.more.MoreSettingsFragment -> {
                // The more-settings view model comes from the factory's MoreSettingsViewModel
                // branch; the image processor beside it is built on the fragment's own context.
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[oj0.MoreSettingsViewModel::class.java]
                fragment.userImageProcessor = com.galdenix.common.ui.core.util.filestack.UserImageProcessor(fragment.requireContext())
            }

            // The ISP welcome landing.
            is com.zenlafen.plume.presentation.welcome.WelcomeFragment ->
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[onboarding.WelcomeViewModel::class.java]

            is com.galdenix.residential.ui.onboarding.advancedconfiguration.AdvanceConfigurationCompleteFragment ->
                fragment.destinationMapper =
                    com.galdenix.residential.ui.advancedonboarding.mapper.AdvancedConfigurationCompleteDestinationMapper(BaseDestinationMapper())
            is com.galdenix.residential.ui.feedback.view.CustomUserFeedbackFragment ->
                fragment.destinationMapper = jp0.CustomFeedbackDestinationMapper(BaseDestinationMapper())
            is com.galdenix.residential.ui.feedback.view.ContactDetailsUserFeedbackFragment ->
                fragment.destinationMapper = jp0.ContactDetailsDestinationMapper(BaseDestinationMapper())
            is com.galdenix.residential.ui.feedback.view.SubmittedUserFeedbackFragment ->
                fragment.destinationMapper = destination.FeedbackDestinationMapper(BaseDestinationMapper())
            is com.galdenix.residential.ui.feedback.view.PositiveUserFeedbackFragment -> {
                // The positive and negative feedback screens each get a fresh adapter and item
                // mapper. Their view models share userFeedbackDataStore, so the feedback survives
                // moving between them.
                fragment.destinationMapper = destination.PositiveFeedbackDestinationMapper()
                fragment.feedbackItemsAdapter = com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter()
                fragment.feedbackItemPresentationToUiModelMapper = uimapper.FeedbackItemPresentationToUiModelMapper()
            }
            is com.galdenix.residential.ui.feedback.view.NegativeUserFeedbackFragment -> {
                fragment.destinationMapper = destination.NegativeFeedbackDestinationMapper()
                fragment.feedbackItemsAdapter = com.galdenix.residential.ui.feedback.adapter.FeedbackItemsAdapter()
                fragment.feedbackItemPresentationToUiModelMapper = uimapper.FeedbackItemPresentationToUiModelMapper()
            }
            is com.galdenix.residential.ui.wifinetwork.WiFiSecurityFragment -> {
                // The security screen's title string is resolved once, at injection, from the
                // application's resources and passed into the mapper.
                fragment.destinationMapper = wifisecuritynavigation.WifiSecurityDestinationMapper(
                    application.getString(R.string.wi_fi_security_title)
                )
                fragment.analyticsManager = analyticsManager
            }
            // Going on opens the buy-pod page.
            is com.galdenix.residential.ui.buypod.BuyPodPromoVideoFragment ->
                fragment.destinationMapper = buypodnavigation.BuyPodDestinationMapper()
            is com.galdenix.residential.ui.quarantine.SuspiciousActivityFragment -> {
                // SuspiciousActivityFragment uses the imported BaseDestinationMapper directly,
                // plus a new icon provider and access-mode mapper.
                fragment.destinationMapper = BaseDestinationMapper()
                fragment.deviceIconResourceIdProvider = com.galdenix.common.ui.device.DeviceIconResourceIdProvider()
                fragment.accessModePresentationToUiMapper = accessmode.AccessModePresentationToUiMapper()
                fragment.analyticsReporter = analyticsReporter
            }
            is com.galdenix.residential.ui.timeout.view.TimeOutSettingsFragment -> {
                // The time-out screen gets six mappers, all new per injection. Its view model
                // comes from the factory's TimeOutSettingsViewModel branch, which keeps its
                // settings in a preferences file of its own.
                fragment.destinationMapper = globalnavigation.GlobalNavigationMapper()
                fragment.networkAccessIdUiToPresentationMapper = networkaccess.NetworkAccessIdUiToPresentationMapper()
                fragment.deviceSelectorMapper = selectormappers.DeviceSelectorPresentationToUiMapper()
                fragment.employeeSelectorMapper = selectormappers.EmployeeSelectorPresentationToUiMapper()
                fragment.deviceSelectorToPresentationMapper = timeoutmappers.DeviceSelectorUiToPresentationMapper()
                fragment.employeeSelectorToPresentationMapper = timeoutmappers.EmployeeSelectorUiToPresentationMapper()
            }
            is com.galdenix.residential.ui.connectionrequests.ConnectionRequestsFragment -> {
                // The connection requests list gets a fresh adapter and row mapper; its view model
                // builds its own DeviceNetworkAccessDataRepository on networkClient.
                fragment.destinationMapper = BaseDestinationMapper()
                fragment.connectionRequestsAdapter = connectionadapter.ConnectionRequestsAdapter()
                fragment.connectionRequestDeviceItemPresentationToUiMapper =
                    connectionmapper.ConnectionRequestDeviceItemPresentationToUiMapper()
            }
            // The quarantined devices list.
            is com.galdenix.residential.ui.device.QuarantinedDevicesFragment -> {
                // The quarantined devices list gets a fresh adapter and list mapper; its view
                // model is built in the factory's QuarantinedDevicesListViewModel branch.
                fragment.destinationMapper = BaseDestinationMapper()
                fragment.quarantinedDevicesAdapter = adapter.QuarantinedDevicesAdapter()
                fragment.deviceListPresentationToUiMapper = mapper.DeviceListPresentationToUiMapper()
            }

            // The password screen.
            is com.galdenix.authentication.ui.password.PasswordEntryAuthenticationFragment -> {
                // The password sign-in screen reports through analyticsReporter; its view model
                // signs in through authenticationDataSource and the session.
                fragment.destinationMapper = mapping.PasswordEntryDestinationMapper()
                fragment.analyticsReporter = analyticsReporter
            }
            is com.galdenix.authentication.ui.flexsso.SsoWelcomeFragment ->
                fragment.destinationMapper = app.navigation.destination.DestinationMapper(
                    com.galdenix.authentication.ui.flexsso.SsoWelcomeDestinationMapper()
                )
            is com.galdenix.authentication.ui.selectlocation.SelectLocationActionSheet -> {
                // The location choice gets one mapper each way between UI and presentation models
                // for the entitled locations it lists.
                fragment.destinationMapper = com.galdenix.authentication.ui.selectlocation.SelectLocationDestinationMapper()
                fragment.entitledLocationUiToPresentationMapper = locationmapper.EntitledLocationUiToPresentationMapper()
                fragment.entitledLocationPresentationToUiMapper = locationmapper.EntitledLocationPresentationToUiMapper()
            }
            is com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment -> {
                // The magic-link screen reports through analyticsReporter; both of its view
                // model's use cases run on authenticationSupportRepository.
                fragment.destinationMapper = destination.MagicLinkAuthenticationFragmentDestinationMapper()
                fragment.analyticsReporter = analyticsReporter
            }
            // Its screens and sheets.
            is com.galdenix.networktraffic.monitoring.ui.information.NetworkTrafficMonitoringInformationBottomSheet -> {
                // The information sheet, the awareness sheet and the details screen each build
                // their own NetworkTrafficMonitoringDestinationMapper; they share the class, not
                // an instance.
                fragment.analyticsReporter = analyticsReporter
                fragment.uiDestinationMapper =
                    com.galdenix.networktraffic.monitoring.ui.navigation.NetworkTrafficMonitoringDestinationMapper()
            }
            is com.galdenix.networktraffic.priority.ui.enablenetworkawareness.EnableMidaNoAwarenessBottomSheet -> {
                fragment.screenMapper = analyticsReporter
                fragment.uiDestinationMapper =
                    com.galdenix.networktraffic.monitoring.ui.navigation.NetworkTrafficMonitoringDestinationMapper()
            }
            is com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.VlanFixedIpFragment -> {
                // The fixed-IP screen gets a new destination mapper and one mapper each way
                // between UI and presentation models.
                fragment.destinationMapper = app.onboarding.mapper.IpFieldDestinationMapper()
                fragment.vlanFixedIpPresentationToUiMapper = mapper.VlanFixedIpPresentationToUiMapper()
                fragment.vlanFixedIpUiToPresentationMapper = app.onboarding.mapper.VlanFixedIpUiToPresentationMapper()
            }
            is com.galdenix.node.onboarding.ui.nodescanning.QrCodeClaimFragment -> {
                // The FAQ link reaches the mapper as the trailing lambda. Each time the mapper
                // invokes it, a new accessor reads ConfigurationLinkKeys.FaqLinkKey from remote
                // config, so the value is not fixed at injection.
                fragment.destinationMapper = com.galdenix.node.onboarding.ui.nodescanning.QrCodeClaimDestinationMapper(
                    globalnavigation.GlobalNavigationMapper()
                ) {
                    com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                        { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                    ).getString(cloudconfig.ConfigurationLinkKeys.FaqLinkKey.instance)
                }
                // The card coordinator, dependency helper, detector and camera source are all new
                // per injection.
                fragment.staggeredCardCoordinator = cq.StaggeredCardCoordinator()
                fragment.dependencyHelper = mj.DependencyHelper()
                fragment.qrCodeDetector = fr.QrCodeDetector()
                fragment.cameraSource = fr.CameraSource()
            }
            is com.galdenix.networktraffic.monitoring.ui.details.NetworkTrafficMonitoringDetailsFragment -> {
                // The details screen gets five mappers, all new per injection, and reports through
                // analyticsReporter.
                fragment.destinationMapper = com.galdenix.networktraffic.monitoring.ui.navigation.NetworkTrafficMonitoringDestinationMapper()
                fragment.monitoringEnablementUiModelMapper = mapper.MonitoringEnablementPresentationToMonitoringEnablementUiModelMapper()
                fragment.monitoringDetailsCategoryPresentationToUiMapper = mapper.MonitoringDetailsCategoryPresentationToUiMapper()
                fragment.classificationToNotificationMapper = mapper.MonitoringClassificationToNotificationUiMapper()
                fragment.monitoringDetailsMapper = mapper.MonitoringDetailsMapper()
                // The same analyticsReporter instance serves every screen that reports through it.
                fragment.analyticsReporter = analyticsReporter
            }
            is com.galdenix.topology.ui.topologyactions.TopologyActionSheet ->
                fragment.destinationMapper = onboardingnavigation.OnboardingDestinationMapper(
                    globalnavigation.GlobalNavigationMapper(), application
                )
            is com.galdenix.node.onboarding.ui.DebugLteFragment ->
                fragment.destinationMapper = com.galdenix.node.onboarding.ui.navigation.LteOnboardingDestinationMapper()
            is com.galdenix.node.onboarding.ui.debug.DebugSwitchFragment ->
                fragment.destinationMapper = com.galdenix.node.onboarding.ui.navigation.LteOnboardingDestinationMapper()
            is com.galdenix.node.onboarding.ui.switchgateway.SwitchGatewayFragment ->
                fragment.destinationMapper = com.galdenix.node.onboarding.ui.navigation.LteOnboardingDestinationMapper()
            is com.galdenix.node.onboarding.ui.switchrouter.SwitchRouterFragment ->
                fragment.destinationMapper = com.galdenix.node.onboarding.ui.navigation.LteOnboardingDestinationMapper()
            is com.galdenix.node.onboarding.ui.addnodes.WaitingForLteConfigurationDialog -> {
                // The timer and progress time provider are new per dialog, so a reopened dialog
                // never reuses the earlier timer.
                fragment.timeoutTimer = timer.TimeoutTimer()
                fragment.determineWaitingForLteProgressTime = usecase.LteProgressTimeProvider()
            }
            // The Wi-Fi motion dialog.
            is com.zenlafen.plume.presentation.meldaro.MeldaRoDialog -> {
                // The presenter gets its own RoomRepository on cloudApiFactory;
                // DeviceDetailsFragment and AssignToRoomViewModel each build another, so no two
                // share one.
                fragment.presenter = motionpresentation.MeldaRoPresenter(customerRepository, room.RoomRepository(cloudApiFactory))
                fragment.fileStack = com.galdenix.common.ui.core.util.filestack.UserImageProcessor(fragment.requireContext())
                // appPrefs here is appPrefsManager, the second wrapper over the session's
                // preferences file, not accountSession.
                fragment.appPrefs = appPrefsManager
                fragment.relativeDateDomainToUiMapper = relativedate.RelativeDateMapper()
                fragment.resourceProvider = resourceProvider
                // TimeLabelFormatter is assigned as an object, shared by every injection.
                fragment.timeFormatter = timeformat.TimeLabelFormatter
            }
            // The room assignment.
            is com.zenlafen.plume.presentation.meldaro.assignroom.AssignRoomToDevicesFragment ->
                fragment.viewModelFactory = viewModelFactory
            // The motion device editor.
            is com.zenlafen.plume.presentation.meldaro.editdevices.EditDorviRenFragment ->
                fragment.viewModelFactory = viewModelFactory
            // The room assignment.
            is com.zenlafen.plume.presentation.meldaro.assignroom.AssignToRoomFragment ->
                fragment.viewModelFactory = viewModelFactory
            // The support page.
            is com.zenlafen.plume.presentation.settings.CustomerSupportFragment -> {
                // The support page has both a presenter and a view model. The presenter reads
                // partnerPrefs, the session and analytics directly; the view model comes from the
                // factory's CustomerSupportViewModel branch, which also takes partnerPrefs.
                fragment.presenter = cl0.CustomerSupportPresenter(partnerPrefs, accountSession, analyticsManager)
                fragment.supportLauncher = SupportLauncher(partnerPrefs)
                fragment.emailLauncher = EmailLauncher(application)
                fragment.snackbarProvider = ui.SnackbarProvider()
                fragment.analyticsManager = analyticsManager
                // The delegate wraps partnerPrefs and is new per injection.
                fragment.customerSupportDelegate = cl0.CustomerSupportDelegate(partnerPrefs)
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[my.CustomerSupportViewModel::class.java]
            }
            // The pod details and its presenter.
            is com.zenlafen.plume.presentation.node.nodedetails.NodeDetailsFragment -> {
                // This AppConfig is made here, and nodeDetailsPresenter() makes another for the
                // presenter, so the fragment and its presenter hold separate AppConfig objects
                // over the same session and partner prefs.
                fragment.appConfig = config.AppConfig(accountSession, partnerPrefs)
                fragment.delegate = nodedetails.NodeDetailsDelegate()
                fragment.snackbarProvider = ui.SnackbarProvider()
                fragment.bottomSheetProvider = bottomsheet.BottomSheetProvider()
                fragment.deviceStatusIconResolver = device.DeviceStatusIconResolver()
                fragment.nodePresentationToUiMapper = mapper.NodePresentationToUiMapper()
                fragment.appPrefs = accountSession
                fragment.partnerPrefs = partnerPrefs
                fragment.customerRepository = customerRepository
                fragment.customerApi = customerApi
                // pubNubClient is one lazy client over the session and gson; every screen given
                // pubNub gets this instance.
                fragment.pubNub = pubNubClient
                fragment.userImageProcessor = com.galdenix.common.ui.core.util.filestack.UserImageProcessor(application)
                // Each injection makes a new presenter, so a recreated fragment does not get the
                // earlier presenter back.
                fragment.presenter = nodeDetailsPresenter()
            }
            // The speed test of this phone's Wi-Fi.
            is com.zenlafen.plume.presentation.deviceSpeedTest.DeviceSpeedTestFragment -> {
                fragment.analyticsManager = analyticsManager
                fragment.appPrefs = accountSession
                fragment.customerRepository = customerRepository
                fragment.partnerPrefs = partnerPrefs
                fragment.deviceSpeedTestDelegate = li0.DeviceSpeedTestDelegate(partnerPrefs)
            }
            // The device details.
            is com.zenlafen.plume.presentation.device.DeviceDetailsFragment -> {
                fragment.pubNub = pubNubClient
                fragment.appPrefs = accountSession
                fragment.partnerPrefs = partnerPrefs
                fragment.appDatabase = appDatabase
                // deviceRepository is the single CloudDeviceRepository on a DeviceService and the
                // session.
                fragment.deviceRepository = deviceRepository
                fragment.roomRepository = room.RoomRepository(cloudApiFactory)
                fragment.customerApi = customerApi
                fragment.customerRepository = customerRepository
                fragment.deviceNetworkNameDataToPresentationMapper = namemapper.DeviceNetworkNameDataToPresentationMapper()
                fragment.deviceNetworkAccessDataToPresentationMapper = accessmapper.DeviceNetworkAccessDataToPresentationMapper()
                fragment.bottomSheetProvider = bottomsheet.BottomSheetProvider()
                // The ad-block, HomePass and physical security flag use cases each read
                // partnerPrefs, run through coroutineContextProvider and are made per injection.
                fragment.isAdBlockEnabledUseCase = adblock.IsAdBlockEnabledUseCase(partnerPrefs, coroutineContextProvider)
                fragment.getIsHomePassEnabledUseCase = homepass.GetIsHomePassEnabledUseCase(partnerPrefs, coroutineContextProvider)
                // The executor runs on the fragment's lifecycleScope, which is cancelled when the
                // fragment's lifecycle is destroyed, so these use cases stop with the fragment
                // itself rather than with its view.
                fragment.useCaseExecutor = useCaseExecutorProvider(fragment.lifecycleScope)
                fragment.getIsPhysicalSecurityEnabledUseCase =
                    physicalsecurity.GetIsPhysicalSecurityEnabledUseCase(partnerPrefs, coroutineContextProvider)
                fragment.getRandomizedMacLinkUseCase = GetRandomizedMacLinkUseCase(application)
                // The MAC address use case reads customerRepository and the application;
                // PersonDetailsFragment builds its own instance the same way.
                fragment.getDeviceMacAddressUseCase = macaddress.GetDeviceMacAddressUseCase(customerRepository, application, coroutineContextProvider)
                fragment.snackbarProvider = ui.SnackbarProvider()
            }
            // The Wi-Fi settings.
            is com.zenlafen.plume.presentation.settings.WifiSettingsFragment -> {
                fragment.customerApi = customerApi
                fragment.appPrefs = accountSession
                fragment.pubNub = pubNubClient
                fragment.partnerPrefs = partnerPrefs
                fragment.analyticsManager = analyticsManager
                fragment.resourceProvider = resourceProvider
                // WifiPasswordFragment below builds its own WifiSettingsDestinationMapper too; the
                // two screens share the class, not an instance.
                fragment.destinationMapper = com.zenlafen.plume.presentation.settings.WifiSettingsDestinationMapper()
            }
            // The Wi-Fi password screen.
            is com.zenlafen.plume.presentation.settings.password.WifiPasswordFragment -> {
                fragment.destinationMapper = com.zenlafen.plume.presentation.settings.WifiSettingsDestinationMapper()
                fragment.userImageProcessor = com.galdenix.common.ui.core.util.filestack.UserImageProcessor(fragment.requireContext())
                fragment.wifiPasswordDelegate = presentation.WifiPasswordDelegate()
                // The presenter talks to the cloud through the shared customerApi with the
                // session; it is new per injection.
                fragment.presenter = com.zenlafen.plume.presentation.settings.password.WifiPasswordPresenter(customerApi, accountSession)
                fragment.appPrefs = accountSession
                fragment.analyticsManager = analyticsManager
            }
            // The choice of a person's primary device.
            is com.zenlafen.plume.presentation.assignprimarydevice.AssignPrimaryDeviceFragment ->
                fragment.viewModel = ViewModelProvider(fragment, viewModelFactory)[primarydevice.AssignPrimaryDeviceViewModel::class.java]
            // A person's profile.
            is com.zenlafen.plume.presentation.person.PersonDetailsFragment -> {
                fragment.analyticsManager = analyticsManager
                fragment.customerRepository = customerRepository
                fragment.userImageProcessor = com.galdenix.common.ui.core.util.filestack.UserImageProcessor(fragment.requireContext())
                // A new PersonRepository per injection over customerApi, customerRepository and
                // the session.
                fragment.personRepository = personrepo.PersonRepository(customerApi, customerRepository, accountSession)
                fragment.partnerPrefs = partnerPrefs
                fragment.appPrefs = accountSession
                fragment.getDeviceMacAddressUseCase = macaddress.GetDeviceMacAddressUseCase(customerRepository, application, coroutineContextProvider)
                // Unlike DeviceDetailsFragment, this executor runs on the fragment's screenScope,
                // so its use cases end with that scope instead of the lifecycle scope.
                fragment.useCaseExecutor = useCaseExecutorProvider(fragment.screenScope)
                fragment.isAdBlockEnabledUseCase = adblock.IsAdBlockEnabledUseCase(partnerPrefs, coroutineContextProvider)
                fragment.snackbarProvider = ui.SnackbarProvider()
                // This resolver is devicestatus.DeviceStatusIconResolver, a different class from
                // the device.DeviceStatusIconResolver that NodeDetailsFragment gets.
                fragment.deviceStatusIconResolver = devicestatus.DeviceStatusIconResolver()
            }
            // The motion devices.
            is com.zenlafen.plume.presentation.meldaro.MeldaRoDevicesFragment ->
                fragment.userImageProcessor = com.galdenix.common.ui.core.util.filestack.UserImageProcessor(fragment.requireContext())

            // The hardware steps.
            is com.zenlafen.plume.presentation.onboarding.BeldaVexFragment -> {
                fragment.isAdvancedSetupEnabledProvider =
                    object : com.zenlafen.plume.presentation.onboarding.BeldaVexFragment.AdvancedSetupProvider {
                        // Evaluated on each call, not once at injection, so a change to the
                        // partner prefs' advanced-setup flag is seen the next time the fragment
                        // asks; false is passed as getFlag's second argument.
                        override fun isAdvancedSetupEnabled() = partnerPrefs.getFlag(PartnerPrefs.KEY_ADVANCED_SETUP, false)
                    }
                fragment.appPrefs = accountSession
                fragment.userManager = c30.UserManager(accountSession)
                // The hardware steps use the imported BaseDestinationMapper; their view model is
                // built in the factory's BeldaVexViewModel branch.
                fragment.destinationMapper = BaseDestinationMapper()
            }
            // The gateway's detection.
            is com.zenlafen.plume.presentation.onboarding.detectgateway.DetectGatewayFragment -> {
                // onBoardingManager is the single lazy manager, so gateway detection and the later
                // onboarding screens and presenters work on one object.
                fragment.onBoardingManager = onBoardingManager
                fragment.partnerPrefs = partnerPrefs
                // A WifiCredentialsProvider is built fresh here and in the membership, Wi-Fi
                // set-up and gateway-online presenters; all of them wrap the same customerApi and
                // session.
                fragment.wifiCredentialsProvider = wifi.WifiCredentialsProvider(customerApi, accountSession)
                fragment.supportLauncher = SupportLauncher(partnerPrefs)
                // This is email.EmailLauncher, which also takes partnerPrefs, unlike the
                // yl.EmailLauncher imported at the top.
                fragment.emailLauncher = email.EmailLauncher(application, partnerPrefs)
                fragment.snackbarProvider = ui.SnackbarProvider()
            }
            is com.zenlafen.plume.presentation.onboarding.gatewayonline.GatewayOnlineFragment -> {
                // The placement provider is built on the application, not the fragment.
                fragment.placementFragmentProvider = hk0.PlacementFragmentProvider(application)
                fragment.snackbarProvider = ui.SnackbarProvider()
                fragment.partnerPrefs = partnerPrefs
                fragment.supportLauncher = SupportLauncher(partnerPrefs)
            }
            // The pods list.
            // The pods and home passwords of the older pod settings.
            is com.zenlafen.plume.presentation.settings.PodSettingsFragment -> {
                fragment.appPrefs = accountSession
                fragment.partnerPrefs = partnerPrefs
                fragment.pubNub = pubNubClient
                fragment.customerRepository = customerRepository
                // This is the same ViewModelProvider as the imported one, written out in full. It
                // returns the PodSettingsViewModel already in the fragment's store when there is
                // one, and calls the factory only otherwise.
                fragment.viewModel = androidx.lifecycle.ViewModelProvider(fragment, viewModelFactory)[
                    com.zenlafen.plume.presentation.podsettings.viewmodel.PodSettingsViewModel::class.java]
                // The pod settings and node list screens each get their own PodSettingsDelegate.
                fragment.podSettingsDelegate = delegates.PodSettingsDelegate()
            }
            is com.zenlafen.plume.presentation.node.nodelist.NodeListFragment -> {
                fragment.appConfig = config.AppConfig(accountSession, partnerPrefs)
                fragment.pubNub = pubNubClient
                fragment.analyticsManager = analyticsManager
                fragment.customerRepository = customerRepository
                // The node list gets its own mappers, providers and delegate, all new per
                // injection, with the shared repository, analytics and pubNubClient.
                fragment.wpaModePresentationToUiModel = mappers.WpaModePresentationToUiModel()
                fragment.podPurchasePresentationToUiMapper = uimappers.PodPurchasePresentationToUiMapper()
                fragment.podSettingsDelegate = delegates.PodSettingsDelegate()
                // The destination mapper wraps a GlobalNavigationMapper, made new per injection.
                fragment.destinationMapper = nodesettings.NodeListDestinationMapper(globalnavigation.GlobalNavigationMapper())
                fragment.snackbarProvider = ui.SnackbarProvider()
                fragment.bottomSheetProvider = providers.BottomSheetProvider()
                fragment.nodePresentationToUiMapper = uimappers.NodePresentationToUiMapper()
            }
            // The home screen.
            is com.zenlafen.plume.presentation.homescreen.HomeScreenFragment -> {
                fragment.analyticsManager = analyticsManager
                fragment.appPrefs = accountSession
                fragment.partnerPrefs = partnerPrefs
                // A new DialogRouter per home screen injection.
                fragment.dialogRouter = partner.DialogRouter()
                fragment.snackbarProvider = ui.SnackbarProvider()
            }
            // The network picture.
            is com.zenlafen.plume.presentation.home.topology.TopologyFragment -> {
                fragment.appPrefs = accountSession
                fragment.customerRepository = customerRepository
                fragment.gson = gson
                fragment.pubNubClient = pubNubClient
                // The topology screen's userManager is appSettings, not a UserManager instance.
                fragment.userManager = appSettings
                fragment.partnerPrefs = partnerPrefs
            }
            // The onboarding's membership purchase.
            is com.zenlafen.plume.presentation.onboarding.purchaseMembership.PurchaseMembershipFragment -> {
                fragment.appPrefs = accountSession
                // The membership purchase and the membership search both receive the same
                // onBoardingManager.
                fragment.onBoardingManager = onBoardingManager
            }
            // No membership found.
            is com.zenlafen.plume.presentation.onboarding.searchMembership.SearchForMembershipFragment -> {
                fragment.partnerPrefs = partnerPrefs
                fragment.onBoardingManager = onBoardingManager
            }
            // The e-mail sign-in.
            is com.zenlafen.plume.presentation.onboarding.signin.SignInFragment ->
                fragment.presenter = login.SignInPresenter(customerApi, accountSession)
            // Naming the account's location.
            is com.zenlafen.plume.presentation.location.LocationFragment -> {
                fragment.appPrefs = accountSession
                fragment.customerApi = customerApi
                fragment.userManager = c30.UserManager(accountSession)
                // Runs on the fragment's lifecycleScope, so the gateway claiming check is
                // cancelled when the fragment is destroyed.
                fragment.useCaseExecutor = useCaseExecutorProvider(fragment.lifecycleScope)
                // The gateway claiming flag use case reads partnerPrefs; BeldaVexViewModel builds
                // its own instance the same way.
                fragment.getIsGatewayClaimingEnabledUseCase = f70.GetIsGatewayClaimingEnabledUseCase(partnerPrefs, coroutineContextProvider)
            }
            // The ISP login's account choice (the login's view model).
            is com.zenlafen.plume.presentation.signin.BlurredAccountSelectDialog -> {
                // The account choice dialog gets the factory, so it obtains its view model through
                // ViewModelProvider itself.
                fragment.viewModelFactory = viewModelFactory
                fragment.resourceProvider = resourceProvider
            }
            // The onboarding's membership check.
            is com.zenlafen.plume.presentation.onboarding.membership.MembershipFragment -> {
                fragment.snackbarProvider = ui.SnackbarProvider()
                fragment.supportLauncher = SupportLauncher(partnerPrefs)
            }
            // The partner terms.
            is com.zenlafen.plume.presentation.onboarding.TermsFragment -> {
                fragment.partnerPrefs = partnerPrefs
                fragment.snackbarProvider = ui.SnackbarProvider()
            }
            // The renewal hands its purchase to the main screen's subscription check.
            is com.zenlafen.plume.presentation.membership.MembershipRenewalFragment -> {
                // The bound reference is taken once, here: mainViewModel(fragment) is called at
                // injection, and observeSubscription stays bound to the object that call returned.
                val renew = ti0.FragmentNavigator.mainViewModel(fragment)::observeSubscription
                // This factory ignores modelClass and always builds MembershipRenewalViewModel.
                // ViewModelProvider calls it only when the fragment's store lacks one, so after
                // the fragment is recreated the existing view model, holding the earlier renew
                // reference, is reused and the new one goes unused.
                fragment.viewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        membershiprenewal.MembershipRenewalViewModel(partnerPrefs, renew) as T
                })[membershiprenewal.MembershipRenewalViewModel::class.java]
            }
            // The dashboard's repository, prefs, live channels and helpers.
            is com.zenlafen.plume.presentation.ispSpeedTest.DashboardFragment -> {
                fragment.customerRepository = customerRepository
                fragment.appPrefs = accountSession
                fragment.partnerPrefs = partnerPrefs
                fragment.pubNub = pubNubClient
                fragment.analyticsManager = analyticsManager
                // The home freeze banner mapper is new per injection; the banner's data comes from
                // DashboardViewModel and locationFreezeRepository.
                fragment.homeFreezeBannerPresentationToUiMapper = mappers.HomeFreezeBannerPresentationToUiMapper()
                fragment.bottomSheetProvider = bottomsheet.BottomSheetProvider()
            }
        }
    }

    // The gateway onboarding's scan, claim and findings, one for the whole onboarding.
    val onBoardingManager: com.zenlafen.plume.presentation.onboarding.OnBoardingManager by lazy {
        // Built on first use and kept for the component's life. Gateway detection, the membership
        // steps, Wi-Fi set-up and gateway-online presenters all receive this one manager.
        com.zenlafen.plume.presentation.onboarding.OnBoardingManager(application, customerRepository)
    }

    // The location's live channels.
    val pubNubClient: realtime.PubNubClient by lazy { realtime.PubNubClient(accountSession, gson) }

    // The home screen's presenter and its views.
    fun homeScreenComponent(): AppComponent = this

    /** The business user's sign-in again. */
    fun inject(presenter: dialogs.BlurredPasswordPresenter) {
        // Each presenter gets a new BellAPI service from cloudApiFactory.create rather than a
        // shared one.
        presenter.bellApi = cloudApiFactory.create(BellAPI::class.java)
        presenter.accountSession = accountSession
        presenter.partnerPrefs = partnerPrefs
    }

    fun inject(presenter: homescreen.HomeScreenPresenter) {
        // HomeScreenPresenter gets its fields by assignment, so they are set only once this method
        // has been called on it.
        presenter.customerRepository = customerRepository
        presenter.accountSession = accountSession
        presenter.partnerPrefs = partnerPrefs
        presenter.analytics = analyticsManager
        presenter.resourceProvider = resourceProvider
    }

    // The pod details' presenter.
    fun nodeDetailsPresenter(): nodedetails.NodeDetailsPresenter =
        nodedetails.NodeDetailsPresenter(customerApi, customerRepository, accountSession, config.AppConfig(accountSession, partnerPrefs))

    // The device's path to the gateway reads the session, the pods and the partner's icons.
    fun inject(view: com.zenlafen.plume.presentation.view.LeafToRootView) {
        // The leaf-to-root view reads the session as its settings and partnerPrefs as its feature
        // flags.
        view.settingsProvider = accountSession
        view.customerRepository = customerRepository
        view.featureFlags = partnerPrefs
    }

    // The device's time-out widget.
    fun inject(view: com.zenlafen.plume.presentation.widget.TimeoutWidget) {
        view.customerRepository = customerRepository
        view.analytics = analyticsManager
        // The time-out widget gets its own SnackbarProvider as notifier and partnerPrefs as
        // settings.
        view.notifier = ui.SnackbarProvider()
        view.settings = partnerPrefs
    }

    // The device's freeze card and the two dialogs it opens.
    fun inject(view: com.zenlafen.plume.presentation.view.FreezeWidget) {
        // The freeze widget reads partnerPrefs as feature flags and the session as settings
        // provider.
        view.featureFlags = partnerPrefs
        view.analytics = analyticsManager
        view.customerRepository = customerRepository
        view.settingsProvider = accountSession
    }

    fun inject(dialog: com.zenlafen.plume.presentation.device.DeviceFreezeDialog) {
        // DeviceFreezeDialog and dialogs.FreezeDialog get the same two fields from two separate
        // overloads, one per class.
        dialog.customerRepository = customerRepository
        dialog.analytics = analyticsManager
    }

    fun inject(dialog: dialogs.FreezeDialog) {
        dialog.customerRepository = customerRepository
        dialog.analytics = analyticsManager
    }

    fun inject(view: base.BaseView) {
        // The two checks are separate ifs, so a view that was both a HomeNetworkView and a
        // LogoView would get both sets of fields; any other BaseView gets none.
        if (view is com.zenlafen.plume.presentation.view.HomeNetworkView) {
            view.appPrefs = accountSession
            view.partnerPrefs = partnerPrefs
        }
        // The partner's logo file and flags.
        if (view is com.zenlafen.plume.presentation.widget.LogoView) {
            // Each logo view gets a new PartnerResourcesManager built on the application.
            view.partnerResourcesManager = resources.PartnerResourcesManager(application)
            view.appPrefs = accountSession
            view.partnerPrefs = partnerPrefs
        }
    }

    // The freeze introduction's flag.
    fun inject(card: com.zenlafen.plume.presentation.view.HomeFreezeCard) {
        card.appPrefs = accountSession
    }

    fun inject(view: views.BottomBadgeViewBase) {
        // Only BottomBadgeView receives fields; other BottomBadgeViewBase subclasses pass through
        // unchanged.
        if (view is com.zenlafen.plume.presentation.view.BottomBadgeView) {
            view.appPrefs = accountSession
            view.partnerPrefs = partnerPrefs
        }
    }

    // The location security overview's presenter.
    fun presenterInjector(): AppComponent = this

    fun injectPresenter(presenter: mvp.ManageLocationSecurityPresenter) {
        presenter.customerApi = customerApi
        presenter.customerRepository = customerRepository
        presenter.accountSession = accountSession
        presenter.partnerPrefs = partnerPrefs
        // GetIsBasicModeUseCase maps CheckLocationServiceLevelUseCase's level to true only when it
        // equals ServiceLevelStatus.BASIC, e.g. BASIC gives true and NONE gives false. It receives
        // customerApiLazy, the Lazy behind customerApi, rather than the CustomerApi itself.
        presenter.getIsBasicModeUseCase = GetIsBasicModeUseCase(CheckLocationServiceLevelUseCase(customerApiLazy, accountSession))
    }

    // The app-wide preferences beside the session's, in the same file.
    val appPrefsManager: preferences.AppPrefsManager by lazy {
        // Opens the same preferences file as accountSession, so keys that either wrapper writes
        // share one namespace.
        preferences.AppPrefsManager(application.getSharedPreferences(application.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE))
    }

    // What the sign-up's screens have taken, and the e-mail verification's presenter.
    val signUpForm = signup.SignUpForm()

    fun inject(presenter: verification.VerifyEmailPresenter) {
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
        // The e-mail verification presenter gets application.resources plus a new UserManager over
        // the session.
        presenter.userManager = c30.UserManager(accountSession)
        presenter.resources = application.resources
    }

    // The gateway pod wait and the firmware download step.
    fun inject(presenter: superpod.WaitForSuperpodPresenter) {
        presenter.customerApi = customerApi
        // The superpod wait, firmware download, firmware update and enablement presenters all get
        // only customerApi and the session.
        presenter.accountSession = accountSession
    }

    fun inject(presenter: com.zenlafen.plume.ui.onboarding.update.DownloadUpdatePresenter) {
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
    }

    // The onboarding's membership check.
    fun inject(presenter: ek0.MembershipPresenter) {
        presenter.onBoardingManager = onBoardingManager
        presenter.partnerPrefs = partnerPrefs
        // The membership presenter shares onBoardingManager with the membership screens and gets
        // its own WifiCredentialsProvider.
        presenter.wifiCredentialsProvider = wifi.WifiCredentialsProvider(customerApi, accountSession)
    }

    // The pods' firmware update.
    fun injectUpdatingFirmwarePresenter(presenter: updatingfirmware.UpdatingFirmwarePresenter) {
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
    }

    // The residential gateway's enablement.
    fun inject(presenter: enablement.Presenter) {
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
    }

    /** Makes the view models of the app's screens. */
    /** The devices chosen in the open room assignment, shared by its screens. */
    val roomAssignmentSelection = roomassignment.RoomAssignmentSelection()

    /**
     * Created with the component, but create runs only when a ViewModelProvider asks, after
     * construction, so it may refer to properties declared further down. A class missing from the
     * when goes to advancedOnboarding.viewModel; a null answer there throws
     * IllegalArgumentException naming the class. Branches that wrap construction in MainScope()
     * give the view model an executor on that scope and register scope.cancel() through
     * addCloseable, which runs when the view model is cleared.
     */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The when compares modelClass by equality, so only the exact class listed matches, and
        // the result is cast to T unchecked. Each branch must build the class it is keyed on, or
        // the mismatch surfaces as a ClassCastException where the result is used.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // The business-unit and organization choices need only partnerPrefs.
            BusinessUnitSelectViewModel::class.java -> BusinessUnitSelectViewModel(partnerPrefs)
            // The debug screen's test guest network and WPA3 SAE mixed flag.
            com.galdenix.common.ui.debug.DebugViewModel::class.java -> com.galdenix.common.ui.debug.DebugViewModel(
                i80.SetupSecondaryLanrotorNetworkUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                f80.GetLanrotorNetworkDetailsUseCase(
                    wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider),
                    cloudApiFactory.create(f80.NetworkAccessService::class.java), accountSession, coroutineContextProvider
                ),
                DomainToPresentationExceptionMapper(),
                debugPrefs,
                ErrorLogger
            )
            // The guest Wi-Fi set-up reads and sets up the guest network.
            com.galdenix.residential.presentation.onboarding.wpa3.SetupGuestWiFiViewModel::class.java ->
                com.galdenix.residential.presentation.onboarding.wpa3.SetupGuestWiFiViewModel(
                    f80.GetLanrotorNetworkDetailsUseCase(
                        wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider),
                        cloudApiFactory.create(f80.NetworkAccessService::class.java), accountSession, coroutineContextProvider
                    ),
                    i80.SetupSecondaryLanrotorNetworkUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            // The gateway path choice signs out, reads the supported modems link and keeps the pod flag.
            com.galdenix.residential.presentation.gatewayclaiming.GatewayPathSelectionViewModel::class.java ->
                com.galdenix.residential.presentation.gatewayclaiming.GatewayPathSelectionViewModel(
                    useCaseExecutorProvider,
                    yw.SignOutUseCase(customerRepository, accountSession, coroutineContextProvider),
                    dt.GetSupportedModemsLinkUseCase(
                        com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                            { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                        ),
                        coroutineContextProvider
                    ),
                    f70.SetIsGatewayPodSetupUseCase(accountSession, coroutineContextProvider),
                )
            // The serial-number claim's options (no screen of this version shows them).
            com.galdenix.residential.presentation.gatewayclaiming.SerialNumberClaimOptionsViewModel::class.java ->
                com.galdenix.residential.presentation.gatewayclaiming.SerialNumberClaimOptionsViewModel(
                    useCaseExecutorProvider,
                    v70.AdvancedConfigurationEnabledUseCase(partnerPrefs, coroutineContextProvider),
                    dt.GetSupportedModemsLinkUseCase(
                        com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                            { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                        ),
                        coroutineContextProvider
                    ),
                    camerapermission.GetCameraPermissionStateUseCase(
                        camerapermission.CameraPermissionStore(application), coroutineContextProvider
                    )
                )
            // The profile picture options' camera permission (no sheet of this version shows them).
            com.galdenix.residential.presentation.person.ProfileImageBottomOptionsViewModel::class.java ->
                com.galdenix.residential.presentation.person.ProfileImageBottomOptionsViewModel(
                    { scope -> usecaseexecution.UseCaseExecutor(useCaseExecutorProvider(scope)) },
                    camerapermission.GetCameraPermissionStateUseCase(
                        camerapermission.CameraPermissionStore(application), coroutineContextProvider
                    )
                )
            // The residential home's support channels and whether its pods are offline.
            com.galdenix.residential.presentation.home.HomeViewModel::class.java -> {
                // One accessor serves both support use cases of this view model;
                // FirebaseRemoteConfig.getInstance() still runs only when the accessor invokes the
                // lambda.
                val cloudConfiguration = com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                    { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                )
                // versionName can be null, so orEmpty() passes an empty string in that case. The
                // name is read again for each view model created.
                com.galdenix.residential.presentation.home.HomeViewModel(
                    com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase(
                        cloudConfiguration,
                        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty(),
                        coroutineContextProvider
                    ),
                    com.galdenix.residential.domain.support.GetSupportLinksUseCase(cloudConfiguration, coroutineContextProvider),
                    gateway.FindGatewayUseCase(nodeService, coroutineContextProvider),
                    useCaseExecutorProvider, logging.Logger, DomainToPresentationExceptionMapper()
                )
            }
            // The WAN-IP check looks for the gateway among the location's pods.
            com.galdenix.residential.presentation.gatewayclaiming.WanIpClaimCheckViewModel::class.java ->
                com.galdenix.residential.presentation.gatewayclaiming.WanIpClaimCheckViewModel(
                    gateway.FindGatewayUseCase(nodeService, coroutineContextProvider), useCaseExecutorProvider, ErrorLogger
                )
            // The serial-number claim claims the pod for the location.
            com.galdenix.residential.presentation.gatewayclaiming.SerialNumberClaimViewModel::class.java ->
                com.galdenix.residential.presentation.gatewayclaiming.SerialNumberClaimViewModel(
                    nodeclaim.NodeClaimUseCase(nodeService, coroutineContextProvider), useCaseExecutorProvider, ErrorLogger
                )
            // The WPA3 device picker and the single guest Wi-Fi password.
            com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3SelectDeviceListViewModel::class.java ->
                com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3SelectDeviceListViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            // The single guest, multi-password guest and WPA3 password view models each build
            // their own GetLimitedAccessMoreInfoLinkUseCase over partnerPrefs.
            com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3SingleGuestWifiViewModel::class.java ->
                com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3SingleGuestWifiViewModel(
                    f80.GetLimitedAccessMoreInfoLinkUseCase(partnerPrefs, coroutineContextProvider),
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            // WifiPasswordUseCase wraps a GetWiFiPasswordUseCase on the location's
            // WiFiPasswordService; the mapper is new per view model.
            com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3PasswordViewModel::class.java ->
                com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3PasswordViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                    wifipassword.WifiPasswordUseCase(
                        wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider),
                        coroutineContextProvider
                    ),
                    f80.GetLimitedAccessMoreInfoLinkUseCase(partnerPrefs, coroutineContextProvider),
                    mapper.Wpa3PasswordMapper()
                )
            // The home freeze's people, devices and minutes (kept as the session's home freeze settings).
            com.galdenix.residential.presentation.freeze.LocationFreezeViewModel::class.java ->
                com.galdenix.residential.presentation.freeze.LocationFreezeViewModel(
                    d70.UpdateFirstTimeExperienceUseCase(accountSession, coroutineContextProvider),
                    d70.UpdateLocationFreezeSettingsUseCase(accountSession, coroutineContextProvider),
                    d70.GetLocationTimeoutSettingsUseCase(
                        customerApiLazy, cloudApiFactory.create(devices.DeviceService::class.java), accountSession,
                        coroutineContextProvider
                    ),
                    yy.FreezePersonDomainToPresentationMapper(),
                    yy.FreezeDeviceDomainToPresentationMapper(),
                    yy.FreezeSettingsRequestPresentationToDomainMapper(),
                    macaddress.GetDeviceMacAddressUseCase(customerRepository, application, coroutineContextProvider),
                    ErrorLogger
                )
            // Writes through SaveWpaModeUseCase and SetupSecondaryLanrotorNetworkUseCase go
            // through customerApiLazy and the session; the guest password use case wraps a second
            // GetWiFiPasswordUseCase layer.
            com.galdenix.residential.presentation.wifinetwork.wpa3password.guestwifipassword.Wpa3GuestWiFiMultiplePasswordViewModel::class.java ->
                com.galdenix.residential.presentation.wifinetwork.wpa3password.guestwifipassword.Wpa3GuestWiFiMultiplePasswordViewModel(
                    wpamode.SaveWpaModeUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    f80.GetLimitedAccessMoreInfoLinkUseCase(partnerPrefs, coroutineContextProvider),
                    i80.SetupSecondaryLanrotorNetworkUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    guestpassword.GetWiFiPasswordUseCase(
                        wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider),
                        coroutineContextProvider
                    ),
                    guestpasswordmapper.Wpa3PasswordDomainToPresentationMapper(),
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            // The organization choice, like the business-unit choice, is built from partnerPrefs
            // alone.
            OrganizationSelectViewModel::class.java -> OrganizationSelectViewModel(partnerPrefs)
            // The login gets a new BellAPI from cloudApiFactory, while bellAccountsLocalSource and
            // authenticationPersistence are the shared instances, the same account source that
            // bellLocationSource and bellLocationSetupRepository read.
            LoginViewModel::class.java -> LoginViewModel(
                cloudApiFactory.create(BellAPI::class.java), accountSession, partnerPrefs, application.resources,
                customerRepository, bellAccountsLocalSource, authenticationPersistence
            )
            // The app time repository is new per view model and builds its services from
            // cloudApiFactory.
            AppTimeSettingsViewModel::class.java -> AppTimeSettingsViewModel(
                AppTimeSettingsRepository(cloudApiFactory), coroutineContextProvider
            )
            // The invite repository is new per view model, over cloudApiFactory and the session.
            InviteManagerViewModel::class.java -> InviteManagerViewModel(
                useCaseExecutorProvider, DomainToPresentationExceptionMapper(),
                InviteManagerRepository(cloudApiFactory, accountSession), coroutineContextProvider
            )
            // The location's pods, as the onboarding knows them.
            com.zenlafen.plume.presentation.onboarding.addmorewifi.AddMoreWifiViewModel::class.java ->
                kotlinx.coroutines.MainScope().let { scope ->
                com.zenlafen.plume.presentation.onboarding.addmorewifi.AddMoreWifiViewModel(
                    useCaseExecutorProvider(scope),
                    s70.GetNodesDetailsUseCase(customerRepository, coroutineContextProvider),
                    wj0.NodeDomainToUiMapper()
                ).also { it.addCloseable { scope.cancel() } } }
            // RenamePodUseCase gets its own CustomerApi from cloudApiFactory.create, not the
            // shared customerApi.
            NodeRenameViewModel::class.java -> NodeRenameViewModel(
                useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                RenamePodUseCase(cloudApiFactory.create(CustomerApi::class.java), accountSession, coroutineContextProvider)
            )
            // mainViewModel() builds a new MainViewModel on each call, but ViewModelProvider calls
            // create only when the owner's store lacks one, so a screen keeps one MainViewModel
            // until its store is cleared.
            MainViewModel::class.java -> mainViewModel()
            // Deleting the location's security events.
            viewmodel.ManageLocationSecurityViewModel::class.java -> viewmodel.ManageLocationSecurityViewModel(
                useCaseExecutorProvider, DomainToPresentationExceptionMapper(),
                securityevents.DeleteSecurityEventsUseCase(residentialTorreNixService, coroutineContextProvider)
            )
            // The pods left to set up and the promo video of the cloud configuration.
            com.galdenix.residential.presentation.buypod.model.BuyPodPromoVideoViewModel::class.java ->
                com.galdenix.residential.presentation.buypod.model.BuyPodPromoVideoViewModel(
                    ErrorLogger, useCaseExecutorProvider,
                    ConfigRepository(application.getSharedPreferences(PARTNER_PREFS, Context.MODE_PRIVATE)),
                    com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase(
                        com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                            { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                        ),
                        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty(),
                        coroutineContextProvider
                    )
                )
            // The error state view model is given the application as its context.
            hj0.ErrorStateViewModel::class.java -> hj0.ErrorStateViewModel(application)
            // This view model takes a no-argument executor.UseCaseExecutor, not a scoped one from
            // useCaseExecutorProvider, plus the residential gateway check over customerApiLazy.
            com.zenlafen.plume.presentation.homescreen.HomeScreenViewModel::class.java ->
                com.zenlafen.plume.presentation.homescreen.HomeScreenViewModel(
                    executor.UseCaseExecutor(), s70.GetHasResidentialGatewayUseCase(customerApiLazy, accountSession), accountSession
                )

            // The more settings.
            oj0.MoreSettingsViewModel::class.java -> oj0.MoreSettingsViewModel(
                customerRepository, GetIsBasicModeUseCase(CheckLocationServiceLevelUseCase(customerApiLazy, accountSession))
            )

            // The ISP welcome landing.
            onboarding.WelcomeViewModel::class.java -> onboarding.WelcomeViewModel(accountSession, partnerPrefs, customerRepository)
            // EditWiFiViewModel and WifiSettingsViewModel each build their own
            // UpdateFronthaulWifiNetworkDetailsUseCase over customerApiLazy and the session.
            com.zenlafen.plume.presentation.settings.EditWiFiViewModel::class.java ->
                com.zenlafen.plume.presentation.settings.EditWiFiViewModel(
                    wifi.UpdateFronthaulWifiNetworkDetailsUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            // The advanced network settings.
            com.zenlafen.plume.presentation.settings.advancedsettings.AdvancedSettingsViewModel::class.java ->
                com.zenlafen.plume.presentation.settings.advancedsettings.AdvancedSettingsViewModel(
                    wpamode.GetWpaSecurityModeUseCase(
                        wifisecurity.GetWpaSecurityModeUseCase(customerApiLazy, accountSession), coroutineContextProvider
                    ),
                    wifisecurity.GetIsWiFiSecuritySelectionEnabledUseCase(partnerPrefs, coroutineContextProvider),
                    wifisecuritymapper.WpaModeDomainToPresentationMapper(), ErrorLogger, useCaseExecutorProvider
                )
            // The Wi-Fi settings and passwords.
            com.galdenix.residential.presentation.core.viewmodel.WifiSettingsViewModel::class.java ->
                com.galdenix.residential.presentation.core.viewmodel.WifiSettingsViewModel(
                    wifi.UpdateFronthaulWifiNetworkDetailsUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    DomainToPresentationExceptionMapper(), useCaseExecutorProvider, ErrorLogger
                )
            // The support page.
            my.CustomerSupportViewModel::class.java -> my.CustomerSupportViewModel(
                useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(), partnerPrefs
            )
            // The device details.
            com.zenlafen.plume.presentation.device.DeviceDetailsViewModel::class.java -> kotlinx.coroutines.MainScope().let { scope ->
                com.zenlafen.plume.presentation.device.DeviceDetailsViewModel(
                useCaseExecutorProvider(scope),
                apptimeusecase.GetScreenTimeEnabledForDeviceUseCase(cloudApiFactory, coroutineContextProvider),
                apptimeusecase.GetAppTimeStatsForDeviceUseCase(cloudApiFactory, coroutineContextProvider),
                apptimemapper.AppTimeUsageDataMapper(),
                apptimeusecase.GetIsAppTimeEnabledUseCase(partnerPrefs, coroutineContextProvider),
                valvador.GetIsValvaDorEnabledUseCase(partnerPrefs, coroutineContextProvider),
                wpamode.GetWpaSecurityModeUseCase(GetWpaSecurityModeUseCase(customerApiLazy, accountSession), coroutineContextProvider),
                wpasecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase(
                    GetIsWifiSecurityGuestDevicesEnabledUseCase(partnerPrefs), coroutineContextProvider
                ),
                wpainfo.WpaDeviceInfoDataToPresentationMapper(),
                networkdetails.GetFronthaulNetworkDetailsUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                networkdetails.GetNetworkAccessibleDevicesCountUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                deviceaccess.DeviceAccessCountDataToPresentationMapper(application.resources),
            ).also { it.addCloseable { scope.cancel() } } }
            // The choice of a person's primary device.
            primarydevice.AssignPrimaryDeviceViewModel::class.java -> primarydevice.AssignPrimaryDeviceViewModel(
                useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(), customerRepository
            )
            // A person's profile.
            com.zenlafen.plume.presentation.person.PersonDetailsViewModel::class.java -> kotlinx.coroutines.MainScope().let { scope ->
                com.zenlafen.plume.presentation.person.PersonDetailsViewModel(
                useCaseExecutorProvider(scope),
                iv.AppTimeStatusUseCase(partnerPrefs, cloudApiFactory, coroutineContextProvider),
                mx.PrimaryDeviceStateUseCase(customerRepository, coroutineContextProvider),
                mx.SetFirstTimeUserExperienceDismissedUseCase(accountSession, coroutineContextProvider),
                ri0.AppTimeUsageDataMapper(),
            ).also { it.addCloseable { scope.cancel() } } }

            // The hardware steps.
            com.galdenix.residential.presentation.onboarding.BeldaVexViewModel::class.java ->
                kotlinx.coroutines.MainScope().let { scope ->
                com.galdenix.residential.presentation.onboarding.BeldaVexViewModel(
                    f70.GetIsGatewayClaimingEnabledUseCase(partnerPrefs, coroutineContextProvider),
                    v70.OnboardingSerialNumberQrEnabledUseCase(partnerPrefs, coroutineContextProvider),
                    yw.SignOutUseCase(customerRepository, accountSession, coroutineContextProvider),
                    useCaseExecutorProvider(scope),
                    accountSession,
                ).also { it.addCloseable { scope.cancel() } } }
            // The room assignment.
            roomassignment.AssignRoomToDevicesViewModel::class.java -> roomassignment.AssignRoomToDevicesViewModel(
                useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(), customerRepository,
                roomAssignmentSelection
            )
            // The room assignment.
            roomassignment.AssignToRoomViewModel::class.java -> roomassignment.AssignToRoomViewModel(
                useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(), customerRepository,
                room.RoomRepository(cloudApiFactory), roomAssignmentSelection
            )
            // The motion device editor.
            em0.EditDorviRenViewModel::class.java -> em0.EditDorviRenViewModel(customerRepository, room.RoomRepository(cloudApiFactory))

            // These onboarding, claim and feedback view models take the factory's common trio:
            // useCaseExecutorProvider, ErrorLogger and a new DomainToPresentationExceptionMapper.
            com.galdenix.residential.presentation.onboarding.advancedconfiguration.AdvancedConfigurationCompleteViewModel::class.java ->
                com.galdenix.residential.presentation.onboarding.advancedconfiguration.AdvancedConfigurationCompleteViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            com.galdenix.residential.presentation.gatewayclaiming.QrCodeClaimViewModel::class.java ->
                com.galdenix.residential.presentation.gatewayclaiming.QrCodeClaimViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            // The custom, positive, negative and contact-details feedback view models all receive
            // the single userFeedbackDataStore, so what one screen stores is there for the next.
            // Each gets its own UserFeedbackDomainToDataMapper.
            com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel::class.java ->
                com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                    userFeedbackDataStore, com.galdenix.residential.data.feedback.mapper.UserFeedbackDomainToDataMapper()
                )
            com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel::class.java ->
                com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel::class.java ->
                com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                    userFeedbackDataStore, com.galdenix.residential.data.feedback.mapper.UserFeedbackDomainToDataMapper()
                )
            com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel::class.java ->
                com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                    userFeedbackDataStore, com.galdenix.residential.data.feedback.mapper.UserFeedbackDomainToDataMapper()
                )
            com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel::class.java ->
                com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                    userFeedbackDataStore, com.galdenix.residential.data.feedback.mapper.UserFeedbackDomainToDataMapper()
                )
            // One GetWiFiPasswordUseCase instance goes both to the view model and into the
            // secondary network delete use case, so both read passwords through the same object.
            com.galdenix.residential.presentation.wifinetwork.WifiSecurityViewModel::class.java -> {
                val getWiFiPassword = wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider)
                com.galdenix.residential.presentation.wifinetwork.WifiSecurityViewModel(
                    wifisecuritydata.GetWifiSecurityDataUseCase(application, coroutineContextProvider),
                    wpamode.GetWpaSecurityModeUseCase(GetWpaSecurityModeUseCase(customerApiLazy, accountSession), coroutineContextProvider),
                    wpamode.SaveWpaModeUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    getWiFiPassword,
                    lanrotor.DeleteSecondaryLanrotorWifiNetworkDetailsUseCase(
                        getWiFiPassword, customerApiLazy, accountSession, coroutineContextProvider
                    ),
                    wifisecuritymapper.WpaModeDomainToPresentationMapper(),
                    wifisecuritymapper.WiFiSecurityDomainToPresentationMapper(),
                    DomainToPresentationExceptionMapper(),
                    { scope -> usecaseexecution.UseCaseExecutor(useCaseExecutorProvider(scope)) },
                    ErrorLogger
                )
            }

            // Unquarantining goes through customerApiLazy, while the device lookup uses
            // residentialLegacyDeviceService.
            com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel::class.java ->
                com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel(
                    com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase(residentialLegacyDeviceService, coroutineContextProvider),
                    DomainToPresentationExceptionMapper(), quarantinemapper.DeviceToQuarantinedDeviceMapper(),
                    quarantinemapper.QuarantineDeviceRequestMapper(), useCaseExecutorProvider, ErrorLogger
                )
            // A new repository per view model, shared by its get and save use cases.
            com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel::class.java -> {
                // The time-out settings have a preferences file of their own named
                // timeout_settings, separate from the session's file.
                val repository = com.galdenix.wifi.data.timeout.repository.TimeoutSettingsDataRepository(
                    customerApiLazy, cloudApiFactory.create(devices.DeviceService::class.java), accountSession,
                    application.getSharedPreferences("timeout_settings", Context.MODE_PRIVATE)
                )
                com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel(
                    com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsDetailsUseCase(repository, coroutineContextProvider),
                    com.galdenix.wifi.domain.timeout.usecase.SaveTimeoutSettingsUseCase(repository, coroutineContextProvider),
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            }
            // A new DeviceNetworkAccessDataRepository on networkClient per view model; its three
            // use cases share it.
            com.galdenix.residential.presentation.connectionrequests.ConnectionRequestDevicesViewModel::class.java ->
                com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository(networkClient).let { repository ->
                    com.galdenix.residential.presentation.connectionrequests.ConnectionRequestDevicesViewModel(
                        q60.GetPredefinedGroupDevicesUseCase(repository, coroutineContextProvider),
                        p70.ApproveDevicesUseCase(repository, coroutineContextProvider),
                        n70.BlockDevicesUseCase(repository, coroutineContextProvider),
                        hy.ConnectionRequestDevicesMapper(), useCaseExecutorProvider, ErrorLogger
                    )
                }
            // The device list of the home or the guest network (its screen is in no file).
            com.galdenix.residential.presentation.device.viewmodel.DeviceListViewModel::class.java ->
                com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository(networkClient).let { repository ->
                    com.galdenix.residential.presentation.device.viewmodel.DeviceListViewModel(
                        useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                        devicelist.GetDeviceListUseCase(repository, coroutineContextProvider),
                        valvador.GetIsValvaDorEnabledUseCase(partnerPrefs, coroutineContextProvider),
                        GetIsBasicModeUseCase(CheckLocationServiceLevelUseCase(customerApiLazy, accountSession)),
                        f80.GetLanrotorNetworkDetailsUseCase(
                            wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider),
                            cloudApiFactory.create(f80.NetworkAccessService::class.java), accountSession, coroutineContextProvider
                        ),
                        timezone.GetLocationTimeZoneUseCase(geoip.GeoIpRepository(networkClient), coroutineContextProvider),
                        deviceusecase.DeleteDeviceUseCase(repository, coroutineContextProvider),
                        randommac.GetIsRandomMacEnabledUseCase(
                            com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                                { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                            ),
                            coroutineContextProvider
                        ),
                        randommac.GetRandomizedMacLinkUseCase(application),
                        devicemapper.DeviceItemDomainToPresentationMapper(),
                        DomainToPresentationExceptionMapper()
                    )
                }
            // The devices blocked on the secondary network, approved again.
            com.galdenix.residential.presentation.blockeddevices.BlockedDevicesViewModel::class.java ->
                com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository(networkClient).let { repository ->
                    com.galdenix.residential.presentation.blockeddevices.BlockedDevicesViewModel(
                        q60.GetPredefinedGroupDevicesUseCase(repository, coroutineContextProvider),
                        p70.ApproveDevicesUseCase(repository, coroutineContextProvider),
                        dy.BlockedDevicesDomainToPresentationMapper(), useCaseExecutorProvider, ErrorLogger
                    )
                }
            // The quarantined devices list.
            com.galdenix.residential.presentation.device.viewmodel.QuarantinedDevicesListViewModel::class.java ->
                com.galdenix.residential.presentation.device.viewmodel.QuarantinedDevicesListViewModel(
                    devicelist.GetDeviceListUseCase(
                        com.galdenix.wifi.data.networkaccess.repository.DeviceNetworkAccessDataRepository(networkClient),
                        coroutineContextProvider
                    ),
                    timezone.GetLocationTimeZoneUseCase(geoip.GeoIpRepository(networkClient), coroutineContextProvider),
                    mapper.QuarantinedDeviceItemDomainToPresentationMapper(), DomainToPresentationExceptionMapper(),
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )

            // The LAN address check of the advanced settings.
            // A node's hardware, read from the cloud; a device's nickname.
            com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel::class.java ->
                com.galdenix.wifi.data.device.repository.DeviceNicknameDataRepository(networkClient).let { repository ->
                    com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel(
                        com.galdenix.wifi.domain.device.usecase.GetDeviceNicknameUseCase(repository, coroutineContextProvider),
                        com.galdenix.wifi.domain.device.usecase.UpdateDeviceNicknameUseCase(repository, coroutineContextProvider),
                        DomainToPresentationExceptionMapper(), useCaseExecutorProvider, ErrorLogger
                    )
                }
            // A person's primary device.
            com.galdenix.wifi.presentation.person.PrimaryDeviceInfoViewModel::class.java ->
                com.galdenix.wifi.presentation.person.PrimaryDeviceInfoViewModel(
                    traceLogger,
                    com.galdenix.wifi.domain.person.usecase.GetAssignedPrimaryDeviceUseCaseImpl(
                        com.galdenix.wifi.data.person.repository.AssignedPrimaryDeviceDataRepository(personService, networkClient),
                        coroutineContextProvider
                    ),
                    person.device2.PrimaryDeviceInfoDomainToPresentationMapper(),
                    DomainToPresentationExceptionMapper(), ErrorLogger, useCaseExecutorProvider
                )
            // The people at the location.
            com.galdenix.wifi.presentation.personatlocation.PersonAtLocationViewModel::class.java ->
                com.galdenix.wifi.presentation.personatlocation.PersonAtLocationViewModel(
                    traceLogger,
                    com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCaseImpl(
                        com.galdenix.wifi.data.personatlocation.repository.PersonAtLocationDataRepository(personService, networkClient),
                        coroutineContextProvider
                    ),
                    cb1.PersonAtLocationMapper(), DomainToPresentationExceptionMapper(), useCaseExecutorProvider, ErrorLogger
                )
            // The time-out sheet's view model takes no dependencies.
            com.galdenix.wifi.presentation.timeout.actionsheet.TimeoutActionSheetViewModel::class.java ->
                com.galdenix.wifi.presentation.timeout.actionsheet.TimeoutActionSheetViewModel()
            // The node hardware view model reads through a new NodeHardwareInfoDataRepository on
            // networkClient.
            com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel::class.java ->
                com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel(
                    com.galdenix.wifi.domain.node.usecase.GetNodeHardwareInfoUseCaseImpl(
                        com.galdenix.wifi.data.node.repository.NodeHardwareInfoDataRepository(networkClient), coroutineContextProvider
                    ),
                    DomainToPresentationExceptionMapper(), useCaseExecutorProvider, ErrorLogger
                )
            // The subnet validator wraps its own IpV4Validator, and a second, separate
            // IpV4Validator is also passed to the view model.
            com.galdenix.wifi.presentation.settings.ipaddress.IpAddressViewModel::class.java ->
                com.galdenix.wifi.presentation.settings.ipaddress.IpAddressViewModel(
                    com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCaseImpl(
                        networkconfig.NetworkConfigurationRepository(networkClient), coroutineContextProvider
                    ),
                    DomainToPresentationExceptionMapper(), io.IpAddressSubnetValidator(io.IpV4Validator()),
                    app.ipaddress.IpAddressMapper(), io.IpV4Validator(), useCaseExecutorProvider, ErrorLogger
                )

            // The password screen.
            com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel::class.java ->
                com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                    com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCase(
                        authenticationDataSource, accountSession, coroutineContextProvider
                    )
                )
            // The SSO welcome needs only the executor provider and ErrorLogger.
            com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel::class.java ->
                com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel(useCaseExecutorProvider, ErrorLogger)
            // Listing, choosing and failing a location each get their own use case on the session;
            // residentialProfileProvider fixes the profile type to Auto.
            com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel::class.java ->
                com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel(
                    useCaseExecutorProvider,
                    com.galdenix.authentication.domain.selectlocation.GetEntitledLocationsUseCase(
                        com.galdenix.authentication.data.selectlocation.EntitledLocationsDataSource(networkClient),
                        accountSession, coroutineContextProvider
                    ),
                    com.galdenix.authentication.domain.selectlocation.SelectLocationUseCase(accountSession, coroutineContextProvider),
                    com.galdenix.authentication.domain.selectlocation.SignInFailedUseCase(accountSession, coroutineContextProvider),
                    residentialProfileProvider
                )
            // Both magic-link use cases share authenticationSupportRepository; the verifying one
            // also writes through authenticationPersistence and the session.
            com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel::class.java ->
                com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper(),
                    com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCase(
                        authenticationSupportRepository, coroutineContextProvider
                    ),
                    com.galdenix.authentication.domain.usecase.VerifyPasswordlessTokenUseCase(
                        authenticationSupportRepository, authenticationPersistence, accountSession, coroutineContextProvider
                    )
                )
            // These view models take the logger, the executor provider and a new exception mapper
            // only.
            com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel::class.java ->
                com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel(
                    logging.Logger, useCaseExecutorProvider, DomainToPresentationExceptionMapper()
                )
            com.galdenix.torrenix.presentation.outsidehomeprotection.JalroLioProtectionPermissionRationaleViewModel::class.java ->
                com.galdenix.torrenix.presentation.outsidehomeprotection.JalroLioProtectionPermissionRationaleViewModel(
                    logging.Logger, useCaseExecutorProvider, DomainToPresentationExceptionMapper()
                )
            com.galdenix.networktraffic.monitoring.presentation.information.NetworkTrafficMonitoringInformationViewModel::class.java ->
                com.galdenix.networktraffic.monitoring.presentation.information.NetworkTrafficMonitoringInformationViewModel(
                    logging.Logger, useCaseExecutorProvider, DomainToPresentationExceptionMapper()
                )
            // Both enable use cases run on the single lazy networkAwarenessRepository.
            com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel::class.java ->
                com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel(
                    com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
                        networkAwarenessRepository, coroutineContextProvider
                    ),
                    com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessUnconditionallyUseCaseImpl(
                        networkAwarenessRepository, coroutineContextProvider
                    ),
                    logging.Logger, useCaseExecutorProvider, DomainToPresentationExceptionMapper()
                )
            // The enablement state is read and updated through the shared
            // networkAwarenessRepository.
            com.galdenix.networktraffic.priority.presentation.settings.MidaNoSettingsViewModel::class.java ->
                com.galdenix.networktraffic.priority.presentation.settings.MidaNoSettingsViewModel(
                    useCaseExecutorProvider, logging.Logger,
                    com.galdenix.networktraffic.priority.domain.enablementstate.usecase.GetMidaNoEnablementStateUseCaseImpl(
                        networkAwarenessRepository, coroutineContextProvider
                    ),
                    com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCaseImpl(
                        networkAwarenessRepository, coroutineContextProvider
                    ),
                    ez.NetworkTrafficPriorityDetailsToEnablementPresentationResolver(), DomainToPresentationExceptionMapper()
                )
            // The awareness card's view model takes only the executor provider, the logger and a
            // mapper.
            com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.NetworkAwarenessEnablementCardViewModel::class.java ->
                com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.NetworkAwarenessEnablementCardViewModel(
                    useCaseExecutorProvider, logging.Logger, DomainToPresentationExceptionMapper()
                )
            // The contact support view model builds its own accessor and reads the version name,
            // as HomeViewModel does.
            com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel::class.java ->
                com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel(
                    com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase(
                        com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                            { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
                        ),
                        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty(),
                        coroutineContextProvider
                    ),
                    useCaseExecutorProvider, logging.Logger, DomainToPresentationExceptionMapper()
                )
            // One CameraPermissionStore serves both the get and the set use case, so both work on
            // the same store object.
            com.galdenix.node.onboarding.presentation.nodescanning.QrCodeClaimViewModel::class.java ->
                camerapermission.CameraPermissionStore(application).let { cameraPermission ->
                    com.galdenix.node.onboarding.presentation.nodescanning.QrCodeClaimViewModel(
                        qrcodemapping.QrCodeValuesToNodeSerialNumberMapper(),
                        nodeclaimusecase.ClaimNodeUseCase(cloudApiFactory.create(CustomerApi::class.java), accountSession, coroutineContextProvider),
                        camerapermission.GetCameraPermissionStateUseCase(cameraPermission, coroutineContextProvider),
                        camerapermission.SetCameraPermissionRequestedUseCase(cameraPermission, coroutineContextProvider),
                        useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                    )
                }
            // The details view model uses the shared networkAwarenessRepository plus a new
            // categories repository on networkClient.
            com.galdenix.networktraffic.monitoring.presentation.details.NetworkTrafficMonitoringDetailsViewModel::class.java ->
                com.galdenix.networktraffic.monitoring.presentation.details.NetworkTrafficMonitoringDetailsViewModel(
                    networkAwarenessRepository,
                    com.galdenix.networktraffic.monitoring.data.details.NetworkTrafficMonitoringCategoriesDataRepository(networkClient),
                    coroutineContextProvider, useCaseExecutorProvider, logging.Logger, DomainToPresentationExceptionMapper()
                )
            // The topology actions are read from partnerPrefs.
            com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel::class.java ->
                com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel(
                    com.galdenix.topology.domain.topologyactions.usecase.GetTopologyActionsUseCase(partnerPrefs, coroutineContextProvider),
                    useCaseExecutorProvider, logging.Logger, DomainToPresentationExceptionMapper()
                )
            // The switch-gateway and switch-router view models take the factory's common trio
            // only.
            com.galdenix.node.onboarding.presentation.switchgateway.SwitchGatewayViewModel::class.java ->
                com.galdenix.node.onboarding.presentation.switchgateway.SwitchGatewayViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            com.galdenix.node.onboarding.presentation.switchrouter.SwitchRouterViewModel::class.java ->
                com.galdenix.node.onboarding.presentation.switchrouter.SwitchRouterViewModel(
                    useCaseExecutorProvider, ErrorLogger, DomainToPresentationExceptionMapper()
                )
            // The pods list, its Wi-Fi and its pods.
            com.zenlafen.plume.presentation.node.nodelist.NodeListViewModel::class.java -> nodeListViewModel()
            // The pod settings view model gets its own WiFi data, update and delete use cases;
            // updates and deletes go through customerApiLazy and the session.
            com.zenlafen.plume.presentation.podsettings.viewmodel.PodSettingsViewModel::class.java ->
                com.zenlafen.plume.presentation.podsettings.viewmodel.PodSettingsViewModel(
                    rx.GetWiFiDataUseCase(
                        wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider),
                        coroutineContextProvider
                    ),
                    gx.UpdatePasswordUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    rx.DeletePasswordUseCase(customerApiLazy, accountSession, coroutineContextProvider),
                    accountSession,
                    application.resources,
                    useCaseExecutorProvider
                )
            // The dashboard's home freeze banner.
            com.galdenix.residential.presentation.dashboard.DashboardViewModel::class.java ->
                com.galdenix.residential.presentation.dashboard.DashboardViewModel(
                    freeze.StartLocationFreezeUseCase(locationFreezeRepository, coroutineContextProvider),
                    freeze.ModifyLocationFreezeTimeoutUseCase(locationFreezeRepository, coroutineContextProvider),
                    freeze.ClearLocationFreezeUseCase(locationFreezeRepository, coroutineContextProvider),
                    freeze.GetLocationFreezeCurrentStateUseCase(locationFreezeRepository, coroutineContextProvider),
                    locationfreeze.GetIsLocationFreezeEnabledUseCase(locationFreezeRepository, coroutineContextProvider),
                    freezemapper.HomeFreezeBannerDomainToPresentationMapper(),
                    freezemapper.ModifyHomeFreezeIntervalRequestPresentationToDomainMapper(),
                    application.resources
                )
            else -> advancedOnboarding.viewModel(modelClass)
                ?: throw IllegalArgumentException("No view model $modelClass")
        } as T
    }

    // Its screens' injection and view models.
    private val advancedOnboarding by lazy { com.galdenix.residential.ui.advancedonboarding.AdvancedOnboardingComponent(this) }

    // The home freeze of the dashboard's banner.
    val locationFreezeRepository: freeze.LocationFreezeRepository by lazy {
        // One repository for the app, and every freeze use case of DashboardViewModel is built on
        // it.
        freeze.LocationFreezeRepository(accountSession, customerRepository)
    }

    /**
     * Private and lazy; callers reach the single AuthManager over the session through
     * authManager().
     */
    private val authManager: AuthManager by lazy { AuthManager(accountSession) }

    /** Handles a 401 on a session that is not signed in but holds a token. */
    fun authManager(): AuthManager = authManager

    // The drawer, the alert sheet and the home screen.

    val partnerPrefs: PartnerPrefs by lazy {
        // The partner's settings that the app ships, where no configuration has set them.
        android.preference.PreferenceManager.setDefaultValues(application, PARTNER_PREFS, Context.MODE_PRIVATE, R.xml.partner_prefs, true)
        // The line above writes the defaults in R.xml.partner_prefs into the partner_prefs file
        // for keys that have no value yet, without overwriting stored ones. Its readAgain argument
        // of true applies the XML even when defaults were set before, and the lazy runs this once
        // per process.
        PartnerPrefs(application.getSharedPreferences(PARTNER_PREFS, Context.MODE_PRIVATE), application.getString(R.string.app_name))
    }

    /**
     * One AnalyticsManager for the app; both analyticsReporter and the screens given
     * analyticsManager use this instance.
     */
    val analyticsManager: AnalyticsManager by lazy { AnalyticsManager() }

    val analyticsReporter: app.analytics.AnalyticsReporter by lazy {
        // The reporter wraps the same analyticsManager, so events reported either way reach one
        // manager.
        com.galdenix.common.analytics.GlobalAnalyticsReporter(analyticsManager)
    }

    /**
     * The factory is built on the session; every Retrofit-style service below, except
     * residentialValvaDorService, comes from this one factory.
     */
    val cloudApiFactory: CloudApiFactory by lazy { CloudApiFactory(accountSession) }

    val deviceRepository: DeviceRepository by lazy {
        // The device repository pairs a DeviceService from cloudApiFactory with the session.
        CloudDeviceRepository(cloudApiFactory.create(DeviceService::class.java), accountSession)
    }

    fun inject(view: com.zenlafen.plume.presentation.view.PulseNodeView) {
        // The pulse node view reads the session as its feature toggles, whereas
        // PlumeNavigationView below uses partnerPrefs.
        view.featureToggles = accountSession
    }

    fun inject(view: PlumeNavigationView) {
        view.featureToggles = partnerPrefs
        view.deviceRepository = deviceRepository
        view.accountStore = accountSession
        // TitleFormatter is new per navigation view, built on the application.
        view.titleFormatter = TitleFormatter(application)
    }

    /**
     * The Lazy is created with the component, while the CustomerApi inside it is created on first
     * value read. Use cases that receive customerApiLazy and the customerApi property below share
     * that one CustomerApi.
     */
    private val customerApiLazy = lazy { cloudApiFactory.create(CustomerApi::class.java) }

    /**
     * Delegates to customerApiLazy, so reading customerApi and reading customerApiLazy.value give
     * the same instance.
     */
    val customerApi: CustomerApi by customerApiLazy

    /** The home's offline state reads the location's summary from the cloud. */
    fun inject(presenter: hj0.OfflinePresenter) {
        // The offline presenter reads through customerApi with the session.
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
    }

    fun inject(view: AlertSheet) {
        // The alert sheet gets the shared customerApi, analytics, partnerPrefs and session.
        view.customerApi = customerApi
        view.analytics = analyticsManager
        view.partnerPrefs = partnerPrefs
        view.accountSession = accountSession
    }

    // The presenters that the screens make and have filled.
    fun inject(presenter: cl0.HomeMotionSettingsPresenter) {
        // The home motion settings and motion sensitivity presenters both get customerApi and the
        // session only.
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
    }

    fun inject(presenter: motion.MotionSensitivityPresenter) {
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
    }

    // The quarantined device, and the anomaly recommendations it shows.
    fun inject(presenter: quarantine.QuarantinedDevicePresenter) {
        presenter.customerApi = customerApi
        presenter.customerRepository = customerRepository
        presenter.accountSession = accountSession
        // The recommendation repository is the single lazy one below, built on the application.
        presenter.recommendationRepository = recommendationRepository
    }

    val recommendationRepository by lazy {
        // Built on first use with the application and shared by every QuarantinedDevicePresenter.
        com.zenlafen.plume.data.source.local.firestore.RecommendationRepository(application)
    }

    // The motion settings and the motion devices.
    fun inject(presenter: meldaro.MeldaRoSettingsPresenter) {
        // The motion settings and motion devices presenters need customerRepository only.
        presenter.customerRepository = customerRepository
    }

    fun inject(presenter: meldaro.MeldaRoDevicesPresenter) {
        presenter.customerRepository = customerRepository
    }

    // Its view model on the cloud (Wi-Fi dashboard, WPA mode, pods, network access).
    private fun nodeListViewModel(): com.zenlafen.plume.presentation.node.nodelist.NodeListViewModel {
        // One GetWiFiPasswordUseCase and one NetworkAccessService are shared by the use cases that
        // take them below, instead of one of each per use case.
        val getWiFiPassword = wifipassword.GetWiFiPasswordUseCase(residentialWiFiPasswordService, coroutineContextProvider)
        val networkAccessService = cloudApiFactory.create(f80.NetworkAccessService::class.java)
        // Called only from the factory's NodeListViewModel branch; each call builds a new view
        // model, which ViewModelProvider then keeps in the owner's store.
        return com.zenlafen.plume.presentation.node.nodelist.NodeListViewModel(
            gx.UpdatePasswordUseCase(customerApiLazy, accountSession, coroutineContextProvider),
            rx.DeletePasswordUseCase(customerApiLazy, accountSession, coroutineContextProvider),
            rx.GetWiFiDataUseCase(getWiFiPassword, coroutineContextProvider),
            wx.GetIsBasicModeUseCase(GetIsBasicModeUseCase(CheckLocationServiceLevelUseCase(customerApiLazy, accountSession)), coroutineContextProvider),
            s70.GetNodesDetailsUseCase(customerRepository, coroutineContextProvider),
            sj0.NodeDetailsDomainToUiMapper(),
            wpamode.GetWpaSecurityModeUseCase(GetWpaSecurityModeUseCase(customerApiLazy, accountSession), coroutineContextProvider),
            wifisecuritymapper.WpaModeDomainToPresentationMapper(),
            hx.GetPodPurchaseTypeUseCase(partnerPrefs, coroutineContextProvider),
            rz.PodPurchaseTypeDomainToPresentationMapper(),
            i80.GetIsWifiSecurityGuestDevicesEnabledUseCase(
                wifisecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase(partnerPrefs), coroutineContextProvider
            ),
            f80.GetLanrotorNetworkDetailsUseCase(getWiFiPassword, networkAccessService, accountSession, coroutineContextProvider),
            f80.UpdateWiFiNetworkPurgatoryUseCase(networkAccessService, accountSession, coroutineContextProvider),
            f80.GetLimitedAccessMoreInfoLinkUseCase(partnerPrefs, coroutineContextProvider),
            DomainToPresentationExceptionMapper(),
            sj0.OnlineDevicesCountDomainToPresentationMapper(),
            f80.GetNetworkAccessibleDevicesCountUseCase(getWiFiPassword, customerRepository, coroutineContextProvider),
            application.resources,
            useCaseExecutorProvider,
            ErrorLogger
        )
    }

    // The ISP dashboard's presenter.
    fun inject(presenter: ij0.IspDashboardPresenter) {
        // The ISP dashboard, secure protect, block ads and anomaly presenters each get
        // customerRepository only.
        presenter.customerRepository = customerRepository
    }

    // The location protection presenters.
    fun injectSecureProtectPresenter(presenter: protection.SecureProtectPresenter) {
        presenter.customerRepository = customerRepository
    }

    fun injectBlockAdsPresenter(presenter: protection.BlockAdsPresenter) {
        presenter.customerRepository = customerRepository
    }

    fun injectAnomalyDetectedPresenter(presenter: protection.AnomalyDetectedPresenter) {
        presenter.customerRepository = customerRepository
    }

    // The Bluetooth scan of pod setup.

    val bleConfiguration: BleConfiguration by lazy {
        // BLE settings are kept in their own preferences file named by BLE_PREFS.
        BleConfiguration(application.getSharedPreferences(BLE_PREFS, Context.MODE_PRIVATE))
    }

    fun inject(service: PlumeBleService) {
        // Every PlumeBleService gets this one BleConfiguration.
        service.config = bleConfiguration
    }

    // The local cache and the customer repository on the cloud's clients.

    val appDatabase: AppDatabase by lazy {
        // One Room database for the process, opened under DATABASE_NAME on first use; the subnet
        // screen, the device details, customerRepository and valvaDorLocalDataSource all share it.
        Room.databaseBuilder(application, AppDatabase::class.java, DATABASE_NAME).build()
    }

    /**
     * One in-memory cache, handed to customerRepository.
     */
    val inMemoryCache: InMemoryCache by lazy { InMemoryCache() }

    /**
     * BaseApi comes from cloudApiFactory.create and is passed to customerRepository.
     */
    val baseApi: BaseApi by lazy { cloudApiFactory.create(BaseApi::class.java) }

    fun inject(card: RateThisAppCard) {
        // The rate-this-app card reads partnerPrefs only.
        card.partnerPrefs = partnerPrefs
    }

    /** Fills the push message service's injected fields. */
    fun inject(service: BaseMessagingService) {
        // Only FirebaseMessagingService gets fields; any other BaseMessagingService passes through
        // unchanged.
        if (service is FirebaseMessagingService) {
            service.analyticsManager = analyticsManager
            service.appPrefs = accountSession
            service.partnerPrefs = partnerPrefs
            service.customerRepository = customerRepository
        }
    }

    val customerRepository: CustomerRepository by lazy {
        // Takes two CustomerApi instances: the shared customerApi and a separate one from
        // createPolling, plus baseApi, the database, the cache and an AndroidSchedulerProvider.
        CustomerRepository(
            accountSession, partnerPrefs, customerApi, cloudApiFactory.createPolling(CustomerApi::class.java),
            baseApi, appDatabase, inMemoryCache, AndroidSchedulerProvider()
        )
    }

    // The ISP login.

    val resourceProvider: ResourceProvider by lazy { ResourceProvider(application, partnerPrefs) }

    // The settings rows and their screens.

    fun inject(view: CustomSpinner) {
        // The custom spinner reads colours and strings through resourceProvider.
        view.resourceProvider = resourceProvider
    }

    // The password field rates passwords as the partner allows.
    // The onboarding's Wi-Fi set-up.
    fun inject(presenter: com.zenlafen.plume.ui.onboarding.wifisetup.WiFiSetupPresenter) {
        // The Wi-Fi set-up presenter shares onBoardingManager with the gateway screens and gets a
        // new WifiCredentialsProvider.
        presenter.customerApi = customerApi
        presenter.accountSession = accountSession
        presenter.partnerPrefs = partnerPrefs
        presenter.onBoardingManager = onBoardingManager
        presenter.wifiCredentialsProvider = wifi.WifiCredentialsProvider(customerApi, accountSession)
    }

    // The gateway's coming online.
    fun inject(presenter: ck0.GatewayOnlinePresenter) {
        // The gateway-online presenter gets the same manager and a new credentials provider as the
        // Wi-Fi set-up presenter.
        presenter.customerApi = customerApi
        presenter.customerRepository = customerRepository
        presenter.accountSession = accountSession
        presenter.partnerPrefs = partnerPrefs
        presenter.onBoardingManager = onBoardingManager
        presenter.wifiCredentialsProvider = wifi.WifiCredentialsProvider(customerApi, accountSession)
    }

    // The onboarding's dynamic card reads the partner's support settings.
    fun inject(card: com.zenlafen.plume.presentation.onboarding.beldaVex.BeldaVexDynamicCard) {
        // The dynamic card reads partnerPrefs only.
        card.partnerPrefs = partnerPrefs
    }

    fun inject(view: com.zenlafen.plume.presentation.widget.PasswordStrengthEditText) {
        // partnerPrefs itself serves as the password strength checker.
        view.strengthChecker = partnerPrefs
    }

    /**
     * One CoroutineContextProvider for the app, passed to nearly every use case built here. The
     * executor provider below, by contrast, makes a new UseCaseExecutor with a new Stopwatch on
     * each call, for the scope it is given.
     */
    val coroutineContextProvider: CoroutineContextProvider by lazy { CoroutineContextProvider() }

    /** Runs a view model's use cases in its scope. */
    val useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor = { scope ->
        UseCaseExecutor(scope, Stopwatch(), ErrorLogger)
    }

    // The cloud client of the ktor services,
    // on the cloud URL and the signed-in session, and what is built on it.

    val networkClient: NetworkClient by lazy {
        // Ktor's Url falls back to the protocol's default port when the base URL names none, so an
        // https base without an explicit port yields 443.
        val url = Url(CloudUrl.baseUrl())
        // The configuration takes the URL's host, port and protocol, so the client talks to that
        // one origin only.
        NetworkClient(
            NetworkClient.Configuration(url.host, url.port, listOf(url.protocol)),
            NetworkClientFactory(),
            object : NetworkClient.Session {
                // These getters read the session on each call, so a token, customer or location
                // change after sign-in is picked up without rebuilding the client.
                override fun accessToken(): String? = accountSession.token
                override fun customerId(): String? = accountSession.userId
                override fun locationId(): String? = accountSession.locationId
            }
        )
    }

    /**
     * The person service rides on the shared networkClient; the person view models build their
     * repositories on it.
     */
    val personService: PersonService by lazy { PersonService(networkClient) }

    /** Records a received notification in the analytics; the app's push service reports its own events, so nothing calls it yet. */
    val pushNotificationDataListener: gy0.PushNotificationDataListener by lazy {
        // The listener reports through analyticsReporter and the shared logger.
        com.galdenix.wifi.data.device.datasource.PushNotificationDataListenerImpl(coroutineContextProvider, logging.Logger, analyticsReporter)
    }

    /** The partner of the current location, its flags and the cloud configuration they choose; nothing in the tree calls it yet. */
    val partnerRepository: partnerdomain.PartnerRepository by lazy {
        // One accessor backs both the refresher below and nothing else in this repository.
        val cloudConfiguration = com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
            { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
        )
        // The partner id tracker refreshes through a refresher wrapping this accessor's fetch and
        // stores into authenticationPersistence, the same sign-in store the repository gets.
        com.galdenix.wifi.data.partner.PartnerDataRepository(
            cloudconfig.PartnerIdTracker(cloudconfiguration.CloudConfigurationRefresher { cloudConfiguration.fetch() }, authenticationPersistence, logging.Logger),
            currentLocationStore,
            locationcapabilities.SessionLocationCapabilitiesSource(customerApi, accountSession),
            authenticationPersistence
        )
    }

    val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository by lazy {
        // The device owner time-out service rides on networkClient.
        DeviceOwnerTimeoutDataRepository(DeviceOwnerTimeoutService(networkClient))
    }

    // The screens' load traces.
    val traceLogger: ao.TraceLogger by lazy { ao.TraceLogger() }

    // Live motion sources (MeldaRo).

    val meldaRoRepository: wifimotionrepository.MeldaRoRepository by lazy {
        // The live motion sources keep local state in their own preferences file named
        // meldaro_sources.
        com.galdenix.wifi.data.meldaro.repository.MeldaRoDataRepository(
            com.galdenix.wifi.data.meldaro.datasource.remote.MeldaRoService(networkClient),
            application.getSharedPreferences("meldaro_sources", Context.MODE_PRIVATE)
        )
    }

    val addLiveMotionSourceUseCase: com.galdenix.wifi.domain.meldaro.usecase.AddLiveMotionSourceUseCase by lazy {
        // The add and state use cases share the single meldaRoRepository.
        com.galdenix.wifi.domain.meldaro.usecase.AddLiveMotionSourceUseCaseImpl(meldaRoRepository, coroutineContextProvider)
    }

    val getLiveMotionSourcesStateUseCase: com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCase by lazy {
        com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCaseImpl(meldaRoRepository, coroutineContextProvider)
    }

    // The location's network awareness and privacy mode in the cloud.

    val networkAwarenessRepository by lazy {
        // One repository shared by the awareness, settings, card and monitoring details view
        // models.
        com.galdenix.networktraffic.priority.data.networkawareness.NetworkAwarenessDataRepository(networkClient)
    }

    // The location's Retrofit services of onboarding and nodes.

    val onBoardingService: com.galdenix.common.data.remote.service.OnBoardingService by lazy {
        // Built with createForLocation, unlike the create calls used for BellAPI and
        // LoginLinkService.
        cloudApiFactory.createForLocation(com.galdenix.common.data.remote.service.OnBoardingService::class.java)
    }

    val nodeService: com.galdenix.common.data.remote.service.NodeService by lazy {
        // nodeService backs the gateway search and the node claim use cases of the claiming view
        // models.
        cloudApiFactory.createForLocation(com.galdenix.common.data.remote.service.NodeService::class.java)
    }

    // A location's control mode on the cloud client.

    val locationControlModeDataService: locationcontrol.LocationControlModeDataService by lazy {
        // The control mode service rides on networkClient.
        com.galdenix.partner.bell.data.location.BellLocationControlModeDataService(networkClient)
    }

    // The partner's credential and line checks and the token exchange.

    val bellAuthenticationService: com.galdenix.partner.bell.data.authentication.remote.BellAuthenticationService by lazy {
        // One service shared by bellAutoSignInSource and the splash presenter's lambda.
        com.galdenix.partner.bell.data.authentication.remote.BellAuthenticationService(networkClient)
    }

    val bellAutoSignInSource: autosignin.AutoSignInDataSource by lazy {
        // The auto sign-in source gets a new Cache, the shared authentication service and a nested
        // mapper chain from sections down to single internet accounts.
        com.galdenix.partner.bell.data.authentication.datasource.BellAutoSignInDataSource(
            com.galdenix.source.local.cache.model.Cache(), bellAuthenticationService,
            partner.authentication.mapper.AutoSignInSectionsApiToDataMapper(
                partner.authentication.mapper.AutoSignInInternetAccountsApiToDataMapper(
                    partner.authentication.mapper.AutoSignInInternetAccountApiToDataMapper()
                )
            )
        )
    }

    // The phone's network, the app's error channel, the partner's saved
    // accounts (in the sign-in store) and the check that the session still holds on this network.

    val systemNetworkSource: systemnetwork.SystemNetworkDataSource by lazy {
        // The network source is built on the application and shared by bellAccountsLocalSource and
        // bellSessionCheck.
        systemnetwork.SystemNetworkDataSource(application)
    }

    /**
     * One error channel, handed to bellSessionCheck.
     */
    val errorChannelService: pj.ErrorChannelService by lazy { pj.ErrorChannelService() }

    val bellAccountsLocalSource: bellaccounts.BellAccountsDataSource by lazy {
        // The saved accounts store reads the phone's network and keeps its data in
        // authenticationPersistence; LoginViewModel, bellLocationSource and
        // bellLocationSetupRepository all get this one instance.
        com.galdenix.partner.bell.data.location.local.BellAccountsLocalDataSource(systemNetworkSource, authenticationPersistence)
    }

    val bellSessionCheck: app.check.SuspendingBooleanCheck by lazy {
        // The session check wraps the same sign-in store that bellAccountsLocalSource writes,
        // together with the phone's network source and the error channel.
        com.galdenix.partner.bell.data.authentication.repository.BellSessionDataRepository(
            systemNetworkSource, gm.PrimitivePersistenceAccessor(authenticationPersistence), errorChannelService
        )
    }

    /** The partner's accounts as the user's locations, kept on the phone; changes go to the cloud. */
    val bellLocationSource: locationcontrol.LocationListStore by lazy {
        // Two separate Caches, the saved accounts, the sign-in store, a new LocationService on
        // networkClient and five mappers; the account mapper lists each account as an Owned
        // location.
        com.galdenix.partner.bell.data.location.datasource.BellLocationDataSource(
            com.galdenix.source.local.cache.model.Cache(), com.galdenix.source.local.cache.model.Cache(),
            bellAccountsLocalSource, authenticationPersistence,
            com.galdenix.wifi.data.location.datasource.remote.LocationService(networkClient),
            bellmapper.LocationApiToDataMapper(), bellmapper.BellAccountInformationToLocationDataModelMapper(),
            app.location.mapping2.CreateLocationApiMapper(app.location.mapping2.ProfileTypeDataToApiMapper()),
            bellmapper.RenameLocationRequestDataToApiMapper(), app.location.mapping2.SummaryInputToModelMapper()
        )
    }

    /** The current location, kept as the session's location id. */
    val currentLocationStore: locationcontrol.LocationControlStore by lazy {
        // Both currentLocationStore and bellLocationSource are single instances, so the settings
        // repository and the set-up repository see the same current location.
        locationcontrol.SessionLocationControlStore(accountSession, bellLocationSource)
    }

    /** The partner's locations as the sign-in and set-up choose among them. */
    val bellLocationSetupRepository: locationrepository.LocationRepository by lazy {
        // Accounts become locations through two mappers: owned ones as
        // LocationTypeDomainModel.Owned, entitled ones as Managed; residentialProfileProvider
        // fixes the profile type.
        com.galdenix.partner.bell.data.location.repository.LocationSetupDataRepository(
            bellAccountsLocalSource, currentLocationStore, bellLocationSource,
            com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
            ),
            bellaccountsmapper.BellAccountsDataToLocationDomainModelMapper(),
            bellaccountsmapper.BellEntitledAccessAccountsDataMapper(),
            residentialProfileProvider
        )
    }

    /** The settings list of the locations the user owns through the partner's accounts. */
    val bellAccountLocationsSettingsRepository: locationsettingsrepository.BellAccountLocationsSettingsRepository by lazy {
        // The settings repository shares bellLocationSource and currentLocationStore with the
        // set-up repository.
        com.galdenix.partner.bell.data.location.repository.BellAccountLocationsSettingsDataRepository(
            bellLocationSource, currentLocationStore,
            domain.mappers.LocationListMapper(domain.mappers.LocationDetailsMapper(subscription.mapping.MembershipStatusDomainMapper())),
            coroutineContextProvider
        )
    }

    /** The partner's sign-in configuration for the cloud environment (the developer's choice first). */
    val bellAuthenticationConfigurationAccessor: cloudconfiguration.BellAuthenticationCloudConfigurationAccessor by lazy {
        // The environment id is read from authenticationPersistence through a lambda, so it is
        // read when needed rather than at construction.
        com.galdenix.partner.bell.data.authentication.model.BellAuthenticationCloudConfigurationDataAccessor(
            { authenticationPersistence.getString(persistence.PersistenceKey.CLOUD_ENVIRONMENT_ID) },
            debugenvironment.DebugCloudEnvironmentConfigurationAccessor(debugPrefs)
        )
    }

    // The partner's create-account and password-reset links, from the cloud configuration.

    val createAccountRepository: uf.CreateAccountRepository by lazy {
        // The link id mapper builds the key from the account type's prefix and the locale's
        // language; both repositories get their own mapper instance.
        com.galdenix.partner.bell.data.authentication.support.repository.CreateAccountDataRepository(
            com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
            ),
            gm.PrimitivePersistenceDataAccessor.JsonCoder(), zv0.LocalePropertiesProvider(),
            bell.authentication.request.JsonLinkRequestDomainToDataMapper()
        )
    }

    val passwordResetMethodRepository: uf.PasswordResetMethodRepository by lazy {
        // The password-reset repository takes the same four kinds of helper as
        // createAccountRepository.
        com.galdenix.partner.bell.data.authentication.support.repository.PasswordResetMethodDataRepository(
            com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
            ),
            zv0.LocalePropertiesProvider(), gm.PrimitivePersistenceDataAccessor.JsonCoder(),
            bell.authentication.request.JsonLinkRequestDomainToDataMapper()
        )
    }

    // The e-mail/password and magic-link sign-in on the cloud client; the
    // session's tokens and partner kept in the sign-in store.

    val authenticationPersistence: persistence.PrimitivePersistenceAccessor by lazy {
        // The sign-in store is its own preferences file named by AUTH_PREFS, separate from the
        // session's file.
        app.prefs.SharedPreferencesStore(application.getSharedPreferences(AUTH_PREFS, Context.MODE_PRIVATE))
    }

    val authenticationDataSource: com.galdenix.authentication.datasource.datasource.AuthenticationDataSource by lazy {
        // The environment id lambda reads authenticationPersistence on each call, so switching
        // environments takes effect without rebuilding the data source.
        com.galdenix.authentication.datasource.datasource.AuthenticationDataSource(
            com.galdenix.authentication.datasource.service.AuthenticationService(networkClient),
            authenticationPersistence,
            authmappers.LoginRequestDataToApiMapper(),
            authmappers.LoginResponseApiToDataMapper(),
            com.galdenix.authentication.datasource.service.GlobalCustomersService(networkClient),
            json.JsonCoder(),
            { authenticationPersistence.getString(persistence.PersistenceKey.CLOUD_ENVIRONMENT_ID) },
            authmappers.SendMagicLinkEmailRequestDataToApiMapper(),
            authmappers.CustomerModelToDataMapper(),
            logging.Logger2()
        )
    }

    /** The profile type of this app's locations (residential). */
    val residentialProfileProvider: locationprofile.LocationProfileProvider = object : locationprofile.LocationProfileProvider {
        // Always returns Auto, so each consumer of this provider sees one profile type.
        override fun provide() = com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel.Auto
    }

    /** The magic-link sign-in (and sign-up) on the cloud client, its token kept in the sign-in store. */
    val authenticationSupportRepository: sf.AuthenticationSupportRepository by lazy {
        // Shares authenticationPersistence with the data sources above, both directly and through
        // PrimitivePersistenceAccessor and AuthenticationTokenLocalSource.
        com.galdenix.authentication.data.repository.AuthenticationSupportDataRepository(
            residentialProfileProvider,
            app.location.mapping2.ProfileTypeDomainToDataMapper(),
            com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource(networkClient, authenticationPersistence),
            app.mapping2.AuthenticationTokenDataToDomainMapper(),
            app.mapping2.CustomerDataToDomainMapper(),
            com.galdenix.common.data.cloud.CloudConfigurationDataAccessor(
                { com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() }, logging.Logger
            ),
            app.mapping2.MagicLinkSignUpRequestDomainToDataMapper(),
            gm.PrimitivePersistenceAccessor(authenticationPersistence),
            kx0.TokenTimeToLiveToExpiryTimestampResolver(),
            lx0.AuthenticationTokenLocalSource(authenticationPersistence)
        )
    }

    private companion object {
        /**
         * These names pick the preferences files; renaming one makes the app open a new, empty
         * file and stop reading what the old name held.
         */
        const val BLE_PREFS = "ble_prefs"
        const val DEBUG_PREFS = "debug_prefs"
        const val AUTH_PREFS = "auth_prefs"
        const val PARTNER_PREFS = "partner_prefs"
        /**
         * Room opens the database under this name, so changing it likewise leaves the old database
         * unread.
         */
        const val DATABASE_NAME = "app_database"
        /** The link server (Branch's API URL) to use instead of Branch's own: set by the cloud stand-in. */
        const val LINK_URL_PROPERTY = "link.standin.url"
        /**
         * The manifest meta-data name that deeplinkDelegate reads the Branch key from.
         */
        const val BRANCH_KEY = "io.branch.sdk.BranchKey"
    }

    // The main screen: the app's start.

    val appSettings: AppSettings by lazy { AppSettings(application, accountSession) }

    val debugPrefs: DebugPrefs by lazy {
        // Debug settings are kept in their own preferences file named by DEBUG_PREFS.
        DebugPrefs(application.getSharedPreferences(DEBUG_PREFS, Context.MODE_PRIVATE))
    }

    /**
     * PartnerDelegate gets a reference to deeplinkDelegate, not its result, so no Branch work
     * happens when this lazy is built.
     */
    val partnerDelegate: PartnerDelegate by lazy { PartnerDelegate(::deeplinkDelegate) }

    /**
     * The partner's deep-link delegate for the main screen: Branch's when the app holds a Branch
     * key (manifest meta-data `io.branch.sdk.BranchKey`, Branch's own setting), started here with
     * the link server that [LINK_URL_PROPERTY] names, if set; else the blank delegate.
     */
    fun deeplinkDelegate(activity: MainActivity): DeeplinkDelegate {
        // Reads the app's own manifest meta-data. metaData is null when the app declares none, and
        // then key is null too.
        val key = application.packageManager
            .getApplicationInfo(application.packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData?.getString(BRANCH_KEY)
        // A missing, blank or wrongly prefixed key gives the blank delegate: no meta-data, or a
        // key such as abc, returns BlankActivityDelegate, and only a value beginning key_ goes on
        // to start Branch.
        if (key.isNullOrBlank() || !key.startsWith("key_")) return BlankActivityDelegate()
        // The property is read on each call; unset or blank leaves Branch's default API URL. It is
        // set before getAutoInstance, so the override comes ahead of the Branch instance being
        // started.
        System.getProperty(LINK_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let { Branch.setAPIUrl(it) }
        // The result is discarded: the call runs for its side effect of starting Branch's shared
        // instance for the application.
        Branch.getAutoInstance(application)
        // A new delegate per call, tied to the activity passed in.
        return PartnerActivityDelegateImplementation(activity)
    }

    /**
     * One PaymentManager for the app, shared by MainActivity and every use case in mainViewModel.
     */
    val paymentManager: PaymentManager by lazy { PaymentManager(application) }

    /**
     * One queue for deep links, handed to each MainViewModel built.
     */
    val queueDeepLinkUseCase: QueueDeepLinkUseCase by lazy { QueueDeepLinkUseCase() }

    private fun mainViewModel(): MainViewModel {
        // One service level check feeds AcknowledgePurchaseUseCase, the MainViewModel and
        // GetIsBasicModeUseCase, so all three share a single instance.
        val serviceLevel = CheckLocationServiceLevelUseCase(customerApiLazy, accountSession)
        // skuProvider is shared by the renewal flow use case and the view model.
        val skuProvider = SkuProvider(application)
        // The acknowledge use case goes both into ProgressRenewalFlowUseCase and directly into the
        // view model, as one instance.
        val acknowledge = AcknowledgePurchaseUseCase(paymentManager, serviceLevel)
        // The view model takes a no-argument executor.UseCaseExecutor, as HomeScreenViewModel
        // does, plus paymentManager and both preference stores.
        return MainViewModel(
            MainUseCase(customerApiLazy, accountSession),
            GetBoughtSubscriptionUseCase(paymentManager),
            ProgressRenewalFlowUseCase(paymentManager, skuProvider, acknowledge),
            acknowledge,
            serviceLevel,
            ShouldShowMembershipBannerUseCase(partnerPrefs),
            analyticsManager,
            queueDeepLinkUseCase,
            ConfigRepository(application.getSharedPreferences(PARTNER_PREFS, Context.MODE_PRIVATE)),
            GetIsBasicModeUseCase(serviceLevel),
            GetRandomizedMacLinkUseCase(application),
            GetIspRenewalLinkUseCase(partnerPrefs),
            GetWpaSecurityModeUseCase(customerApiLazy, accountSession),
            GetIsWifiSecurityGuestDevicesEnabledUseCase(partnerPrefs),
            paymentManager,
            skuProvider,
            executor.UseCaseExecutor(),
            SubscriptionPeriodIsoToUiMapper(application),
            partnerPrefs,
            debugPrefs,
        )
    }

    // The location's Retrofit services of the residential part, on
    // the cloud URL and the signed-in session, and what is built on them.

    internal val residentialManagerService by lazy {
        // The residential services all come from cloudApiFactory.createForLocation, except the
        // login link service and the ValvaDor service.
        cloudApiFactory.createForLocation(com.galdenix.residential.data.core.manager.datasource.remote.ManagerService::class.java)
    }
    /**
     * residentialTorreNixService backs the security events delete in
     * ManageLocationSecurityViewModel.
     */
    internal val residentialTorreNixService by lazy {
        cloudApiFactory.createForLocation(com.galdenix.residential.data.core.physicalsecurity.datasource.remote.TorreNixService::class.java)
    }
    /**
     * residentialLegacyDeviceService backs the device lookup of SuspiciousActivityViewModel.
     */
    val residentialLegacyDeviceService by lazy {
        cloudApiFactory.createForLocation(com.galdenix.residential.data.device.datasource.LegacyDeviceService::class.java)
    }
    /**
     * Built like the other location services, with createForLocation on the shared factory.
     */
    val residentialAppTimeService by lazy {
        cloudApiFactory.createForLocation(com.galdenix.residential.data.apptime.datasource.remote.AppTimeService::class.java)
    }
    /**
     * The device-typing catalog kept on the phone (its lists under the app's files) and the
     * device types the user defined (the app's database); nothing in the tree reads it yet.
     */
    val valvaDorLocalDataSource: com.galdenix.wifi.data.valvador.datasource.local.ValvaDorLocalDataSource by lazy {
        // The catalog reader reads files under the app's files directory with the shared gson; the
        // user-defined types come from appDatabase's DAO.
        com.galdenix.wifi.data.valvador.datasource.local.ValvaDorLocalDataSource(
            com.galdenix.wifi.data.valvador.datasource.local.DeviceCatalogLocalProvider(
                com.galdenix.residential.di.valvador.source.local.ValvaDorFileListFileReader(
                    gson, devicetypecatalog.DeviceTypeCatalogRepository(application.filesDir.path)
                )
            ),
            appDatabase.valvaDorDao(),
            app.valvador.mapper.DeviceBrandLocalMapper(), app.valvador.mapper.DeviceModelLocalMapper(),
            app.valvador.mapper.DeviceCategoryLocalMapper(), app.valvador.mapper.UserDefinedCategoryDatabaseMapper(),
            app.valvador.mapper.UserDefinedBrandDatabaseMapper(), app.valvador.mapper.UserDefinedModelDatabaseMapper(),
            app.valvador.mapper.UserDefinedCatalogDatabaseMapper()
        )
    }

    /** The device-type writes send the cleared fields as explicit nulls, through their Gson adapter. */
    val residentialValvaDorService by lazy {
        // A second CloudApiFactory on the session, with a Gson copied from cloudGson() through
        // newBuilder and the null-writing adapter added, so only this service uses that adapter
        // and the shared factory's Gson is left unchanged.
        CloudApiFactory(
            accountSession,
            CloudApiFactory.cloudGson().newBuilder().registerTypeAdapterFactory(
                com.galdenix.residential.data.valvador.datasource.remote.network.SerializableAsNullConverter()
            ).create()
        ).createForLocation(com.galdenix.residential.data.valvador.datasource.remote.ValvaDorService::class.java)
    }
    /**
     * Built like the other location services, with createForLocation on the shared factory.
     */
    val residentialPersonService by lazy {
        cloudApiFactory.createForLocation(com.galdenix.residential.data.person.datasource.remote.PersonService::class.java)
    }
    /**
     * One WiFiPasswordService shared by every GetWiFiPasswordUseCase built in this component.
     */
    val residentialWiFiPasswordService by lazy {
        cloudApiFactory.createForLocation(com.galdenix.residential.data.core.wifipassword.datasource.remote.WiFiPasswordService::class.java)
    }
    /**
     * Unlike the location services, this one comes from cloudApiFactory.create.
     */
    val residentialLoginLinkService by lazy {
        cloudApiFactory.create(com.galdenix.residential.data.login.datasource.remote.LoginLinkService::class.java)
    }

    /** The home features that the user hid, per location, kept on the device. */
    val homeDashboardDataSource: zc0.HomeDashboardDataSource by lazy {
        // The hidden-features store keeps its data in a preferences file of its own named
        // home_dashboard.
        com.galdenix.residential.data.home.local.HomeDashboardLocalDataSource(
            gm.PrimitivePersistenceDataAccessor(application.getSharedPreferences("home_dashboard", Context.MODE_PRIVATE)),
            ad0.HomeFeatureUserPreferenceDataToPersistenceMapper(),
            ad0.HomeFeatureUserPreferencePersistenceToDataMapper()
        )
    }

    /** The user's feedback while it is written (kept in memory), sent as an analytics event. */
    val userFeedbackDataStore: feedbackstore.UserFeedbackDataStore by lazy {
        // One store for the app, so all four feedback view models in the factory work on the same
        // feedback.
        com.galdenix.residential.data.feedback.datasource.UserFeedbackDataSource(
            cacheprovider.CacheProvider(), logging.Logger, analyticsReporter
        )
    }
}
