/*
 * Wraps Android logging behind a fixed tag and level checks, and groups helpers for JSON format
 * building, indexed lookup across item groups, lifecycle-bound coroutine scopes, null and range
 * checks, navigation and view tinting. Level checks always pass for info and above, and consult
 * the platform's per-tag setting only for debug and verbose. The lifecycle scope helper creates at
 * most one scope per lifecycle through compare-and-set, so concurrent callers all receive the same
 * scope.
 */
package utils

import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import colors.ViewColorResolver
import com.google.android.gms.internal.measurement.w_2
import dispatch.AppDispatchers
import flags.FlagValues
import groups.Group
import groups.GroupItem
import json.JsonConfig
import json.JsonFormat
import json.JsonFormatBuilder
import json.JsonFormatImpl
import navigation.NavDirections
import platform.NavControllers
import suppliers.DeviceSupplier
import suppliers.LogRegistry

class LoggingHelpers : DeviceSupplier {
    fun isLoggable(i: Int): Boolean {
        // Levels 4 (info) and above always pass; debug (3) and verbose (2) pass only when the tag
        // is enabled via Log.isLoggable.
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i)
    }

    fun logDebug(s: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", s, null)
        }
    }

    fun logError(s: String?, e1: Throwable?) {
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", s, e1)
        }
    }

    fun logVerbose(s: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
    }

    fun logWarning(s: String?, e1: Throwable?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", s, e1)
        }
    }

    override fun get(): Any? {
        val backend = LogRegistry.backend
        return (w_2.c.b.x() as FlagValues).current()
    }

    companion object {
        /**
         * instance and alternateInstance are two separate objects of the same class.
         */
        @JvmField
        val instance = LoggingHelpers()

        @JvmField
        val alternateInstance = LoggingHelpers()

        @JvmStatic
        fun buildJsonConfig(builderAction: JsonFormatBuilder.() -> Unit): JsonFormat {
            val builder = JsonFormatBuilder(JsonFormat.Default)
            builder.builderAction()
            // Array polymorphism is rejected when the discriminator is anything other than "type".
            if (builder.useArrayPolymorphism && builder.classDiscriminator != "type") {
                require(false) { "Class discriminator should not be specified when array polymorphism is specified" }
            }
            // Without pretty printing the indent must stay at four spaces; with it, a custom
            // indent may contain only space, tab, CR and LF, so "\t" passes and "--" fails.
            if (!builder.prettyPrint) {
                require(builder.prettyPrintIndent == "    ") { "Indent should not be specified when default printing mode is used" }
            } else if (builder.prettyPrintIndent != "    ") {
                val indent: String = builder.prettyPrintIndent
                val all = indent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }
                require(all) { "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}" }
            }
            return JsonFormatImpl(
                JsonConfig(
                    builder.encodeDefaults,
                    builder.ignoreUnknownKeys,
                    builder.isLenient,
                    builder.allowStructuredMapKeys,
                    builder.prettyPrint,
                    builder.explicitNulls,
                    builder.prettyPrintIndent,
                    builder.coerceInputValues,
                    builder.useArrayPolymorphism,
                    builder.classDiscriminator,
                    builder.allowSpecialFloatingPointValues,
                    builder.useAlternativeNames
                ), builder.serializersModule
            )
        }

        @JvmStatic
        fun getItemAt(collection: Collection<Group>, i: Int): GroupItem {
            var i2 = 0
            collection.forEach { group ->
                val count = group.itemCount() + i2
                if (count > i) {
                    return group.getItem(i - i2)
                }
                i2 = count
            }
            // Reaching here means i was at or beyond the total, which the message reports as i2.
            throw IndexOutOfBoundsException("Wanted item at $i but there are only $i2 items")
        }

        @JvmStatic
        fun checkNullKeyAndValue(o: Any?, o1: Any?) {
            // The key is checked first, so when both are null the key message is thrown.
            if (o == null) {
                throw NullPointerException("null key in entry: null=${o1.toString()}")
            }
            if (o1 == null) {
                throw NullPointerException("null value in entry: ${o.toString()}=null")
            }
        }

        @JvmStatic
        fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope {
            val lifecycle = this.lifecycle
            while (true) {
                val existing = lifecycle.a_6.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    kotlinx.coroutines.SupervisorJob().plus(AppDispatchers.main.immediate())
                )
                // Only the caller that wins the compare-and-set calls a() on its scope and returns
                // it; a loser discards its scope and loops to read the winner's.
                if (lifecycle.a_6.compareAndSet(null, newScope)) {
                    newScope.a()
                    return newScope
                }
            }
        }

        @JvmStatic
        fun checkNonNegative(i: Int, s: String?): Int {
            if (i < 0) {
                throw IllegalArgumentException("$s cannot be negative but was: $i")
            }
            return i
        }

        @JvmStatic
        fun countItems(collection: Collection<Group>): Int {
            var i = 0
            collection.forEach { group ->
                i += group.itemCount()
            }
            return i
        }

        @JvmStatic
        fun navigateTo(fragment: Fragment, directions: NavDirections) {
            NavControllers.find(fragment).navigate(directions)
        }

        @JvmStatic
        fun tintImageView(view: ImageView, i: Int) {
            // The colour is resolved from i through the view's own context before being applied as
            // a colour filter.
            view.setColorFilter(ViewColorResolver.resolve(view.context, i))
        }
    }
}
