/*
 * Pool that allocates a new heap ByteBuffer for every request and does nothing on release.
 */
package app.bytebuffer

import java.nio.ByteBuffer

@PublishedApi
internal object ByteBufferAllocator : ByteBufferPool {
    override fun allocate2(size: Int): ByteBufferView = ByteBufferView(ByteBuffer.allocate(size))

    override fun release(instance: ByteBufferView) = Unit
}
