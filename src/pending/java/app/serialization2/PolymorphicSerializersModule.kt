/*
 * A kotlinx SerializersModule answered from prebuilt maps: contextual providers per class,
 * subclass serializers per polymorphic base, serializers by serial name per base, and per-base
 * default serializer and deserializer functions. Each polymorphic lookup tries the exact-match map
 * first and calls the base's default function only when that finds nothing. dumpTo replays the
 * same maps into a collector. The unchecked casts hold only if each map pairs matching classes and
 * serializers.
 */
package app.serialization2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector
import kotlin.reflect.KClass

class PolymorphicSerializersModule(
        private val class2ContextualFactory: Map<KClass<*>, SerializerProvider>,
        @JvmField val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
        private val polyBase2DefaultSerializerProvider: Map<KClass<*>, Function1<*, SerializationStrategy<*>?>>,
        private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
        private val polyBase2DefaultDeserializerProvider: Map<KClass<*>, (String?) -> DeserializationStrategy<*>?>
) : SerializersModule() {

    override fun dumpTo(collector: SerializersModuleCollector) {
        class2ContextualFactory.forEach {
            val factory = it.value
            // SerializerProvider has only these two subtypes, so the branches cover every entry.
            // Constants are registered as one serializer, and lambdas as a factory taking
            // type-argument serializers.
            if (factory is SerializerProvider.ConstantSerializerProvider) {
                collector.contextual(it.key as KClass<Any>, factory.serializer as KSerializer<Any>)
            } else if (factory is SerializerProvider.LambdaSerializerProvider) {
                collector.contextual(it.key, factory.provider)
            }
        }
        polyBase2Serializers.forEach {
            it.value.forEach { serializerEntry ->
                collector.polymorphic(
                        it.key as KClass<Any>,
                        serializerEntry.key as KClass<Any>,
                        serializerEntry.value as KSerializer<Any>
                )
            }
        }
        polyBase2DefaultSerializerProvider.forEach {
            collector.polymorphicDefaultSerializer(it.key as KClass<Any>, it.value as (Any) -> SerializationStrategy<Any>?) }
        polyBase2DefaultDeserializerProvider.forEach {
            collector.polymorphicDefaultDeserializer(it.key as KClass<Any>, it.value as (String?) -> DeserializationStrategy<out Any>?)
        }
    }

    override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? {
        // A value that is not an instance of the base gets no serializer. For primitive bases,
        // javaObjectType checks against the boxed class.
        if (!baseClass.javaObjectType.isInstance(value)) return null
        // The lookup uses the value's exact runtime class, so an unregistered subclass of a
        // registered subclass misses here and falls to the default function.
        val serializer = polyBase2Serializers[baseClass]?.get(value::class) as? SerializationStrategy<T>
        return serializer ?: (polyBase2DefaultSerializerProvider[baseClass] as? (T) -> SerializationStrategy<T>?)?.invoke(value)
    }

    override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, serializedClassName: String?): DeserializationStrategy<out T>? {
        // When no serializer is registered under the name, the base's default deserializer
        // function receives the name, which may be null.
        val serializer = polyBase2NamedSerializers[baseClass]?.get(serializedClassName) as? KSerializer<out T>
        return serializer ?: (polyBase2DefaultDeserializerProvider[baseClass] as? (String?) -> DeserializationStrategy<T>?)?.invoke(serializedClassName)
    }

    override fun <T : Any> getContextual(kClass: KClass<T>,
                                         typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? {
        // An unregistered class and a provider that returns null both yield null.
        return class2ContextualFactory[kClass]?.buildSerializer(typeArgumentsSerializers) as? KSerializer<T>
    }

}
