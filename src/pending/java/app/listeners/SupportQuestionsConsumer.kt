package app.listeners

import guard.LockGuard
import io.reactivex.functions.Consumer

// One target object serves several unrelated callbacks; each callback casts it to the type it needs.
class SupportQuestionsConsumer(private val target: Any) : LockGuard.Section<Any?>, Consumer<Any?> {
    /**
     * Resets the uploader's metrics store and always yields null.
     */
    override fun execute(): Any? {
        (target as EventUploader).metricsStore.resetMetrics()
        return null
    }

    override fun accept(t: Any?) {
        (target as (Any?) -> Unit).invoke(t)
    }
}
