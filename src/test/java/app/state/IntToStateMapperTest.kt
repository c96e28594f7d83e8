/*
 * Checks IntToStateMapper across number types. 1 to 5 give their state, 2.9 gives Two, and 0,
 * negatives and 6 give None.
 */
package app.state

import itemstate.ItemState
import org.junit.Assert.assertEquals
import org.junit.Test

class IntToStateMapperTest {

    private val mapper = IntToStateMapper()

    @Test
    fun numbersOneToFiveGiveTheirStateAndTheRestNone() {
        assertEquals(ItemState.One, mapper.map(1))
        assertEquals(ItemState.Two, mapper.map(2.9))
        assertEquals(ItemState.Five, mapper.map(5L))
        assertEquals(ItemState.None, mapper.map(0))
        assertEquals(ItemState.None, mapper.map(-3))
        assertEquals(ItemState.None, mapper.map(6))
    }
}
