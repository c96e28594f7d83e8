/*
 * Runs one of two jobs chosen by kind: 0 creates the target tables and their indexes through
 * target's database, and any other value resets a device details fragment's tab layout mediator
 * and attaches it again. target is cast to the type the chosen branch expects. The five statements
 * in kind 0 run in order, each index after the table it covers.
 */
package app.background.task

import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment

class SchemaOrTabResetTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val db = target as com.google.firebase.firestore.local.n_2
                // CREATE TABLE has no IF NOT EXISTS, so execSQL throws if any of these tables
                // already exist; this branch needs them absent.
                db.a.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)")
                db.a.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)")
                db.a.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)")
                db.a.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))")
                db.a.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)")
            }
            else -> {
                // Detaches the tab layout mediator, then attaches it again
                val fragment = target as UpdateDeviceDetailsFragment
                val mediator = fragment.tabLayoutMediator
                val adapter = mediator.d
                // The adapter observer is unregistered only when an adapter is set; the other
                // listeners and fields are cleared either way.
                if (adapter != null) {
                    adapter.unregisterAdapterDataObserver(mediator.h)
                    mediator.h = null
                }
                mediator.a.q(mediator.g)
                mediator.b.g(mediator.f)
                mediator.g = null
                mediator.f = null
                mediator.d = null
                mediator.e = false
                // a() is called only after every mediator field above has been cleared.
                fragment.tabLayoutMediator.a()
            }
        }
    }
}
