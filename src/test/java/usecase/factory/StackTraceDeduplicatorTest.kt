/*
 * Checks that trim cuts a repeated pair of frames down to ten copies and leaves a trace without
 * repeats untouched.
 */
package usecase.factory

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Crash reporting helpers: a stack trace of deep recursion keeps ten copies of its loop. */
class StackTraceDeduplicatorTest {

    /**
     * Frames differ only by method name, so equality between them rests on that name.
     */
    private fun frame(method: String) = StackTraceElement("app.Loop", method, "Loop.kt", 1)

    @Test
    fun aLoopRepeatedFifteenTimesKeepsTenCopies() {
        val top = frame("crash")
        val loop = arrayOf(frame("a"), frame("b"))
        // The trace is 1 + 15 × 2 = 31 frames.
        val trace = arrayOf(top) + Array(15) { loop }.flatten()

        val kept = StackTraceDeduplicator().trim(trace)

        // The expected trace is 1 + 10 × 2 = 21 frames, with the top frame kept.
        assertArrayEquals(arrayOf(top) + Array(10) { loop }.flatten(), kept)
    }

    @Test
    fun aTraceWithoutRepeatsIsReturnedAsItIs() {
        val trace = arrayOf(frame("a"), frame("b"), frame("c"))

        // assertSame requires the very same array instance back, not an equal copy.
        assertSame(trace, StackTraceDeduplicator().trim(trace))
    }
}
