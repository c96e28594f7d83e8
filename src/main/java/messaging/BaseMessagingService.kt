package messaging

import app.AppComponentHolder
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The base of the app's push message service: Firebase delivers messages and new tokens to it, and
 * it has its injected fields filled by the app's component when it starts.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        (application as AppComponentHolder).appComponent.inject(this)
    }
}
