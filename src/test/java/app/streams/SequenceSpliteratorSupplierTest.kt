package app.streams

import java.util.stream.Collectors
import java.util.stream.StreamSupport
import org.junit.Assert.assertEquals
import org.junit.Test

/** Shared plumbing: a sequence read as a Java stream keeps its order, again on each read. */
class SequenceSpliteratorSupplierTest {

    @Test
    fun eachReadStreamsTheSequenceInOrder() {
        val supplier = SequenceSpliteratorSupplier(sequenceOf("a", null, "c"))

        repeat(2) {
            assertEquals(listOf("a", null, "c"), StreamSupport.stream(supplier.get(), false).collect(Collectors.toList()))
        }
    }
}
