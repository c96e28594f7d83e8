/*
 * Drives the home screen. onCreate builds a HomeScreenPresenter, onResume attaches this fragment
 * to it as its HomeScreenView, and onPause detaches it again; the presenter then calls the view
 * methods here to draw the network, footer badges, alert sheet, motion indicator and dialogs. The
 * toolbar and alert-sheet helpers are borrowed from the main view model in onActivityCreated, so
 * any method that touches navDrawerView or alertSheetView needs that step to have run first. Rx
 * subscriptions and throttled click handlers share one CompositeDisposable, which onPause clears
 * and onResume fills again. A main-thread Handler debounces the motion-off state.
 */
package com.zenlafen.plume.presentation.homescreen

import alerts.BottomSheet
import alertsheet.AlertBadgeController
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import animation.fadeIn
import animation.hide
import apps.AppLauncher
import badge.Badge
import badge.DetailBadge
import badge.FeatureBadge
import badge.NetworkBadge
import com.galdenix.common.ui.widget.loadingicon.LoadingIconView
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.NetworkStatus
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.AnomalyDetectedCard
import com.zenlafen.plume.notification.alert.PlumeDownAlertCard
import com.zenlafen.plume.notification.alert.RateThisAppCard
import com.zenlafen.plume.notification.alert.SmartThingsAccountCard
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.fragments.RateAppDialogFragment
import com.zenlafen.plume.presentation.home.PlumeDownTroubleshootingActivity
import com.zenlafen.plume.presentation.settings.FeedbackActivity
import com.zenlafen.plume.presentation.view.BottomBadgeView
import com.zenlafen.plume.presentation.view.HomeNetworkView
import com.zenlafen.plume.presentation.view.PulseNodeView
import com.zenlafen.plume.presentation.meldaro.MeldaRoDialog
import devices.AssignDeviceListAdapter
import di.AppComponentHolder
import directions.GlobalDirections
import eightbitlab.com.blurview.BlurView
import extensions.FragmentNavigator
import extensions.makeVisible
import extensions.onThrottledClick
import extensions.setVisible
import homescreen.BaseFragment
import homescreen.HomeScreenPresenter
import homescreen.HomeScreenView
import homescreen.HomeScreenViewState
import homescreen.HomeStatusController
import com.zenlafen.plume.presentation.homescreen.PresenterFactory
import homescreen.WifiMotionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import navdrawer.ToolbarHelper
import navigation.HomeNavAction
import optimization.OptimizationDialog
import org.parceler.Parcels
import partner.DialogRouter
import partner.PartnerPrefs
import permissions.launchPermissionFlow
import prefs.AccountSession
import snackbar.SnackbarProvider

/**
 * Implements HomeScreenView so the presenter can call back into this fragment, and gives
 * BaseFragment the view state and view model types; render receives each HomeScreenViewState.
 */
class HomeScreenFragment : BaseFragment<HomeScreenViewState, HomeScreenViewModel>(), HomeScreenView {

    /**
     * These are read without null checks, so they must be assigned before any method that uses
     * them runs; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appPrefs: AccountSession
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var dialogRouter: DialogRouter
    lateinit var snackbarProvider: SnackbarProvider

    /**
     * Holds the last dialog shown so later calls can check its visibility or dismiss it; the field
     * is not cleared on dismissal, so checks go through isVisible.
     */
    private var optimizationDialog: OptimizationDialog? = null
    /**
     * The last alert sheet shown; closeAlertSheet sets it back to null in onPause, so the next
     * showAlertSheet builds a fresh sheet.
     */
    private var alertBottomSheet: BottomSheet? = null
    /**
     * Created in onCreate; every lifecycle callback after that uses it.
     */
    private lateinit var presenter: HomeScreenPresenter
    /**
     * Both helpers are taken from the main view model in onActivityCreated and are not owned by
     * this fragment; using them before that step throws.
     */
    private lateinit var navDrawerView: ToolbarHelper
    private lateinit var alertSheetView: AlertBadgeController
    /**
     * True while a delayed motion reset is posted on handler; it keeps scheduleMotionReset from
     * queuing a second callback.
     */
    private var motionResetPending = false

    val args: WifiMotionViewModel by navArgs()

    /**
     * Bound to the main looper, so the delayed motion reset updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Collects the alert-sheet, rating and click subscriptions; onPause clears it rather than
     * disposing it, so it can be reused after the next onResume.
     */
    private val disposables = CompositeDisposable()

    // Notifies the main view model whenever the home screen destination is reached
    private val homeNavAction = HomeNavAction(R.id.homeScreenFragment) {
        // homeNavAction is added as a destination listener in onResume and removed in onPause, so
        // this runs only while the fragment is resumed.
        FragmentNavigator.mainViewModel(this).observeRenewalBanner()
    }

    /**
     * Scoped to this fragment and handed to BaseFragment through viewModel().
     */
    private val homeScreenViewModel: HomeScreenViewModel by viewModels()

    override val layout: Int = R.layout.fragment_home_screen

    /**
     * Built on first use, which needs partnerPrefs to be assigned; the first access is the setup
     * call in onViewCreated.
     */
    private val statusController by lazy { HomeStatusController(partnerPrefs.homeStatusConfig(), this, analytics()) }

    /**
     * Built once and reused, so the visibility check in showMeldaRoDialog sees the same
     * instance; closing it refreshes the presenter.
     */
    val meldaRoDialog by lazy {
        val dialog = MeldaRoDialog()
        dialog.setDialogListener { presenter.refresh() }
        dialog
    }

    override var isModal = false

    override val statusBarColor: Int = R.color.toolbar_transparent

    /**
     * Each of these getters looks the view up again on every access through requireView, so
     * reading one before the view exists or after it is destroyed throws IllegalStateException.
     */
    val blurView: BlurView
        get() = requireView().findViewById(R.id.blurView)

    val footerView: BottomBadgeView
        get() = requireView().findViewById(R.id.LinearLayout_footer)

    val bottomSheetContainer: CoordinatorLayout
        get() = requireView().findViewById(R.id.bottomSheetContainer)

    val holdingCoordinatorLayout: CoordinatorLayout
        get() = requireView().findViewById(R.id.holdingCoordinatorLayout)

    private val homeNetworkView: HomeNetworkView
        get() = requireView().findViewById(R.id.homeNetworkView)

    val toolbar: Toolbar
        get() = requireView().findViewById(R.id.homeScreenToolbar)

    val liveMotionView: LoadingIconView
        get() = requireView().findViewById(R.id.liveMotion)

    val mainView: View
        get() = requireView().findViewById(R.id.mainView)

    val meldaRoIcon: ImageView
        get() = requireView().findViewById(R.id.menu_wifi_motion)

    val kingPodView: ImageView
        get() = requireView().findViewById(R.id.kingPod)

    val pulsingNodeView: PulseNodeView
        get() = requireView().findViewById(R.id.home_network_pulsing_node)

    val meldaRoText: TextView
        get() = requireView().findViewById(R.id.textViewMenuMeldaRo)

    val thisDeviceView: View
        get() = requireView().findViewById(R.id.home_network_this_device)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copied into a local so the null check smart-casts for the whole block.
        val arguments = arguments
        var showSmartThingsDialog = false
        if (arguments != null) {
            // The flag is read and its key is then removed, so a re-created fragment that gets the
            // same bundle does not show the SmartThings dialog a second time.
            if (arguments.containsKey(WifiMotionViewModel.SHOW_SMART_THINGS_DIALOG)) {
                showSmartThingsDialog = args.showSmartThingsDialog()
                arguments.remove(WifiMotionViewModel.SHOW_SMART_THINGS_DIALOG)
            }
            // Removing the key first means observeSubscription is triggered once per arguments
            // bundle.
            if (arguments.containsKey("EXTRA_MEMBERSHIP_SUBSCRIPTION")) {
                arguments.remove("EXTRA_MEMBERSHIP_SUBSCRIPTION")
                FragmentNavigator.mainViewModel(this).observeSubscription()
            }
        }

        // The presenter gets the one-shot SmartThings flag and the onboarding flag when it is
        // constructed; injection follows at once, so its dependencies are in place before
        // onViewCreated calls into it.
        presenter = HomeScreenPresenter(this, showSmartThingsDialog, isFromOnboarding())
        AppComponentHolder.appComponent().homeScreenComponent().inject(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call the options-menu callbacks below are never invoked.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Restores the device list saved under STATE_DEVICE_LIST; on a first launch
        // savedInstanceState is null, so the safe call passes null to Parcels.unwrap.
        presenter.restoreDevices(
            Parcels.unwrap<List<DeviceUiModel>>(savedInstanceState?.getParcelable<Parcelable>("STATE_DEVICE_LIST"))
        )

        // This callback runs after onViewCreated, so the toolbar is already inflated when it is
        // handed to navDrawerView.
        val mainViewModel = FragmentNavigator.mainViewModel(this)
        navDrawerView = mainViewModel.navDrawerView
        alertSheetView = mainViewModel.alertSheetView

        navDrawerView.setupToolbar(toolbar)
        navDrawerView.showViewById(R.id.security)
        navDrawerView.showViewById(R.id.adaptiveWiFi)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.setSupportActionBar(toolbar)
        }

        // The presenter is told the view exists before the view model checks for a residential
        // gateway; that check's result comes back through render.
        presenter.onViewCreated()
        viewModel().checkResidentialGateway()

        setupMeldaRoClick()

        fadeInViews()
        // setup must run before bindViews; this call is also what builds the lazy controller.
        statusController.setup()
        statusController.bindViews(
            view.findViewById<BlurView>(R.id.blurView),
            view.findViewById<BottomBadgeView>(R.id.LinearLayout_footer),
            view.findViewById<Toolbar>(R.id.homeScreenToolbar)
        )
    }

    override fun onResume() {
        super.onResume()
        // The presenter is reattached before refresh and the loads, so their view callbacks reach
        // this fragment; onPause undoes each of these steps.
        homeNetworkView.startPulsing()
        presenter.setView(this)
        presenter.refresh()
        showFooter()
        // Subscriptions and click handlers are created again on every resume, because onPause
        // clears the disposables that hold them.
        subscribeToAlertSheet()
        setupNetworkClicks()
        presenter.loadNetwork()
        presenter.loadAlerts()
        addDestinationListener()
    }

    override fun onPause() {
        // Runs the onResume steps in reverse: the presenter is stopped and detached so no callback
        // reaches a paused view, subscriptions are cleared, and any pending motion reset is
        // cancelled before super.onPause.
        homeNetworkView.pauseAnimation()
        closeAlertSheet()
        presenter.stop()
        presenter.setView(null)
        disposables.clear()
        alertSheetView.dismiss()
        footerView.reset()
        removeDestinationListener()
        cancelPendingMotionReset()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The thank-you snackbar shows only when the returned intent carries EXTRA_SHOW_SNACKBAR
        // set to true; a null intent or a false value skips it.
        if (data?.hasExtra("EXTRA_SHOW_SNACKBAR") == true &&
            data.getBooleanExtra("EXTRA_SHOW_SNACKBAR", false)
        ) {
            snackbarProvider.make(requireActivity(), toolbar, R.string.thank_you_message_received, -1).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MENU, menu)
        // Hands the alert_badge menu item to alertSheetView so it can draw its count on the menu;
        // this depends on alertSheetView having been set in onActivityCreated.
        alertSheetView.setAlertBadge(menu.findItem(R.id.alert_badge))
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs each time the menu is prepared, for example after refreshMenu invalidates it, so
        // the add-pod item keeps following presenter.canAddPods.
        alertSheetView.updateBadge()
        menu.findItem(R.id.menu_add_pod)?.isVisible = presenter.canAddPods()
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns true for add-pod, whatever presenter.share returns for share, and the default
     * handling for any other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_add_pod -> {
                findNavController().navigate(R.id.addPods)
                analytics().trackEvent("User taps on the \"+\" menu")
                true
            }

            R.id.menu_share -> {
                analytics().trackEvent("Share Tap")
                presenter.share()
            }

            else -> super.onOptionsItemSelected(item)
        }

    override fun viewModel(): HomeScreenViewModel = homeScreenViewModel

    override fun render(viewState: HomeScreenViewState) {
        // Only the residential-gateway flag of the view state is used here.
        showResidentialGateway(viewState.isResidentialGateway())
    }

    override fun showBadges(visible: Boolean, badgeList: List<Badge>) {
        footerView.setBadges(visible, badgeList)
    }

    fun cancelPendingMotionReset() {
        // Passing null removes every callback and message on handler, not only the motion reset;
        // the flag is then cleared so a new reset can be scheduled.
        handler.removeCallbacksAndMessages(null)
        motionResetPending = false
    }

    override fun deactivate() {
        presenter.setActive(false)
    }

    override fun dismissOptimizationDialog() {
        // Dismisses only a dialog that is showing; the reference itself is kept.
        if (optimizationDialog?.isVisible == true) {
            optimizationDialog?.dismiss()
        }
    }

    override fun showResidentialGateway(isResidentialGateway: Boolean) {
        // Only switches to the gateway icon; false leaves the current image as it is.
        if (isResidentialGateway) {
            kingPodView.setImageResource(R.drawable.ic_residential_gateway_solid)
        }
    }

    override fun showMeldaRoDialog() {
        if (!meldaRoDialog.isVisible) {
            meldaRoDialog.show(childFragmentManager, "wifi_motion_popup")
        }
    }

    override fun startExitAnimation() {
        // Dismisses the dialog and collapses the status panel, then plays one slide_up_fade
        // animation on both the network view and the footer. When the animation ends, the network
        // view is hidden and the optimization result opens. The same Animation instance with its
        // single listener drives both views.
        dismissOptimizationDialog()
        if (statusController.isExpanded()) statusController.collapse()
        AnimationUtils.loadAnimation(activity, R.anim.slide_up_fade).apply {
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        homeNetworkView.hide()
                        openOptimizationResult()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationStart(animation: Animation) {}
                },
            )
        }.also {
            homeNetworkView.startAnimation(it)
            footerView.startAnimation(it)
        }
    }

    override fun dismissAlertSheet() {
        // Unlike closeAlertSheet, this dismisses only a sheet that is showing and keeps the
        // reference; dismissAllowingStateLoss lets it run even after the state has been saved.
        alertBottomSheet?.takeIf(BottomSheet::isShowing)?.dismissAllowingStateLoss()
    }

    fun closeAlertSheet() {
        alertBottomSheet?.dismissAllowingStateLoss()
        alertBottomSheet = null
    }

    fun showFooter() {
        // The badge click listener is set again each time the footer is shown; bringToFront lifts
        // the footer above its sibling views before it fades in.
        val footer = footerView
        setupBadgeClicks()
        footer.bringToFront()
        footer.fadeIn()
        footer.setVisible(true)
    }

    /**
     * False when no dialog has been created yet.
     */
    override fun isOptimizationDialogVisible(): Boolean = optimizationDialog?.isVisible ?: false

    override fun showFooterLoading() = footerView.showLoading()

    override fun openNetwork() {
        navigateTo(PresenterFactory.actionToNetwork())
    }

    override fun clearAlerts() = alertSheetView.clear()

    override fun showAlert(alertCard: AlertCard) = alertSheetView.add(alertCard)

    override fun showConnectionState(connectionState: SummaryResponse.ConnectionState) =
        alertSheetView.setAlerts(connectionState)

    override fun refreshStatus() = statusController.refresh()

    override fun setMeldaRoVisible(visible: Boolean) {
        meldaRoIcon.setVisible(visible)
        meldaRoText.setVisible(visible)
    }

    override fun hideFooterLoading() = footerView.hideLoading()

    override fun showNetworkStatus(status: NetworkStatus?) = statusController.setNetworkStatus(status)

    /**
     * Returns true when the back press only collapsed an expanded status panel; otherwise it
     * navigates up and returns false.
     */
    override fun handleBackPressed(): Boolean {
        if (statusController.isExpanded()) {
            statusController.collapse()
            return true
        }
        findNavController().navigateUp()
        return false
    }

    override fun onHomeLoaded(loaded: Boolean) {
        // The loaded argument is not read. When the launching intent's data host equals
        // buy_pod_deep_link, the buy-pod page opens and the event is recorded; every call then
        // raises the toolbar and the bottom sheet container above the other views.
        val data = requireActivity().intent.data
        if (data != null && getString(R.string.buy_pod_deep_link) == data.host) {
            presenter.openBuyPod(activity)
            analytics().trackEvent("Support - Buy a Pod")
        }
        toolbar.bringToFront()
        bottomSheetContainer.bringToFront()
    }

    override fun showAlertSheet(count: Int) {
        // A sheet that is already showing gets the new count in place; otherwise a new sheet is
        // made only if BottomSheet.canShow allows it, and a null result from newInstance is
        // skipped by the safe call.
        if (alertBottomSheet?.isShowing() == true) {
            alertBottomSheet?.update(count)
        } else if (canShowAlertSheet()) {
            val sheet = BottomSheet.newInstance(count)
            alertBottomSheet = sheet
            sheet?.show(requireActivity().supportFragmentManager, BottomSheet::class.java.simpleName)
        }
    }

    override fun checkFeaturePermissions() {
        val context = requireContext()
        context.launchPermissionFlow()
    }

    override fun showHomeNetwork(animate: Boolean) {
        // The presenter's current device list is passed in after the view is made visible and the
        // status controller is told; animate decides whether the devices animate in.
        homeNetworkView.makeVisible()
        statusController.onNetworkShown()
        homeNetworkView.setDevices(presenter.devices(), animate)
    }

    override fun refreshMenu() {
        activity?.invalidateOptionsMenu()
    }

    fun setupBlur() {
        // Returns early when there is no activity or window. Blurs holdingCoordinatorLayout into
        // blurView, clearing each frame with the window's decor background, with a radius of 20
        // and auto-update so the blur follows changes in the content.
        val decorView = activity?.window?.decorView ?: return
        val background = decorView.background
        blurView.setupWith(holdingCoordinatorLayout).setFrameClearDrawable(background).setBlurAlgorithm(xo0.ScreenBlurAlgorithm(activity)).setBlurRadius(20f).setBlurAutoUpdate(true)
    }

    override fun setEmailItemEnabled(enabled: Boolean) {
        // An enabled item calls updateNavigationItem and a disabled one selectNavigationItem; the
        // security and account items follow the same pattern.
        if (enabled) {
            navDrawerView.updateNavigationItem(R.id.email_TextView)
        } else {
            navDrawerView.selectNavigationItem(R.id.email_TextView)
        }
    }

    private fun isFromOnboarding(): Boolean = args.fromOnboarding()

    fun onNeverRateClicked() {
        // Records the never-rate choice, closes the sheet and removes the rate card. The card
        // passed to remove is a new RateThisAppCard instance.
        appPrefs.markRateNever()
        alertSheetView.dismiss()
        alertSheetView.remove(RateThisAppCard())
    }

    fun onRatingDone() {
        alertSheetView.remove(RateThisAppCard())
    }

    fun onAlertPrimaryClicked(card: AlertCard) {
        // Cards of any other type fall through with no action.
        when (card) {
            is PlumeDownAlertCard -> PlumeDownTroubleshootingActivity.start(activity)
            is AnomalyDetectedCard -> openAnomalyDetails(card.device.mac, card.fqdn)
            is SmartThingsAccountCard -> findNavController().navigate(R.id.linkSamsungAccount)
        }
    }

    override fun showMeldaRoOff() {
        meldaRoIcon.setImageResource(R.drawable.ic_motion_off_filled_bg)
        meldaRoText.setText(R.string.motion_off_menu_title)
    }

    fun onStarSelected(rating: Int) {
        // Ratings of 0 or below do nothing. A rating of 5 or more opens the rate-app dialog and
        // removes the rate card once ratingDone emits. Ratings 1 to 4 open feedback with that
        // rating only when partnerPrefs enables feedback. Every positive rating dismisses the
        // sheet and logs the star count; for example, 3 with feedback on opens FeedbackActivity
        // with 3 and removes the card.
        if (rating > 0) {
            if (rating > 4) {
                val dialog = RateAppDialogFragment()
                // Because this subscription lives in disposables, the clear in onPause stops
                // onRatingDone from running if the dialog finishes after the fragment has paused.
                disposables.add(
                    dialog.ratingDone().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onRatingDone() }, { logError(message = (it as Throwable).localizedMessage) })
                )
                dialog.show(requireActivity().supportFragmentManager, "RateAppDialogFragment")
            } else if (partnerPrefs.isFeedbackEnabled()) {
                FeedbackActivity.startWithRating(activity, FeedbackActivity.Mode.SUPPORT, rating)
                presenter.onFeedbackOpened()
                alertSheetView.remove(RateThisAppCard())
            }
            alertSheetView.dismiss()
            analytics().trackEventWithProperties("Support - App Rating Action", mapOf("Number of star rating selected" to rating))
        }
    }

    override fun showMeldaRoLevel(level: Float) {
        // Restricted accounts ignore motion updates. A level of 0 does not clear the indicator at
        // once but schedules the reset; any nonzero level shows motion and cancels a pending
        // reset.
        if (appPrefs.isRestricted) return
        if (level == 0f) {
            scheduleMotionReset()
        } else {
            showMotionDetected(level)
        }
    }

    /**
     * Disconnected devices are the list size minus connectedCount, e.g. 10 devices with 7
     * connected gives 3. The connected phrase takes the count as its quantity and its format
     * argument, as does the device plural.
     */
    override fun showDeviceStats(devices: MutableList<DeviceUiModel>?, connectedCount: Int) {
        val disconnectedCount = (devices?.size ?: 0) - connectedCount
        val connectedDevices = resources.getQuantityString(
            R.plurals.is_are_x_connected_devices,
            connectedCount,
            connectedCount
        )
        val disconnectedDevices = resources.getQuantityString(R.plurals.device, disconnectedCount, disconnectedCount)
        // When activity is null, stats is null and null is passed to the status controller.
        val stats = activity?.getString(R.string.deviceStats, connectedDevices, disconnectedCount, disconnectedDevices)
        statusController.setDeviceStats(stats)
    }

    fun showMotionDetected(level: Float) {
        // Cancelling first stops a queued reset from overwriting this motion-on state a moment
        // later.
        cancelPendingMotionReset()
        setMeldaRoState(R.drawable.ic_motion_some_filled_bg, R.string.motion_on_menu_title, level)
    }

    fun setMeldaRoState(iconRes: Int, textRes: Int, level: Float) {
        meldaRoIcon.setImageResource(iconRes)
        meldaRoText.setText(textRes)
        liveMotionView.setLevel(level)
    }

    override fun refreshFooter() = footerView.refresh()

    override fun removeAlert(alertCard: AlertCard) = alertSheetView.remove(alertCard)

    // Shows the "no motion" state only if no new motion arrives within a second
    fun scheduleMotionReset() {
        // While a reset is pending, further zero levels are ignored, so the one-second timer
        // counts from the first zero, not the latest. For example, zeros at 0 ms and 600 ms give a
        // reset at 1000 ms.
        if (motionResetPending) return
        motionResetPending = true
        handler.postDelayed({
            motionResetPending = false
            setMeldaRoState(R.drawable.ic_motion_none_filled_bg, R.string.motion_none_menu_title, 0f)
        }, 1000L)
    }

    fun setupMeldaRoClick() {
        meldaRoIcon.setOnClickListener { showMeldaRoDialog() }
    }

    override fun showSmartThingsDialog() {
        val dialog = BlurredDialogFragment.newInstance(R.layout.view_samsung_hub_card, true)
        // tempCd holds only this dialog's subscription and is disposed when the dialog is
        // dismissed; it is kept out of disposables, so onPause does not end it. A positive click
        // opens the given package through AppLauncher, and any other result is ignored.
        val tempCd = CompositeDisposable()
        tempCd.add(
            dialog.events().subscribe {
                when (it) {
                    BlurredDialogFragment.DialogResult.DialogDismissed -> tempCd.dispose()
                    BlurredDialogFragment.DialogResult.PositiveClicked ->
                        AppLauncher.openApp(context, "com.samsung.android.oneconnect")
                    else -> {}
                }
            }
        )
        dialog.show(requireActivity().supportFragmentManager, "smart_things_dialog")
    }

    override fun showOptimizationDialog() {
        // Stored for later visibility checks; if newInstance returns null, nothing is shown and
        // the field holds null.
        val dialog = OptimizationDialog.newInstance()
        optimizationDialog = dialog
        dialog?.show(requireActivity().supportFragmentManager, "OptimizationDialog")
    }

    override fun setSecurityItemEnabled(enabled: Boolean) {
        if (enabled) {
            navDrawerView.updateNavigationItem(R.id.security)
        } else {
            navDrawerView.selectNavigationItem(R.id.security)
        }
    }

    fun openAnomalyDetails(mac: String?, fqdn: String?) {
        navigateTo(GlobalDirections.actionGlobalToAnomalyDetails(mac, fqdn, false))
    }

    fun canShowAlertSheet(): Boolean = BottomSheet.canShow(appPrefs)

    fun fadeInViews() {
        // The main view and the footer each fade in over 1000 ms, and the blur is set up between
        // the two.
        mainView.fadeIn(1000L)
        setupBlur()
        footerView.fadeIn(1000L)
    }

    override fun showToast(messageRes: Int) {
        val toast = Toast.makeText(activity, resources.getString(messageRes), Toast.LENGTH_SHORT)

        // Tints the toast background grey_dark and the message text white; when toast.view is
        // null, the safe calls skip the styling and a plain toast is shown.
        toast.view?.background?.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.grey_dark),
            PorterDuff.Mode.SRC_IN,
        )

        toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(
            ContextCompat.getColor(requireContext(), android.R.color.white),
        )

        toast.show()
    }

    /**
     * True while the optimization dialog is visible or the status panel is expanded.
     */
    override fun isOverlayShown(): Boolean =
        optimizationDialog?.isVisible == true || statusController.isExpanded()

    override fun openFeature(enabled: Boolean) {
        navigateTo(GlobalDirections.actionGlobalToFeature(enabled))
    }

    private fun openOptimizationResult() {
        dismissOptimizationDialog()
        navigateTo(PresenterFactory.actionToOptimizationResult())
    }

    override fun openDeepLink(deepLink: String) {
        FragmentNavigator.mainViewModel(this).handleDeepLink(deepLink)
    }

    fun removeDestinationListener() {
        // Must be given the same homeNavAction instance that addDestinationListener registered, or
        // the listener stays attached.
        findNavController().removeOnDestinationChangedListener(homeNavAction)
    }

    override fun openNavDrawer() = navDrawerView.openDrawer()

    override fun openEnablement() = findNavController().navigate(R.id.globalAction_to_enablement)

    fun subscribeToAlertSheet() {
        // All three alertSheetView streams deliver on the main thread, because their handlers
        // touch views and navigation; errors are only logged. Each resume adds fresh subscriptions
        // after onPause has cleared the old ones.
        disposables.add(
            alertSheetView.primaryButton.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ card -> onAlertPrimaryClicked(card) }, { logError(message = it.localizedMessage) })
        )
        disposables.add(
            alertSheetView.starSelected.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rating -> onStarSelected(rating) }, { logError(message = it.localizedMessage) })
        )
        disposables.add(
            alertSheetView.never.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onNeverRateClicked() }, { logError(message = it.localizedMessage) })
        )
    }

    override fun setAccountItemEnabled(enabled: Boolean) {
        if (enabled) {
            navDrawerView.updateNavigationItem(R.id.account)
        } else {
            navDrawerView.selectNavigationItem(R.id.account)
        }
    }

    override fun setFeatureBadgeOpen(open: Boolean) {
        if (open) {
            statusController.openBadge(FeatureBadge())
        } else {
            statusController.closeBadge()
        }
    }

    override fun openPods() {
        navigateTo(PresenterFactory.actionToPods(isFromOnboarding()))
    }

    override fun setupPulsingNodeClick() {
        // Taps are throttled, and when onThrottledClick returns null nothing is added to
        // disposables.
        pulsingNodeView.onThrottledClick {
            openDashboard(isFromOnboarding())
        }?.let { disposables.add(it) }
    }

    override fun openDashboard(fromOnboarding: Boolean) {
        // Does nothing when presenter.shouldSkipDashboard is true; otherwise the onboarding flag
        // goes to the dashboard under EXTRA_FROM_ONBOARDING.
        if (presenter.shouldSkipDashboard()) return
        val bundle = Bundle().apply { putBoolean("EXTRA_FROM_ONBOARDING", fromOnboarding) }
        findNavController().navigate(R.id.action_homeScreenFragment_to_dashboardActivity, bundle)
    }

    fun setupBadgeClicks() {
        // Taps on a FeatureBadge run the permission flow when appPrefs requires it and open the
        // badge otherwise; network badges go to the presenter, detail badges open directly, and
        // any other type does nothing.
        footerView.setOnBadgeClickListener { badge ->
            when (badge) {
                is NetworkBadge -> presenter.onNetworkClicked(badge)
                is DetailBadge -> statusController.openBadge(badge)
                is FeatureBadge -> {
                    if (appPrefs.isPermissionRequired()) {
                        checkFeaturePermissions()
                    } else {
                        statusController.openBadge(badge)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun pridaLor(networkName: String?, details: String?, password: String?, link: String?) {
        // Fills the pridaLor template with the network name, password and link as format
        // arguments; details is not used. The text is sent as a plain-text ACTION_SEND through a
        // chooser, and nothing starts when context is null.
        val subject = context?.getString(R.string.share_wifi_subject)
        val text = context?.getString(partnerPrefs.pridaLorTemplate(), networkName, password, link)
        val share =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                type = "text/plain"
            }

        context?.startActivity(Intent.createChooser(share, context?.getString(R.string.share_chooser_title)))
    }

    fun setupNetworkClicks() {
        // Taps on the whole network view go to the presenter; like every click handler here, the
        // subscription is added to disposables and cleared on pause.
        homeNetworkView.onThrottledClick {
            presenter.onNetworkClicked()
        }?.let { disposables.add(it) }

        thisDeviceView.onThrottledClick {
            // Restricted accounts get the membership prompt instead of device details. Otherwise
            // the current device is looked up in presenter.devices, and when nothing matches, the
            // tap ends without navigating.
            if (appPrefs.isRestricted) {
                FragmentNavigator.mainViewModel(this@HomeScreenFragment).onMembershipViewDisabledTapped()
            } else {
                val device = AssignDeviceListAdapter.findThisDevice(presenter.devices(), requireContext())
                    ?: return@onThrottledClick
                navigateTo(PresenterFactory.actionToDeviceDetails(device.mac))
            }
        }?.let { disposables.add(it) }
    }

    fun addDestinationListener() {
        // Registered on every resume and removed on every pause, so it never stays attached while
        // the fragment is paused.
        findNavController().addOnDestinationChangedListener(homeNavAction)
    }

    companion object {
        private val MENU = R.menu.home
    }
}
