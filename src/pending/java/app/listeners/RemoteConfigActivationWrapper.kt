/*
 * Adapts one target to three callbacks: a continuation that finishes a remote config activation, a
 * lock-guarded section that runs the event database cleanup, and a fragment-result listener that
 * passes the key and bundle to a function target. The continuation returns true whenever the task
 * succeeded, even when the result is null or the experiment update fails. It returns false
 * otherwise.
 */
package app.listeners

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import com.google.firebase.abt.AbtException
import guard.LockGuard
import org.json.JSONException
import remoteconfig.RemoteConfigClient
import storage.EventDatabase
import tasks.AsyncOperation
import tasks.AsyncOperations
import tasks.OperationContinuation

// One target object serves several unrelated callbacks; each callback casts it to the type it needs.
class RemoteConfigActivationWrapper(private val target: Any) :
    LockGuard.Section<Any?>, OperationContinuation<Any?, Any>, FragmentResultListener {

    override fun then(task: AsyncOperation<Any?>): Any {
        val remoteConfig = target as RemoteConfigClient
        val activated: Boolean
        if (task.isSuccessful()) {
            // On success the fetched cache is cleared. Its cached result becomes a completed null
            // operation and its storage file is deleted, each under that object's own lock.
            val cache = remoteConfig.fetchedCache
            synchronized(cache) {
                cache.cachedResult = AsyncOperations.completed(null)
            }
            val storage = cache.storage
            synchronized(storage) {
                storage.context.deleteFile(storage.fileName)
            }
            if (task.getResult() != null) {
                val experiments = (task.getResult() as com.google.firebase.remoteconfig.internal.a_2).d
                // Experiments go to A/B testing only when that client exists. Parse and update
                // failures are logged, not rethrown.
                if (remoteConfig.abTesting != null) {
                    try {
                        val experimentInfoMaps = RemoteConfigClient.toExperimentInfoMaps(experiments)
                        remoteConfig.abTesting.replaceExperiments(experimentInfoMaps)
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    override fun execute(): Any? {
        return (target as EventDatabase).cleanUp()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }
}
