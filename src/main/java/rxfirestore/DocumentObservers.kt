package rxfirestore

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Emits the document each time it changes, starting with its current state, until cancelled; a
 * listener error ends the stream with that error.
 */
fun observeDocumentRef(ref: DocumentReference): Flowable<DocumentSnapshot> =
    Flowable.create({ emitter ->
        val registration = ref.addSnapshotListener { snapshot, error ->
            when {
                error != null -> emitter.onError(error)
                snapshot != null -> emitter.onNext(snapshot)
            }
        }
        emitter.setCancellable { registration.remove() }
    }, BackpressureStrategy.LATEST)
