// Stand-in for Cloud Firestore's field index (no registry serves firebase-firestore): which fields of a collection group are indexed.
package com.google.firebase.firestore.model

/** An index over [fieldPaths] of the documents in [collectionGroup]. */
class FieldIndex(val collectionGroup: String, val fieldPaths: List<String>)
