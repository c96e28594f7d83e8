/*
 * Supplies a kotlinx serializer for a class from the serializers of its type arguments, either as
 * one fixed instance that ignores them or as a function called on every request.
 */
package app.serialization2

import kotlinx.serialization.KSerializer

sealed class SerializerProvider {

    abstract fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class ConstantSerializerProvider(
            val serializer: KSerializer<*>
    ) : SerializerProvider() {
        override fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>) = serializer

        // Two constant providers are equal when they wrap equal serializers, while lambda
        // providers keep identity equality.
        override fun equals(other: Any?) = other is ConstantSerializerProvider && other.serializer == serializer

        override fun hashCode() = serializer.hashCode()
    }

    class LambdaSerializerProvider(val provider: (List<KSerializer<*>>) -> KSerializer<*>)
        : SerializerProvider() {
        override fun buildSerializer(typeArgumentsSerializers: List<KSerializer<*>>) =
                provider.invoke(typeArgumentsSerializers)
    }

}
