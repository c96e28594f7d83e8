package marketing

import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Hands the marketing platform's (Braze's) pushes over to it; other pushes are the app's own. */
object MarketingPushHandler {
    /** True when the message was Braze's and Braze took it. */
    fun handleBrazeRemoteMessage(context: Context, message: RemoteMessage): Boolean =
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)
}
