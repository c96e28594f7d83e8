/*
 * Encodes a FloatLongPair as one list of two doubles, reusing the built-in list serializer for
 * both directions.
 */
package meldaro.serializer

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import extensions.orDefault
import model.FloatLongPair

// Reads the pair from a two-element list of nullable doubles
object FloatLongPairSerializer : KSerializer<FloatLongPair> {

    private val listSerializer = ListSerializer(
        Double.serializer().nullable
    )

    /**
     * Reusing the list descriptor means formats see this type as a plain list of nullable doubles.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): FloatLongPair {
        // A list with fewer than two elements makes the indexing throw, extra elements are
        // ignored, and a null element goes through orDefault; toLong truncates, so 3.9 gives 3.
        val decoded = decoder.decodeSerializableValue(listSerializer)
        return FloatLongPair(
            first = decoded[0]?.toFloat().orDefault(),
            second = decoded[1]?.toLong().orDefault()
        )
    }

    override fun serialize(encoder: Encoder, value: FloatLongPair) {
        // The Long is widened to Double here, so values above 2^53 may be rounded when written.
        encoder.encodeSerializableValue(
            listSerializer,
            listOf(value.first.toDouble(), value.second.toDouble())
        )
    }
}
