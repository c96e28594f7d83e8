/*
 * Runs byte counts through DataUsageFormatter with the application's resources and compares the
 * text for each unit. The units are binary: 1 shl 40 bytes reads "1 TB" and 2.5 × 2^30 bytes reads
 * "2.5 GB".
 */
package datausage

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Data usage: byte counts read in the unit the usage screen shows. */
@RunWith(RobolectricTestRunner::class)
class DataUsageFormatterTest {

    private val formatter = DataUsageFormatter(RuntimeEnvironment.getApplication().resources)

    @Test
    fun eachSizeReadsInItsUnit() {
        // Zero reads "0 MB", not "0 B", while 512 reads in bytes.
        assertEquals("0 MB", formatter.map(DataUsageFormatter.Input(0)))
        assertEquals("512 B", formatter.map(DataUsageFormatter.Input(512)))
        assertEquals("1 TB", formatter.map(DataUsageFormatter.Input(1L shl 40)))
        assertEquals("2.5 GB", formatter.map(DataUsageFormatter.Input((2.5 * (1L shl 30)).toLong())))
        // 3 shl 20 is 3 × 2^20 bytes; isOutputLowerCase lowers only the unit.
        assertEquals("3 mb", formatter.map(DataUsageFormatter.Input(3L shl 20, isOutputLowerCase = true)))
    }
}
