/*
 * Values a() through d() are read from the original content once, when the object is built, and
 * each override returns the stored value. The wrapper never calls the original again, and only e()
 * differs from it.
 */
package app.content

import io.ktor.utils.io.ByteReadChannel

// Keeps the original content's metadata but serves its body from the given channel.
class ChannelWrappedContent(
    originalContent: kj1.b_2,
    private val channel: ByteReadChannel
) : kj1.b_2.c_2() {
    /**
     * A snapshot taken here: later changes visible through the original's methods are not
     * reflected by this wrapper.
     */
    private val headers: jj1.a_2 = originalContent.b()
    private val contentLength: Long? = originalContent.a()
    private val contentType: jj1.s? = originalContent.d()
    private val status: jj1.j_2? = originalContent.c()

    override fun a(): Long? {
        return contentLength
    }

    override fun b(): jj1.a_2 {
        return headers
    }

    override fun c(): jj1.j_2? {
        return status
    }

    override fun d(): jj1.s? {
        return contentType
    }

    override fun e(): ByteReadChannel {
        return channel
    }
}
