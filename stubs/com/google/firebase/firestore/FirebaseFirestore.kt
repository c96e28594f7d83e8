// Stand-in for Cloud Firestore (no registry serves firebase-firestore): an in-memory document store.
package com.google.firebase.firestore

import com.google.gson.JsonElement

/**
 * A document store kept in memory: reads answer what was written to the same path, and listeners
 * hear each write. No server is reached.
 */
class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, JsonElement>()
    private val listeners = HashMap<String, MutableList<(DocumentSnapshot) -> Unit>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun read(path: String): DocumentSnapshot = synchronized(this) { DocumentSnapshot(path.substringAfterLast('/'), documents[path]) }

    internal fun write(path: String, data: JsonElement) {
        val heard = synchronized(this) {
            documents[path] = data
            listeners[path].orEmpty().toList()
        }
        val snapshot = read(path)
        heard.forEach { it(snapshot) }
    }

    internal fun listen(path: String, listener: (DocumentSnapshot) -> Unit): ListenerRegistration {
        synchronized(this) { listeners.getOrPut(path) { mutableListOf() }.add(listener) }
        return ListenerRegistration { synchronized(this) { listeners[path]?.remove(listener) } }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
