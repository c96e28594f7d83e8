package mc

import android.os.Bundle

/** Part I (WC-29): the data of a push notification, as its keys and values. */
class NotificationPayload(val data: Bundle)
