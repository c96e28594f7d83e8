/*
 * Holds shared companion helpers: a navigation options builder, a lookup of the hosting bottom
 * navigation owner, a state check, a coroutine resume helper and a fatal error filter. The
 * file-level suppression lets resumeWithResult call internal kotlinx.coroutines members such as
 * updateThreadContext and NO_THREAD_ELEMENTS.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.utils

import androidx.fragment.app.Fragment
import cache.Store
import com.google.android.gms.internal.measurement.l_2
import com.galdenix.common.ui.core.base.BottomNavigationOwner
import feature.ModuleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import navigation.NavigationOptions
import navigation.NavigationOptionsBuilder
import supplier.DeviceSupplier
import supplier.LogBackend
import supplier.LogRegistry

class CoreUtils : ModuleScope, DeviceSupplier {

    override fun get(): Any {
        val backend: LogBackend = LogRegistry.backend
        return l_2.c.x().A().toInt()
    }

    companion object {
        /**
         * Starts as null; nothing in this file assigns it.
         */
        @JvmField
        var cachedStore: Store? = null

        /**
         * instance and secondInstance are two distinct objects, both created when the class is
         * initialised.
         */
        @JvmField
        val instance = CoreUtils()

        @JvmField
        val secondInstance = CoreUtils()

        /**
         * Builds navigation options from the given builder block. Restore state and
         * pop-up inclusiveness are always turned off.
         */
        @JvmStatic
        fun buildOptions(optionsBuilder: NavigationOptionsBuilder.() -> Unit): NavigationOptions {
            // The block runs against a fresh builder, and its fields are then copied into
            // builder.builder. restoreState is forced to false whatever the block set.
            val builder = NavigationOptionsBuilder()
            optionsBuilder.invoke(builder)
            val optionsSetup = builder.builder
            optionsSetup.launchSingleTop = builder.launchSingleTop
            optionsSetup.restoreState = false
            val route = builder.popUpToRoute
            // A route takes priority over an id: popUpToId becomes -1 and the route alone is used.
            // For example, route "home" with saveState true gives route "home", id -1, inclusive
            // false and saveState true. Without a route, setPopUpTo uses the builder's id, and
            // inclusive is again false.
            if (route != null) {
                val saveState = builder.saveState
                optionsSetup.popUpToRoute = route
                optionsSetup.popUpToId = -1
                optionsSetup.popUpToInclusive = false
                optionsSetup.popUpToSaveState = saveState
            } else {
                optionsSetup.setPopUpTo(builder.popUpToId, false, builder.saveState)
            }
            return optionsSetup.build()
        }

        @JvmStatic
        fun Fragment.getBottomNavigationOwner(): BottomNavigationOwner =
            requireActivity() as BottomNavigationOwner

        @JvmStatic
        fun isAllowedState(state: Int): Boolean = state == 1 || state == 2

        /**
         * Resumes [cont] with the result of this task. When [exceptionally] is set, the wrapped
         * continuation is resumed inside its own thread context, which is restored afterwards.
         */
        @JvmStatic
        fun <T> DispatchedTask<T>.resumeWithResult(
            cont: Continuation<T>,
            exceptionally: Boolean
        ) {
            // The state is taken once and checked for an exception first, so a failure is reported
            // as Result.failure instead of a success value.
            val state = takeState()
            val exception = getExceptionalResult(state)
            val result: Result<T> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(getSuccessfulResult<T>(state))
            }
            if (exceptionally) {
                // With exceptionally set, cont must be a DispatchedContinuation or this cast
                // throws ClassCastException.
                val dispatched = cont as DispatchedContinuation<T>
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = continuation.context
                // The continuation's context elements are installed on the current thread, and the
                // previous value is returned. NO_THREAD_ELEMENTS means nothing was installed, so
                // no undispatched completion is tracked.
                val oldValue = updateThreadContext(context, countOrElement)
                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    // Runs even if resumeWith throws. When an undispatched completion exists, the
                    // old context is restored only if clearThreadContext returns true.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                cont.resumeWith(result)
            }
        }

        /**
         * Rethrows only fatal exceptions.
         */
        @JvmStatic
        inline fun rethrowFatal(cause: Throwable) {
            // VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other throwable
            // returns normally, leaving it to the caller.
            when (cause) {
                is VirtualMachineError,
                is ThreadDeath,
                is LinkageError ->
                    throw cause
                else -> {}
            }
        }
    }
}
