// Stand-in for Cloud Firestore's exception (no registry serves firebase-firestore): a failed read or write.
package com.google.firebase.firestore

/** A Firestore call that failed. */
class FirebaseFirestoreException(message: String) : Exception(message)
