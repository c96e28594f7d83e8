/*
 * Runs one of four unrelated jobs on a target object, chosen by kind: 0 runs a stored-data
 * migration per user, 1 finishes setting up a performance-reporting object and hands off its
 * queued work, 2 calls a callback and logs any exception, and any other value scrolls a motion
 * fragment's view. The branch casts target to the type it expects, so a mismatched target and kind
 * fails with ClassCastException only when run() executes. The branches share no state, and each
 * run() call executes exactly one of them.
 */
package app.background.task

import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import com.google.firebase.perf.config.ConfigurationConstants
import com.galdenix.residential.ui.motion.MotionFragment
import com.galdenix.wifi.ui.meldaro.weekmotion.MotionEventWeekSummaryCard
import com.zenlafen.plume.iguana.R
import app.background.task.m_2
import app.background.task.w0_2
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0

class DispatchTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // target must be the local store for kind 0.
            0 -> {
                val db = target as com.google.firebase.firestore.local.k_2
                // Runs the pending BUILD_OVERLAYS migration for every user with a mutation queue
                val enabled = arrayOf(false)
                // The array lets the w0_2 row callback change a value that can be read after the
                // query; if enabled[0] is still false afterwards, the method returns before any
                // user is processed and before the delete.
                db.b.B("SELECT migration_name FROM data_migrations").c(w0_2(enabled))
                if (!enabled[0]) {
                    return
                }
                // A set keeps each uid once, so every user with a mutation queue is visited a
                // single time.
                val uids = HashSet<String>()
                db.b.B("SELECT DISTINCT uid FROM mutation_queues").e().use { cursor ->
                    while (cursor.moveToNext()) {
                        uids.add(cursor.getString(0))
                    }
                }
                val documentCache = db.b.f
                for (uidString in uids) {
                    val uid = dc.e_2(uidString)
                    val dbHandle = db.b
                    val indexManager = dbHandle.e(uid)
                    val mutationQueue = com.google.firebase.firestore.local.j_2(dbHandle, dbHandle.c, uid, indexManager)
                    // The keys from all of this user's batches are merged into one set, so a key
                    // touched by several batches appears only once.
                    val keySet = HashSet<ic.g_2>()
                    val batches = mutationQueue.i()
                    for (batch in batches as ArrayList<jc.g_2>) {
                        keySet.addAll(batch.a())
                    }
                    val localDocuments = m_2(
                        documentCache,
                        mutationQueue,
                        com.google.firebase.firestore.local.g_2(dbHandle, dbHandle.c, uid),
                        dbHandle.e(uid),
                    )
                    // Called once per user, with every key collected for that user.
                    localDocuments.i(keySet)
                }
                val persistence = db.b
                val migrationName = "BUILD_OVERLAYS"
                // The migration row is deleted only after the loop over all users completes; if
                // any user's step throws, the row stays and the delete never runs.
                persistence.z(
                    "DELETE FROM data_migrations WHERE migration_name = ?",
                    migrationName,
                )
            }
            1 -> {
                // target must be the performance object for kind 1; the fields below are filled in
                // order before d is set.
                val performance = target as jd.g_2
                val app = performance.e
                app.a()
                performance.k = app.a
                performance.p = performance.k.packageName
                performance.l = ad.a_2.e()
                performance.m = jd.c_2(
                    performance.k,
                    kd.g_2(100L, 1L, TimeUnit.MINUTES),
                )
                performance.n = zc.a_2.a()
                val configResolver = performance.l
                // Creates the shared LogSourceName instance on first use under the class lock, so
                // concurrent callers all get the same object.
                val logSourceName = synchronized(ConfigurationConstants.LogSourceName::class.java) {
                    if (ConfigurationConstants.LogSourceName.a == null) {
                        ConfigurationConstants.LogSourceName.a = ConfigurationConstants.LogSourceName()
                    }
                    ConfigurationConstants.LogSourceName.a
                }
                // A known remote log source wins and is cached; otherwise the cached value or the default is used
                val remoteLogSource = configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                val logSourceNames = ConfigurationConstants.LogSourceName.b
                // When the remote value is missing, the -1 default is looked up; only a value
                // present as a key in LogSourceName.b is used and written to the cache.
                var logSource = if (logSourceNames.containsKey(remoteLogSource)) logSourceNames[remoteLogSource] else null
                if (logSource != null) {
                    configResolver.c.f("com.google.firebase.perf.LogSourceName", logSource)
                } else {
                    val cachedLogSource = configResolver.d(logSourceName)
                    // If cachedLogSource.c() is false, the literal FIREPERF is used as the log
                    // source.
                    logSource = if (cachedLogSource.c()) cachedLogSource.b() else "FIREPERF"
                }
                performance.i = jd.a_2(performance.h, logSource)
                val consumer = performance.n
                val callback = jd.g_2.t_2
                // The callback is registered under the consumer's lock and held through a
                // WeakReference, so this list does not keep the callback alive.
                synchronized(consumer.g) {
                    consumer.g.add(WeakReference(callback))
                }
                performance.o = com.google.firebase.perf.v1.c_2.V()
                val app2 = performance.e
                app2.a()
                val packageName = app2.c.b
                val appInfo = performance.o
                // q() is called on a builder before each static setter, a pattern repeated for
                // every field set on appInfo and androidAppInfoBuilder below.
                appInfo.q()
                com.google.firebase.perf.v1.c_2.K(appInfo.c, packageName)
                val androidAppInfoBuilder = com.google.firebase.perf.v1.a_2.Q()
                val packageName2 = performance.p
                androidAppInfoBuilder.q()
                com.google.firebase.perf.v1.a_2.K(androidAppInfoBuilder.c as com.google.firebase.perf.v1.a_2, packageName2)
                androidAppInfoBuilder.q()
                com.google.firebase.perf.v1.a_2.L(androidAppInfoBuilder.c as com.google.firebase.perf.v1.a_2)
                val context = performance.k
                // Stays empty if the package cannot be found or its versionName is null.
                var packageVersion = ""
                try {
                    val versionName: String? = context.packageManager.getPackageInfo(
                        context.packageName,
                        0
                    ).versionName
                    if (versionName != null) {
                        packageVersion = versionName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // ignore
                }
                androidAppInfoBuilder.q()
                com.google.firebase.perf.v1.a_2.M(androidAppInfoBuilder.c as com.google.firebase.perf.v1.a_2, packageVersion)
                val appInfo2 = performance.o
                appInfo2.q()
                com.google.firebase.perf.v1.c_2.O(
                    appInfo2.c,
                    androidAppInfoBuilder.o() as com.google.firebase.perf.v1.a_2,
                )
                // d is set only after every field above is filled; the queue c is drained
                // afterwards, and each entry is handed to executor j together with this object.
                performance.d.set(true)
                while (!performance.c.isEmpty()) {
                    // poll returns null if the queue empties between the isEmpty check and the
                    // poll; the loop then checks again and ends.
                    val transport = performance.c.poll() ?: continue
                    performance.j.execute(fc.h_2(performance, transport, 1))
                }
            }
            2 -> {
                // Only Exception subclasses are caught and logged under the tag Callback; other
                // Throwables still propagate out of run().
                val callback = target as Function0<Unit>
                try {
                    callback()
                } catch (e: Exception) {
                    Log.e("Callback", "Exception", e)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here; requireView throws
                // IllegalStateException if the fragment has no view yet.
                val fragment = target as MotionFragment
                val motionEventWeeklySummaryCard = fragment.requireView()
                    .findViewById<View>(R.id.motion_event_weekly_summary_card) as MotionEventWeekSummaryCard
                // The card's top edge, measured within its parent, is passed to the scroll view's
                // B method.
                val motionCardTopPadding = motionEventWeeklySummaryCard.getTop()
                fragment.senseNestedScrollView.B(motionCardTopPadding)
            }
        }
    }
}
