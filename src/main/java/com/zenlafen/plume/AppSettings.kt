package com.zenlafen.plume

import android.content.Context
import android.content.Intent
import session.AccountSession

/**
 * The app-wide handling of the signed-in state: when the cloud no longer accepts the session
 * (a 401), the session is dropped and the app starts again from its launcher screen, which sends a
 * signed-out user to sign-in.
 */
class AppSettings(
    private val context: Context,
    private val accountSession: AccountSession,
) {

    fun handleUnauthorized() {
        accountSession.clear()
        val restart = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(restart)
    }
}
