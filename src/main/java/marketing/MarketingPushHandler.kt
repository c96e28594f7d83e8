package marketing

import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import push.PushMessage

/** Hands the marketing platform's (Braze's) pushes over to it; other pushes are the app's own. */
object MarketingPushHandler {
    /** True when the message was Braze's and Braze took it. */
    fun handleBrazeRemoteMessage(context: Context, message: PushMessage): Boolean =
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)
}
