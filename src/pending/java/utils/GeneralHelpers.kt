/*
 * Collects stateless helpers reached through the companion object: coroutine builders, blocking
 * and context-switching runners, URL builder accessors, byte escaping and chunked byte writing,
 * plus small math, file and precondition checks. The coroutine helpers combine the caller's scope
 * with an extra context, pick a lazy or eager coroutine from the start mode, and start it with the
 * given block. URL helpers read and write fields of the same c_2 builder, so getUrlPath and
 * setPath operate on one segment list. No helper keeps state between calls; the only stored value
 * is the shared instance used as a DeviceSupplier.
 */
package utils

import buffers.BufferWrites
import bytes.ByteOutput
import bytes.ByteSource
import chunks.ChunkWriter
import com.filestack.HttpException
import com.google.android.gms.internal.measurement.p
import com.google.android.gms.internal.play_billing.zzba
import com.galdenix.kotlin.syntacticsugar.LazyProvider
import com.galdenix.wifi.data.elravo.model.ElraVo
import coroutines.BlockingCoroutine
import coroutines.CoroutineJob
import coroutines.CoroutineScope
import coroutines.Deferred
import coroutines.DeferredCoroutine
import coroutines.DispatchedCoroutine
import coroutines.FailedState
import coroutines.JobStates
import coroutines.LazyDeferredCoroutine
import coroutines.LazyStandaloneCoroutine
import coroutines.RootScope
import coroutines.StandaloneCoroutine
import coroutines.ThreadEventLoops
import coroutines.UndispatchedCoroutine
import dispatch.ScopedCoroutine
import io.ktor.http.CodecsKt
import io.ktor.http.URLUtilsKt
import io.ktor.http.c_2
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.locks.LockSupport
import app.util3.AppUtils
import json.JsonFormat
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.min
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.internal.ThreadContextKt
import platform.MediaTypes
import platform.RequestBody
import providers.DependencyScope
import responses.FeatureStateSource
import serialmodules.SerializerRegistry
import suppliers.DeviceSupplier
import suppliers.LogRegistry
import undispatched.UndispatchedStarts

/**
 * Implements DeviceSupplier by delegating get() to p.c.x(); the companion's instance field is the
 * single shared object for callers that need a supplier.
 */
class GeneralHelpers : DeviceSupplier {

    override fun get(): Any? {
        val backend = LogRegistry.backend
        return p.c.x().z()
    }

    companion object {
        @JvmField
        val instance = GeneralHelpers()

        @JvmStatic
        fun <T> launchCoroutine(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, function: suspend CoroutineScope.() -> T, start: CoroutineStart = CoroutineStart.DEFAULT): Deferred<T> {
            val context01 = CoroutineContextKt.c(scope, context)
            val timeCompleted = if (start.isLazy) LazyDeferredCoroutine<T>(context01, function)
            else DeferredCoroutine<T>(context01, true)
            timeCompleted.start(
                start, timeCompleted,
                function
            )
            return timeCompleted
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun openReadableFile(s1: String): File {
            val fd = File(s1)
            if (!fd.exists()) throw FileNotFoundException(fd.path)
            if (fd.isDirectory) throw FileNotFoundException("Can't read from directory: ${fd.path}")
            if (!fd.isFile) throw FileNotFoundException("Can't read from special file: ${fd.path}")
            return fd
        }

        @JvmStatic
        fun toTextContent(content: String): RequestBody =
            RequestBody.create(
                content,
                MediaTypes.standard
            )

        @JvmStatic
        fun <T> run(function: suspend CoroutineScope.() -> T): T {
            var context: CoroutineContext = EmptyCoroutineContext
            val thread = Thread.currentThread()
            val interceptor = context[ContinuationInterceptor]
            val eventLoop = if (interceptor == null) {
                // The thread's event loop is added to the context so that work the coroutine
                // dispatches is queued back onto this same thread.
                val loop = ThreadEventLoops.current()
                context = context.plus(loop)
                loop
            }
            else {
                ThreadEventLoops.localLoop.get()
            }
            val blockingContext = CoroutineContextKt.c(RootScope.instance, context)

            val newState = BlockingCoroutine<T>(blockingContext, thread, eventLoop)
            newState.start(CoroutineStart.DEFAULT, newState, function)
            // The use count is raised before pumping and lowered in the finally block, so the
            // loop's count is restored even when the wait ends by interruption.
            newState.eventLoop?.incrementUseCount(false)
            try {
                while (true) {
                    if (Thread.interrupted()) {
                        val e = InterruptedException()
                        // An interrupt cancels the coroutine before InterruptedException is
                        // rethrown, so it does not keep running unobserved.
                        newState.cancelCoroutine(e)
                        throw e
                    }
                    val trimFutureStateMs: Long =
                        newState.eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (newState.isCompleted()) {
                        break
                    }
                    // Parking on the coroutine object lets its completion unpark this thread,
                    // after which the loop re-checks isCompleted.
                    LockSupport.parkNanos(newState, trimFutureStateMs)
                }
            } finally {
                newState.eventLoop?.decrementUseCount(false)
            }
            // The final state is unboxed first; a FailedState rethrows its cause, and anything
            // else is cast to T as the result.
            val state = JobStates.unbox(newState.currentState())
            if (state is FailedState) {
                throw state.cause
            }
            @Suppress("UNCHECKED_CAST")
            return state as T
        }

        @JvmStatic
        fun throwUnsupported(src: ByteSource, i: Int) {
            // The output receiver is always null here, so this fails before anything is written.
            throw NullPointerException()
        }

        @JvmStatic
        fun escapeBytes(bytes: zzba): String {
            val builder = StringBuilder(bytes.e())
            for (i in 0 until bytes.e()) {
                var current = bytes.a(i).toInt()
                when (current) {
                    7 -> "\\a"
                    8 -> "\\b"
                    9 -> "\\t"
                    10 -> "\\n"
                    11 -> "\\v"
                    12 -> "\\f"
                    13 -> "\\r"
                    34 -> "\\\""
                    39 -> "\\\'"
                    92 -> "\\\\"
                    else -> {
                        // Non-printable bytes are written as a three-digit octal escape.
                        if (current < 32 || current > 126) {
                            builder.append('\\')
                            builder.append((48 + (current ushr 6 and 3)).toChar())
                            builder.append((48 + (current ushr 3 and 7)).toChar())
                            current = 48 + (current and 7)
                        }
                        // Printable bytes reach here unchanged; for an octal escape this appends
                        // the last digit, already turned into a digit character above.
                        builder.append(current.toChar())
                        ""
                    }
                }.also { builder.append(it) }
            }
            return builder.toString()
        }

        @JvmStatic
        fun buildUrlString(urlBuilder: c_2): String {
            return buildString {
                append(getUrlOrigin(urlBuilder))
                append(urlBuilder.b)
                if (urlBuilder.c != 0 && urlBuilder.c != urlBuilder.a.b) {
                    append(":")
                    append(urlBuilder.c.toString())
                }
            }
        }

        @JvmStatic
        fun getUrlPath(urlBuilder: c_2): String {
            // An empty list gives "", a single empty segment gives "/", and otherwise segments are
            // joined with "/", so ["", "a"] gives "/a".
            if (urlBuilder.h.isEmpty()) return ""
            if (urlBuilder.h.size == 1) return if (urlBuilder.h[0].isEmpty()) "/" else urlBuilder.h[0]
            return urlBuilder.h.joinToString("/")
        }

        @JvmStatic
        fun getUrlOrigin(urlBuilder: c_2): String {
            return buildString {
                URLUtilsKt.e(
                    this,
                    urlBuilder.e_4,
                    urlBuilder.f
                )
            }
        }

        @JvmStatic
        fun isFullyCapable(capability: ElraVo): Boolean {
            return capability.firstCapability && capability.secondCapability && capability.thirdCapability && capability.fourthCapability
        }

        @JvmStatic
        fun setPathSegments(urlBuilder: c_2, vararg path: String) {
            // Replaces the whole segment list, encoding each segment through CodecsKt.h with
            // false.
            urlBuilder.h = path.mapTo(ArrayList(path.size)) { CodecsKt.h(it, false) }
        }

        @JvmStatic
        fun checkState(z: Boolean, s1: String?, vararg os: Any?) {
            // The message is formatted only on failure, so the arguments cost nothing when the
            // check passes.
            if (!z) {
                throw IllegalStateException(java.lang.String.format(s1, *os))
            }
        }

        @JvmStatic
        fun clampFloat(f: Float, f1: Float, f2: Float): Float {
            if (f < f1) {
                return f1
            }
            return if (f > f2) {
                f2
            }
            else f
        }

        @JvmStatic
        suspend fun <T> switchContext(context: CoroutineContext, function: suspend CoroutineScope.() -> T): T =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val a = continuation.context
                val it = if (!CoroutineContextKt.b(context)) a.plus(
                    context) else CoroutineContextKt.a(a, context, false)
                // ensureJobActive is called on the merged context before any coroutine is created
                // for the block.
                AppUtils.ensureJobActive(it)
                if (it === a) {
                    val s1 = ScopedCoroutine(it, continuation)
                    UndispatchedStarts.startOrReturn(s1, s1, function)
                } else {
                    if (it[ContinuationInterceptor] == a[ContinuationInterceptor]) {
                        val n = UndispatchedCoroutine(it, continuation)
                        // Thread context elements are installed for the undispatched run and
                        // restored in finally, even if the block throws.
                        val threadContextElements = ThreadContextKt.c(it, null)
                        try {
                            UndispatchedStarts.startOrReturn(n, n, function)
                        }
                        finally {
                            ThreadContextKt.a(it, threadContextElements)
                        }
                    } else {
                        val j0 = DispatchedCoroutine(it, continuation)
                        androidx.lifecycle.d0_2.g(function, j0, j0)
                        // awaitResult either returns the finished value or the suspension marker,
                        // which suspendCoroutineUninterceptedOrReturn passes on to suspend the
                        // caller.
                        j0.awaitResult()
                    }
                }
            }

        @JvmStatic
        fun distance(f: Float, f1: Float, f2: Float, f3: Float): Float {
            // Euclidean distance from (f, f1) to (f2, f3); Math.hypot avoids overflow when
            // squaring large differences.
            return Math.hypot((f2 - f).toDouble(), (f3 - f1).toDouble()).toFloat()
        }

        @JvmStatic
        fun getSerializersModule(json: JsonFormat): SerializerRegistry = json.serializersModule

        @JvmStatic
        fun setPath(urlBuilder: c_2, value: String) {
            // A blank value clears the segments, "/" uses d_2.a, and other values are split on "/"
            // so "/a/b" becomes ["", "a", "b"].
            urlBuilder.e(
                when {
                    value.isBlank() -> emptyList()
                    value == "/" -> io.ktor.http.d_2.a
                    else -> value.split('/').toMutableList()
                }
            )
        }

        @JvmStatic
        @Throws(HttpException::class)
        fun throwHttpException(response: FeatureStateSource) {
            // When a body exists its text becomes the exception message; otherwise the exception
            // is thrown without one.
            val c = response.body
            if (c != null) {
                val code = response.raw.code
                throw HttpException(c.readText())
            }
            val code = response.raw.code
            throw HttpException()
        }

        @JvmStatic
        fun asyncCoroutine(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, function: suspend CoroutineScope.() -> Unit): CoroutineJob {
            val context01 = CoroutineContextKt.c(scope, context)
            val timeCompleted = if (start.isLazy) LazyStandaloneCoroutine(context01, function)
            else StandaloneCoroutine(context01, true)
            timeCompleted.start(
                start,
                timeCompleted,
                function
            )
            return timeCompleted
        }

        @JvmStatic
        fun clampInt(i: Int, i1: Int, i2: Int): Int {
            if (i < i1) {
                return i1
            }
            return if (i > i2) {
                i2
            }
            else i
        }

        @JvmStatic
        fun <T> lazyProvider(initializer: () -> T): DependencyScope<T> {
            return LazyProvider.valueOf(initializer)
        }

        @JvmStatic
        fun isNullOrEmpty(s1: String?): Boolean {
            return s1 == null || s1 == ""
        }

        @JvmStatic
        fun lerp(f: Float, f1: Float, f2: Float): Float {
            // Linear interpolation: f2 of 0 gives f and 1 gives f1; lerp(2, 6, 0.25) is 2·0.75 +
            // 6·0.25 = 3. f2 is not clamped, so values outside 0..1 extrapolate.
            return f * (1.0f - f2) + f1 * f2
        }

        @JvmStatic
        fun writeBytes(output: ByteOutput, src: ByteArray, offset: Int, length: Int) {
            // Requests a head with at least one free byte, so every pass can copy something while
            // bytes remain.
            var current = ChunkWriter.prepareWriteHead(output, 1, null)
            var cbSourceOffset = offset
            var remaining = length
            try {
                while (true) {
                    val minCopySize = min(remaining, current.limit - current.writePosition)
                    BufferWrites.writeFully(
                        current,
                        src, cbSourceOffset,
                        minCopySize
                    )
                    cbSourceOffset += minCopySize
                    remaining -= minCopySize
                    if (remaining <= 0) {
                        break
                    }
                    current = ChunkWriter.prepareWriteHead(output, 1, current)
                }
            } finally {
                // completeWrite runs even if a copy throws, so the output's write state is closed
                // out in every case.
                output.completeWrite()
            }
        }

    }
}
