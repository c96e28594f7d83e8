package push

/** A message pushed to the app through Firebase Cloud Messaging, under the name the app's push handler takes. */
typealias PushMessage = com.google.firebase.messaging.RemoteMessage
