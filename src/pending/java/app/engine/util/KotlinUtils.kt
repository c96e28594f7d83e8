/*
 * Provides static helpers for serialization, packet reading and result wrapping, and the class
 * itself is a device supplier. unwrapDescriptor follows contextual and inline descriptors down to
 * a concrete one, and selectWriteMode uses it to check that map keys are allowed in JSON. readInto
 * drains packet chunks into a ByteBuffer until the buffer is full. wrapResult and transformResult
 * convert between Kotlin Result and the FailedState and CancellableState completion values.
 */
package app.engine.util

import android.content.Context
import androidx.fragment.app.x0_2
import app.data.serialization.BaseMapperDecoder
import com.google.android.gms.internal.measurement.l_2
import completion.CancellableState
import completion.FailedState
import java.io.EOFException
import java.nio.ByteBuffer
import jsonerrors.JsonErrors
import jsonformat.JsonFormat
import kotlinx.serialization.json.internal.WriteMode
import packet.Packet
import schema.CompositeKind
import schema.PolymorphicTypeKind
import schema.PrimitiveTypeKind
import schema.TypeDescriptor
import schema.TypeKind
import supply.DescriptorClasses
import supply.DeviceSupplier
import supply.LogRegistry

class KotlinUtils : DeviceSupplier {

    companion object {

        @JvmField
        val instance = KotlinUtils()

        @JvmStatic
        fun unwrapDescriptor(
            descriptor: TypeDescriptor,
            module: BaseMapperDecoder<*, *>
        ): TypeDescriptor {
            // A contextual descriptor is swapped for the descriptor of the serializer registered
            // for its class and unwrapped again. If there is no class or no registered serializer,
            // the original is returned.
            return if (descriptor.kind == TypeKind.Contextual) {
                val contextualDescriptor =
                    DescriptorClasses.classOf(descriptor)
                        ?.let { kClass ->
                            module.getContextual(kClass)
                                ?.descriptor
                        }
                contextualDescriptor?.let { unwrapDescriptor(contextualDescriptor, module) }
                    ?: descriptor
            } else if (descriptor.isInline) {
                // An inline descriptor is replaced by its single underlying element, recursively.
                unwrapDescriptor(
                    descriptor.elementDescriptor(0),
                    module
                )
            } else {
                descriptor
            }
        }

        @JvmStatic
        fun readInto(
            source: Packet,
            dst: ByteBuffer
        ): Int {
            var copied = 0
            while (dst.hasRemaining()) {
                val header = source.headChunk()
                    ?: break
                val headerSize = header.writePosition - header.readPosition
                val bufferSize = dst.remaining()
                // When the head chunk holds more bytes than the buffer has room for, only the room
                // left is copied. The packet's head position is then set from the chunk's read
                // position, and the chunk stays as head.
                if (bufferSize < headerSize) {
                    x0_2.o(
                        header,
                        dst,
                        bufferSize
                    )
                    copied += bufferSize
                    source.headPosition = header.readPosition
                    break
                }
                x0_2.o(
                    header,
                    dst,
                    headerSize
                )
                // A fully copied chunk is completed on the packet so that the next head chunk is
                // read on the next pass.
                source.completeRead(
                    header
                )
                copied += headerSize
            }
            // Example: a buffer with 10 bytes of room and chunks of 4 and 3 bytes copies 7 bytes,
            // then throws, reporting 3 more bytes required. On success, copied equals the room the
            // buffer had at the start.
            if (dst.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: ${dst.remaining()} more bytes required")
            }
            return copied
        }

        @JvmStatic
        fun selectWriteMode(
            json: JsonFormat,
            desc: TypeDescriptor
        ) = when (desc.kind) {
            is PolymorphicTypeKind -> WriteMode.POLY_OBJ
            CompositeKind.ListKind -> WriteMode.LIST
            // Map keys are unwrapped first. Primitive or enum keys write as a JSON object, and
            // other keys write as a list only if structured keys are allowed; otherwise the call
            // throws.
            CompositeKind.MapKind -> {
                val elementUnwrapped = unwrapDescriptor(
                    desc.elementDescriptor(0),
                    json.module
                )
                when (elementUnwrapped.kind) {
                    is PrimitiveTypeKind,
                    TypeKind.Enumerated -> WriteMode.MAP
                    else -> if (json.configuration.allowStructuredKeys) {
                        WriteMode.LIST
                    } else {
                        throw JsonErrors.invalidKeyKind(
                            elementUnwrapped
                        )
                    }
                }
            }
            else -> WriteMode.OBJ
        }

        /**
         * Scales by densityDpi/160, so 2 dp at 480 dpi is 6 px. A null context throws a
         * NullPointerException.
         */
        @JvmStatic
        fun dpToPx(dp: Float, context: Context?) =
            dp * (context!!.resources.getDisplayMetrics().densityDpi / 160f)

        /**
         * The same reference counts as equal, and so do two nulls; otherwise a must be non-null
         * and equal b.
         */
        @JvmStatic
        fun <T> areEqualNullable(a: T, b: T) = a === b || a != null && a == b

        /**
         * A FailedState becomes a failed Result carrying its cause, and any other value, null
         * included, becomes a success.
         */
        @JvmStatic
        fun wrapResult(ret: Any?): Result<Any?> = when (ret) {
            is FailedState -> Result.failure(ret.cause)
            else -> Result.success(ret)
        }

        /**
         * Does the reverse of wrapResult. A failure becomes a FailedState, and a success with a
         * non-null block is paired with that block in a CancellableState.
         */
        @JvmStatic
        fun transformResult(
            e: Result<Any?>,
            block: kotlin.jvm.functions.Function1<Any?, Any>?
        ): Any? {
            val failure = e.exceptionOrNull()
            return when {
                failure == null -> {
                    val value = e.getOrNull()
                    if (block == null) value else CancellableState(
                        value,
                        block
                    )
                }
                else -> FailedState(
                    failure
                )
            }
        }

        /**
         * The Long is stored as its decimal string, so 42L becomes "42".
         */
        @JvmStatic
        fun String.pairWithLong(data: Long) = Pair(
            this,
            data.toString()
        )

        @JvmStatic
        fun String.pairWith(that: String) = Pair(
            this,
            that
        )

        /**
         * Moves 0 through 6 up by one. Every other value, including 7 and any negative number,
         * becomes 0.
         */
        @JvmStatic
        fun shiftOrdinalUp(ordinal: Int) = when (ordinal) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            else -> 0
        }

        @JvmStatic
        fun equalsNullSafe(
            a: Any?,
            b: Any?
        ) = if (a === b) {
            true
        } else {
            a != null && a.equals(b)
        }

    }

    override fun get(): Any? {
        val registry = LogRegistry.current
        return l_2.c.x().e()
    }
}
