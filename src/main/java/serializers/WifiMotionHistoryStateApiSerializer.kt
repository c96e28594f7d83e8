package serializers

import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import com.galdenix.wifi.data.meldaro.model.MeldaRoHistoryStateApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A motion history entry as the cloud sends it, a pair `[state index, timestamp]`; a null state is
 * [MeldaRoStateTypeApiModel.OFF], as the app's Gson reader of the same history has it.
 */
object WifiMotionHistoryStateApiSerializer : KSerializer<MeldaRoHistoryStateApiModel> {

    private val listSerializer = ListSerializer(Long.serializer().nullable)

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): MeldaRoHistoryStateApiModel {
        val pair = decoder.decodeSerializableValue(listSerializer)
        return MeldaRoHistoryStateApiModel(
            motionType = pair[0]?.let { MeldaRoStateTypeApiModel.values()[it.toInt()] } ?: MeldaRoStateTypeApiModel.OFF,
            timestamp = pair[1] ?: 0L
        )
    }

    override fun serialize(encoder: Encoder, value: MeldaRoHistoryStateApiModel) {
        encoder.encodeSerializableValue(listSerializer, listOf(value.motionType.ordinal.toLong(), value.timestamp))
    }
}
