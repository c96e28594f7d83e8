// Stand-in for Cloud Firestore's event listener (no registry serves firebase-firestore): hears a value or an error.
package com.google.firebase.firestore

/** Hears each new value, or the error that ended listening. */
fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
