package messaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import partner.PartnerPrefs

/**
 * Builds the system notification for a cloud push: its title and text from the push's notification
 * part, else from its data ("title", "body"), opening the app when tapped. A push that names no
 * type and carries nothing to show comes from a sender the app does not know: its notification is
 * marked with EXTRA_UNKNOWN_SENDER (the sender) and is not shown.
 */
object NotificationFactory {
    const val CHANNEL_ID = "cloud_notifications"
    const val EXTRA_UNKNOWN_SENDER = "EXTRA_UNKNOWN_SENDER"

    fun create(message: RemoteMessage, partnerPrefs: PartnerPrefs, context: Context): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["body"]
        val open = PendingIntent.getActivity(
            context, 0,
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        if (message.data["type"] == null && title == null && body == null) {
            notification.extras.putString(EXTRA_UNKNOWN_SENDER, message.from ?: "")
        }
        return notification
    }
}
