package sh0

import android.app.Notification
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import fd0.PartnerPrefs
import mc.NotificationPayload

/** Builds the notification of [payload] as the app builds that of a cloud push. */
object NotificationFactory {

    fun build(payload: NotificationPayload, partnerPrefs: PartnerPrefs, context: Context): Notification =
        messaging.NotificationFactory.create(RemoteMessage(payload.data), partnerPrefs, context)
}
