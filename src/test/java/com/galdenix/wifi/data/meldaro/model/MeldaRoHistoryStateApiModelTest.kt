/*
 * Round-trips MeldaRoHistoryStateApiModel through kotlinx.serialization JSON, where each entry is
 * a two-element array of a numeric state and a time rather than an object.
 */
package com.galdenix.wifi.data.meldaro.model

import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The motion history's entries in the cloud's pair form. */
class MeldaRoHistoryStateApiModelTest {

    /**
     * A list serializer is used because the history is decoded from an array of such pairs.
     */
    private val history = ListSerializer(MeldaRoHistoryStateApiModel.serializer())

    @Test
    fun readsEachPairAsItsStateAndTimeWithANullStateOff() {
        // As decoded here, state 1 reads as HOME_MOTION and a null state reads as OFF. The second
        // element is kept as the Long time.
        assertEquals(
            listOf(
                MeldaRoHistoryStateApiModel(MeldaRoStateTypeApiModel.HOME_MOTION, 1_700_000_000L),
                MeldaRoHistoryStateApiModel(MeldaRoStateTypeApiModel.OFF, 1_700_000_060L)
            ),
            Json.decodeFromString(history, "[[1, 1700000000], [null, 1700000060]]")
        )
    }

    @Test
    fun writesTheSamePairs() {
        val entries = listOf(MeldaRoHistoryStateApiModel(MeldaRoStateTypeApiModel.ALARM, 5L))

        // Encoding writes ALARM as 3, and the default Json output has no spaces.
        assertEquals("[[3,5]]", Json.encodeToString(history, entries))
    }
}
