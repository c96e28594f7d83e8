/*
 * Collects static helpers and exposes the class itself as a device supplier. The helpers measure
 * the gap between two moments in a fixed clock unit, append an object's short class name and
 * identity hash to a builder, resolve a configuration value, look up a drawable and remove many
 * elements from a mutable set. The set helpers share work: removeAllFrom either scans the target
 * set itself or hands the removal to removeAllIn. The context constructor initializes
 * TransportHost before it asks for the shared instance.
 */
package app.common.util

import android.content.Context

import androidx.appcompat.widget.l_2
import androidx.appcompat.widget.p0_2

import clock.ClockUnit
import clock.Moment

import com.androidplot.R

import configuration.DataConfigurationValue

import counting.CountedCollection

import destination.Destinations

import supply.DeviceSupplier
import supply.LogRegistry

import transport.TransportHost

class AppUtils : DeviceSupplier {

    companion object {

        @JvmField
        val instance = AppUtils()

        @JvmField
        val titleAttrs = intArrayOf(R.attr.title)

        /**
         * Counts the whole units from this moment to other, truncating toward zero; if an exact
         * addition overflows, the result saturates to Long.MAX_VALUE or Long.MIN_VALUE by
         * direction.
         */
        @JvmStatic
        fun Moment.until(other: Moment, unit: ClockUnit.Fixed): Long =
            try {
                var seconds = other.epochSeconds - epochSeconds
                var nanos = (other.value.nano - value.nano).toLong()
                val unitNanos = unit.nanoseconds
                // Bring seconds and nanoseconds to the same sign
                if (seconds > 0L && nanos < 0L) {
                    seconds -= 1L
                    nanos += 1000000000L
                } else if (seconds < 0L && nanos > 0L) {
                    seconds += 1L
                    nanos -= 1000000000L
                }
                // With no whole seconds, only the nanosecond part counts: 500000 ns measured in
                // milliseconds gives 0.
                if (seconds == 0L) {
                    nanos / unitNanos
                } else {
                    val division = l_2.g(seconds, 1000000000L, unitNanos)
                    Math.addExact(
                        division.quotient,
                        Math.addExact(
                            nanos / unitNanos,
                            Math.addExact(nanos % unitNanos, division.remainder) / unitNanos
                        )
                    )
                }
            } catch (e: ArithmeticException) {
                // Math.addExact throws ArithmeticException on overflow, and the sign of the gap
                // decides which bound is returned.
                if (this < other) Long.MAX_VALUE else Long.MIN_VALUE
            }

        @JvmStatic
        fun appendObjectIdentity(obj: Any?, builder: StringBuilder) {
            // A null object appends "null"; otherwise the name and '{' go onto the builder first,
            // and then the hex identity hash is appended after them.
            builder.append(
                obj?.run {
                    val name: String = javaClass.simpleName.let {
                        // An empty simple name, as for anonymous classes, falls back to the part
                        // of the full class name after the last dot.
                        if (it.isEmpty()) {
                            javaClass.name.let { name ->
                                val lastDot = name.lastIndexOf('.')
                                if (lastDot > 0) name.substring(lastDot + 1) else name
                            }
                        } else {
                            it
                        }
                    }
                    builder.append(name)
                        .append('{')
                    Integer.toHexString(System.identityHashCode(this))
                }
                    ?: "null"
            )
        }

        @JvmStatic
        fun <T> DataConfigurationValue.resolveResult(
            callback: () -> T
        ) =
            when (this) {
                is DataConfigurationValue.DataConfigurationSet -> callback()
                is DataConfigurationValue.DataConfigurationUnset -> value()
            }

        @JvmStatic
        fun getDrawable(
            context: Context?,
            id: Int
        ) = p0_2.c().e(context, id)

        @JvmStatic
        fun removeAllIn(
            removeFrom: MutableSet<Any?>,
            elementsToRemove: Iterator<*>
        ): Boolean {
            var result = false
            while (elementsToRemove.hasNext()) {
                // A non-short-circuit `or` is used so that every element is still removed after
                // the first successful removal.
                result = result or removeFrom.remove(elementsToRemove.next())
            }
            return result
        }

        @JvmStatic
        fun removeAllFrom(
            removeFrom: MutableSet<Any?>,
            elementsToRemove: Collection<Any?>
        ): Boolean {

            // A counted collection is reduced to its distinct elements, so each value is removed
            // once, however many times it is counted.
            val toRemove: Collection<*> = when (elementsToRemove) {
                is CountedCollection<*> -> elementsToRemove.distinctElements()
                else -> elementsToRemove
            }

            // For a larger set, walk the target set and test membership instead
            return when {
                // If the elements to remove form a set that is larger than the target, the code
                // tests each target element against that set. For a target of 3 and a set of 1000,
                // that takes 3 lookups instead of 1000 removals.
                toRemove is Set<*>
                        && toRemove.size > removeFrom.size -> {
                    val iterator = removeFrom.iterator()
                    var changed = false
                    while (iterator.hasNext()) {
                        if (toRemove.contains(iterator.next())) {
                            iterator.remove()
                            changed = true
                        }
                    }
                    changed
                }
                else -> removeAllIn(
                    removeFrom,
                    toRemove.iterator()
                )
            }
        }
    }

    constructor()

    constructor(
        context: Context?
    ) {
        TransportHost.initialize(
            context
        )
        TransportHost.getInstance()
            .newFactory(
                Destinations
                    .primary
            )
    }

    /**
     * Returns the fetched value converted to an Int.
     */
    override fun get(): Any? {
        val registry = LogRegistry.current
        return com.google.android.gms.internal.measurement.l_2.c.x().g().toInt()
    }

}
