/*
 * Handles a received push notification by logging it and reporting a NotificationReceived
 * analytics event inside a coroutine. Each call builds a new scope from the context the provider
 * supplies and launches one coroutine, so the caller returns without waiting for the report. An
 * exception handler attached to that launch catches anything thrown while logging or reporting and
 * logs it as an error, so a failure does not propagate out of the coroutine.
 */
package com.galdenix.wifi.data.device.datasource

import ao.Logger
import reporting.TaggedMessage
import gn.CoroutineContextProvider
import gy0.PushNotificationDataListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics.AnalyticsReporter

internal class PushNotificationDataListenerImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val logger: Logger,
    private val analyticsReporter: AnalyticsReporter,
) : PushNotificationDataListener {

    /**
     * Wraps a message with the class tag, so debug and error entries share the same tag.
     */
    private val logReportCreator: (value: String) -> TaggedMessage =
        { value -> TaggedMessage.factory(tag = TAG, message = value) }

    override fun onNotificationReceived(title: String, isAppInForeground: Boolean) {
        // The scope is not stored, so this class keeps no job it could later cancel or wait on.
        CoroutineScope(coroutineContextProvider.context()).launch(
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    logger.error(
                        report = logReportCreator("Failed to handle notification"),
                        throwable = exception
                    )
                }
            }
        ) {
            logger.debug(report = logReportCreator("A notification was received."))
            analyticsReporter.report(
                event = NotificationEvent.NotificationReceived(
                    title = title,
                    isAppInForeground = isAppInForeground
                )
            )
        }
    }

    private companion object {
        const val TAG = "PushNotificationDataListener"
    }
}
