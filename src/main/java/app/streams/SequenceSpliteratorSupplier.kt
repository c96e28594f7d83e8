/*
 * Supplies Java stream spliterators over a Kotlin sequence; each get() starts a fresh iterator and
 * reports it as ordered with unknown size.
 */
package app.streams

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.Supplier

class SequenceSpliteratorSupplier(
    private val sequence: Sequence<Any?>,
): Supplier<Spliterator<Any?>> {

    override fun get(): Spliterator<Any?> = Spliterators.spliteratorUnknownSize(sequence.iterator(), Spliterator.ORDERED)
}
