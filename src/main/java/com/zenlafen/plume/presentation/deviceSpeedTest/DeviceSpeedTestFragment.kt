/*
 * Runs an on-device Wi-Fi speed test screen. It shows two arcs and two result rows for download
 * and upload, a comparison row for the ISP's speeds, a verdict text, and a prompt label that also
 * works as a restart button. onViewCreated binds the views, builds DeviceSpeedTestPresenterImpl
 * and starts a test at once. After that the screen changes only through the DeviceSpeedTestView
 * callbacks overridden here: stopped, download pending and progress, upload started and progress,
 * ISP result, finished and error. A WebView set up in setupWebView loads a partner URL, injects a
 * bundled script and exposes a JavaScript bridge. The download and upload progress paths share the
 * throttle timestamp lastUpdateTime.
 */
package com.zenlafen.plume.presentation.deviceSpeedTest

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.navigation.NavArgsLazy
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import fd0.PartnerPrefs
import km0.AssetsUtil
import km0.TimeLabelFormatter
import li0.ArcPresenter
import li0.BaseDeviceSpeedTestFragment
import li0.DeviceSpeedTestDelegate
import li0.DeviceSpeedTestFragmentArgs
import li0.DeviceSpeedTestFragmentDirections
import li0.DeviceSpeedTestPresenter
import li0.DeviceSpeedTestView
import li0.SpeedResultView
import mi0.FadeAnimator
import ti0.FragmentNavigator
import ti0.ViewUtils
import vh0.AccountSession
import kotlin.math.floor
import kotlin.math.round

/**
 * The screen for a single device's speed test, implementing the view side of the speed test
 * callbacks.
 */
class DeviceSpeedTestFragment : BaseDeviceSpeedTestFragment(), DeviceSpeedTestView {

    /**
     * Navigation arguments are parsed from the arguments bundle on first access and cached. A
     * fragment without a bundle fails with IllegalStateException instead of yielding empty values.
     */
    private val deviceInfoLazy = NavArgsLazy(DeviceSpeedTestFragmentArgs::class) {
        this.arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val deviceInfo: DeviceSpeedTestFragmentArgs
        get() = this.deviceInfoLazy.value

    /**
     * These view getters look the view up again on every access through requireView. Calling them
     * before onViewCreated or after the view is destroyed throws.
     */
    private val newTestViewGroup: Group
        get() = this.requireView().findViewById(R.id.speed_rest_new_test_view_group)

    private val startTestButton: FloatingActionButton
        get() = this.requireView().findViewById(R.id.speed_test_start_test_button)

    private val resultViewGroup: Group
        get() = this.requireView().findViewById(R.id.speed_test_commentary_result_view_group)
    lateinit var appPrefs: AccountSession
    lateinit var customerRepository: CustomerRepository
    lateinit var partnerPrefs: PartnerPrefs
    lateinit var deviceSpeedTestDelegate: DeviceSpeedTestDelegate
    lateinit var presenter: DeviceSpeedTestPresenter
    lateinit var ispDownloadResultView: SpeedResultView
    lateinit var ispUploadResultView: SpeedResultView
    /**
     * The connected-to value from the navigation arguments. It is sent with the results analytics
     * event.
     */
    private var connectedTo: String? = null
    lateinit var uploadArcPresenter: ArcPresenter
    lateinit var downloadArcPresenter: ArcPresenter
    lateinit var downloadResultView: SpeedResultView
    lateinit var uploadResultView: SpeedResultView
    lateinit var ispResultTitle: TextView
    lateinit var speedLevelTextView: TextView
    lateinit var resultsTextView: TextView
    lateinit var previousResultTextView: TextView
    lateinit var prepareText: TextView
    /**
     * Fades or pulses prepareText. It fades in for the prompt state, fades out when a test resets,
     * and pulses while a test runs.
     */
    private val prepareTextFader = FadeAnimator()
    private lateinit var webView: WebView
    /**
     * Set once a test completes so that the next onResume calls prepareForTest. prepareForTest
     * clears it again.
     */
    private var needsRefresh = false
    /**
     * Time in milliseconds of the last drawn progress sample, used to throttle redraws. Resetting
     * it to 0 makes the next sample draw at once.
     */
    private var lastUpdateTime = 0L

    private fun handleNewTestClick(view: View) {
        this.navigate(DeviceSpeedTestFragmentDirections.actionToNewSpeedTest())
    }

    private fun handleStartTestClick(view: View) {
        this.prepareText.text = this.getString(R.string.preparing_to_check_wifi_speed)
        this.presenter.startSpeedTest()
    }

    /**
     * The prompt label's listener removes itself before restarting. Further taps on the label then
     * cannot start another test until showPrepareState attaches the listener again.
     */
    private fun handlePrepareTextClick(view: View) {
        this.prepareText.text = this.getString(R.string.preparing_to_check_wifi_speed)
        prepareText.setOnClickListener(null)
        this.presenter.startSpeedTest()
    }

    override fun getLayout(): Int {
        return R.layout.activity_speed_test
    }

    /**
     * Picks the verdict text from the download arc's current speed. The bands are above 75, 30 to
     * 75, 10 up to 30, and everything else. For example, 30 gives thats_speedy, 9.9 gives the
     * basic text, and so does a NaN speed.
     */
    fun getSpeedLevelText(): Int {
        val currentDownSpeed = this.downloadArcPresenter.getCurrentSpeed()
        return if (currentDownSpeed > 75f) {
            R.string.blazing_fast_speed
        } else if (currentDownSpeed >= 30f && currentDownSpeed <= 75f) {
            R.string.thats_speedy
        } else if (currentDownSpeed >= 10f && currentDownSpeed < 30f) {
            R.string.hd_streaming_is_no_problem
        } else {
            R.string.basic_speed_for_browsing
        }
    }

    /**
     * Inflates one isp_speed_results row into each ISP container and wraps each row in a
     * SpeedResultView. The upload row's icon is looked up by the download icon id, because both
     * rows come from the same layout. That icon is then switched to the upload drawable and tinted
     * with the secondary text color.
     */
    fun setupIspResultViews(view: View) {
        val downloadContainer =
            view.findViewById<LinearLayout>(R.id.speed_test_isp_download_view_group)
        val downloadResultsView =
            layoutInflater.inflate(R.layout.isp_speed_results, downloadContainer, false)
        downloadContainer.addView(downloadResultsView)

        val uploadContainer =
            view.findViewById<LinearLayout>(R.id.speed_test_isp_upload_viewgroup)

        val uploadResultsView =
            layoutInflater.inflate(R.layout.isp_speed_results, uploadContainer, false)

        uploadContainer.addView(uploadResultsView)

        val uploadImageView = uploadContainer.findViewById<ImageView>(R.id.speed_test_download_icon)
        uploadImageView.setImageResource(R.drawable.mbps_upload)
        ImageViewCompat.setImageTintList(
            uploadImageView,
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_secondary))
        )

        this.ispDownloadResultView = SpeedResultView(downloadResultsView)
        this.ispUploadResultView = SpeedResultView(uploadResultsView)
    }

    /**
     * Same inflation for the device's own result rows, using the speed_results layout. The upload
     * icon is swapped but not tinted here.
     */
    fun setupSpeedResultViews(view: View) {
        val downloadContainer =
            view.findViewById<LinearLayout>(R.id.speed_test_download_container)

        val downloadResultsView =
            layoutInflater.inflate(R.layout.speed_results, downloadContainer, false)
        downloadContainer.addView(downloadResultsView)

        val uploadContainer =
            view.findViewById<LinearLayout>(R.id.speed_test_upload_container)
        val uploadResultsView =
            layoutInflater.inflate(R.layout.speed_results, uploadContainer, false)
        uploadContainer.addView(uploadResultsView)

        val uploadImageView = uploadContainer.findViewById<ImageView>(R.id.speed_test_download_icon)
        uploadImageView.setImageResource(R.drawable.mbps_upload)

        this.downloadResultView = SpeedResultView(downloadResultsView)
        this.uploadResultView = SpeedResultView(uploadResultsView)
    }

    private fun bindNewTestClick() {
        ViewUtils.setOnSingleClickListener(this.newTestViewGroup) { view ->
            this.handleNewTestClick(view)
        }
    }

    /**
     * Reads the speed test script from the app's assets. The WebView client evaluates it after a
     * page finishes loading.
     */
    private fun readSpeedTestScript(): String {
        return AssetsUtil().readAsset(this.requireContext().assets, "javascript/plume_speed_test.js")
    }

    /**
     * A saved result is shown only when the upload speed, the download speed and the timestamp are
     * all non-zero; a zero in any of them counts as no previous test. The timestamp is rendered as
     * relative time next to both speeds and the saved connected-to name.
     */
    fun showPreviousResult(view: TextView) {
        val upSpeed = this.appPrefs.getLastUploadSpeed()
        val downSpeed = this.appPrefs.getLastDownloadSpeed()
        val connection = this.appPrefs.getLastSpeedTestTime()
        val name = this.appPrefs.getLastConnectedTo()
        if (upSpeed != 0.0f && downSpeed != 0.0f && connection != 0L) {
            view.text = this.getString(
                R.string.download_upload_ago_connected_to_x,
                downSpeed,
                upSpeed,
                TimeLabelFormatter.formatRelativeTime(connection, true),
                name
            )
        } else {
            view.text = this.getString(R.string.awaiting_device_speed_test_data)
        }
    }

    /**
     * Returns the screen to its idle, tap-to-start state. The prompt fades in, gets a colored
     * message and gets the restart listener. The result rows go idle, the start button shows and
     * keep-screen-on is cleared. With interrupt true the prompt shows only the failed-to-init text
     * in the sore color. With interrupt false it shows the interrupted text plus a bold restart
     * link in hot_primary.
     */
    fun showPrepareState(interrupt: Boolean) {
        this.prepareTextFader.fadeTo(this.prepareText, 1.0f)
        this.prepareText.visibility = View.VISIBLE
        if (interrupt) {
            val color = ContextCompat.getColor(this.requireContext(), R.color.sore)
            // toHexString gives the ARGB int as hex, and substring(2) drops the alpha pair for the
            // HTML font color. For example, opaque 0xFF3366CC gives "ff3366cc", which becomes
            // "3366cc".
            val hexColor = Integer.toHexString(color).substring(2)
            this.prepareText.setText(
                Html.fromHtml(
                    java.lang.String.format(
                        "<font " + "color='#%s'>%s</font>",
                        hexColor,
                        this.getString(R.string.speed_test_failed_to_init)
                    )
                ), TextView.BufferType.SPANNABLE
            )
        } else {
            val color2 = ContextCompat.getColor(this.requireContext(), R.color.hot_primary)
            val hexColor2 = Integer.toHexString(color2).substring(2)
            this.prepareText.setText(
                Html.fromHtml(
                    java.lang.String.format(
                        "%s <font " + "color='#%s'><b>%s</b></font>",
                        this.getString(R.string.speed_test_interrupted),
                        hexColor2,
                        this.getString(R.string.speed_test_restart_now)
                    )
                ), TextView.BufferType.SPANNABLE
            )
        }

        this.prepareText.setOnClickListener(::handlePrepareTextClick)

        this.downloadResultView.showIdle()
        this.uploadResultView.showIdle()
        startTestButton.show()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Readies the screen for another run and clears the pending refresh. The new-test group is
     * shown only when the partner flag enables the new speed test.
     */
    override fun prepareForTest() {
        this.needsRefresh = false
        newTestViewGroup.visibility = if (!partnerPrefs.isNewSpeedTestEnabled()) View.GONE else View.VISIBLE
        startTestButton.show()
        this.deviceSpeedTestDelegate.refresh(this.requireView())
    }

    /**
     * Runs after a completed test. It notifies the presenter, marks the screen for a refresh on
     * the next resume, refreshes the delegate and reveals the commentary group.
     */
    fun resetResultsGroup() {
        this.presenter.onSpeedTestCompleted()
        this.needsRefresh = true
        this.deviceSpeedTestDelegate.refresh(this.requireView())
        ViewUtils.show(this.resultViewGroup)
    }

    /**
     * Enters the download phase. The throttle is reset so the first download sample draws
     * immediately, download animates as active, and upload shows queued and waiting.
     */
    override fun resetSpeedTest() {
        lastUpdateTime = 0L
        this.downloadResultView.setTesting(true)
        this.downloadResultView.startAnimation()
        this.uploadResultView.showQueued()
        this.uploadResultView.showWaiting()
        this.prepareTextFader.fadeTo(this.prepareText, 0.0f)
    }

    override fun resetResultViews() {
        this.downloadArcPresenter.reset()
        this.uploadArcPresenter.reset()
        this.downloadResultView.reset()
        this.downloadResultView.stopAnimation()
        this.downloadResultView.showResult()
        this.downloadResultView.hideAboveScale()
        this.uploadResultView.reset()
        this.uploadResultView.stopAnimation()
        this.uploadResultView.showResult()
        this.uploadResultView.hideAboveScale()
    }

    /**
     * Upload is the last phase, so its row is settled here. The verdict and description texts are
     * set from the final download arc speed before the completed and interrupted cases split.
     */
    override fun onSpeedTestFinished(interrupt: Boolean) {
        this.uploadResultView.stopAnimation()
        this.uploadResultView.showResult()
        this.uploadResultView.hideAboveScale()
        this.resultsTextView.setText(this.getResultDescription())
        this.speedLevelTextView.setText(this.getSpeedLevelText())
        // A completed test shows its results; the analytics values are read back from the saved
        // last speeds.
        if (!interrupt) {
            this.showPreviousResult(this.previousResultTextView)
            this.resetResultsGroup()
            getAnalytics().trackEvent(
                "Network - Devicespeedtest Results",
                mapOf(
                    "connectedTo" to this.connectedTo,
                    "download" to this.appPrefs.getLastDownloadSpeed(),
                    "upload" to this.appPrefs.getLastUploadSpeed(),
                )
            )
        } else {
            // An interrupted test is offered again with the restart prompt rather than showing
            // results.
            this.showPrepareState(false)
        }
        // Both outcomes release the keep-screen-on flag that onSpeedTestStopped set.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Enables JavaScript and DOM storage, and registers the returned bridge object under the name
     * appInterface for page scripts. The script is injected on every page finish, but only while
     * the fragment still has a context, so a late callback after detach does nothing.
     */
    override fun setupWebView(): SpeedTestJsInterface {
        val wv = SpeedTestJsInterface(context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(wv, "appInterface")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (context != null) {
                    webView.evaluateJavascript(readSpeedTestScript(), null)
                }
            }
        }
        webView.loadUrl(this.partnerPrefs.getSpeedTestUrl())
        return wv
    }

    /**
     * Shows the ISP's measured speeds and rescales both arcs around them. Scale marks sit at 0, a
     * quarter, three quarters and the maximum, each rounded with ties to even.
     */
    override fun showIspResult(ispName: String, downSpeed: Double, upSpeed: Double) {
        this.ispResultTitle.text =
            java.lang.String.format(this.getString(R.string.isp_result_title), ispName)

        this.ispDownloadResultView.setTesting(false)
        this.ispUploadResultView.setTesting(false)
        this.ispDownloadResultView.setSpeed(downSpeed)
        this.ispUploadResultView.setSpeed(upSpeed)

        // Scale the arcs to the ISP's speeds, with defaults when no speed is known
        val maxDownSpeed = if (downSpeed == 0.0) {
            100f
        } else {
            (downSpeed.toInt() / 10 + 1) * 10f
        }
        // Upload maximum: 20 when unknown, the floor plus 1 below 100, and the next multiple of 10
        // from 100 upward. For example, 7.6 gives 8 with marks 0, 2, 6 and 8, and 150.2 gives 160.
        val maxUpSpeed = if (upSpeed == 0.0) {
            20f
        } else if (upSpeed < 100.0) {
            1f + floor(upSpeed).toFloat()
        } else {
            (upSpeed.toInt() / 10 + 1) * 10f
        }

        this.downloadArcPresenter.setScale(
            0.0f,
            round((maxDownSpeed * 0.25f).toDouble()).toFloat(),
            round((maxDownSpeed * 0.75f).toDouble()).toFloat(),
            maxDownSpeed
        )
        this.uploadArcPresenter.setScale(
            0.0f,
            round((maxUpSpeed * 0.25f).toDouble()).toFloat(),
            round((maxUpSpeed * 0.75f).toDouble()).toFloat(),
            maxUpSpeed
        )
        this.downloadArcPresenter.showScale()
        this.uploadArcPresenter.showScale()
    }

    /**
     * Switches the screen into its running state. The new-test click and start button are
     * disabled, arcs and rows are cleared, the prompt pulses, results are hidden, and the screen
     * is kept on until the test finishes or showPrepareState runs.
     */
    override fun onSpeedTestStopped() {
        newTestViewGroup.setOnClickListener(null)
        startTestButton.hide()

        this.downloadArcPresenter.reset()
        this.uploadArcPresenter.reset()

        this.downloadResultView.reset()
        this.uploadResultView.reset()

        this.downloadResultView.showIdle()
        this.uploadResultView.showIdle()
        this.prepareTextFader.startPulse(this.prepareText)

        ViewUtils.hide(this.resultViewGroup)

        this.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun showDownloadPending() {
        this.downloadResultView.showResult()
        this.downloadResultView.hideAboveScale()
        this.uploadResultView.showPending()
    }

    /**
     * Pausing and resuming are forwarded to the presenter. A completed test also re-prepares the
     * screen on resume.
     */
    override fun onPause() {
        super.onPause()
        this.presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        this.presenter.resume()
        if (this.needsRefresh) {
            this.prepareForTest()
        }
    }

    /**
     * Same speed bands as getSpeedLevelText, but returns the longer description text for each
     * band.
     */
    fun getResultDescription(): Int {
        val currentDownSpeed = this.downloadArcPresenter.getCurrentSpeed()
        return if (currentDownSpeed > 75f) {
            R.string.blazing_fast_device_desc
        } else if (currentDownSpeed >= 30f && currentDownSpeed <= 75f) {
            R.string.speedy_device_desc
        } else if (currentDownSpeed >= 10f && currentDownSpeed < 30f) {
            R.string.decent_device_desc
        } else {
            R.string.basic_device_desc
        }
    }

    /**
     * Samples are drawn at most once per 500 ms, unless deviceOverrule forces one through. The
     * above-scale marker follows whether the arc's speed exceeds its current scale. The download
     * path below shares the same timestamp.
     */
    override fun onUploadProgress(speed: Double, deviceOverrule: Boolean) {
        val systemTime = System.currentTimeMillis()
        if ((systemTime - lastUpdateTime > 500L) || deviceOverrule) {
            lastUpdateTime = systemTime

            this.uploadResultView.setSpeed(speed)
            this.uploadArcPresenter.setSpeed(speed.toFloat(), false)

            if (this.uploadArcPresenter.isAboveScale()) {
                this.uploadResultView.showAboveScale()
            } else {
                this.uploadResultView.hideAboveScale()
            }
        }
    }

    /**
     * The timestamp is reset so the first upload sample is not swallowed by the download's last
     * update. The animation is stopped before it restarts so it always begins fresh.
     */
    override fun onUploadStarted() {
        lastUpdateTime = 0L
        this.uploadResultView.setTesting(true)
        this.uploadResultView.stopAnimation()
        this.uploadResultView.startAnimation()
        this.uploadResultView.showActive()
    }

    override fun onDownloadProgress(speed: Double, deviceOverrule: Boolean) {
        val systemTime = System.currentTimeMillis()
        if ((systemTime - lastUpdateTime > 500L) || deviceOverrule) {
            lastUpdateTime = systemTime

            this.downloadResultView.setSpeed(speed)
            this.downloadArcPresenter.setSpeed(speed.toFloat(), false)

            if (this.downloadArcPresenter.isAboveScale()) {
                this.downloadResultView.showAboveScale()
            } else {
                this.downloadResultView.hideAboveScale()
            }
        }
    }

    /**
     * A test error returns to the prompt with the failed-to-init message.
     */
    override fun onSpeedTestError() {
        this.showPrepareState(true)
    }

    /**
     * Binds every view and presenter field before the test is started at the end. The callbacks
     * above read these lateinit fields, and reading one before it is assigned throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        FragmentNavigator.setupToolbar(
            this,
            toolbar,
            navigationIcon = R.drawable.ic_icon_back,
            navigationIconTint = R.color.icon
        )

        this.webView = view.findViewById(R.id.speed_test_webview)
        this.newTestViewGroup.visibility =
            if (partnerPrefs.isNewSpeedTestEnabled()) View.VISIBLE else View.GONE

        // The outer arc is the download gauge with ticks, and the inner arc is the upload gauge.
        // Both start empty.
        val outerArcView = view.findViewById<ArcView>(R.id.speed_test_outer_arc_view)
        outerArcView.setValue(0f)
        outerArcView.setEndValue(0f)
        outerArcView.showTicks()
        outerArcView.setDownloadArc(true)
        outerArcView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))

        val innerArcView = view.findViewById<ArcView>(R.id.speed_test_inner_arc_view)
        innerArcView.setValue(0f)
        innerArcView.setEndValue(0f)
        innerArcView.setDownloadArc(false)
        innerArcView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))

        this.prepareText = view.findViewById(R.id.speed_test_prepare_text_label)
        val connectedToLabel = view.findViewById<TextView>(R.id.speed_test_connected_pod_label)
        this.connectedTo = deviceInfo.connectedTo
        val podName = deviceInfo.podName
        connectedToLabel.text = getString(R.string.connected_to, podName)
        // An empty pod name hides the connected-to label instead of showing it with a blank name.
        if (podName.isEmpty()) {
            connectedToLabel.visibility = View.GONE
        }

        this.ispResultTitle = view.findViewById(R.id.speed_test_isp_result_label)
        // The ISP title starts with a fixed provider name. showIspResult replaces it with the name
        // it receives.
        this.ispResultTitle.text =
            java.lang.String.format(this.getString(R.string.isp_result_title), "Xfinity")
        setupSpeedResultViews(view)
        setupIspResultViews(view)

        this.previousResultTextView = view.findViewById(R.id.speed_test_result_label)
        this.speedLevelTextView = view.findViewById(R.id.speed_test_commentary_level_label)
        this.resultsTextView = view.findViewById(R.id.speed_test_commentary_results_label)

        this.downloadArcPresenter = ArcPresenter(outerArcView)
        this.uploadArcPresenter = ArcPresenter(innerArcView)
        startTestButton.setOnClickListener(::handleStartTestClick)

        this.showPreviousResult(this.previousResultTextView)

        // initialize presenter
        this.presenter = DeviceSpeedTestPresenterImpl(
            this,
            customerRepository,
            this.appPrefs,
            getAnalytics(),
            podName
        )
        // The start button stays hidden because a test starts right away. The start button's click
        // listener was bound above for later runs.
        this.startTestButton.hide()
        this.presenter.startSpeedTest()
        getAnalytics().trackScreen("Network", "Network - Devicespeedtest")
        deviceSpeedTestDelegate.refresh(view)

        bindNewTestClick()
    }

    companion object

}
