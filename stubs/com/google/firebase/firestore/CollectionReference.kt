// Stand-in for Cloud Firestore's collection reference (no registry serves firebase-firestore): names the documents under a path.
package com.google.firebase.firestore

/** A collection at [path]; its documents are addressed by id. */
class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}
