/*
 * Hosts the app's single navigation graph behind a drawer, a membership banner and an alert sheet,
 * and turns launch intents, view model state and view model events into navigation and dialogs.
 * onCreate must assign navController first, because handleIntent, the view model observers, the
 * drawer click stream and back handling all navigate through it. The companion launchers put a
 * destination id under EXTRA_OPEN_FRAGMENT, and handleIntent reads it on first creation and on
 * each onNewIntent; without a signed-in token it routes to sign-in or splash instead. Rx
 * subscriptions collect in one CompositeDisposable, the unauthorized receiver lives from onCreate
 * to onDestroy, and every location dialog shares the single blurredDialog slot.
 */
package com.zenlafen.plume.presentation.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.zenlafen.plume.AppSettings
import com.zenlafen.plume.core.billing.PaymentManager
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.view.AlertSheet
import com.zenlafen.plume.presentation.view.PlumeNavigationView
import com.zenlafen.plume.presentation.view.membership.MemberShipBanner
import com.zenlafen.plume.presentation.view.navigationdrawer.PlumeDrawerLayout
import analytics.AnalyticsManager
import app.check.SuspendingBooleanCheck
import cloudconfiguration.CloudConfigurationRefresher
import ed0.DrawerNavigationListener
import prefs.DebugPrefs
import partner.PartnerPrefs
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import j10.BackPressAware
import j30.WebNavigation
import km0.ContextUtils
import km0.DialogFactory
import km0.PartnerDelegate
import km0.PermissionGate
import km0.PermissionHelper
import km0.RationaleParams
import ky.NavigationEvent
import ky.NavigationUtils
import mj0.ActionHandler
import mj0.BaseActivity
import mj0.CreatePersonView
import mj0.MainView
import mj0.RenewalApiErrorDialog
import pi0.SupportLauncher
import qk.BackStackListener
import t20.MembershipAware
import ti0.FragmentNavigator
import ti0.ViewUtils
import v00.AppNavigation
import session.AccountSession

class MainActivity : BaseActivity(),
    MainView,
    BackStackListener.Callback {

    companion object {
        /**
         * Starts this activity on the home destination with the onboarding flag. CLEAR_TASK with
         * NEW_TASK finishes every other activity of the task, so MainActivity becomes its root and
         * reads the extras through handleIntent.
         */
        fun launchHomeFromOnboarding(context: Context, isOnboarding: Boolean) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("EXTRA_OPEN_FRAGMENT", R.id.homeScreenFragment)
                putExtra("EXTRA_FROM_ONBOARDING", isOnboarding)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * NEW_TASK is set because the given context may not be an activity, so the system settings
         * screen opens in its own task.
         */
        fun openSystemSettings(context: Context) {
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Only the destination extra is set. handleIntent gives this id its own branch, which also
         * paints the drawer layout white before navigating.
         */
        fun launchWifiSecurity(context: Context) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("EXTRA_OPEN_FRAGMENT", R.id.globalAction_to_wifiSecurityFragment)
            }
            context.startActivity(intent)
        }

        /**
         * CLEAR_TOP with NEW_TASK removes activities stacked above an existing MainActivity.
         * handleIntent navigates to signIn only when a token exists; without one, an intent with
         * no data goes to the splash screen.
         */
        fun launchSignIn(context: Context) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("EXTRA_OPEN_FRAGMENT", R.id.signIn)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Handled by the generic branch of handleIntent, which navigates straight to the id.
         */
        fun launchBeldaVex(context: Context) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("EXTRA_OPEN_FRAGMENT", R.id.beldaVexFragment)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    private val alertSheet: AlertSheet by lazy { findViewById(R.id.alertSheet) }

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * One slot for the location dialogs. Each new dialog replaces the reference, and
     * ensureLocationPermission checks isShowing() on it to avoid stacking a second dialog.
     */
    var blurredDialog: BlurredDialogFragment? = null

    /**
     * Created in onCreate after the launch intent is handled and before setupClickListeners passes
     * it to the drawer action handler; onResume also uses it.
     */
    lateinit var presenter: CreatePersonView

    @Inject
    lateinit var appComponent: AppSettings

    /** A 401 on the signed-in session (RxErrorHandlingCallAdapterFactory) ends it: back to sign-in. */
    private val unauthorizedReceiver = object : BroadcastReceiver() {
        // Runs on the main thread for each matching broadcast while registered, from onCreate to
        // onDestroy.
        override fun onReceive(context: Context, intent: Intent) = appComponent.handleUnauthorized()
    }

    @Inject
    lateinit var appPrefs: AccountSession

    /** Fails once the phone is on another network than the sign-in's (BellSessionDataRepository). */
    @Inject
    lateinit var sessionCheck: SuspendingBooleanCheck

    @Inject
    lateinit var cloudConfigurationRefresher: CloudConfigurationRefresher

    @Inject
    lateinit var partnerPrefs: PartnerPrefs

    @Inject
    lateinit var partnerDelegate: PartnerDelegate

    @Inject
    lateinit var debugPrefs: DebugPrefs

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dialogUtil: SupportLauncher

    private val mainDrawerLayout: PlumeDrawerLayout by lazy { findViewById(R.id.mainDrawerLayout) }

    private val navigationView: PlumeNavigationView by lazy { findViewById(R.id.navigationView) }

    private val membershipBanner: MemberShipBanner by lazy { findViewById(R.id.membershipBanner) }

    private val renewNow: TextView by lazy { findViewById(R.id.renewNow) }

    private val navigationViewLogo: ImageView by lazy { findViewById(R.id.ImageView_logo) }

    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private val mainContent: View by lazy { findViewById(R.id.constraintMain) }

    /**
     * Created on the first drawer click, since only the click subscription's callback reads it.
     */
    private val actionHandler: ActionHandler by lazy { ActionHandler() }

    /**
     * Holds the drawer click subscription and every permission request subscription. It is
     * disposed in onDestroy, after which RxJava disposes anything still added to it immediately.
     */
    private var disposables = CompositeDisposable()

    /**
     * Built at construction with this activity; permission results reach it only because
     * onRequestPermissionsResult forwards them.
     */
    private val permissionHelper = PermissionGate(this)

    private val viewModel: MainViewModel by viewModels()

    /**
     * Finds the nav host fragment, then asks its child manager for the fragment under the same
     * container id, which is the destination currently shown. The result is null when the host is
     * missing or holds nothing.
     */
    private val currentFragment: Fragment?
        get() {
            val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            return hostFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        }

    val mainViewModel: MainViewModel
        get() = viewModel

    /**
     * Checks that location services are on and fine location is granted, showing the matching dialog otherwise.
     */
    fun ensureLocationPermission(fragment: Fragment, omDialogDismissed: (Boolean) -> Unit = {}): Boolean {
        // The rationale dialog is shown at most once per call.
        var askRationale = true

        // Three cases are checked in order: location services off, then fine location not granted,
        // then both fine. Only the last returns true, so a caller can proceed only on true and
        // otherwise waits for the dialogs or the callback.
        return when {
            !PermissionHelper.isLocationEnabled(this) -> {
                // already showing dialog
                if (blurredDialog?.isShowing() == true) {
                    // While a dialog is showing, the location-off case returns without calling
                    // omDialogDismissed, whereas the permission case below reports false.
                    return false
                }

                val message = getString(R.string.location_service_explanation)
                // When the partner has no phone support, the secondary button resource passed is
                // 0; the secondary click is still wired to callSupport.
                blurredDialog = DialogFactory.createDialog(
                    this,
                    titleResId = R.string.here_is_why_plume_needs_permission,
                    messageText = message,
                    primaryButtonResId = R.string.go_to_settings,
                    secondaryButtonResId = if (partnerPrefs.hasPhoneSupport()) R.string.call_support else 0,
                )
                blurredDialog?.let { dialog ->
                    dialog.setOnPrimaryClick { openLocationSettings() }
                    dialog.setOnSecondaryClick { callSupport() }
                    // The caller learns of dismissal with true. The settings button does not
                    // re-check, so the next check happens only when the caller calls again.
                    dialog.setOnDismiss { omDialogDismissed(true) }
                    // Shown in the fragment's child manager under the tag BLE, so the dialog
                    // belongs to that fragment.
                    dialog.show(fragment.childFragmentManager, "BLE")
                }
                false
            }
            !permissionHelper.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                // already showing dialog
                if (blurredDialog?.isShowing() == true) {
                    // A dialog already covers the screen, so the caller is told false at once and
                    // no second request is made.
                    omDialogDismissed(false)
                    return false
                }

                val message = getString(R.string.plume_needs_ble_activated_to_detect)
                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                val params = RationaleParams(
                    rationaleMessage = message,
                    permissions = permissions,
                )
                // The subscription stays in disposables until onDestroy, and its callback may run
                // after this method has already returned false.
                disposables.add(
                    permissionHelper.requestPermissions(params).subscribe { granted: Boolean ->
                        if (granted) {
                            // A grant only closes any open dialog and does not call the caller
                            // back, so the caller must check again to learn of it.
                            blurredDialog?.dismiss()
                        } else {
                            // The first denial with no dialog open shows one rationale dialog and
                            // clears askRationale, so a later result on this same subscription
                            // skips it. Example: deny, rationale shown, deny again; the second
                            // result goes to the back-stack branch.
                            if (blurredDialog?.isShowing() != true && askRationale) {
                                val message = getString(R.string.plume_needs_ble_activated_to_detect)
                                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                                val params = RationaleParams(message, permissions)
                                askRationale = false
                                blurredDialog = permissionHelper.createRationaleDialog(params)
                                blurredDialog?.setOnDismiss { omDialogDismissed(true) }
                                blurredDialog?.show(fragment.childFragmentManager, "BLE")
                            } else if (!navController.popBackStack()) {
                                // Go back when the fragment has a back stack, otherwise ask again
                                if (fragment.childFragmentManager.backStackEntryCount > 0) {
                                    // Reached when the nav controller has nothing to pop and the
                                    // fragment's child manager has entries. Back goes through
                                    // onBackPressed, where a BackPressAware fragment may consume
                                    // it.
                                    onBackPressed()
                                } else {
                                    blurredDialog?.dismiss()
                                    // Otherwise the check restarts for the same fragment with the
                                    // default no-op callback, so the retry never calls the
                                    // original omDialogDismissed.
                                    ensureLocationPermission(fragment)
                                }
                            }
                        }
                    }
                )
                // The permission case always returns false at once; the outcome arrives only
                // through the subscription.
                false
            }
            else -> {
                // Both conditions hold, so any leftover dialog from an earlier call is dismissed.
                blurredDialog?.dismiss()
                true
            }
        }
    }

    /**
     * Asks the package manager for one fixed package. getPackageInfo throws NameNotFoundException
     * when the package is absent, which maps to false.
     */
    override fun isSamsungAppInstalled(): Boolean {
        return try {
            packageManager.getPackageInfo("com.samsung.android.oneconnect", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun observeViewModel() {
        // Runs for each new state while this activity is at least started, and each field of the
        // state drives one part of the UI.
        viewModel.viewState.observe(this) { state ->
            if (state.subscriptionPrice != null && state.subscriptionPeriod != null) {
                // Renewal opens only when both price and period are non-null; a state with just
                // one of them skips this block.
                navController.navigate(
                    AppNavigation.toMembershipRenewal(
                        state.subscriptionPrice,
                        state.subscriptionPeriod,
                    ),
                )
                viewModel.showBannerState()
            }

            // showMembershipBanner is called when the state asks to hide the banner or the shown
            // fragment refuses membership. Only otherwise is bannerState bound.
            if (state.hideBanner || !canShowMembership()) {
                showMembershipBanner()
            } else {
                membershipBanner.bind(state.bannerState)
            }

            // Only true animates the banner; false leaves it as it is.
            handleMembership(state.disabledMembershipViewTapped)

            // Set again on each state. setOnClickListener replaces the previous listener, so one
            // renew handler is attached at a time.
            renewNow.setOnClickListener { requestRenew() }

            // Drawer item visibility follows the state on every emission.
            navigationView.setAccessMenuItemVisible(state.accessMenuVisible)

            navigationView.setPodsItemVisible(state.wpa3PodsMenuVisible)
        }

        // Null SKU details are skipped here and again in startPurchase.
        viewModel.getSkuDetailsEvents().observe(this) { skuDetails ->
            skuDetails?.let { startPurchase(it) }
        }

        // Each link opens the manage-account web view.
        viewModel.getLinkEvents().observe(this) { link ->
            navigateToManageAccount(link)
        }
    }

    private fun startPurchase(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            // Launches the billing flow with this activity as host, built from a single
            // SkuDetails.
            paymentManager.launchBillingFlow(
                this,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build(),
            )
        }
    }

    /**
     * Launches support first, then records the event; the location dialog's secondary button calls
     * this.
     */
    fun callSupport() {
        dialogUtil.launch(this)
        analyticsManager.trackEvent("Onboarding - Call us")
    }

    /**
     * The description is formatted with phone, then email, as its two arguments. It shares the
     * RenewalApiErrorTag tag with showRenewalApiError.
     */
    private fun showRenewalErrorDialog(contactPhone: String, contactEmail: String) {
        BlurredDialogFragment.newInstance(
            R.layout.dialog_renew_api_error,
            canDismiss = true,
            description = getString(
                com.zenlafen.plume.iguana.R.string.renewal_error_dialog_description,
                contactPhone,
                contactEmail,
            ),
        ).show(
            supportFragmentManager,
            "RenewalApiErrorTag",
        )
    }

    /**
     * Returns the controller set in onCreate; calling this before that throws.
     */
    override fun getNavController(): NavController {
        return navController
    }

    fun handleMembership(show: Boolean) {
        if (show) {
            membershipBanner.startAnimation()
        }
    }

    /**
     * Stores the intent first, so getIntent() matches the one being handled. The partner delegate
     * then runs any pending action before routing.
     */
    fun handleIntent(intent: Intent) {
        this.intent = intent
        partnerDelegate.deliverPendingAction()
        val token = appPrefs.token
        if (token.isNullOrBlank()) {
            // If not signed in, only the login deeplink opens sign-in
            if (intent.dataString?.startsWith("plume://login") == true) {
                navController.navigate(R.id.signIn)
            } else {
                intent.dataString?.let { viewModel.dispatchDeepLinkAction(it) }
                navigateToSplash()
            }
            return
        }

        // 0 means no destination was requested, since getIntExtra falls back to 0.
        var openFragmentId = intent.getIntExtra("EXTRA_OPEN_FRAGMENT", 0)

        val ampDeeplink = intent.dataString
        // When signed in, a login link overrides any requested destination and opens home, with
        // both home flags read from extras that default to false.
        if (ampDeeplink != null && ampDeeplink.startsWith("plume://login")) {
            openFragmentId = R.id.homeScreenFragment
        }
        if (openFragmentId != 0) {
            when (openFragmentId) {
                R.id.globalAction_to_wifiSecurityFragment -> {
                    mainDrawerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    navController.navigate(openFragmentId)
                }
                R.id.quarantinedDeviceFragment -> {
                    // This destination needs both EXTRA_MAC and extraFqdn; if either is missing,
                    // handleIntent throws IllegalArgumentException.
                    val mac = intent.getStringExtra("EXTRA_MAC")
                        ?: throw IllegalArgumentException("mac must be provided.")
                    val fqdn = intent.getStringExtra("extraFqdn")
                        ?: throw IllegalArgumentException("fqdn must be provided.")
                    navigateToWifiSecurity(mac, fqdn)
                }
                R.id.homeScreenFragment -> {
                    // Both flags default to false; for example, launchHomeFromOnboarding(context,
                    // true) yields toHome(true, false).
                    val isFromOnboarding = intent.getBooleanExtra("EXTRA_FROM_ONBOARDING", false)
                    val showSmartThingsDialog = intent.getBooleanExtra("EXTRA_SHOW_ST_DIALOG", false)
                    navController.navigate(
                        AppNavigation.toHome(isFromOnboarding, showSmartThingsDialog),
                    )
                }
                R.id.updatingPodsFragment -> {
                    navController.navigate(openFragmentId)
                }
                R.id.deviceDetailsFragment -> {
                    // EXTRA_DEVICE_MAC is required and its absence throws; EXTRA_STARTED_FROM_MAIN
                    // defaults to false.
                    val mac = intent.getStringExtra("EXTRA_DEVICE_MAC")
                        ?: throw IllegalArgumentException("mac must be provided.")
                    val startedFromMain = intent.getBooleanExtra(
                        "EXTRA_STARTED_FROM_MAIN",
                        false,
                    )
                    navController.navigate(
                        AppNavigation.toDeviceDetails(
                            mac,
                            startedFromMain = startedFromMain,
                        ),
                    )
                }
                else -> {
                    // Any other id, such as signIn or the launchBeldaVex destination, is navigated
                    // to directly.
                    navController.navigate(openFragmentId)
                }
            }
        } else {
            // No fragment requested: let the view model handle the data URI
            viewModel.handleDeepLink(intent.dataString)
        }
    }

    /**
     * Opens the web view titled with the manage_account string, then calls showMembershipBanner.
     */
    private fun navigateToManageAccount(link: String) {
        val navDirections = WebNavigation.toWebView(
            getString(R.string.manage_account),
            link,
            autoHideLoader = true,
        )
        navController.navigate(navDirections)
        showMembershipBanner()
    }

    /**
     * autoSwitchToMain is always true from here; the quarantined-device branch of handleIntent
     * calls this.
     */
    fun navigateToWifiSecurity(mac: String, fqdn: String) {
        navController.navigate(
            AppNavigation.toAnomalyDetails(
                mac = mac,
                fqdn = fqdn,
                autoSwitchToMain = true,
            ),
        )
    }

    /**
     * Passes the banner to ViewUtils.gone; observeViewModel, navigateToManageAccount and
     * onMembershipDismissed call it.
     */
    fun showMembershipBanner() {
        ViewUtils.gone(membershipBanner)
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    /**
     * Brings the alert sheet and navigation view in front of their siblings, then moves the sheet
     * down by the status bar height.
     */
    private fun setupStatusBarMargin() {
        alertSheet.bringToFront()
        navigationView.bringToFront()
        // Looks up the platform's own status bar height resource by name; the next step reads it
        // in pixels.
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
        (alertSheet.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Edits the existing layout params in place; this runs in onCreate, before the first
            // layout pass.
            topMargin = resources.getDimensionPixelSize(statusBarHeight)
        }
    }

    private fun applyNavigationTopMargin() {
        // Extra navigation view top margin on API 30 and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // getDimension gives pixels as a float and toInt truncates it; for example, 63.75
            // becomes 63.
            val extraTopMargin = resources.getDimension(R.dimen.navigation_view_top_margin_24dp).toInt()
            ViewUtils.setMargins(
                mainNavigationView = navigationView,
                leftMargin = 0,
                topMargin = extraTopMargin,
                rightMargin = 0,
                bottomMargin = 0,
            )
        }
    }

    /** The diagnostic is offered in debug mode, to a screen still shown. */
    fun canShowDiagnostic(fragment: androidx.fragment.app.Fragment): Boolean = debugPrefs.getDebugEnabled() && fragment.isAdded

    /**
     * Defers to the shown fragment when it implements MembershipAware; with no fragment, or a
     * fragment of any other type, membership may show.
     */
    fun canShowMembership(): Boolean {
        return (currentFragment as? MembershipAware)?.canShowMembership() ?: true
    }

    /**
     * Used by the renew button and by the retry button of the renewal error dialog.
     */
    fun requestRenew() {
        viewModel.fetchIspRenewalLink()
    }

    /**
     * Also reached from the up button and from the location permission flow.
     */
    override fun onBackPressed() {
        val navFragment = currentFragment
        // A BackPressAware fragment consumes back when its consumeBackPress() returns true.
        val interceptBack = (navFragment as? BackPressAware)?.consumeBackPress() ?: false
        if (interceptBack) {
            return
        }
        // Reached only when no fragment consumed the press.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app starts with the newest cloud configuration (support contacts, links).
        cloudConfigurationRefresher.refresh()

        // Must come before handleIntent and every observer, since all of them navigate through it.
        navController = findNavController(R.id.nav_host_fragment)

        // Navigate based on launch intent, only on first creation; a recreated activity keeps
        // its restored back stack
        if (savedInstanceState == null) handleIntent(intent) else partnerDelegate.deliverPendingAction()

        // Create the presenter
        presenter = CreatePersonView(this)
        // Registered as not exported, so other apps cannot deliver to it.
        ContextCompat.registerReceiver(
            this, unauthorizedReceiver, IntentFilter(AccountSession.ACTION_UNAUTHORIZED), ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Let the partner delegate and payment manager follow the lifecycle
        lifecycle.addObserver(partnerDelegate)
        lifecycle.addObserver(paymentManager)

        // Setup navigation and UI
        mainDrawerLayout.hostActivity = this
        mainDrawerLayout.analyticsManager = analyticsManager
        viewModel.navDrawerView = mainDrawerLayout
        viewModel.alertSheetView = alertSheet
        // The listener receives every destination change, including the one already current when
        // it is added.
        navController.addOnDestinationChangedListener(DrawerNavigationListener(this, mainDrawerLayout, navigationView, partnerPrefs))

        // Status bar & margins
        setupStatusBarMargin()

        // UI interactions and observers
        setupClickListeners()
        // Observers are attached after navController and the drawer are set up, since their
        // callbacks use both.
        observeViewModel()
        observeEvents()
        observeNavigationEvents()
        // Actions from the partner delegate go to handleAuthority, while URI data from intents
        // goes to handleDeepLink or dispatchDeepLinkAction.
        partnerDelegate.setDeepLinkListener(
            object : PartnerDelegate.DeepLinkListener {
                override fun onDeepLinkAction(deepLinkAction: String) {
                    viewModel.handleAuthority(deepLinkAction)
                }
            },
        )

        // A long press on the drawer logo opens the debug menu for the shown fragment, passing
        // whether debug mode is on. Returning false leaves the press unconsumed.
        navigationViewLogo.setOnLongClickListener {
            currentFragment?.let { fragment ->
                FragmentNavigator.openDebugMenu(fragment, debugPrefs.getDebugEnabled())
            }
            false
        }

        // Only fragments attached directly to the nav host are watched.
        registerFragmentLifecycle()

        // Apply navigation top margin using ViewUtils
        applyNavigationTopMargin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        unregisterReceiver(unauthorizedReceiver)
        // Ends the drawer click stream and any pending permission request subscriptions.
        disposables.dispose()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent becomes an empty one. When signed out it leads to splash; when signed in
        // it passes a null URI to handleDeepLink.
        handleIntent(intent ?: Intent())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The focused view is passed only when it is an EditText; otherwise null is passed.
            ContextUtils.hideKeyboard(this, currentFocus as? EditText)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The alert sheet is dismissed on every pause.
        alertSheet.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after the framework call, so PermissionGate sees every result.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // A screen that the shown fragment starts for this activity (a new
    // person, 10901) answers here; its result is handed on to that fragment. Codes from 0x10000
    // up are the result registry's own, which it has already handed to the fragment that asked.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode < 0x10000) currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Menu visibility and the badge are refreshed on every resume.
        presenter.updateMenuVisibility()
        alertSheet.updateBadge()
        // A signed-in session that comes back on another network no longer holds: it ends as a 401 does.
        if (!appPrefs.token.isNullOrBlank()) lifecycleScope.launch { if (!sessionCheck.check()) appComponent.handleUnauthorized() }
    }

    /**
     * This and setSecurityMenuVisible each toggle one drawer item by its id.
     */
    override fun setAccountMenuVisible(visible: Boolean) {
        if (visible) {
            mainDrawerLayout.showViewById(R.id.account)
        } else {
            mainDrawerLayout.hideViewById(R.id.account)
        }
    }

    override fun setSecurityMenuVisible(visible: Boolean) {
        if (visible) {
            mainDrawerLayout.showViewById(R.id.security)
        } else {
            mainDrawerLayout.hideViewById(R.id.security)
        }
    }

    /**
     * Does nothing while splash is current. Otherwise it pops up to and including
     * homeScreenFragment, if that is on the back stack, then opens splash; for example, home with
     * devices above it are both popped before splash is pushed.
     */
    fun navigateToSplash() {
        val currentDest = navController.currentDestination
        val alreadyInSplash = currentDest != null &&
            currentDest.id == R.id.splashScreenFragment
        if (!alreadyInSplash) {
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.homeScreenFragment, true)
                .build()
            navController.navigate(R.id.splashScreenFragment, null, options)
        }
    }

    private fun showRenewalApiError() {
        val dialog = RenewalApiErrorDialog()
        // Retry asks for the renewal link again.
        dialog.setOnRetryClick { requestRenew() }
        dialog.show(
            supportFragmentManager,
            "RenewalApiErrorTag",
        )
    }

    /**
     * Uses AppNavigation.toWebView with only the url, whereas navigateToManageAccount uses
     * WebNavigation.toWebView with a title.
     */
    private fun navigateToUrl(link: String) {
        val navDirections = AppNavigation.toWebView(
            url = link,
        )
        navController.navigate(navDirections)
    }

    private fun observeEvents() {
        // A purchase acknowledgement shows the welcome-back dialog, the two error kinds show the
        // two renewal error dialogs, and random MAC education opens its link.
        viewModel.events.observe(this) { event ->
            when (event) {
                is MainViewModel.PurchaseAcknowledged -> {
                    showWelcomeBackDialog()
                }
                is MainViewModel.ApiErrorDialogCommand -> {
                    showRenewalErrorDialog(event.contactPhone, event.contactEmail)
                }
                is MainViewModel.ErrorOccurred -> {
                    showRenewalApiError()
                }
                is MainViewModel.RandomMacEducation -> {
                    navigateToUrl(event.link)
                }
            }
        }
    }

    /**
     * A dismissable dialog under its own tag.
     */
    private fun showWelcomeBackDialog() {
        BlurredDialogFragment.newInstance(
            fragmentResId = R.layout.dialog_welcome_back_renew,
            canDismiss = true,
        ).show(
            supportFragmentManager,
            "WelcomeBackDialogTag",
        )
    }

    /**
     * The banner goes away here only when the shown fragment refuses membership.
     */
    override fun onMembershipDismissed() {
        if (!canShowMembership()) {
            showMembershipBanner()
        }
    }

    /**
     * Passes the main content to ViewUtils.invisible.
     */
    override fun hideMainContentInternal() {
        ViewUtils.invisible(mainContent)
    }

    private fun setupClickListeners() {
        // throttleFirst keeps the first click and drops the rest for 1000 ms; for example, clicks
        // at 0, 400 and 1100 ms give two actions, at 0 and 1100.
        disposables.add(
            navigationView.getClicksObservable()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { actionId ->
                    actionHandler.handleAction(
                        actionId = actionId,
                        presenter = presenter,
                        navController = navController,
                        analyticsManager = analyticsManager,
                        mainViewModel = viewModel,
                        appPrefs = appPrefs,
                        drawerLayout = mainDrawerLayout,
                        activity = this,
                    )
                },
        )
    }

    private fun observeNavigationEvents() {
        // Navigate goes through navigateSafely, while Back uses navigateUp, which follows the
        // graph rather than the onBackPressed handling.
        viewModel.navigationEvents.observe(this) { event ->
            when (event) {
                is NavigationEvent.Navigate -> {
                    NavigationUtils.navigateSafely(
                        navController = navController,
                        direction = event.getDirections(),
                    )
                }
                NavigationEvent.Back -> navController.navigateUp()
            }
        }
    }

    private fun registerFragmentLifecycle() {
        // false registers non-recursively, so fragments nested inside destinations do not reach
        // BackStackListener.
        navHostFragment.childFragmentManager
            .registerFragmentLifecycleCallbacks(
                BackStackListener(this),
                false,
            )
    }
}
