/*
 * Connects Branch deep link sessions to a DeeplinkListener for MainActivity. A session starts with
 * the activity's intent data on ON_START and can be re-initialized through initSession. Both paths
 * use sessionListener, which forwards the deep link path to the current listener and logs any
 * Branch error.
 */
package com.zenlafen.plume

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.zenlafen.plume.presentation.main.MainActivity
import core.DeeplinkDelegate
import core.ErrorLogger
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class PartnerActivityDelegateImplementation(
    private val activity: MainActivity
) : DeeplinkDelegate {
    private var deeplinkListener: DeeplinkDelegate.DeeplinkListener? = null

    override fun initSession() {
        Branch.sessionBuilder(activity).withCallback(sessionListener).reInit()
    }

    override fun setListener(listener: DeeplinkDelegate.DeeplinkListener?) {
        this.deeplinkListener = listener
    }

    fun getDeeplinkListener() = this.deeplinkListener

    /**
     * Params and error are handled independently, so a callback carrying both forwards the path
     * and also logs the error.
     */
    private val sessionListener = Branch.BranchReferralInitListener { referringParams, error ->
        referringParams?.let { handleReferringParams(it) }
        error?.let { reportBranchError(it) }
    }

    /**
     * Extract the path parameter from deep link
     */
    fun handleReferringParams(json: JSONObject) {
        // Params without a deep link path are ignored, and with no listener set the path is
        // dropped.
        if (json.has(Branch.DEEPLINK_PATH)) {
            val deeplink = json.getString(Branch.DEEPLINK_PATH)
            this.getDeeplinkListener()?.onDeeplink(deeplink)
        }
    }

    fun reportBranchError(branchError: BranchError) {
        ErrorLogger.log(java.lang.Exception(branchError.message), "BRANCH_FAILURE")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStarted() {
        Branch.sessionBuilder(activity)
            .withCallback(sessionListener)
            .withData(activity.intent.data)
            .init()
    }
}
