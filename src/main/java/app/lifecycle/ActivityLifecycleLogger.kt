/*
 * Logs every activity lifecycle callback it receives through the injected Logger, under one fixed
 * tag. Each of the seven overrides passes the activity and its event name to one helper, which
 * builds the message from the activity's short class name. The bundles passed to create and
 * save-state are not logged.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger
import reporting.TaggedMessage

internal class ActivityLifecycleLogger(
    private val logger: Logger
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) =
        logLifecycleEvent(activity, "onActivityCreated")

    override fun onActivityDestroyed(activity: Activity) =
        logLifecycleEvent(activity, "onActivityDestroyed")

    override fun onActivityPaused(activity: Activity) =
        logLifecycleEvent(activity, "onActivityPaused")

    override fun onActivityResumed(activity: Activity) =
        logLifecycleEvent(activity, "onActivityResumed")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        logLifecycleEvent(activity, "onActivitySaveInstanceState")

    override fun onActivityStarted(activity: Activity) =
        logLifecycleEvent(activity, "onActivityStarted")

    override fun onActivityStopped(activity: Activity) =
        logLifecycleEvent(activity, "onActivityStopped")

    /**
     * For an activity in the app's own package, shortClassName starts with a dot, so a message
     * looks like " .MainActivity :: onActivityResumed", including the leading space.
     */
    private fun logLifecycleEvent(activity: Activity, event: String) {
        logger.log(
            TaggedMessage.create(
                "Activity Lifecycle Callbacks", " ${activity.componentName.shortClassName} :: $event"
            )
        )
    }
}
