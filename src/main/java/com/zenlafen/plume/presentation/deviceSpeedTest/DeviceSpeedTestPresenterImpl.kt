package com.zenlafen.plume.presentation.deviceSpeedTest

import analytics.AnalyticsManager
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import li0.DeviceSpeedTestPresenter
import li0.DeviceSpeedTestView
import logging.ErrorLogger
import org.json.JSONObject
import session.AccountSession

/**
 * Runs the speed test of this phone's Wi-Fi. The speed test page, loaded by the screen, tells
 * through its JavaScript interface how the test goes: a speed reading (`{"test": "download" |
 * "upload", "value": Mbps}`), the end of the download (`"downloadFinished"`), the test's end
 * (`"completed"` or `"failed"`) and a page failure (a status naming the failure). A completed
 * test's speeds are kept on the session with the time and the pod [podName] it ran through.
 * The provider's last speeds for the home come from the location's dashboard.
 */
class DeviceSpeedTestPresenterImpl(
    private val view: DeviceSpeedTestView,
    private val customerRepository: CustomerRepository,
    private val appPrefs: AccountSession,
    private val analytics: AnalyticsManager,
    private val podName: String,
) : DeviceSpeedTestPresenter {

    private enum class Phase { IDLE, DOWNLOAD, UPLOAD_PENDING, UPLOAD, DONE }

    private val disposables = CompositeDisposable()
    private var phase = Phase.IDLE
    private var downloadSpeed = 0.0
    private var uploadSpeed = 0.0
    private var interrupted = false

    override fun startSpeedTest() {
        disposables.clear()
        phase = Phase.IDLE
        downloadSpeed = 0.0
        uploadSpeed = 0.0
        interrupted = false
        view.resetResultViews()
        view.onSpeedTestStopped()
        loadIspResult()
        val page = view.setupWebView()
        // The page calls in on its own thread; the screen is updated on the main one.
        disposables.add(page.testStartPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onStart))
        disposables.add(page.speedResultPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onSpeed))
        disposables.add(page.testResultPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onResult))
        disposables.add(page.statusHandlerPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::onStatus))
    }

    private fun onStart(status: String) {
        if (status == "downloadFinished") {
            if (phase == Phase.DOWNLOAD) {
                phase = Phase.UPLOAD_PENDING
                view.showDownloadPending()
            }
        } else if (phase == Phase.IDLE) {
            startDownload()
        }
    }

    private fun startDownload() {
        phase = Phase.DOWNLOAD
        view.resetSpeedTest()
    }

    private fun onSpeed(reading: String) {
        val json = runCatching { JSONObject(reading) }.getOrNull() ?: return
        val speed = json.optDouble("value", Double.NaN).takeIf { !it.isNaN() } ?: return
        when (json.optString("test")) {
            "download" -> {
                if (phase == Phase.IDLE) startDownload()
                if (phase != Phase.DOWNLOAD) return
                downloadSpeed = speed
                view.onDownloadProgress(speed, false)
            }
            "upload" -> {
                if (phase == Phase.DOWNLOAD) {
                    phase = Phase.UPLOAD_PENDING
                    view.showDownloadPending()
                }
                if (phase == Phase.UPLOAD_PENDING) {
                    phase = Phase.UPLOAD
                    view.onUploadStarted()
                }
                if (phase != Phase.UPLOAD) return
                uploadSpeed = speed
                view.onUploadProgress(speed, false)
            }
        }
    }

    private fun onResult(status: String) {
        if (phase == Phase.DONE) return
        when (status) {
            "completed" -> {
                phase = Phase.DONE
                // The last readings are drawn whatever the time since the one before.
                view.onDownloadProgress(downloadSpeed, true)
                view.onUploadProgress(uploadSpeed, true)
                appPrefs.saveLastSpeedTest(downloadSpeed.toFloat(), uploadSpeed.toFloat(), System.currentTimeMillis(), podName)
                view.onSpeedTestFinished(false)
            }
            "failed" -> {
                phase = Phase.DONE
                view.onSpeedTestFinished(true)
            }
        }
    }

    private fun onStatus(status: String) {
        if (phase != Phase.DONE && (status.contains("Couldn't find the element") || status.contains("failed"))) {
            phase = Phase.DONE
            view.onSpeedTestError()
        }
    }

    private fun loadIspResult() {
        disposables.add(
            customerRepository.dashboardApi
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val dashboard = response.dashboard
                    val download = dashboard.mostRecent.download
                    if (dashboard.isp.isNotEmpty() && download != null) {
                        view.showIspResult(dashboard.isp, download.toDouble(), dashboard.mostRecent.upload?.toDouble() ?: 0.0)
                    }
                }, { ErrorLogger.log(it, "Speed test: no provider result") })
        )
    }

    override fun onSpeedTestCompleted() {
        disposables.clear()
    }

    /** Leaving the screen during a test stops it: the page is no longer heard. */
    override fun pause() {
        if (phase != Phase.IDLE && phase != Phase.DONE) {
            disposables.clear()
            phase = Phase.DONE
            interrupted = true
        }
    }

    /** Back on the screen after a test was stopped: it is offered again. */
    override fun resume() {
        if (interrupted) {
            interrupted = false
            view.onSpeedTestFinished(true)
        }
    }
}
