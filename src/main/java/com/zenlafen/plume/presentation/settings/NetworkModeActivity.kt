/*
 * Lets the user switch the network between AUTO and ROUTER mode, then waits for the network to
 * restart before returning. Tapping the offered row stores selectedMode and shows a confirmation
 * dialog, and a positive answer sends putNetworkMode. On success a non-cancelable restarting
 * dialog appears and the home facade is polled every five seconds, with a five-second retry after
 * errors. Polling stops once the gateway reports a connection change newer than the first one
 * seen, and the activity finishes with RESULT_OK carrying the mode. Dialog and request
 * subscriptions go into disposables, cleared in onDestroy; the polling subscription is kept apart
 * so onPause can stop it and onResume can restart it.
 */
package com.zenlafen.plume.presentation.settings

import cl0.BaseActivity
import analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.zenlafen.plume.data.model.entity.NetworkModeRequest
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState
import com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment.DialogResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import session.AccountSession

class NetworkModeActivity : BaseActivity() {
    lateinit var customerApi: CustomerApi
    lateinit var appPrefs: AccountSession
    /**
     * Must be set before onCreate, which tracks the screen through it.
     */
    lateinit var analyticsManager: AnalyticsManager
    private val disposables = CompositeDisposable()

    /**
     * The polling subscription; each fetchHomeFacade replaces it, and it is disposed on pause and
     * once the restart is detected.
     */
    private var subscription: Disposable? = null
    private var selectedMode: NetworkMode? = null

    override fun getLayoutResId(): Int = LAYOUT

    /**
     * Set by the first poll, so polling starts again after every later pause and resume.
     */
    private var reloadOnResume = false

    private var restartDialog: BlurredDialogFragment? = null

    /**
     * Baseline gateway connection change time; it is reset to null before each polling run, so the
     * first connected response sets it.
     */
    var lastConnectionChangeAt: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.trackScreen("Advanced Settings", "Advanced Settings - Network Mode")
        setupViews()
    }

    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
            overridePendingTransition(R.animator.enter_from_left, R.animator.exit_to_right)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViews() {
        // Reads the mode that start puts in the intent; it is null when the extra is absent.
        val currentMode = intent.getSerializableExtra("MODE_EXTRA") as NetworkMode?
        findViewById<View>(R.id.LinearLayout_autoMode).run {
            // Only one row gets a listener: in ROUTER mode the autoMode row offers AUTO, and in
            // any other mode, null included, the bradeVia row offers ROUTER.
            if (currentMode == NetworkMode.ROUTER)
                setOnClickListener(this@NetworkModeActivity::onAutoModeClicked)
            else
                this@NetworkModeActivity.findViewById<View>(R.id.LinearLayout_bradeVia).setOnClickListener(this@NetworkModeActivity::onBradeViaClicked)
        }

        setToolbarColors(R.color.text_primary, R.color.text_primary)
        setToolbarTitle(getString(R.string.select_networking_mode))
        setupToolbar()
    }

    override fun onPause() {
        subscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            fetchHomeFacade()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun fetchHomeFacade() {
        reloadOnResume = true
        // Yields "summary,nodes".
        val sections = listOf("summary", "nodes").joinToString(",")
        subscription = customerApi.getHomeFacade(appPrefs.userId, appPrefs.locationId, sections)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .repeatWhen(this::withTimeout)
            .retryWhen(this::retryOnErrors)
            .subscribe(this::handleHomeFacade)
    }

    /**
     * repeatWhen resubscribes five seconds after each successful completion, turning the single
     * request into a poll loop.
     */
    private fun withTimeout(completed: Observable<Any>) =
        completed.delay(5, TimeUnit.SECONDS)

    /**
     * Each error becomes a five-second timer that triggers a resubscribe, so errors never reach
     * subscribe and retries go on until the subscription is disposed.
     */
    private fun retryOnErrors(errors: Observable<Throwable>) =
        errors.flatMap(this::delayRetry)

    private fun delayRetry(it: Throwable) =
        Observable.timer(5, TimeUnit.SECONDS)

    // Finishes once the connected gateway reports a newer connection state change than the first one seen.
    private fun handleHomeFacade(data: HomeFacade) {
        // Responses where the gateway is not CONNECTED, or where no node is the gateway, leave
        // polling running unchanged.
        if (data.summary!!.gatewayConnectionState != null
            && data.summary!!.gatewayConnectionState == ConnectionState.CONNECTED
        ) {
            val gateway = data.nodes?.find { it.isGateway }
            if (gateway == null) {
                return
            }
            // Example: the first connected response reports time T and becomes the baseline; later
            // responses still reporting T keep polling, and one reporting a time after T ends it.
            if (lastConnectionChangeAt == null) {
                lastConnectionChangeAt = gateway.connectionStateChangeAt
            }
            if (gateway.connectionStateChangeAt!! > lastConnectionChangeAt!!) {
                // Stops polling and closes the restarting dialog before handing the selected mode
                // back.
                subscription?.dispose()
                restartDialog?.dismiss()
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("NETWORK_MODE", selectedMode)
                })
                finish()
            }
        }
    }

    private fun onAutoModeClicked(v: View) {
        selectedMode = NetworkMode.AUTO
        analyticsManager.trackEvent("Tapped to select auto mode")
        showSwitchModeDialog()
    }

    private fun onBradeViaClicked(v: View) {
        selectedMode = NetworkMode.ROUTER
        showSwitchModeDialog()
        analyticsManager.trackEvent("Tapped to select router mode")
    }

    private fun showSwitchModeDialog() {
        val dialog = BlurredDialogFragment.newInstance(
                getString(R.string.switch_networking_mode),
                getString(R.string.a_network_reboot_reqd),
                getString(R.string.restart),
                getString(R.string.alert_dialog_cancel_label)
        )
        // Kept in disposables so the listener is cleared in onDestroy; each dialog shown adds
        // another subscription.
        disposables.add(dialog.dialogResults().subscribe(::onRestartDialogEvent))
        dialog.show(supportFragmentManager, "switchModeDialog")
    }

    private fun onRestartDialogEvent(event: DialogResult) {
        // Only the positive button sends the request; cancelling keeps selectedMode but sends
        // nothing.
        if (event == DialogResult.PositiveClicked) {
            submitNetworkMode(selectedMode)
        }
    }

    private fun submitNetworkMode(mode: NetworkMode?) {
        // The request runs on the io scheduler, and the result comes back on the main thread
        // because it shows a dialog; a failure shows the network-down error.
        disposables.add(customerApi.putNetworkMode(appPrefs.userId, appPrefs.locationId, NetworkModeRequest(mode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                showRestartingDialog()
            }
            ) { error -> showNetworkDownError(error) }
        )
    }

    private fun showRestartingDialog() {
        val dialog = BlurredDialogFragment.newInstance(
            R.layout.progress_dialog_restarting_network
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "DialogRestartingNetwork")
        restartDialog = dialog
        // Clearing the baseline makes the first connected response after this successful request
        // the reference point.
        lastConnectionChangeAt = null
        fetchHomeFacade()
    }

    private fun showNetworkDownError(e: Throwable?) {
        // Shows the same network-down message whatever the error is.
        showError(R.string.plume_network_down, null)
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, currentMode: NetworkMode?) {
            val starter = Intent(context, NetworkModeActivity::class.java)
            starter.putExtra("MODE_EXTRA", currentMode)
            context.startActivity(starter)
        }

        private val LAYOUT = R.layout.select_networking_mode
    }
}
