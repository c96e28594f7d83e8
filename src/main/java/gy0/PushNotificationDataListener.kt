package gy0

/** Told of each push notification the phone receives: its title and whether the app was in front. */
interface PushNotificationDataListener {
    fun onNotificationReceived(title: String, isAppInForeground: Boolean)
}
