package torrenix.navigation2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A property that is made on its first read and may be set later. */
class LazyReadWritePropertyTest {

    private class Holder {
        var made = 0
        var items: MutableList<String> by LazyReadWriteProperty { made++; mutableListOf() }
    }

    @Test
    fun theFirstReadsValueIsKeptForLaterReads() {
        val holder = Holder()

        holder.items.add("a")

        assertEquals(listOf("a"), holder.items)
        assertSame(holder.items, holder.items)
        assertEquals(1, holder.made)
    }
}
