// Stand-in for Cloud Firestore's listener registration (no registry serves firebase-firestore): stops a listener.
package com.google.firebase.firestore

/** Removing it stops the listener it was returned for. */
fun interface ListenerRegistration {
    fun remove()
}
