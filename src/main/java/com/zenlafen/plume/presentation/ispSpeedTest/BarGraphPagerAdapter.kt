/*
 * Supplies the three pages of a ViewPager that show ISP speed and data-usage figures, titled from
 * the three tab string resources and available only once dashboardResponse is set. Each page is
 * inflated once per position, cached, and fully rebound on every notifyDataSetChanged, because
 * getItemPosition always returns POSITION_NONE; the setters of dashboardResponse and freezeState
 * and refreshPages all rely on this. A tap on the check-speed button starts a remote test, arms a
 * 150-second timeout and disables the button, and updateChart later stores the result, re-enables
 * the button and cancels the timeout. autoRunButton and speedView point at the most recently bound
 * page, and Rx subscriptions live in disposables until clearDisposables.
 */
package com.zenlafen.plume.presentation.ispSpeedTest

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.galdenix.residential.ui.freeze.HomeFreezeBannerView
import com.zenlafen.plume.data.model.entity.AutoRun
import com.zenlafen.plume.data.model.entity.Chart
import com.zenlafen.plume.data.model.entity.DashboardResponse
import com.zenlafen.plume.data.model.entity.PeriodChart
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.pubnub.model.DashboardObject
import com.zenlafen.plume.presentation.device.DeviceDetailsFragment
import com.zenlafen.plume.presentation.view.speedschart.ChartMode
import analytics.AnalyticsManager
import partner.PartnerPrefs
import decorations.DividerDecorator
import devices.MostActiveDevicesAdapter
import events.SpeedTestChartEvent
import freeze.FreezeBannerState
import logging.ErrorLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import format.LazyValue
import session.AccountSession
import ui.ViewUtils
import chart.ChartDataHelper
import bus.EventBus

class BarGraphPagerAdapter(private val context: Activity,
                           private val customerRepository: CustomerRepository,
                           private val appPrefs: AccountSession,
                           private val partnerPrefs: PartnerPrefs,
                           private val analyticsManager: AnalyticsManager) : PagerAdapter() {

    companion object {
        @JvmField
        val defaultPeriod: ChartPeriod = ChartPeriod.ACTIVE_DAY
    }

    /**
     * Reassigned on every bind, so it refers to the last page bound; updateChart must not run
     * before any page has been instantiated, or this lateinit access throws.
     */
    private lateinit var autoRunButton: View

    /**
     * Also rebound per page; the speedTestStatus setter touches it only for ACTIVE, so that value
     * must not be set before the first page is bound.
     */
    private lateinit var speedView: SpeedsChart
    /**
     * Latest result from updateChart, passed to setChartData and read by the current-speed branch
     * of bindMostRecentTest.
     */
    private var chart: Chart? = null
    private var handler: Handler? = null
    var deviceClickListener: ((DeviceDetailsFragment.DeviceListOnClickResult) -> Unit)? = null

    /**
     * Indexed directly by position, so its size must match the 3 returned by getCount.
     */
    private val tabTitles = arrayOf(context.getString(R.string.tab_twenty_four_hrs),
        context.getString(R.string.tab_seven_days),
        context.getString(R.string.tab_thirty_days))

    /**
     * destroyItem only detaches a view, so a returning position reuses its inflated view and just
     * rebinds it.
     */
    private val viewCache = HashMap<Int, View>()

    var dashboardResponse: DashboardResponse? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only ACTIVE is pushed to the chart immediately; other values reach it through setChartData
     * on the next rebind.
     */
    var speedTestStatus = SpeedTestStatus.INACTIVE
    set(value) {
            field = value
            if (value == SpeedTestStatus.ACTIVE) {
                speedView.setBarStatus(value)
            }
    }

    /**
     * Chooses download or upload figures in every binding; there is no setter, so a change shows
     * only after refreshPages or another rebind.
     */
    var downloadMode = true

    /**
     * While false, instantiateItem skips setChartData, so any rebinding that happens during
     * refreshPages leaves the drawn chart as it is.
     */
    var chartUpdatesEnabled = true

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * CompositeDisposable.clear cancels pending speed-test and auto-run requests but keeps the
     * container usable for later adds.
     */
    fun clearDisposables() = disposables.clear()

    var dividersVisible = true

    fun disableDividers() {
        dividersVisible = false
        refreshPages()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Forces every page to be destroyed and re-instantiated on each notifyDataSetChanged, which is
     * how all state changes reach the pages.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    /**
     * Zero pages until a response exists, so no binder runs against a null dashboardResponse they
     * dereference with !!.
     */
    override fun getCount(): Int =
        if (dashboardResponse == null) 0
        else 3

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    /**
     * On a cached view the previous listener is still attached when isChecked is set, so the
     * comparison with the stored flag keeps rebinding from firing a request; only a real toggle
     * differing from it calls updateIspSpeedTest.
     */
    private fun bindAutoRunSwitch(view: View) {
        val scAutoRun: SwitchCompat = view.findViewById(R.id.Switch_autoTest)
        scAutoRun.isChecked = dashboardResponse!!.dashboard.autoRun.enable
        scAutoRun.setOnCheckedChangeListener { button, onToggle ->
            analyticsManager.trackEventWithProperties("Network - Autorun Speedtest Tap",
                mapOf("Freeze Expiration Type" to onToggle))
            if (onToggle != dashboardResponse!!.dashboard.autoRun.enable) {
                updateIspSpeedTest(onToggle)
            }
        }
    }

    /**
     * Sends the new auto-run flag on the io scheduler and reports on the main thread with a toast;
     * the subscription is held in disposables.
     */
    private fun updateIspSpeedTest(onToggle: Boolean) {
        val body = dashboardResponse!!
        disposables.add(customerRepository.changeIspSpeedTest(onToggle, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    _ -> onAutoRunUpdateSuccess()
            }, {
                    err -> onAutoRunUpdateError(err)
            }))
    }

    private fun onAutoRunUpdateError(err: Throwable) {
        Toast.makeText(context, R.string.update_failed, Toast.LENGTH_SHORT).show()
    }

    private fun onAutoRunUpdateSuccess() {
        Toast.makeText(context, R.string.successfully_updated, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null or empty most-active list shows the placeholder instead of the list and percent
     * caption.
     */
    private fun initMostActiveDeviceList(view: View, chart: PeriodChart, downloadMode: Boolean) {
        val mostActive: RecyclerView = view.findViewById(R.id.RecyclerView_activeDevice)
        val percentDenotes: TextView = view.findViewById(R.id.TextView_percentDenotes)
        val emptyMostActiveView: View = view.findViewById(R.id.View_emptyMostActiveList)

        val mostActiveHosts = chart.devices.mostActive
        if (mostActiveHosts.isNullOrEmpty()) {
            ViewUtils.hide(mostActive)
            ViewUtils.hide(percentDenotes)
            ViewUtils.show(emptyMostActiveView)
        } else {
            ViewUtils.show(mostActive)
            ViewUtils.show(percentDenotes)
            ViewUtils.hide(emptyMostActiveView)

            // Cached views keep their decorations across rebinds, so the divider is added only
            // once.
            if (mostActive.itemDecorationCount == 0) {
                mostActive.addItemDecoration(DividerDecorator.DividerBuilder(context)
                    .setDrawable(R.drawable.line_divider)
                    .setColor(R.color.grey_supa_light).skipLast()
                    .setSize(R.dimen.one_dp).build())
            }

            mostActive.isNestedScrollingEnabled = false

            ChartDataHelper.prepareDeviceList(chart.devices.mostActive)

            val adapter = MostActiveDevicesAdapter(
                context,
                chart.devices.mostActive,
                chart.devices.totalConsumption,
                downloadMode)

            adapter.setOnDeviceClickListener(deviceClickListener)
            mostActive.adapter = adapter
            // Together with disabled nested scrolling, the list itself never scrolls vertically.
            val linearLayoutManger = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            mostActive.layoutManager = linearLayoutManger
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * With status INACTIVE or a page other than DAY, shows the last stored test result, leaving
     * the text unchanged if the helper returns null. Otherwise, when status is COMPLETED and the
     * stored chart succeeded, shows the current speed, for example chart.download formatted with
     * x_mbps and highlighted in current_speed. While ACTIVE on the DAY page the text is left
     * untouched.
     */
    private fun bindMostRecentTest(
        view: View,
        chartPeriod: ChartMode,
        status: SpeedTestStatus) {

        val mostRecentTest = view.findViewById<View>(R.id.TextView_mostRecentTest) as TextView
        val mostRecent = dashboardResponse!!.dashboard.mostRecent

        if (status == SpeedTestStatus.INACTIVE || chartPeriod != ChartMode.DAY) {
            val result = if (downloadMode) mostRecent.download else mostRecent.upload
            val history = ChartDataHelper.mostRecentTestText(defaultPeriod, result, context)
            if (history != null) {
                mostRecentTest.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                mostRecentTest.text = history
            }
        } else if (status != SpeedTestStatus.ACTIVE && chart!!.status == DashboardObject.Status.SUCCESS) {
            mostRecentTest.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            val downloadSpeed = context.resources.getString(R.string.x_mbps, if (downloadMode) chart!!.download else chart!!.upload)
            val text = ChartDataHelper.highlightText(
                context.getString(R.string.current_speed, downloadSpeed),
                downloadSpeed,
                context
            )
            mostRecentTest.text = text
        }
    }

    /**
     * The click disables and dims the button; it stays so until updateChart re-enables it.
     */
    private fun bindCheckSpeedButton(view: View, autoRun: AutoRun) {
        autoRunButton.setOnClickListener {
            startSpeedTest()
            it.isEnabled = false
            applyEnabledAlpha(it, false)
            EventBus.post(DashboardFragment.SpeedTestEvent())
            analyticsManager.trackEvent("Network - Speedtest Tap")
        }
    }

    /**
     * Keeps the screen on during the test; a successful request arms the timeout, while a failed
     * one immediately posts a FAILED chart event.
     */
    private fun startSpeedTest() {
        context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        this.disposables.add(customerRepository.ispSpeedTest().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                scheduleTimeout()
            }, { error ->
                logError(error)
                val failedChart = Chart()
                failedChart.status = DashboardObject.Status.FAILED
                EventBus.post(SpeedTestChartEvent(failedChart))
            }))
    }

    private fun scheduleTimeout() {
        // A new Handler bound to the main looper, since this runs in the main-thread subscriber;
        // replacing the reference means updateChart cancels only the latest timeout.
        handler = Handler()
        // Reports the test as failed when no result has arrived after 150 seconds.
        handler?.postDelayed({
            // A result that arrived earlier will have changed the status, so no failure is posted
            // then.
            if (speedTestStatus == SpeedTestStatus.ACTIVE) {
                val timeoutChart = Chart()
                timeoutChart.status = DashboardObject.Status.FAILED
                EventBus.post(SpeedTestChartEvent(timeoutChart))
            }
        }, 150000)
    }

    private fun logError(error: Throwable) {
        ErrorLogger.log(error)
    }

    /**
     * Stores the result without rebinding pages, so it is drawn on the next rebind; a null token
     * removes every pending callback, including the timeout.
     */
    fun updateChart(chart: Chart?) {
        this.chart = chart
        autoRunButton.isEnabled = true
        applyEnabledAlpha(autoRunButton, true)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Rebinds all pages while suppressing chart redraws.
     */
    fun refreshPages() {
        chartUpdatesEnabled = false
        notifyDataSetChanged()
        chartUpdatesEnabled = true
    }

    private fun applyEnabledAlpha(view: View, enabled: Boolean) {
        // 0.4 is the dimmed alpha also used for the expired-membership chart and button.
        view.alpha = if (enabled) 1.0f else 0.4f
    }

    private fun bindFreezeBanner(view: View, disableParentView: Boolean) {
        ViewUtils.setVisible(view.findViewById<View>(R.id.dashboard_pager_item_divider_0), dividersVisible)
        val homeFreezeBannerView = view.findViewById<HomeFreezeBannerView>(R.id.dashboard_pager_item_home_freeze_banner_view)
        homeFreezeBannerView.state = freezeState
        // Each listener reads the callback property when clicked, so assigning a new callback
        // later takes effect without rebinding.
        homeFreezeBannerView.onClearClickListener = {
            clearCallback()
        }
        homeFreezeBannerView.onDecrementDurationClickListener = {
            decrementCallback()
        }
        homeFreezeBannerView.onIncrementDurationClickListener = {
            incrementCallback()
        }
        homeFreezeBannerView.onEditClickListener = {
            editCallback()
        }
        homeFreezeBannerView.onStartClickListener = {
            startCallback()
        }
        homeFreezeBannerView.onCancelTimerListener = {
            cancelTimerCallback()
        }
        // True on the expired-membership path, which dims and disables the banner.
        applyEnabledAlpha(homeFreezeBannerView, !disableParentView)
        homeFreezeBannerView.isClickable = !disableParentView
        homeFreezeBannerView.isEnabled = !disableParentView
        ViewUtils.setVisible(homeFreezeBannerView, dividersVisible)
    }

    /**
     * Expired-membership page: shows the renew text, draws the DAY chart dimmed with false where
     * the normal path passes downloadMode, hides the auto-run and device sections, and disables
     * the check-speed button.
     */
    private fun bindRenewMembership(view: View) {
        val textView = view.findViewById<View>(R.id.TextView_mostRecentTest) as TextView
        textView.setTextAppearance(context, R.style.TextRegular)
        var string: String = context.getString(
            R.string.dashboard_renew_membership_to_access_speed_test_data,
            dashboardResponse!!.dashboard.isp)
        textView.text = string

        speedView = view.findViewById(R.id.SpeedsChartItem)
        speedView.setChartData(
            dashboardResponse,
            ChartMode.DAY,
            false,
            speedTestStatus,
            chart)
        speedView.alpha = 0.4f

        val tvRenewMembership: View = view.findViewById(R.id.tvRenewMembership)
        ViewUtils.show(tvRenewMembership)

        bindFreezeBanner(view, true)

        listOf(
            R.id.llAutoRunIsp,
            R.id.tvAutoRunIsp,
            R.id.activeDevicesLayout
        ).forEach {
            ViewUtils.hide(view.findViewById<View>(it))
        }

        autoRunButton = view.findViewById(R.id.View_checkSpeed)
        autoRunButton.isEnabled = false
        autoRunButton.alpha = 0.4f
    }

    /**
     * Freeze-banner actions; default no-ops until the owner assigns them.
     */
    var editCallback = {}

    var clearCallback = {}

    var incrementCallback = {}

    var decrementCallback = {}

    var startCallback = {}

    var cancelTimerCallback = {}

    /**
     * Rebinds all pages so every freeze banner shows the new state.
     */
    var freezeState: FreezeBannerState = FreezeBannerState.Initial
        set(value) {
            field = value
            refreshPages()
        }

    /**
     * Inflation and the chart-container visibility check run only when a position is first
     * instantiated; every later call reuses the cached view and only rebinds it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view: View? = viewCache[position]

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dashboard_pager_item, container, false)

            val barChartContainer = view.findViewById<View>(R.id.barChartContainer)
            val ispSpeedTestCapability = appPrefs.getCapabilities()
                    .ispSpeedTest

            // A missing capability counts as enabled; the chart area is hidden if the capability
            // is disabled or the partner does not support the test.
            val speedTestDisabled = ispSpeedTestCapability != null && ispSpeedTestCapability.disabled
            val speedTestSupported = partnerPrefs.isIspSpeedTestSupported
            barChartContainer.visibility = if (speedTestDisabled || !speedTestSupported) View.GONE else View.VISIBLE

            viewCache[position] = view
        }

        container.addView(view!!)

        // Expired membership takes the renew path and skips all normal binding.
        val membershipExpired = appPrefs.isMembershipExpired
        if (membershipExpired) {
            bindRenewMembership(view)
            return view
        }

        speedView = view.findViewById(R.id.SpeedsChartItem)

        // Position maps to a chart mode, and that mode selects the matching period chart from the
        // response.
        val chartPeriod = ChartDataHelper.modeForPosition(position)
        val chart = ChartDataHelper.periodChartFor(chartPeriod, dashboardResponse)
        val textValue = view.findViewById<View>(R.id.TextView_totalDataValue) as TextView
        val textLabel = view.findViewById<View>(R.id.TextView_totalDataConsumed) as TextView

        textLabel.text = context.getString(
            if (downloadMode) R.string.total_data_downloaded_last_x
            else R.string.total_data_uploaded_last_x,
            ChartDataHelper.periodLabel(chartPeriod, context))

        autoRunButton = view.findViewById(R.id.View_checkSpeed)
        // Disabled while a test is running, so rebinding cannot re-enable it mid-test.
        autoRunButton.isEnabled = speedTestStatus != SpeedTestStatus.ACTIVE
        applyEnabledAlpha(autoRunButton, speedTestStatus != SpeedTestStatus.ACTIVE)

        view.findViewById<View>(R.id.llAutoRunIsp)
        view.findViewById<View>(R.id.tvAutoRunIsp)

        bindMostRecentTest(view, chartPeriod, speedTestStatus)

        val consumption = if (downloadMode) chart.devices.totalConsumption.download
            else chart.devices.totalConsumption.upload

        textValue.text = LazyValue.formatDataSize(consumption)

        initMostActiveDeviceList(view, chart, downloadMode)

        val autoRun = dashboardResponse!!.dashboard.autoRun

        bindCheckSpeedButton(view, autoRun)
        bindAutoRunSwitch(view)

        if (chartUpdatesEnabled) {
            speedView.setChartData(dashboardResponse, chartPeriod, downloadMode, speedTestStatus, this.chart)
        }

        bindFreezeBanner(view, false)

        return view
    }

    /**
     * Only ACTIVE_DAY is referenced here, through defaultPeriod.
     */
    enum class ChartPeriod {
        FIRST_TIME,
        ACTIVE_DAY,
        ACTIVE_WEEK,
        ACTIVE_MONTH,
        NO_DATA
    }

    /**
     * Set by the owner; ACTIVE disables the check-speed button and is the only status that lets
     * the timeout post a failure.
     */
    enum class SpeedTestStatus {
        ACTIVE,
        COMPLETED,
        INACTIVE
    }
}
