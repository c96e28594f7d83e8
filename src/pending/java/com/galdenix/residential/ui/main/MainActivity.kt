/*
 * Hosts the residential app's main screen: a navigation host fragment with a stacked bottom
 * navigation bar, an app bar, and several banners, notification bars and dialogs around it.
 * Fragments reach the shell through the host interfaces it implements, hiding or showing chrome,
 * retrying the network or passing settings events on. Every view model's navigationCommands stream
 * ends in navigateToDestination, which maps the destination and drives the shared NavController.
 * Deeplinks from launch and new intents go to deeplinkViewModel through a handler, and its view
 * state is resolved against the NavController. onCreate wires all of this after setContentView,
 * and onStop/onStart pause and resume network status reporting.
 */
package com.galdenix.residential.ui.main

import activitylaunch.ActivityLaunchHelper
import analyticsevents.AppAnalyticsEvent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.navigation.fragment.NavHostFragment
import app.billing.BillingClientWrapper
import app.billing.BillingLifecycleObserver
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar
import com.galdenix.common.ui.widget.bottomnotification.ServerErrorNotificationBar
import com.galdenix.common.ui.widget.homelogo.HomeLogoViewModel
import com.galdenix.common.ui.widget.stackedbottomnavigationview.StackedBottomNavigation
import com.galdenix.common.ui.widget.stackedbottomnavigationview.setupWithNavController
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.view.TorreNixSettingsFragment
import com.galdenix.residential.presentation.main.DeeplinkViewModel
import com.galdenix.residential.presentation.main.MainViewModel
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.presentation.retailtobusinessmigration.RetailToBusinessMigrationViewModel
import com.galdenix.residential.ui.home.widgets.RenewMembershipView
import com.galdenix.residential.ui.home.widgets.RetailToBusinessMigrationBannerView
import com.galdenix.residential.ui.logger.NetworkConnectionStatusReporter
import com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import com.galdenix.residential.ui.dralefen.SetupWpa3DraleFenBanner
import com.galdenix.wifi.domain.initialization.model.AppLifecycleEventDomainModel
import com.galdenix.wifi.presentation.internetspeed.LatestSpeedTestResultViewModel
import com.galdenix.wifi.presentation.node.NetworkConnectivityViewModel
import com.zenlafen.plume.iguana.R
import d.c_2
import deeplinkbuilder.NavigationDeeplinkBuilder
import destinations.PresentationDestination
import dialogqueue.DialogQueueManager
import hostcallbacks.DeeplinkHost
import hostcallbacks.IntHashUtilsKt
import hostcallbacks.NetworkConnectivityHost
import hosts.AppBarHost
import hosts.ComponentScope
import hosts.NotificationHost
import javax.inject.Inject
import launchsettings.AppLaunchSettingsProvider
import logging.Logger2
import mainnavigation.MainDestination
import mainscreen.DeeplinkComparator
import mainscreen.FragmentLifecycleBindingCallbacks
import mainscreen.MainScreenHost
import mainscreen.ModuleScope
import mainscreen.ResidentialMediumPartnerDeeplinkHandlerAccessor
import mainscreen.SetupWpa3BannerHost
import mainscreen.WifiMotionSourcesToDatabaseMapper
import migration.MigrationStatusTracker
import navigationhost.BottomNavigationHost
import navigationutils.NavigationExecutor
import notifications.NotificationDisplayHelper
import notifications.NotificationPresenter
import offlinenotification.NetworkOfflineNotificationBar
import peopledevices.PeopleDevicesEvent
import pushnotifications.PushNotificationsPermissionObtainer
import servererror.ServerErrorDisplayHelper
import app.chart.mapper.SpeedValueFormatter
import uieventhandling.UiEventHandler
import uievents.UiEvent
import viewutils.ViewVisibilityHelper

class MainActivity : ModuleScope(), AppBarHost, IntHashUtilsKt, DeeplinkHost, BottomNavigationHost, MainScreenHost,
    SetupWpa3BannerHost, NotificationHost, UiEventHandler, ComponentScope, NetworkConnectivityHost {

    @Inject
    lateinit var notificationDisplayHelper: NotificationDisplayHelper

    @Inject
    lateinit var migrationStatusTracker: MigrationStatusTracker

    @Inject
    lateinit var purchaseLifecycleObserver: BillingLifecycleObserver

    @Inject
    lateinit var navigationDeeplinkBuilder: NavigationDeeplinkBuilder

    @Inject
    lateinit var membershipPurchaseObserver: BillingClientWrapper

    @Inject
    lateinit var appLaunchSettingsProvider: AppLaunchSettingsProvider

    @Inject
    lateinit var deeplinkComparator: DeeplinkComparator

    @Inject
    lateinit var residentialMediumPartnerDeeplinkHandlerAccessor: ResidentialMediumPartnerDeeplinkHandlerAccessor

    @Inject
    lateinit var activityLaunchHelper: ActivityLaunchHelper

    @Inject
    lateinit var navigationStateHolder: Logger2

    @Inject
    lateinit var appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder

    @Inject
    lateinit var dialogQueueManager: DialogQueueManager

    @Inject
    lateinit var pushNotificationsPermissionObtainer: PushNotificationsPermissionObtainer

    @Inject
    lateinit var networkConnectionStatusReporter: NetworkConnectionStatusReporter

    @Inject
    lateinit var networkTestSpeedToUiValueMapper: SpeedValueFormatter

    @Inject
    lateinit var serverErrorDisplayHelper: ServerErrorDisplayHelper

    @Inject
    lateinit var destinationMapper: WifiMotionSourcesToDatabaseMapper

    @Inject
    lateinit var fragmentLifecycleBindingCallbacks: FragmentLifecycleBindingCallbacks

    @Inject
    lateinit var deviceOfflineNotificationView: BottomNotificationBar

    @Inject
    lateinit var notificationPresenter: NotificationPresenter

    private val stackedBottomNavigation by lazy { findViewById<StackedBottomNavigation>(R.id.stackedBottomNavigation) }
    private val mainViewContainer by lazy { findViewById<View>(R.id.app_residential_main_container) }
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    private val mainViewModel: MainViewModel by viewModels()
    private val collapsingAppBar by lazy { findViewById<CollapsingAppBar>(R.id.main_collapsing_app_bar) }
    private val mainBottomWrapper by lazy { findViewById<View>(R.id.main_bottom_wrapper) }
    /**
     * Cleared only by visibilityResetTask.
     */
    private var isRefreshPending = true
    private val renewMembershipView by lazy {
        findViewById<RenewMembershipView>(R.id.main_renew_membership_widget)
    }
    /**
     * Running this clears isRefreshPending and recomputes the renewal widget's visibility. onStop
     * removes any posted instance from renewMembershipView's queue so it cannot run while the
     * activity is stopped.
     */
    private val visibilityResetTask = Runnable {
        isRefreshPending = false
        renewMembershipView.updateVisibility()
    }
    private val deeplinkViewModel: DeeplinkViewModel by viewModels()
    private val networkConnectivityViewModel: NetworkConnectivityViewModel by viewModels()
    private val membershipRenewalViewModel: MembershipRenewalViewModel by viewModels()
    private val latestSpeedTestResultViewModel: LatestSpeedTestResultViewModel by viewModels()
    private val homeLogoViewModel: HomeLogoViewModel by viewModels()
    private val retailToBusinessMigrationViewModel: RetailToBusinessMigrationViewModel by viewModels()
    private val networkOfflineNotificationBar by lazy {
        NetworkOfflineNotificationBar(resources)
    }
    private val retailToBusinessMigrationBannerWidget by lazy {
        findViewById<RetailToBusinessMigrationBannerView>(R.id.main_retail_to_business_migration_banner_widget)
    }
    /**
     * A plain getter rather than lazy, so each access calls findViewById again.
     */
    private val setupWpa3DraleFenBanner: SetupWpa3DraleFenBanner
        get() = findViewById(R.id.main_setup_wpa3_network)

    // Notifications anchor to the bottom navigation only while it is actually visible on screen.
    val anchorView: View
        get() = when (
            stackedBottomNavigation.visibility == View.VISIBLE &&
                !Rect().also { stackedBottomNavigation.getGlobalVisibleRect(it) }.isEmpty
        ) {
            // A bar that is VISIBLE but scrolled off screen or of zero size yields an empty global
            // rect, so notifications fall back to the nav host fragment's root view.
            true -> stackedBottomNavigation
            else -> navHostFragment.requireView()
        }

    override fun hideAppBar() {
        collapsingAppBar.isGone = true
        // Expanding while gone makes a later reveal start from the expanded state rather than a
        // stale collapsed one.
        collapsingAppBar.setExpanded(true)
    }

    /**
     * The run block only scopes the calls. The three views are hidden together, so the renewal
     * widget never shows without the bar under it.
     */
    override fun hideBottomNavigation() = stackedBottomNavigation.run {
        ViewVisibilityHelper.hide(stackedBottomNavigation)
        ViewVisibilityHelper.hide(mainBottomWrapper)
        ViewVisibilityHelper.hide(renewMembershipView)
        scheduleNavigationRefresh()
    }

    override fun showBottomNavigation() = stackedBottomNavigation.run {
        ViewVisibilityHelper.show(stackedBottomNavigation)
        ViewVisibilityHelper.show(mainBottomWrapper)
        // The renewal widget is not forced visible; updateVisibility decides from its own state.
        // Because of run, refresh() resolves against stackedBottomNavigation first.
        renewMembershipView.updateVisibility()
        refresh()
        scheduleNavigationRefresh()
    }

    /**
     * Shared sink for all navigation commands: the presentation destination is mapped to a
     * navigation target, and NavigationExecutor runs it on the host's NavController with
     * "MainActivity" as the caller label.
     */
    fun navigateToDestination(destination: PresentationDestination) = NavigationExecutor.navigate(
        destinationMapper.map(destination),
        "MainActivity",
        navHostFragment.navController
    )

    private fun showMembershipPurchaseStatusDialog(dataContext: MembershipPurchaseStatusDataContext) {
        // Fixed request code and tag strings identify this dialog in the fragment manager and for
        // its result.
        MembershipPurchaseStatusDialog.newInstance("membershipPurchaseStatusRequestCode", dataContext)
            .show(supportFragmentManager, "membershipPurchaseStatusDialogTag")
    }

    override fun setNavigationTransparent(transparent: Boolean) {
        stackedBottomNavigation.setTransparent(transparent)
    }

    override fun startMainModel() {
        mainViewModel.start(mainViewModel.startArgs)
    }

    override fun consumePendingDeeplink() {
        deeplinkViewModel.consumePendingDeeplink()
    }

    override fun onNetworkRetry() {
        networkConnectivityViewModel.retryConnection()
    }

    override fun showNetworkOfflineNotification() {
        networkOfflineNotificationBar.show()
    }

    override fun handleSettingsEvent(event: UiEvent) {
        when (event) {
            // Only these three event types are handled; any other UiEvent passes through the when
            // with no effect.
            TorreNixSettingsFragment.RenewNowEvent -> {
                membershipRenewalViewModel.onRenewNow()
            }

            is PeopleDevicesEvent.PersonSelected -> mainViewModel.navigate(
                MainDestination.PersonDetails(event.personId)
            )

            is PeopleDevicesEvent.DeviceSelected -> mainViewModel.navigate(
                MainDestination.DeviceDetails(
                    event.macAddress
                )
            )
        }
    }

    fun buildAccessSettingsDeeplink(key: String, value: String): String {
        // Uses the injected builder instance, so each call mutates it in order: base URI, then the
        // single query parameter, then build.
        val baseUri = navigationDeeplinkBuilder.resources.getString(R.string.deeplink_to_accessSettingsFragment)
        navigationDeeplinkBuilder.setBaseUri(baseUri)
        navigationDeeplinkBuilder.appendQueryParameter(key, value)
        return navigationDeeplinkBuilder.build().toString()
    }

    override fun showServerErrorNotification() {
        // A new bar is built on every call, attached to the nav host view and anchored to the
        // bottom navigation rather than anchorView. Its action callback does nothing.
        ServerErrorNotificationBar(
            getString(R.string.bottom_notification_server_error)
        )
            .show(navHostFragment.requireView(), stackedBottomNavigation) { }
    }

    override fun onMainRefreshRequested() {
        mainViewModel.refresh()
    }

    override fun onAnalyticsEventDismissed() {
        // The analytics event is tracked before the view model hears of the dismissal.
        globalAnalyticsReporter().trackEvent(AppAnalyticsEvent.AnalyticsPromptDismissed)
        mainViewModel.onAnalyticsEventDismissed()
    }

    override fun hideSetupWpa3NetworkBanner() {
        ViewVisibilityHelper.hide(setupWpa3DraleFenBanner)
    }

    override fun showSetupWpa3NetworkBanner() {
        ViewVisibilityHelper.show(setupWpa3DraleFenBanner)
    }

    private fun scheduleNavigationRefresh() {
        // Posting delays requestLayout until the current visibility or destination change has been
        // handled on the UI thread, so the container is measured with the bottom bar's new state.
        stackedBottomNavigation.post {
            mainViewContainer.requestLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        r0.a_2(this).a.a()
        super.onCreate(savedInstanceState)
        // Asks for the notification permission where it is a runtime permission and not yet granted.
        val permissionObtainer = pushNotificationsPermissionObtainer
        // Activity result launchers must be registered before the activity reaches STARTED, hence
        // here in onCreate. A denied result is ignored.
        val permissionLauncher = registerForActivityResult(c_2()) { isGranted ->
            if (isGranted) {
                permissionObtainer.onPermissionGranted()
            }
        }
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so the obtainer is told it
        // is granted straight away.
        if (Build.VERSION.SDK_INT >= 33 &&
            i0.a_2.a(permissionObtainer.context, "android.permission.POST_NOTIFICATIONS") !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            permissionObtainer.onPermissionGranted()
        }
        // Both callbacks are set before handleIntent so a deeplink carried by the launch intent is
        // delivered to deeplinkViewModel, and one it cannot handle is reported there too.
        residentialMediumPartnerDeeplinkHandlerAccessor.get().let {
            it.setOnDeeplinkReceived { deeplinkUri ->
                deeplinkViewModel.handleDeeplink(deeplinkUri)
            }
            it.setOnDeeplinkNotHandled(deeplinkViewModel::onDeeplinkNotHandled)
            it.handleIntent(intent)
        }
        // Every lazy view and navHostFragment looks itself up in this layout, so none may be
        // touched before this line.
        setContentView(R.layout.activity_main)
        // Bottom bar selections drive the NavController and are also reported to mainViewModel.
        // Menu item updates are forwarded to the migration tracker.
        stackedBottomNavigation.let { navigation ->
            setupWithNavController(
                navigation,
                navHostFragment.navController
            ) { destinationId ->
                mainViewModel.onBottomNavigationItemSelected(destinationId)
            }
            navigation.setOnUpdateMenuItem { menuItem ->
                migrationStatusTracker.trackMenuItemUpdate(menuItem)
            }
        }
        renewMembershipView.setOnRenewMembershipNowClicked(membershipRenewalViewModel::onRenewNow)
        renewMembershipView.setOnManagePaymentClicked(membershipRenewalViewModel::onManagePayment)
        navHostFragment.navController.let {
            // Two separate listeners: the view model learns the new destination id, then a layout
            // pass is scheduled for the changed chrome.
            it.addOnDestinationChangedListener { _, destination, _ ->
                mainViewModel.onDestinationChanged(destination.id)
            }
            it.addOnDestinationChangedListener { _, _, _ ->
                scheduleNavigationRefresh()
            }
        }
        // The banner's click only reaches the view model; any resulting navigation or dialog comes
        // back through the observers below.
        retailToBusinessMigrationBannerWidget.setOnDownloadBusinessBannerClicked {
            retailToBusinessMigrationViewModel.onDownloadBusinessAppClicked()
        }
        // The WPA3 banner starts hidden and appears only when a fragment calls
        // showSetupWpa3NetworkBanner.
        ViewVisibilityHelper.hide(setupWpa3DraleFenBanner)
        setupWpa3DraleFenBanner.setOnSetupWpa3NetworkClicked {
            mainViewModel.onSetupWpa3NetworkClicked()
        }
        // The fetch is started before the observer is attached. Each emitted result is formatted
        // by the speed mapper and shown anchored to anchorView.
        latestSpeedTestResultViewModel.fetchLatestSpeedTestResult()
        latestSpeedTestResultViewModel.dialogEvents.observe(this) { speedTestResult ->
            notificationDisplayHelper.showSpeedTestResult(
                anchorView,
                networkTestSpeedToUiValueMapper.toUiValue(speedTestResult)
            )
        }
        // Passing false registers the callbacks for the nav host's direct child fragments only,
        // not fragments nested inside them.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleBindingCallbacks, false)
        // All five view models' navigation commands funnel into navigateToDestination.
        mainViewModel.navigationCommands.observe(this) { navigateToDestination(it) }
        deeplinkViewModel.navigationCommands.observe(this) { navigateToDestination(it) }
        membershipRenewalViewModel.navigationCommands.observe(this) { navigateToDestination(it) }
        latestSpeedTestResultViewModel.navigationCommands.observe(this) { navigateToDestination(it) }
        retailToBusinessMigrationViewModel.navigationCommands.observe(this) { navigateToDestination(it) }
        mainViewModel.viewState.observe(this) { viewState ->
            stackedBottomNavigation.render(viewState)
        }
        // The event's payload is ignored; any connectivity dialog event shows the device offline
        // bar.
        networkConnectivityViewModel.dialogEvents.observe(this) {
            showDeviceOfflineNotification()
        }
        membershipRenewalViewModel.viewState.observe(this) { viewState ->
            renewMembershipView.render(viewState)
        }
        membershipRenewalViewModel.dialogEvents.observe(this) { dataContext ->
            showMembershipPurchaseStatusDialog(dataContext)
        }
        retailToBusinessMigrationViewModel.viewState.observe(this) { viewState ->
            retailToBusinessMigrationBannerWidget.render(viewState)
        }
        // Migration dialogs go through the shared queue manager rather than being shown directly.
        retailToBusinessMigrationViewModel.dialogEvents.observe(this) { dialogEvent ->
            dialogQueueManager.show(dialogEvent)
        }
        // The billing observer follows this activity's lifecycle from here on.
        lifecycle.addObserver(purchaseLifecycleObserver)
        // The deeplink view state is resolved against the live NavController. This third
        // destination listener feeds the current destination back to deeplinkViewModel.
        deeplinkViewModel.viewState.observe(this) { viewState ->
            deeplinkComparator.handle(viewState, navHostFragment.navController)
        }
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            deeplinkViewModel.onDestinationChanged(destination.id)
        }
        // The first reporting start. onStart follows right after onCreate, and its null check on
        // reportingJob prevents a second start then.
        networkConnectionStatusReporter.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles intents delivered to an existing instance. The handler's callbacks from onCreate
        // are still in place, so its deeplinks follow the same path.
        residentialMediumPartnerDeeplinkHandlerAccessor.get().handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Restarts reporting after onStop cleared the job; the first start happens in onCreate.
        if (networkConnectionStatusReporter.reportingJob == null) {
            networkConnectionStatusReporter.start()
        }
    }

    override fun onStop() {
        // The background flag is set and the Backgrounded lifecycle event is executed before
        // recording stops and reporting is torn down, all before super.onStop.
        mainViewModel.isAppInBackground = true
        mainViewModel.useCaseExecutor.execute(
            mainViewModel.appLifecycleEventUseCase,
            AppLifecycleEventDomainModel.Backgrounded
        )
        appLaunchDebugLogRecorder.stopRecording()
        networkConnectionStatusReporter.reportingJob?.c(null)
        // Nulling the job is what lets onStart restart reporting when the activity returns.
        networkConnectionStatusReporter.reportingJob = null
        renewMembershipView.removeCallbacks(visibilityResetTask)
        super.onStop()
    }

    override fun showDeviceOfflineNotification() {
        // Uses the injected bar, shown over the nav host view at anchorView. Its action opens the
        // system wireless settings screen.
        deviceOfflineNotificationView.show(
            navHostFragment.requireView(), anchorView
        ) {
            startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
        }
    }

    override fun onDestroy() {
        // Recording is also stopped in onStop, so this repeats that call on destruction.
        appLaunchDebugLogRecorder.stopRecording()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after super.onResume, so the view model sees the resume once the activity is
        // in the resumed state.
        mainViewModel.onResume()
    }
}
