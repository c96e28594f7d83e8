/*
 * Serializes kotlinx JsonPrimitive values and works only with JSON decoders and encoders. Decoding
 * reads a whole JSON element and rejects anything that is not a primitive. Encoding sends JsonNull
 * to JsonNullSerializer and every other primitive to JsonLiteralSerializer.
 */
package json.primitive

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.json.internal.JsonDecodingException

@PublishedApi
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // An object or array such as [1] fails here, and the message carries its class and text.
        if (element !is JsonPrimitive) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // Fails if the encoder is not a JSON encoder
        encoder.asJsonEncoder()
        // JsonNull is checked first because it is a JsonPrimitive but not a JsonLiteral, so the
        // cast in the else branch would fail for it.
        when(value) {
            is JsonNull -> encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
            else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }

}
