// Stand-in for Cloud Firestore's document reference (no registry serves firebase-firestore): reads, writes and listens to one document in memory.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson

/** The document at [path]. Writes are kept in the store's memory; listeners are answered on the main thread. */
class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String
        get() = path.substringAfterLast('/')

    /** Replaces the document with [data] (an object or a map), as its fields. */
    fun set(data: Any): Task<Void?> {
        firestore.write(path, Gson().toJsonTree(data))
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.read(path))

    /** Hears the document as it is now, then after each write, until the registration is removed. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val main = Handler(Looper.getMainLooper())
        val registration = firestore.listen(path) { snapshot -> main.post { listener.onEvent(snapshot, null) } }
        val current = firestore.read(path)
        main.post { listener.onEvent(current, null) }
        return registration
    }
}
