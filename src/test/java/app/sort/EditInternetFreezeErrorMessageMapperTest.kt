/*
 * Checks the text EditInternetFreezeErrorMessageMapper builds from app resources. A schedule clash
 * names the schedule. An Unknown error shows its own message, and an Unknown without one falls
 * back to unknown_error.
 */
package app.sort

import freezeerror.EditFreezeErrorPresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditInternetFreezeErrorMessageMapperTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val mapper = EditInternetFreezeErrorMessageMapper(resources)

    @Test
    fun aScheduleErrorNamesTheScheduleOrFallsBackToTheGeneralMessage() {
        assertEquals("These times match the freeze schedule Bedtime.",
            mapper.map(EditFreezeErrorPresentationModel.MatchingTimesUpdate("Bedtime")))
        assertEquals("Offline", mapper.map(EditFreezeErrorPresentationModel.Unknown("Offline")))
        // Compared with the resource, not with literal text, so a reworded string does not break
        // the test.
        assertEquals(resources.getString(com.zenlafen.plume.iguana.R.string.unknown_error),
            mapper.map(EditFreezeErrorPresentationModel.Unknown(null)))
    }
}
