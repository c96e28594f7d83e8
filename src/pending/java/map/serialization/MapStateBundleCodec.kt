/*
 * Writes ByteBuffer data to files as an Encoder, and its companion offers serializer factories
 * plus helpers that move Parcelables into and out of a nested "map_state" bundle. encode returns
 * whether the write worked instead of throwing on IOException. copyMapOptions reads three
 * Parcelables through getParcelableFromMapState, stores them through putParcelableInMapState, and
 * then copies two plain top-level entries. Both helpers set this class's class loader on the outer
 * and the nested bundle before access, so unparcelling can resolve the Parcelable classes.
 */
package map.serialization

import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import bytebuffer.ByteBufferWriter
import encoding.Encoder
import encoding.EncoderOptions
import serialization.Serializer
import serializers.ByteSerializer
import serializers.DoubleSerializer
import serializers.IntSerializer
import serializers.ListSerializer
import serializers.LongSerializer
import serializers.MapSerializer
import serializers.NullableSerializer
import serializers.ShortSerializer
import serializers.StringSerializer
import serializers.UByteSerializer
import serializers.UIntSerializer
import serializers.ULongSerializer
import serializers.UShortSerializer

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

class MapStateBundleCodec : Encoder<ByteBuffer> {

    /**
     * Only IOException becomes false, and other exceptions still propagate. The debug message is
     * logged only when the "ByteBufferEncoder" tag is loggable at DEBUG.
     */
    override fun encode(data: ByteBuffer, file: File, options: EncoderOptions): Boolean {
        return try {
            ByteBufferWriter.writeToFile(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    companion object {

        @JvmStatic
        fun <T> listSerializer(elementSerializer: Serializer<T>): Serializer<List<T>> =
            ListSerializer(elementSerializer)

        @JvmStatic
        fun <K, V> mapSerializer(
            keySerializer: Serializer<K>,
            valueSerializer: Serializer<V>
        ): Serializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

        // Wraps the serializer only when its descriptor is not nullable yet
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> Serializer<T>.nullable(): Serializer<T?> =
            if (!descriptor.isNullable) NullableSerializer(this) else this as Serializer<T?>

        @JvmStatic
        fun UByte.Companion.serializer() {
            UByteSerializer
        }

        @JvmStatic
        fun UInt.Companion.serializer() {
            UIntSerializer
        }

        @JvmStatic
        fun ULong.Companion.serializer() {
            ULongSerializer
        }

        @JvmStatic
        fun UShort.Companion.serializer() {
            UShortSerializer
        }

        @JvmStatic
        fun Byte.Companion.serializer() {
            ByteSerializer
        }

        @JvmStatic
        fun Double.Companion.serializer() {
            DoubleSerializer
        }

        @JvmStatic
        fun Int.Companion.serializer() {
            IntSerializer
        }

        @JvmStatic
        fun Long.Companion.serializer() {
            LongSerializer
        }

        @JvmStatic
        fun Short.Companion.serializer() {
            ShortSerializer
        }

        @JvmStatic
        fun String.Companion.serializer() {
            StringSerializer
        }

        // Reads a Parcelable stored inside the nested "map_state" bundle
        @JvmStatic
        fun getParcelableFromMapState(bundle: Bundle?, key: String): Parcelable? {
            // Returns null for a null bundle or for one with no nested map_state bundle.
            if (bundle == null) return null

            // The loader is set before getBundle so that unparcelling the outer bundle uses this
            // class's loader.
            bundle.classLoader = MapStateBundleCodec::class.java.classLoader

            val mapState = bundle.getBundle("map_state") ?: return null

            return mapState.run {
                classLoader = MapStateBundleCodec::class.java.classLoader
                getParcelable(key)
            }
        }

        @JvmStatic
        fun copyMapOptions(from: Bundle?, to: Bundle?) {
            // Nothing is copied unless both bundles are present.
            if (from == null || to == null) return

            // Each entry is written only when its Parcelable is non-null, so a missing key does
            // not create map_state in the target.
            getParcelableFromMapState(from, "MapOptions")?.let { mapOptions ->
                putParcelableInMapState(to, "MapOptions", mapOptions)
            }

            getParcelableFromMapState(from, "StreetViewPanoramaOptions")?.let { panoramaOptions ->
                putParcelableInMapState(to, "StreetViewPanoramaOptions", panoramaOptions)
            }

            getParcelableFromMapState(from, "camera")?.let { position ->
                putParcelableInMapState(to, "camera", position)
            }

            // position stays a top-level string, not part of map_state, and the key check avoids
            // writing an absent value into the target.
            if (from.containsKey("position")) {
                to.putString("position", from.getString("position"))
            }

            // Because the key is known to exist, the false default applies only when the stored
            // value is not a boolean.
            if (from.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                to.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    from.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
                )
            }
        }

        @JvmStatic
        fun putParcelableInMapState(bundle: Bundle, key: String, value: Parcelable) {
            bundle.classLoader = MapStateBundleCodec::class.java.classLoader

            // Reuses an existing nested bundle so Parcelables already stored in it stay, and
            // otherwise starts a new empty one.
            val mapState = bundle.getBundle("map_state") ?: Bundle()

            mapState.apply {
                classLoader = MapStateBundleCodec::class.java.classLoader
                putParcelable(key, value)
            }

            // Storing the nested bundle under map_state is needed when it was newly created above.
            bundle.putBundle("map_state", mapState)
        }
    }
}
