/*
 * Stores a MeldaRoState as a two-element list holding the state type's enum ordinal, then the
 * updated value; decoding looks the ordinal back up in values().
 */
package meldaro.serializer

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import extensions.orDefault
import com.zenlafen.plume.domain.entities.MeldaRoState

// Reads the state from a two-element list of nullable longs
object MeldaRoStateSerializer : KSerializer<MeldaRoState> {

    private val listSerializer = ListSerializer(
        Long.serializer().nullable
    )

    override val descriptor: SerialDescriptor = listSerializer.descriptor.nullable

    override fun deserialize(decoder: Decoder): MeldaRoState {
        // A list shorter than two throws, and an ordinal outside the enum's range throws too, for
        // example 9 when there are fewer than ten entries; a null updated goes through orDefault.
        val decoded = decoder.decodeSerializableValue(listSerializer)
        return MeldaRoState(
            // A missing state type falls back to the enum entry at index 4
            value = MeldaRoStateTypeApiModel.values()[decoded[0]?.toInt() ?: 4],
            updated = decoded[1].orDefault()
        )
    }

    override fun serialize(encoder: Encoder, value: MeldaRoState) {
        // The ordinal is written, not a name, so reordering MeldaRoStateTypeApiModel entries
        // changes what already-stored lists decode to.
        encoder.encodeSerializableValue(listSerializer, listOf(value.value.ordinal.toLong(), value.updated))
    }
}
