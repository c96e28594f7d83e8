package outage.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outage.presentation.InternetOutageHistory.OutageHistoryInput

/** Internet outage history: the card shows its plain title until there are new outages, then their count. */
@RunWith(RobolectricTestRunner::class)
class InternetOutageHistoryTitleMapperTest {

    @Test
    fun noNewOutagesShowTheTitleAndNewOnesTheirCount() {
        val mapper = InternetOutageHistoryTitleMapper(RuntimeEnvironment.getApplication().resources)

        assertEquals("Internet outage history", mapper.map(OutageHistoryInput(0)))
        assertEquals("1 new outage", mapper.map(OutageHistoryInput(1)))
        assertEquals("3 new outages", mapper.map(OutageHistoryInput(3)))
    }
}
