package meldaro.serializer

import kotlinx.serialization.json.Json
import model.FloatLongPair
import org.junit.Assert.assertEquals
import org.junit.Test

/** Motion: a graph point is read from the cloud's two-element array. */
class FloatLongPairSerializerTest {

    @Test
    fun readsTheArrayAndDefaultsMissingValues() {
        assertEquals(FloatLongPair(2.5f, 7L), Json.decodeFromString(FloatLongPairSerializer, "[2.5, 7.9]"))
        assertEquals(FloatLongPair(0f, 0L), Json.decodeFromString(FloatLongPairSerializer, "[null, null]"))
    }
}
