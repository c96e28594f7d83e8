/*
 * Holds the device last given to setDevice and renders the whole minutes left on its time-out.
 * Each throttled click either deletes the running time-out or saves a new one through the
 * repository. Both calls run on io and return to the main thread, then re-render and push the
 * resulting Freeze to subscribers.
 */
package com.zenlafen.plume.presentation.widget

import analytics.AnalyticsManager
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.TimeoutAutoExpire
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import views.TimeoutView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A device's Internet time-out: shows the minutes left of a running time-out; a tap starts one
 * (of [TIMEOUT_MINUTES]) or, while one runs, ends it. Each change the cloud confirms goes out on
 * [freezeUpdates].
 */
class TimeoutWidgetPresenter(
    private val view: TimeoutView,
    private val customerRepository: CustomerRepository,
    private val analytics: AnalyticsManager,
) {
    private val disposables = CompositeDisposable()
    /**
     * Subscribers get only freezes emitted after they subscribe; nothing is replayed.
     */
    private val updates = PublishSubject.create<Freeze>()
    private var device: DeviceUiModel? = null

    fun freezeUpdates(): Observable<Freeze> = updates

    fun setDevice(device: DeviceUiModel) {
        this.device = device
        render(device.freeze?.autoExpire)
    }

    fun resume() {
        // Only the first click in each second gets through, so a quick double tap sends one
        // request.
        disposables.add(view.getClicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onClicked() })
    }

    fun pause() = disposables.clear()

    private fun onClicked() {
        val mac = device?.mac ?: return
        // Decided from the device's freeze as last given to setDevice.
        if (minutesLeft(device?.freeze?.autoExpire) > 0) {
            view.logEvent(EVENT_TIMEOUT, mutableMapOf(ACTION to "End"))
            disposables.add(
                customerRepository.deleteTimeoutForDevice(mac)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // With no freeze known an empty one is the base; only autoExpire is
                        // cleared, so the other freeze settings carry over.
                        val freeze = (device?.freeze ?: Freeze()).copy(autoExpire = null)
                        render(null)
                        updates.onNext(freeze)
                    }, { view.showUpdateError(it) })
            )
        } else {
            view.logEvent(EVENT_TIMEOUT, mutableMapOf(ACTION to "Start", "Minutes" to TIMEOUT_MINUTES))
            // Now plus 30 × 60,000 = 1,800,000 ms.
            val expiresAt = Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(TIMEOUT_MINUTES.toLong()))
            val expire = TimeoutAutoExpire(enable = true, expiresAt = isoFormat().format(expiresAt), includedDeviceMacs = listOf(mac))
            // If the reply's freeze has no autoExpire, the expiry just sent is rendered instead.
            disposables.add(
                customerRepository.updateTimeoutForDevice(mac, expire)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ freeze ->
                        render(freeze.autoExpire ?: expire)
                        updates.onNext(freeze)
                    }, { view.showUpdateError(it) })
            )
        }
    }

    private fun render(expire: TimeoutAutoExpire?) {
        val minutes = minutesLeft(expire)
        // "Has ended" only where a time-out was set and ran out; none, or one ended by a tap, is idle.
        (view as? TimeoutWidget)?.expired = expire?.enable == true && minutes <= 0
        if (minutes > 0) view.showExpiresIn(minutes) else view.clear()
    }

    /** The whole minutes (rounded up) until [expire] ends; 0 when none runs. */
    internal fun minutesLeft(expire: TimeoutAutoExpire?, now: Long = System.currentTimeMillis()): Int {
        // enable false or null both count as no time-out.
        if (expire?.enable != true) return 0
        // A missing or unparsable expiresAt also gives 0 rather than an error.
        val end = expire.expiresAt?.let { runCatching { isoFormat().parse(it) }.getOrNull() }?.time ?: return 0
        val left = end - now
        // Rounds up: 61,000 ms left gives (61,000 + 59,999) / 60,000 = 2; 1 ms gives 1.
        return if (left <= 0) 0 else ((left + MINUTE - 1) / MINUTE).toInt()
    }

    /**
     * UTC with a literal Z, used both to write the new expiry and to parse one back.
     */
    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private companion object {
        const val TIMEOUT_MINUTES = 30
        const val MINUTE = 60_000L
        const val EVENT_TIMEOUT = "Device Timeout"
        const val ACTION = "Action"
    }
}
