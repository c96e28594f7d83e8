package cloudconfiguration

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

/**
 * Told when a fetch of the cloud configuration ends: a failed fetch is logged, and the
 * provider goes on answering the values it had.
 */
class FetchCompleteListener(
    private val valueProvider: CloudConfigurationValueProvider
) : OnCompleteListener<Void?> {

    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            Logger.debug("Cloud configuration fetched for %s", valueProvider::class.simpleName)
        } else {
            Logger.error(task.exception, "Cloud configuration fetch failed")
        }
    }
}
