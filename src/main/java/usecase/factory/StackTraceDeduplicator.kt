/*
 * Shortens a stack trace by dropping repeats of frame blocks. A map records where each frame last
 * started, and the gap from that index to the current one is the length of the candidate block.
 * Matching blocks are copied until the limit, then skipped. A companion helper returns the current
 * UTC instant.
 */
package usecase.factory

import java.time.Clock
import java.time.Instant
import tb.StackTraceTrimmingStrategy

class StackTraceDeduplicator : StackTraceTrimmingStrategy {
    // Collapses repeated frame sequences, keeping at most ten consecutive copies of each.
    override fun trim(data: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndices = HashMap<StackTraceElement, Int>()
        var size = 0
        // Starts as a copy of data; only the first size entries are meaningful.
        val result = Array(data.size) { data[it] }
        var repeats = 1
        var i = 0
        while (i < data.size) {
            val start = i
            var j = 0
            var done = false
            val prev = lastIndices[data[i]]
            if (prev != null) {
                val value = prev
                val diff = i - value

                // A block that would run past the end of the trace is not treated as a repeat.
                if (i + diff <= data.size) {
                    done = true
                    while (j < diff) {
                        if (data[value + j] != data[i + j]) {
                            done = false
                            break
                        }
                        j++
                    }
                }
            }

            // For A B A B A B, at i=2 prev is 0 and diff is 2, the blocks A B match, so A B is
            // copied and i moves to 4, where the next block matches again.
            if (prev != null && done) {
                val len = i - prev
                val maxSequences = 10
                // Because repeats starts at 1, at most nine extra copies follow the first
                // occurrence.
                if (repeats < maxSequences) {
                    System.arraycopy(data, i, result, size, len)
                    size += len
                    repeats++
                }
                // Together with i++ below, this skips the whole matched block, so its inner frames
                // are never re-indexed.
                i += len - 1
            } else {
                result[size] = data[i]
                size++
                repeats = 1
            }
            // Only the first frame of a block is moved to its latest position, so the next
            // comparison starts from the newest copy.
            lastIndices[data[start]] = start
            i++
        }
        // The original array comes back unchanged when no frame was dropped.
        return if (size < data.size) result.copyOfRange(0, size) else data
    }

    companion object {
        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun currentTimestamp(): Instant = Clock.systemUTC().instant()
    }
}
