package app.bytebuffer

import buffers.ByteBufferSlices
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Inline wrapper around a [ByteBuffer].
 */
@JvmInline
value class ByteBufferView(val buffer: ByteBuffer) {

    /**
     * Copies [length] elements from this [ByteBufferView] starting at [sourceOffset] to a [destination]
     * [ByteBufferView] starting at [destinationOffset].
     *
     * @param sourceOffset offset to start copying from, in numbers of elements of the source buffer
     * @param length the number of elements to copy.
     * @param destinationOffset offset to start copying to, in numbers of elements of the destination buffer
     */
    fun copy(
        destination: ByteBufferView,
        sourceOffset: Int,
        length: Int,
        destinationOffset: Int,
    ) {
        // array() may only be used when both sides have an accessible, writable backing array;
        // otherwise the buffer path below is taken.
        if (buffer.hasArray() && destination.buffer.hasArray() &&
            !buffer.isReadOnly && !destination.buffer.isReadOnly
        ) {
            val srcArray = buffer.array()
            val dstArray = destination.buffer.array()
            // Offsets are buffer indices, so the array offset is added; for example, a slice with
            // arrayOffset 8 and sourceOffset 2 starts reading at array[10].
            val srcIndex = buffer.arrayOffset() + sourceOffset
            val dstIndex = destination.buffer.arrayOffset() + destinationOffset
            // Bounds are not checked here; an out-of-range index or length throws
            // IndexOutOfBoundsException.
            System.arraycopy(srcArray, srcIndex, dstArray, dstIndex, length)
            return
        }
        // Without writable backing arrays on both sides, copy through duplicated buffers.
        val srcBuffer = buffer.duplicate()
        // Offsets are absolute, not relative to the current position, the same as in the array
        // path.
        srcBuffer.position(sourceOffset)
        // The limit caps put() at exactly length bytes; for example, sourceOffset 4 and length 3
        // copies indices 4 to 6.
        srcBuffer.limit(sourceOffset + length)
        // Duplicates share content but not position or limit, so neither caller's buffer state
        // changes.
        val destBuffer = destination.buffer.duplicate()
        destBuffer.position(destinationOffset)
        // Throws if the destination has fewer than length bytes after destinationOffset or is
        // read-only.
        destBuffer.put(srcBuffer)
    }

    /**
     * Returns a slice starting at position [sourceOffset] with [size] elements.
     */
    fun slice(sourceOffset: Int, size: Int): ByteBufferView =
        ByteBufferView(ByteBufferSlices.slice(buffer, sourceOffset, size))

    companion object {
        // One shared zero-capacity instance, so nothing can ever be written into it.
        val emptyBuffer: ByteBufferView = ByteBufferView(ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN))
    }
}
