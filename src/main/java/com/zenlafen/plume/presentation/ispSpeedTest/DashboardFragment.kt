/*
 * Shows a network dashboard with a greeting, a speed-level summary and a paged bar graph, and runs
 * the screen's side of a speed test. On view creation it binds views, builds the pager adapter,
 * loads the dashboard from CustomerRepository on the io scheduler and wires adapter callbacks to
 * DashboardViewModel. The view model's freeze state comes back through renderViewState into the
 * adapter. Bus events mark a speed test as started or completed; completion patches the held
 * DashboardResponse in place and schedules a refresh. onResume and onPause pair bus registration
 * and the pubsub subscription, and onPause cancels pending Rx work.
 */
package com.zenlafen.plume.presentation.ispSpeedTest

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.zenlafen.plume.data.model.entity.DashboardResponse
import com.zenlafen.plume.data.model.entity.SpeedLevel
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.notification.pubnub.model.DashboardObject
import com.zenlafen.plume.presentation.view.SpeedTestBottomSheet
import com.galdenix.residential.presentation.dashboard.DashboardViewModel
import com.zenlafen.plume.iguana.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import fragments.BaseFragment
import fragments.DashboardFragmentArgs
import fragments.DashboardFragmentDirections
import formatters.NameFormatter
import formatters.TimeLabelFormatter
import routing.Destination
import routing.DestinationMapper
import destinations.PresentationDestination
import mapping.BaseDestinationMapper
import navhelpers.safeNavigate
import navgraph.GlobalNavigationDirections
import viewstates.DashboardViewState
import state.DialogCommand
import viewstates.ViewContent
import freeze.FreezeDomainState
import freeze.IntervalChange
import events.SpeedTestCompleteEvent
import com.squareup.otto.Subscribe
import bus.BusProvider
import analytics.AnalyticsManager
import prefs.AccountSession
import partner.PartnerPrefs
import pubsub.PubNubManager
import mappers.HomeFreezeBannerPresentationToUiMapper
import bottomsheet.BottomSheetProvider
import extensions.makeGone
import extensions.makeVisible
import extensions.navController
import extensions.navigate
import extensions.navigateUp
import extensions.setUpToolbar
import listeners.SimplePageChangeListener
import logging.DebugLog
import charts.ChartDataHelper
import java.util.concurrent.TimeUnit

/**
 * Fragment that pairs DashboardViewState with DialogCommand; the view model's navigation
 * destinations are turned into NavController calls by DashboardDestinationMapper.
 */
class DashboardFragment : BaseFragment<DashboardViewState, DialogCommand>() {

    lateinit var customerRepository: CustomerRepository

    lateinit var appPrefs: AccountSession

    lateinit var partnerPrefs: PartnerPrefs

    lateinit var pubNub: PubNubManager

    lateinit var analyticsManager: AnalyticsManager

    lateinit var homeFreezeBannerPresentationToUiMapper: HomeFreezeBannerPresentationToUiMapper

    lateinit var bottomSheetProvider: BottomSheetProvider

    /**
     * Created in bindViews; every later use assumes onViewCreated has run, or lateinit access
     * throws.
     */
    lateinit var pagerAdapter: BarGraphPagerAdapter
    lateinit var viewPager: ViewPager
    lateinit var downloadButton: MaterialButton
    lateinit var uploadButton: MaterialButton
    lateinit var speedLevelTextView: TextView
    private lateinit var noMembershipClickInterceptorView: View
    private lateinit var tabLayout: TabLayout
    private lateinit var downloadUploadTabs: View
    /**
     * Set by showDashboard, changed in place by onDashboardEvent, and checked in onResume to
     * choose between resubscribing and reloading.
     */
    var dashboardResponse: DashboardResponse? = null
    /**
     * Holds the dashboard load; cleared in onPause, so its size also tells onResume whether a load
     * is still pending.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds the delayed refresh after a speed test; cleared in onPause and disposed in onDestroy,
     * after which RxJava disposes anything added at once.
     */
    private val speedTestDisposables = CompositeDisposable()
    override val viewModel: DashboardViewModel by viewModels()
    override val destinationMapper: DestinationMapper = DashboardDestinationMapper()
    private lateinit var progressBottomSheet: SpeedTestBottomSheet
    override val layout: Int = R.layout.fragment_dashboard
    private val args: DashboardFragmentArgs by navArgs()

    class DashboardDestinationMapper : BaseDestinationMapper() {
        override fun map(presentationDestination: PresentationDestination): Destination {
            // ClearDialog opens the upgrade screen, ErrorDialog opens a message dialog with its
            // three texts, and any other destination falls back to the base mapper.
            return when (presentationDestination) {
                is DashboardViewModel.ClearDialog -> UpgradeDestination
                is DashboardViewModel.ErrorDialog -> MessageDestination(
                    presentationDestination.title,
                    presentationDestination.description,
                    presentationDestination.buttonText
                )
                else -> super.map(presentationDestination)
            }
        }

        object UpgradeDestination : Destination {
            override fun navigate(navController: NavController) {
                navController.safeNavigate(GlobalNavigationDirections.toUpgrade())
            }
        }

        class MessageDestination(
            val title: String,
            val description: String,
            val buttonText: String
        ) : Destination {
            override fun navigate(navController: NavController) {
                navController.safeNavigate(
                    DashboardFragmentDirections.toMessageDialog(title, description, buttonText)
                )
            }
        }
    }

    override fun renderViewState(viewState: DashboardViewState) {
        // Success hands the freeze state to the adapter, Empty only turns off the adapter's
        // dividers, and Other leaves the screen as it is.
        when (val content = viewState.content) {
            is ViewContent.Success -> renderResult(content.state)
            is ViewContent.Empty -> pagerAdapter.disableDividers()
            is ViewContent.Other -> Unit
        }
    }

    private fun renderResult(freezeResult: FreezeDomainState) {
        val uiState = homeFreezeBannerPresentationToUiMapper.toUi(freezeResult)
        pagerAdapter.freezeState = uiState
    }

    /**
     * Routes each adapter interaction into a view model action, whose result returns through
     * renderViewState; it must run after bindViews has created pagerAdapter.
     */
    private fun bindPagerCallbacks() {
        pagerAdapter.clearCallback = { viewModel.observeFreezeCleared() }
        pagerAdapter.incrementCallback = { viewModel.updateInterval(IntervalChange.INCREMENT) }
        pagerAdapter.decrementCallback = { viewModel.updateInterval(IntervalChange.DECREMENT) }
        pagerAdapter.startCallback = { viewModel.startFreeze() }
        pagerAdapter.editCallback = { viewModel.dismissDialog() }
        pagerAdapter.cancelTimerCallback = { viewModel.cancelCountdown() }
    }

    private fun setClickListeners(vararg views: View?) {
        for (view in views) {
            // Null entries are skipped; each remaining view navigates up when tapped.
            view?.setOnClickListener { onBackClicked(it) }
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            view?.findViewById<View>(R.id.loadingIndicator)
                ?.makeVisible()
        } else {
            view?.findViewById<View>(R.id.loadingIndicator)
                ?.makeGone()
        }
    }

    private fun showMockedDashboard(isp: String) {
        val dashboardResponseMock = DashboardResponse.mockData()
        dashboardResponseMock.dashboard.isp = isp
        showDashboard(dashboardResponseMock)
        // Starts with the two mode buttons, then adds every touchable view in the tab layout, so
        // all of them navigate up when clicked.
        val buttons: MutableList<View?> = arrayListOf(downloadButton, uploadButton)
        buttons.addAll(tabLayout.touchables)
        setClickListeners(*buttons.toTypedArray())
        downloadButton.isEnabled = true
        // Removes the tab listeners, including the one setupWithViewPager added, so tapping a tab
        // no longer changes the page.
        tabLayout.clearOnTabSelectedListeners()
        // Any touch-down on the interceptor view reaches the gesture detector, whose onDown
        // navigates up.
        noMembershipClickInterceptorView.setOnTouchListener { _, event -> onInterceptTouch(event) }
        // Must run after showDashboard, because updateSpeedLevelText inside it makes this view
        // visible again.
        speedLevelTextView.visibility = View.GONE
        tabLayout.alpha = .4f
        downloadUploadTabs.alpha = .4f
    }

    private fun showDashboard(dashboardResponse: DashboardResponse) {
        setLoading(false)
        this.dashboardResponse = dashboardResponse
        // Logs the title of page 0, the page shown when the dashboard first appears.
        analyticsManager.trackEvent(
            "Network",
            "Network - Dashboard ",
            mapOf(
                "Time View" to pagerAdapter.getPageTitle(0)
            )
        )
        updateSpeedLevelText(dashboardResponse)
        pagerAdapter.dashboardResponse = dashboardResponse
        // The same topic array is unsubscribed in onPause and subscribed again in onResume once a
        // response is held.
        val topicList = arrayOf(".dashboard")
        pubNub.subscribe(topicList)
    }

    private fun hideProgressSheet() {
        // Hides the sheet only if it is visible; the adapter's status is reset to INACTIVE in
        // either case.
        if (progressBottomSheet.visibility == View.VISIBLE) {
            progressBottomSheet.visibility = View.GONE
        }

        pagerAdapter.speedTestStatus = BarGraphPagerAdapter.SpeedTestStatus.INACTIVE
    }

    private fun loadDashboard() {
        setLoading(true)
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // both callbacks may touch views.
        viewDisposables.add(
            customerRepository.dashboard
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onDashboardLoaded(it) },
                    { onDashboardError(it) }
                )
        )
    }

    private fun onDashboardLoaded(dashboardResponses: List<DashboardResponse>) {
        // An empty list changes nothing, so the loading indicator set in loadDashboard stays
        // visible.
        if (dashboardResponses.isNotEmpty()) {
            if (appPrefs.isMockedDashboardEnabled()) {
                // Shows the mocked dashboard with the isp name of the first response
                val dashboardIspValue = dashboardResponses[0].dashboard.isp
                showMockedDashboard(dashboardIspValue)
            } else {
                // Only the first response is used; the mocked path skips
                // ChartDataHelper.prepareChartData.
                ChartDataHelper.prepareChartData(dashboardResponses[0])
                showDashboard(dashboardResponses[0])
            }
        }
    }

    private fun onDashboardError(throwable: Throwable) {
        viewModel.onError(throwable)
    }

    private fun updateSpeedLevelText(dashboardResponse: DashboardResponse) {

        val dashboard = dashboardResponse.dashboard
        val speedLevel = dashboard.mostRecent.speedLevel
        val hasBeenOptimized = dashboard.hasBeenOptimized

        // The branches are checked in order: a dashboard that has not been optimized always shows
        // the preparing text, even when speed data exists.
        when {
            !hasBeenOptimized -> speedLevelTextView.text = getString(R.string.your_wifi_is_preparing_for)
            (!partnerPrefs.isSpeedDataHidden() &&
                    appPrefs.getCapabilities().ispSpeedTest?.disabled != true) -> {
                // A null speed level means no test result yet; otherwise the download value is
                // needed, and if it is null the text keeps whatever it showed before.
                when (speedLevel) {
                    null -> {
                        speedLevelTextView.text = getString(R.string.awaiting_speed_data)
                    }
                    else -> {
                        dashboardResponse.dashboard?.mostRecent?.download?.let {
                            showSpeedLevel(
                                it,
                                dashboardResponse,
                                speedLevel
                            )
                        }
                    }
                }
            }
            else -> {
                speedLevelTextView.text = getString(R.string.welcome_aboard)
            }
        }

        // Runs after every branch, so the text view is shown even when it was hidden before.
        speedLevelTextView.visibility = View.VISIBLE


        // If the partner turns speed-level info off, no click listener is set, so tapping the text
        // does nothing here.
        if (partnerPrefs.isSpeedLevelInfoDisabled()) return
        speedLevelTextView.setOnClickListener { onSpeedLevelClicked(it) }

    }

    private fun showSpeedLevel(
        download: Float,
        dashboardResponse: DashboardResponse,
        speedLevel: SpeedLevel
    ) {
        val title = getString(speedLevel.titleStringRes)
        val desc = getString(speedLevel.descStringRes)
        // An empty ISP name is replaced by the generic your_isp string.
        val isp = dashboardResponse.dashboard.isp
            .ifEmpty { getString(R.string.your_isp) }
        speedLevelTextView.text =
            when {
                // When the day view has data, the plain wording is used; otherwise the stale
                // wording adds the formatted date of the most recent result first. In both cases
                // the title is highlighted.
                dashboardResponse.day.hasData -> {
                    ChartDataHelper.highlightTitle(
                        getString(R.string.speed_level_info, download, isp, title, desc),
                        title,
                        context
                    )
                }
                else -> {
                    val timestamp = dashboardResponse.dashboard.mostRecent.timestamp
                    val formattedDate = TimeLabelFormatter.formatDate(timestamp, true)
                    ChartDataHelper.highlightTitle(
                        getString(
                            R.string.speed_level_info_stale,
                            formattedDate,
                            download,
                            isp,
                            title,
                            desc
                        ),
                        title,
                        context
                    )
                }
            }
    }

    private fun bindViews(view: View): View {
        viewPager = view.findViewById(R.id.ViewPager_graph)
        noMembershipClickInterceptorView = view.findViewById(R.id.bodyClickInterceptor)
        downloadUploadTabs = view.findViewById(R.id.downloadUploadTabs)
        tabLayout = view.findViewById(R.id.sliding_tabs)
        // Links the tabs to the pager; showMockedDashboard later removes that link again.
        tabLayout.setupWithViewPager(viewPager)

        // Setup the welcomeTextView string
        val welcomeTextView = view.findViewById<TextView>(R.id.TextView_greeting)
        val firstName = NameFormatter.getFirstName(appPrefs.customerName)
        val welcomeMsgRes = TimeLabelFormatter.getGreetingRes()
        val showName = partnerPrefs.isNameGreetingEnabled()
        // With name greetings enabled the time-of-day greeting is joined with the first name;
        // otherwise the greeting stands alone.
        val welcomeText = if (showName) {
            getString(R.string.name_greeting, getString(welcomeMsgRes), firstName)
        } else {
            getString(welcomeMsgRes)
        }
        welcomeTextView.text = welcomeText

        speedLevelTextView = view.findViewById(R.id.TextView_speedLevel)
        progressBottomSheet = view.findViewById(R.id.View_checkSpeed)
        val activity = this.requireActivity()
        pagerAdapter = BarGraphPagerAdapter(activity, customerRepository, appPrefs, partnerPrefs, analyticsManager)
        viewPager.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive, so nearby graphs are not rebuilt
        // while swiping.
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Each page change logs the title of the page just selected, with the same keys
                // used in showDashboard.
                analyticsManager.trackEvent(
                    "Network",
                    "Network - Dashboard ",
                    mapOf(
                        "Time View" to pagerAdapter.getPageTitle(position)
                    )
                )
            }
        })
        val greetingViewGroup: View = view.findViewById(R.id.greetingViewGroup)
        greetingViewGroup.visibility =
            if (partnerPrefs.isGreetingEnabled()) View.VISIBLE else View.GONE

        // Devices without a MAC address are ignored, because the details route needs one.
        pagerAdapter.deviceClickListener = { deviceModel ->
            deviceModel.mac?.let {
                navigate(
                    DashboardFragmentDirections.toDeviceDetails(it)
                )
            }
        }

        bindButtons(view)
        return view
    }

    private fun bindButtons(view: View) {
        downloadButton = view.findViewById(R.id.Button_download)
        uploadButton = view.findViewById(R.id.Button_upload)

        downloadButton.setOnClickListener { onDownloadClicked(it) }
        uploadButton.setOnClickListener { onUploadClicked(it) }
    }

    @Subscribe
    fun onDashboardEvent(event: SpeedTestCompleteEvent) {
        // Clears the keep-screen-on flag for both success and failure.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val speedTestObject = event.dashboardObject
        // A zero upload or download forces FAILED whatever status was reported; for example,
        // upload 12.5 with download 0 gives testSuccessful false and leaves the chart unchanged.
        if (speedTestObject.upload == 0.0f || speedTestObject.download == 0.0f) {
            speedTestObject.status = DashboardObject.Status.FAILED
        }
        val testSuccessful = speedTestObject.status == DashboardObject.Status.SUCCESS
        if (testSuccessful) {
            // On success the newest chart entry is replaced rather than added to: the last entry
            // is dropped and the result appended, so a non-empty chart of n entries still has n entries.
            dashboardResponse?.day?.chart?.let {
                if (it.isNotEmpty()) it.removeAt(it.size - 1)
            }
            dashboardResponse?.day?.chart?.add(speedTestObject)
            // Chart data is prepared again after the day chart changes, then the most recent
            // download and upload are overwritten so the speed-level text shows the new result.
            ChartDataHelper.prepareChartData(dashboardResponse)
            dashboardResponse?.dashboard?.mostRecent?.download = speedTestObject.download
            dashboardResponse?.dashboard?.mostRecent?.upload = speedTestObject.upload
        }


        analyticsManager.track(
            "Network - Speedtest Complete",
            mapOf("Speed Test Success" to testSuccessful)
        )

        // The stored response is updated even when the fragment is hidden, but the sheet, the
        // adapter and the refresh are updated only while it is visible.
        if (isVisible) {
            progressBottomSheet.showFailure(testSuccessful)
            pagerAdapter.updateChart(speedTestObject)
            pagerAdapter.speedTestStatus = BarGraphPagerAdapter.SpeedTestStatus.COMPLETED
            pagerAdapter.notifyDataSetChanged()
            dashboardResponse?.let { updateSpeedLevelText(it) }

            // Waits two seconds on the io scheduler, then fetches the dashboard; success and error
            // both hide the progress sheet.
            speedTestDisposables.add(
                Single.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { fetchDashboard(it) }
                    .subscribe(
                        { onRefreshSuccess(it) },
                        { onRefreshError(it) }
                    )
            )
        }
    }

    override fun onDestroy() {
        speedTestDisposables.dispose()
        // The countdown is cancelled here as well as the refresh, so no view model timer outlives
        // the fragment.
        viewModel.cancelCountdown()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Bus events reach this fragment only between onResume and onPause.
        BusProvider.unregister(this)

        pubNub.unsubscribe(
            arrayOf(".dashboard")
        )
        // Clearing here also cancels a pending refresh, so hideProgressSheet does not run for that
        // refresh.
        viewDisposables.clear()
        speedTestDisposables.clear()
        pagerAdapter.clearDisposables()
    }

    override fun onResume() {
        super.onResume()
        BusProvider.register(this)

        // With a response already held, only the pubsub topic is restored. Otherwise a load starts
        // only if none is pending: the load started in onViewCreated keeps size at 1 on the first
        // resume, and a pause clears it to 0, so the next resume starts a new load.
        if (dashboardResponse != null) {
            val topicList = arrayOf(".dashboard")
            pubNub.subscribe(topicList)
        } else if (viewDisposables.size() == 0) {
            loadDashboard()
        }

        // The freeze result from the navigation arguments is passed to the view model on every
        // resume, not only the first.
        viewModel.handleFreezeResult(args.result)
    }

    /**
     *
     * Speed Test
     * ----------------------------------------------------------------------------------------------------
     * ----------------------------------------------------------------------------------------------------
     */

    class SpeedTestEvent()

    /**
     * Called from the timer chain with the timer's value; it returns the repository's dashboardApi
     * source, which is subscribed to there.
     */
    private fun fetchDashboard(interval: Long) = customerRepository.dashboardApi

    @Subscribe
    fun onSpeedTest(event: DashboardFragment.SpeedTestEvent?) {
        DebugLog.log("Speed Test Event")
        // Puts the screen in download mode, the same button state as onDownloadClicked, and moves
        // to page 0 before the adapter is marked ACTIVE and rebuilt.
        downloadButton.isEnabled = false
        viewPager.invalidate()
        viewPager.setCurrentItem(0, true)
        uploadButton.isEnabled = true
        viewPager.clearFocus()
        pagerAdapter.downloadMode = true
        pagerAdapter.speedTestStatus = BarGraphPagerAdapter.SpeedTestStatus.ACTIVE
        pagerAdapter.notifyDataSetChanged()
        progressBottomSheet.slideIn()
    }

    /**
     *
     * View Controller Methods
     * ----------------------------------------------------------------------------------------------------
     * ----------------------------------------------------------------------------------------------------
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must come first, because loadDashboard's callbacks and bindPagerCallbacks both
        // use pagerAdapter and the bound views.
        bindViews(view)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        setUpToolbar(
            toolbar,
            navigationIcon = R.drawable.ic_icon_back,
            backgroundColor = R.color.grey_supa_light,
            onNavigationClick = { navigateUp() }
        )
        loadDashboard()
        bindPagerCallbacks()
    }

    /** Click Listeners */

    private fun onBackClicked(v: View) {
        navController().navigateUp()
    }

    private fun onInterceptTouch(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Built on first use, from the interceptor's touch listener, so requireContext is called only
     * once the fragment is attached.
     */
    private val gestureDetector by lazy {
        GestureDetectorCompat(requireContext(), object : GestureDetector.OnGestureListener {

            override fun onDown(e: MotionEvent): Boolean {
                // Navigates up on the first touch-down; the other gesture callbacks do nothing.
                navController().navigateUp()
                return false
            }

            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {}

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        })
    }

    private fun onDownloadClicked(v: View) {
        // The two buttons act as a toggle: the disabled one marks the current mode, and the
        // adapter is rebuilt with the new downloadMode.
        v.isEnabled = false
        uploadButton.isEnabled = true
        pagerAdapter.downloadMode = true
        pagerAdapter.notifyDataSetChanged()
        analyticsManager.track("Network - Dowload Tap")
    }

    private fun onUploadClicked(v: View) {
        v.isEnabled = false
        downloadButton.isEnabled = true
        pagerAdapter.downloadMode = false
        pagerAdapter.notifyDataSetChanged()
        analyticsManager.track("Network - Upload Tap")
    }

    private fun onSpeedLevelClicked(v: View) {
        // The bottom-sheet layout is chosen by an appPrefs flag.
        bottomSheetProvider.showBottomSheet(
            activity,
            if (appPrefs.isSmartThingsUser()) {
                R.layout.speed_level_desc_smartthings
            } else {
                R.layout.speed_level_desc
            }
        )
        progressBottomSheet.animate()
    }

    private fun onRefreshSuccess(dashboardResponse: DashboardResponse) {
        // The refreshed response is not shown; success and error both just end the speed-test
        // display.
        hideProgressSheet()
    }

    private fun onRefreshError(throwable: Throwable) {
        hideProgressSheet()
    }


}
