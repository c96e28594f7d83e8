/*
 * Handles incoming push messages and refreshed push tokens. Each message first goes to
 * MarketingPushHandler, and if that reports it handled the message, nothing else runs. Otherwise
 * NotificationFactory builds a Notification, the data entry "type" may trigger an analytics event,
 * the notification is posted unless it carries an unknown-sender extra, and the payload is logged.
 * A refreshed token is sent to analytics and to the customer account only when the account session
 * holds a user id.
 */
package com.zenlafen.plume.notification

import analytics.AnalyticsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.zenlafen.plume.data.model.entity.DeviceToken
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import logging.Logger
import marketing.MarketingPushHandler
import messaging.BaseMessagingService
import messaging.NotificationFactory
import partner.PartnerPrefs
import session.AccountSession

class FirebaseMessagingService : BaseMessagingService() {
	@Inject
	lateinit var analyticsManager: AnalyticsManager
	@Inject
	lateinit var appPrefs: AccountSession
	@Inject
	lateinit var partnerPrefs: PartnerPrefs
	@Inject
	lateinit var customerRepository: CustomerRepository

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		if (MarketingPushHandler.handleBrazeRemoteMessage(this, remoteMessage)) {
			Logger.info("received Braze message")

			return
		}
		val notification = NotificationFactory.create(remoteMessage, partnerPrefs, this)

		val extras = remoteMessage.data
		// A message without a "type" key passes null, which maps to no analytics event.
		notifySystemEvent(extras["type"])
		showNotification(notification)

		logRemoteMessage(remoteMessage)
	}

	private fun logRemoteMessage(remoteMessage: RemoteMessage) {
		// Check if message contains a data payload.
		if (remoteMessage.data.isNotEmpty()) {
			Logger.debug("Data Message Payload:")

			for ((key, value) in remoteMessage.data) {
				// Each entry is logged as four format arguments: a quote prefix, the key, a
				// separator and the value.
				Logger.debug("%s %s %s %s'", "    '", key, "' : '", value)
			}
		}

		// Check if message contains a notification payload.
		remoteMessage.notification?.let {
			Logger.debug("Message Notification: %s", it.body)
		}
	}

	override fun onNewToken(token: String) {
		super.onNewToken(token)

		registerDeviceToken(token)

		Logger.debug("Refreshed token: $token")
	}

	/**
	 * Registers the token with the customer account, if there is one.
	 *
	 * @param token The new token.
	 */
	private fun registerDeviceToken(token: String) {
		Logger.debug("Firebase device token:$token")

		// Returning here also skips the analytics call, so without a stored user id the token goes
		// nowhere.
		if (appPrefs.userId == null) return

		analyticsManager.setPushToken(token)

		val deviceToken = DeviceToken(token)

		// The variable is declared before it is assigned so the doFinally lambda can capture it
		// and dispose the subscription once the update completes or fails.
		var disposable: Disposable? = null
		disposable = customerRepository.updateFirebaseDeviceToken(deviceToken)
			.doFinally { disposeSubscription(disposable) }
			.subscribeOn(Schedulers.io())
			.subscribe({ doNothing() }, ::logRegistrationError)
	}

	private fun notifySystemEvent(pushType: String?) {
		// "incomingConnectionBlocked" and every unknown or null type map to null, so nothing is
		// tracked.
		val analyticsEventName = when(pushType) {
			"networkOffline" -> "System - Internet Down Push"
			"networkOnline" -> "System - Internet Back Push"
			"anomalyBlacklisted" -> "System - Anomaly Detected"
			"incomingConnectionBlocked" -> null
			else -> null
		}

		analyticsEventName?.let { analyticsManager.trackEvent(it) }
	}

	/**
	 * Shows the notification unless it comes from an unknown sender.
	 *
	 * @param notification notification built from the received message.
	 */
	private fun showNotification(notification: Notification) {
		val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// Notification id derived from the current time in seconds.
		val seconds = Date().time / 1000L
		// The modulo keeps the value in Int range. For example, 1,700,000,000 seconds is below
		// 2,147,483,647, so the id equals the seconds, and two notifications in the same second
		// share an id, with the later one replacing the earlier.
		val id = (seconds % Int.MAX_VALUE).toInt()

		// The notification is posted only when the extra is absent.
		if (notification.extras.getString("EXTRA_UNKNOWN_SENDER") == null) {
			manager.notify(id, notification)
		}
	}

	private fun logRegistrationError(error: Throwable) {
		Logger.error(error, "unable to register for push notifications")
	}

	companion object {
		@Suppress("NOTHING_TO_INLINE")
		private inline fun disposeSubscription(disposable: Disposable?) =
			disposable?.dispose()

		@Suppress("NOTHING_TO_INLINE")
		private inline fun doNothing() {}
	}
}
