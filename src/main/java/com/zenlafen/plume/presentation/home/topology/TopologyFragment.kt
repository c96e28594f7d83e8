/*
 * Shows the network topology as a local web page inside a WebView and feeds it force-graph data
 * from a repository fetch and from realtime updates. Graphs that arrive before the page has
 * finished loading are held in pendingGraph and pushed from onPageFinished. onPageFinished also
 * applies the saved frequency-band and channel-number toggles, starts the background fade and
 * sends the configurator script. onResume registers with the event bus, opens the Rx subscriptions
 * and subscribes to the realtime channels, and onPause undoes all three. Node taps come back from
 * the page through a JavaScript bridge, and a node check on view creation leads either to a promo
 * screen or to the label-pods sheet.
 */
package com.zenlafen.plume.presentation.home.topology

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bus.BusRegistry
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.zenlafen.plume.AppSettings
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.homefacade.ForceGraph
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.iguana.R
import extensions.FragmentNavigator
import extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jsbridge.ConfiguratorScript
import jsbridge.TopologyJsCallback
import jsbridge.TopologyJsInterface
import labelpods.LabelPodsBottomSheetDialogFragment
import listeners.AnimationEndListener
import mappers.NodeMapper
import partner.PartnerPrefs
import permissions.PermissionChecker
import realtime.PubNubClient
import session.AccountSession
import timber.log.Timber
import topology.BaseFragment
import topology.TopologyConfigurationBottomSheet
import topology.TopologyFragmentArgs
import topology.TopologyFragmentDirections
import util.ContextUtils
import timeformat.TimeLabelFormatter
import com.squareup.otto.Subscribe

class TopologyFragment : BaseFragment() {
    /**
     * Reported to the base class through isBackgroundVisible; nothing in this class assigns it, so
     * it stays false unless set from outside.
     */
    var backgroundVisible = false
    override val layout: Int = R.layout.fragment_topology
    override val statusBarColor: Int = R.color.toolbar_transparent
    private var labelPodsSheet: LabelPodsBottomSheetDialogFragment? = null
    /**
     * Each access runs a new findViewById through requireView, so these getters throw when the
     * fragment has no view, before onViewCreated or after the view is destroyed.
     */
    private val backgroundView get() = requireView().findViewById<View>(R.id.backgroundView)

    private val fab get() = requireView().findViewById<FloatingActionButton>(R.id.fab)

    private val webView get() = requireView().findViewById<WebView>(R.id.topologyWeView)
    /**
     * Navigation arguments for this destination; only shouldShowLabelPods is read from them.
     */
    private val viewModel by navArgs<TopologyFragmentArgs>()

    @Inject lateinit var appPrefs: AccountSession
    @Inject lateinit var customerRepository: CustomerRepository
    @Inject lateinit var gson: Gson
    @Inject lateinit var pubNubClient: PubNubClient
    @Inject lateinit var userManager: AppSettings
    @Inject lateinit var partnerPrefs: PartnerPrefs
    /**
     * A var because onPause disposes it and onResume swaps in a new one; a disposed
     * CompositeDisposable disposes anything added to it at once.
     */
    private var disposables = CompositeDisposable()

    private lateinit var fadeInAnimation: Animation

    /**
     * Set only in onPageFinished, and only while the fragment is visible; onGraphReady uses it to
     * choose between pushing a graph now and holding it.
     */
    private var webViewLoaded = false
    // Graph received before the page finished loading; pushed once it has.
    private var pendingGraph: ForceGraph? = null

    /**
     * JavaScript bridge callbacks do not run on the main thread, so navigation from them is posted
     * through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Called once from onViewCreated; because onPause disposes the set, a pause before the nodes
     * arrive drops this result and the label-pods check is not made.
     */
    private fun loadNodes() {
        disposables.add(
            customerRepository.nodes
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { nodes ->
                        if (partnerPrefs.isBuyPodPromoEnabled() && nodes.size <= 1) {
                            // With the promo enabled and at most one node, the topology screen is
                            // popped first and then the promo opened, so the promo takes its place
                            // in the back stack.
                            Navigation.findNavController(webView).navigateUp()
                            Navigation.findNavController(webView).navigate(R.id.buyPodPromo)
                        } else {
                            // Converts each raw node with NodeMapper so the nickname count works
                            // on domain Nodes.
                            maybeShowLabelPods(nodes.map { NodeMapper.toNode(it) })
                        }
                    },
                    { e -> Timber.e("GetNodes failure: %s", e.message) }
                )
        )
    }

    private fun maybeShowLabelPods(nodes: List<Node>) {
        val isAndroidTVSession = appPrefs.isAndroidTvSession()
        val shouldShowLabelPods = viewModel.shouldShowLabelPods()

        // The label-pods path needs all of these: not demo mode, an Android TV session or the
        // navigation flag, and labeling not yet completed. Any other case marks labeling as
        // skipped.
        if ((!appPrefs.isDemoMode() && (isAndroidTVSession || shouldShowLabelPods) && !appPrefs.isLabelPodsCompleted())) {
            val lastLabelPodsShownTimeStamp = appPrefs.getLabelPodsShownTimestamp()
            val oneDayMillis = 24 * 60 * 60 * 1000L
            // A zero timestamp means the sheet was never shown and counts as past one day;
            // otherwise 86,400,000 ms must have passed since it was last shown.
            val pastOneDay = lastLabelPodsShownTimeStamp == 0L ||
                TimeLabelFormatter.hasElapsed(lastLabelPodsShownTimeStamp, oneDayMillis)

            // Needs three or more pods with no nickname. For example, three unnamed pods with a
            // shown count of 1 give showLabelPodsSheet(false), and with a count of 2 give
            // showLabelPodsSheet(true).
            if (pastOneDay && nodes.countNodesWithoutNickname() > 2) {
                if (appPrefs.getLabelPodsShownCount() < 2) {
                    showLabelPodsSheet(false)
                } else {
                    showLabelPodsSheet(true)
                }
            }
        } else {
            appPrefs.setLabelPodsSkipped(true)
        }
    }

    /**
     * Counts the nodes whose nickname is null.
     */
    private fun List<Node>.countNodesWithoutNickname(): Int{
        var count = 0
        forEach {
            if (it.nickname == null){
                count++
            }
        }
        return count
    }

    private fun setupToolbarMenu(toolbar: Toolbar) {
        toolbar.inflateMenu(menuId)
        toolbar.overflowIcon = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.icon_more_white)
        toolbar.setOnMenuItemClickListener {
            // With no permission for the current access level the tap is still consumed, returning
            // true, but no navigation happens.
            if (!PermissionChecker.hasPermission(requireContext(), appPrefs.getAccessLevel())) {
                return@setOnMenuItemClickListener true
            }
            navigate(TopologyFragmentDirections.actionTopologyMenu())
            true
        }
    }

    /**
     * Must run before the page finishes loading, since onPageFinished starts the lateinit
     * fadeInAnimation; onViewCreated calls this before setupWebView. When the fade-in ends, the
     * rotate animation starts on the same background view.
     */
    private fun setupAnimations() {
        fadeInAnimation =
            AnimationUtils.loadAnimation(
                context, R.anim.starfield_fade_in
            )
        val sparkleBackgroundAnimation: Animation =
            AnimationUtils.loadAnimation(
                context, R.anim.rotate
            )
        fadeInAnimation.setAnimationListener(
            object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animation) {
                    backgroundView.startAnimation(sparkleBackgroundAnimation)
                }
            })
    }

    private fun setupFab() {
        fab.setOnClickListener {
            // In the setup flow the button only goes back. Otherwise it shrinks and fades to
            // nothing and then opens the settings sheet; onDismissConfiguration grows it back.
            if (appPrefs.isInSetupFlow()) {
                FragmentNavigator.of(this).navigateBack()
            } else {
                val button = fab
                button.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setDuration(button.resources.getInteger(R.integer.anim_duration_half_normal).toLong())
                    .setInterpolator(OvershootInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showTopologySettings()
                            // A ViewPropertyAnimator keeps its listener for later animate() calls
                            // on the same view, so without clearing it the restore animations
                            // would open the settings sheet again.
                            button.animate().setListener(null)
                        }
                    })
            }
        }
    }

    override fun isBackgroundVisible() = backgroundVisible

    private fun setupWebView() = with(webView) {
        settings.javaScriptEnabled = true
        // Pages always load fresh, and the transparent background lets backgroundView show through
        // behind the graph.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        setBackgroundColor(Color.TRANSPARENT)
        // Page scripts reach this callback as the global "Android"; device selection is ignored
        // and only node selection navigates.
        addJavascriptInterface(
            TopologyJsInterface(
                object : TopologyJsCallback {
                    override fun onDeviceSelected(macId: String) = Unit

                    override fun onNodeSelected(serial: String) {
                        if (appPrefs.isInSetupFlow()) {
                            mainHandler.post { FragmentNavigator.of(this@TopologyFragment).navigateBack() }
                        } else {
                            mainHandler.post { navigate(TopologyFragmentDirections.actionNodeDetails(serial)) }
                        }
                    }
                }
            ), "Android"
        )
        // Swallows page console messages.
        webChromeClient = QuietWebChromeClient()
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // If the page finishes while the fragment is not visible, none of this runs and
                // webViewLoaded stays false, so later graphs keep going into pendingGraph.
                if (isVisible) {
                    toggleFrequencyBands(appPrefs.isTopologyFreqBandEnabled)
                    toggleChannelNumbers(appPrefs.isTopologyChannelNumbersEnabled())
                    backgroundView.let {
                        it.startAnimation(fadeInAnimation)
                        it.show()
                    }
                    // The button is below full opacity after a settings tap shrank it, so it is
                    // grown back here.
                    if (fab.alpha != 1.0f) {
                        fab.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(
                                resources.getInteger(R.integer.anim_normal_duration).toLong()
                            )
                            .setInterpolator(OvershootInterpolator())
                    }
                    sendConfigurator()
                    webViewLoaded = true
                    // If no graph has arrived yet, pendingGraph is null and Gson serializes it as
                    // null, which the page receives through updateData. pendingGraph is not
                    // cleared after the push.
                    pushGraph(pendingGraph)
                }
            }

            // Older error overload; it only logs.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Timber.e("onReceivedError: " + errorCode + " - " + description + " - " + failingUrl)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An HTTP 401 for any page resource is passed to handleUnauthorized before
                    // logging; nothing is done below the Lollipop API level.
                    if (errorResponse.statusCode == 401) {
                        userManager.handleUnauthorized()
                    }
                    Timber.tag(TAG).e("onReceivedHttpError: " + errorResponse.statusCode + " - " + errorResponse.getReasonPhrase())
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Timber.tag(TAG).e("onReceivedError: %s", error.description)
                }
                // Stops the whole page load after any resource error.
                stopLoading()
            }

            // Builds the configurator script with the configurator on unless the partner setting
            // disables it, runs it in the page and logs the reply.
            fun sendConfigurator() {
                val time = ConfiguratorScript.Config(!partnerPrefs.isConfiguratorDisabled())
                val configDataString = ConfiguratorScript.build(requireContext(), time)
                evaluateJavascript(
                    configDataString
                ) { response: String ->
                    Timber.d(
                        "send in configurator response=$response"
                    )
                }
            }

            private fun stopLoading() {
                webView.stopLoading()
            }
        }
        // Loading waits for the first layout pass so the page starts with real view sizes; the
        // listener removes itself so later layouts do not reload.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadUrl("file:///android_asset/topology/index.html")
            }
        })
    }

    /**
     * Both graph sources call this on the main thread. Before the page is ready, each new graph
     * overwrites the held one, so only the latest is pushed.
     */
    private fun onGraphReady(forceGraph: ForceGraph) {
        if (webViewLoaded) {
            pushGraph(forceGraph)
        } else {
            pendingGraph = forceGraph
        }
    }

    private fun pushGraph(forceGraph: ForceGraph?) {
        // The JSON is put into the script as a literal; for a graph serialized as {"a":1} the page
        // runs updateData(JSON.stringify({"a":1})) and gets it back as a string.
        val graphData = " updateData(JSON.stringify(" + gson.toJson(forceGraph) + "));"
        webView.evaluateJavascript(graphData) { s -> Timber.d("send in forcegraph response=%s", s) }
    }

    private fun showTopologySettings() {
        // The sheet reports toggles and dismissal back through the bus subscribers below.
        TopologyConfigurationBottomSheet().show(parentFragmentManager, "TopologyConfigurationBottomSheet")
        analyticsTracker().trackEvent("Topology settings tap")
    }

    private fun showLabelPodsSheet(showFromRefresh: Boolean) {
        // labelPodsSheet is never reset in this class, so each fragment instance shows the sheet
        // at most once.
        if (partnerPrefs.isLabelPodsEnabled() && isVisible && labelPodsSheet == null) {
            labelPodsSheet = LabelPodsBottomSheetDialogFragment.newInstance(showFromRefresh)
            labelPodsSheet?.show(parentFragmentManager, "LabelPodsBottomSheetDialogFragment")
        }
    }

    /**
     * Bus events reach this only between onResume and onPause, while the fragment is registered.
     */
    @Subscribe
    fun onToggleChannelNumbersEvent(event: TopologyConfigurationBottomSheet.ToggleChannelNumbersEvent) = toggleChannelNumbers(event.enabled)

    private fun toggleChannelNumbers(state: Boolean) {
        // The string resource gets "true" or "false" as its format argument and runs as page
        // script.
        webView.evaluateJavascript(getString(R.string.toggle_channel_numbers_js, state.toString())) { s -> Timber.d("toggleChannelNumbers response=%s", s) }
    }

    @Subscribe
    fun onToggleFreqBandsEvent(event: TopologyConfigurationBottomSheet.ToggleFreqBandsEvent) = toggleFrequencyBands(event.enabled)

    private fun toggleFrequencyBands(state: Boolean) {
        webView.evaluateJavascript(getString(R.string.toggle_frequency_bands_js, state.toString())) { s -> Timber.d("toggleFrequencyBands response=%s", s) }
    }

    @Subscribe
    fun onDismissConfiguration(inCaseYouThoughtThisWasAVoid: TopologyConfigurationBottomSheet.DismissEvent?) {
        fab.animate()
            .scaleX(1f).scaleY(1f).alpha(1f)
            .setDuration(resources.getInteger(R.integer.anim_normal_duration).toLong())
            .setInterpolator(OvershootInterpolator())
    }

    override fun onPause() {
        super.onPause()
        // Undoes onResume: unregisters from the bus, cancels every subscription, including any
        // pending node load, and leaves the realtime channels.
        BusRegistry.unregister(this)
        disposables.dispose()
        // Uses the same channel array that onResume subscribes to.
        pubNubClient.unsubscribe(arrayOf(".topology", ".topology"))
    }

    override fun onResume() {
        super.onResume()
        BusRegistry.register(this)
        // Only a set disposed by onPause is replaced; on the first resume the one from
        // construction is still usable.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(
            pubNubClient.forceGraphUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ graph ->
                    onGraphReady(graph)
                })
        )
        // Each emission of the cached-then-network fetch goes through onGraphReady, the same as
        // realtime updates.
        disposables.add(
            customerRepository.getForceGraph(CachePolicy.CACHE_THEN_NETWORK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ graph ->
                    onGraphReady(graph)
                }, { e -> Timber.e("GetForceGraph failure: %s", e.message) })
        )
        // Subscribing to the channels comes after the update stream is observed.
        pubNubClient.subscribe(arrayOf(".topology", ".topology"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            ContextUtils.setupToolbarNavigationIcon(this@TopologyFragment.context,
                this,
                R.drawable.ic_icon_back,
                android.R.color.white
            )
            title = ""
            setNavigationOnClickListener {
                this@TopologyFragment.findNavController().navigateUp()
            }
            // Demo mode gets no overflow menu at all.
            if (!appPrefs.isDemoMode()) {
                setupToolbarMenu(this)
            }
        }
        appPrefs.markTopologyVisited()
        setupAnimations()
        // Runs after setupAnimations, because the page-finished handler uses fadeInAnimation.
        setupWebView()
        setupFab()
        loadNodes()
        analyticsTracker().trackScreen("Network", "Network - Topology")
    }

    companion object {
        /**
         * Used as the Timber tag in the WebView error logs.
         */
        val TAG = TopologyFragment::class.java.simpleName
        val menuId = R.menu.topology
    }

    /**
     * Returning true from onConsoleMessage marks each page console message as handled, so none are
     * passed on to the default logging.
     */
    private class QuietWebChromeClient: WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true
    }
}
