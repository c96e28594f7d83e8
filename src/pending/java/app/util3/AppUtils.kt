/*
 * Standalone helpers with no shared state: a Binder identity-clearing retry, a check whether a
 * buffer's start looks like text, coroutine Job lookups and cancellation, and filtering reflected
 * functions by a lone String parameter.
 */
package app.util3

import android.os.Binder
import com.fasterxml.jackson.annotation.JsonProperty
import h8.IdentityCall
import java.io.EOFException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.javaType
import mk1.CompletableJob
import mk1.Job
import mk1.JobImpl
import tj1.Condition
import ul1.Buffer

object AppUtils {
    /**
     * Clears the calling identity only after the first attempt throws SecurityException;
     * exceptions from the retry propagate to the caller.
     */
    fun callWithClearedIdentity(call: IdentityCall): Any? {
        return try {
            call.call()
        } catch (se: SecurityException) {
            val token = Binder.clearCallingIdentity()
            try {
                call.call()
            } finally {
                // Restoring in finally brings the caller's identity back even if the retry throws.
                Binder.restoreCallingIdentity(token)
            }
        }
    }

    fun isPrintableBuffer(source: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // Samples at most 64 bytes into a separate buffer and checks up to 16 code points;
            // running out of sample first means printable.
            val byteCount = source.size.coerceAtMost(64L)
            source.copyTo(
                out = prefix,
                offset = 0L,
                byteCount = byteCount
            )
            repeat(times = 16) {
                if (prefix.exhausted()) {
                    return true
                }
                val codePoint = prefix.readUtf8CodePoint()
                // NUL is a control character that is not whitespace, so it returns false; tab and
                // newline pass.
                if (Character.isISOControl(codePoint) && Character.isWhitespace(codePoint).not()) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false
        }
    }

        fun createEmptyFlow(): CompletableJob = JobImpl(parent = null)

        fun filterUnmatchedFunctions(functions: Collection<KFunction<*>>, propertyNames: Set<String>): Collection<KFunction<*>> =
            functions.filterNot { hasSingleUnlistedStringParameter(function = it, propertyNames = propertyNames) }

        /**
         * Without a Job in the context this does nothing and returns null.
         */
        fun cancelJob(context: CoroutineContext, cause: CancellationException) = context[Job]?.cancel(cause = cause)

        fun evaluateWithNull(condition: Condition): Boolean = condition.check(value = null)

        fun ensureJobActive(context: CoroutineContext) = context[Job]?.let { throwIfJobCancelled(job = it) }

        fun throwIfJobCancelled(job: Job) {
            if (job.isActive.not()) {
                throw job.getCancellationException()
            }
        }

        /**
         * Unlike ensureJobActive, a missing Job throws IllegalStateException naming the context.
         */
        fun requireJob(context: CoroutineContext): Job = checkNotNull(value = context[Job]) { "Current context doesn't contain Job in it: $context" }

        /**
         * All four must hold; for example, f(s: String) is kept if "s" is in propertyNames or s
         * carries JsonProperty.
         */
        fun hasSingleUnlistedStringParameter(function: KFunction<*>, propertyNames: Set<String>): Boolean =
            function.parameters.size == 1 &&
                    (propertyNames.contains(function.parameters[0].name).not()) &&
                    function.parameters[0].type.javaType == String::class.java &&
                    function.parameters[0].annotations.firstOrNull { it is JsonProperty } == null
}
