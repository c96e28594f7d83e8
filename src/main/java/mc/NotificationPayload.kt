package mc

import android.os.Bundle

/** The data of a push notification, as its keys and values. */
class NotificationPayload(val data: Bundle)
