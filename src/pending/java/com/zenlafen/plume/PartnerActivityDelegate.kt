/*
 * Connects MainActivity to a Branch session. On start it builds a session with the launching
 * intent's data and a shared listener. stopSession builds one with the same listener. The listener
 * reports any Branch error, then passes a deep link path, when present, to the activity's deep
 * link handler.
 */
package com.zenlafen.plume

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.zenlafen.plume.presentation.main.MainActivity
import common.app.core.util.ActivityDelegate
import common.app.core.util.ErrorReporter
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class PartnerActivityDelegate(val activity: MainActivity) : ActivityDelegate {

	private val sessionListener = object : Branch.BranchReferralInitListener {
		override fun onInitFinished(json: JSONObject?, error: BranchError?) {
			// Any error is reported first, and a link is still handled if JSON arrived as well.
			error?.let { reportError(it) }
			json?.let { handleDeepLink(it) }
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onActivityStarted() {
		Branch.sessionBuilder(activity).run {
			withCallback(sessionListener)
			withData(activity.intent.data)
			a()
		}
	}

	override fun stopSession() {
		val branch = Branch.sessionBuilder(activity)
		branch.withCallback(sessionListener)
		branch.b()
	}

	private fun handleDeepLink(json: JSONObject) = json.run {
		// Without the $deeplink_path key the callback does nothing further.
		if (has("\$deeplink_path")) {
			activity.deepLinkHandler().handleDeepLinkPath(getString("\$deeplink_path"))
		}
	}

	private fun reportError(error: BranchError) {
		ErrorReporter.report(Exception(error.message), "BRANCH_FAILURE")
	}
}
