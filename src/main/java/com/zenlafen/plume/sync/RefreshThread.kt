/*
 * Tracks owners in a set. The first registration posts a tick on the main looper, and each tick
 * broadcasts the refresh intent to the app's own package and posts itself again. Removing the last
 * owner cancels the pending tick.
 */
package com.zenlafen.plume.sync

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.AppComponentHolder
import session.AccountSession

/**
 * While a screen has asked for it ([requestRefresh] until [stopThread]), the app's
 * refresh action ([AccountSession.ACTION_REFRESH]) goes out every [PERIOD_MS].
 */
object RefreshThread {

    private const val PERIOD_MS = 60_000L

    /**
     * An owner registered twice counts once, so one stopThread releases it.
     */
    private val owners = mutableSetOf<Any>()
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            if (owners.isEmpty()) return
            AppComponentHolder.instance.sendBroadcast(
                Intent(AccountSession.ACTION_REFRESH).setPackage(AppComponentHolder.instance.packageName)
            )
            handler.postDelayed(this, PERIOD_MS)
        }
    }

    @JvmStatic
    fun requestRefresh(owner: Any) {
        val first = owners.isEmpty()
        owners.add(owner)
        // The first broadcast comes one period after the first request, not at once.
        if (first) handler.postDelayed(tick, PERIOD_MS)
    }

    @JvmStatic
    fun stopThread(owner: Any) {
        owners.remove(owner)
        if (owners.isEmpty()) handler.removeCallbacks(tick)
    }
}
