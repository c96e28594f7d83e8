/*
 * Uploads one chunk in two steps. It first posts the part's metadata through PartUploadRequest:
 * part number, size, base64 MD5 and, in multipart mode, the offset. It then PUTs the chunk bytes
 * to the URL and headers that call returns. createCall recomputes the chunk size from the shared
 * session each time it runs, and the session lock guards reads and halving of that size. On
 * success onResponse advances the offset, stores the ETag outside multipart mode and reports
 * progress; on failure onFailure halves the session chunk size before the next retry.
 */
package app.upload.network

import com.filestack.internal.Prog
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.ByteString.Companion.toByteString
import utils.GeneralHelpers
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import kotlin.math.min

internal class ChunkUploadRequest(val state: UploadTask) : UploadRequest<Response>(5) {
    /**
     * Set in createCall and read by onResponse, so the offset advance and the progress report use
     * the size that was actually sent.
     */
    var chunkSize: Int = 0
    /**
     * Epoch seconds; zero means not started, so retries keep the first start time.
     */
    var startedAt: Long = 0L

    @Throws(IOException::class)
    override fun createCall(): FeatureStateSource<Response> {
        if (startedAt == 0L) {
            startedAt = System.currentTimeMillis() / 1000L
        }
        if (state.session.isMultipart) {
            // Example: length 10,000,000 and offset 6,000,000 leave 4,000,000 bytes, so a session
            // chunk size of 5,242,880 gives a 4,000,000-byte chunk.
            val remainingBytes = state.chunk.length - state.chunk.offset
            synchronized(state.session) {
                chunkSize = min(state.session.chunkSize, remainingBytes)
            }
        } else {
            // This branch ignores the offset and caps the chunk's full length at maxChunkSize.
            chunkSize = min(state.session.maxChunkSize, state.chunk.length)
        }
        var digest: ByteArray? = null
        try {
            val md5 = MessageDigest.getInstance("MD5")
            // Hashes exactly the bytes the PUT body will carry: chunkSize bytes starting at the
            // offset.
            md5.update(state.chunk.data, state.chunk.offset, chunkSize)
            digest = md5.digest()
        } catch (e: NoSuchAlgorithmException) {
        }
        val length = digest!!.size
        val md5Base64 = digest.toByteString(0, length).base64()
        val fields =
            HashMap<String, RequestBody>().apply {
                // Session headers go in first, so the part, size and md5 entries put afterwards
                // replace any entries with the same name.
                putAll(state.session.headers)
                put(
                    "part",
                    GeneralHelpers.toTextContent(Integer.toString(state.chunk.partNumber)),
                )
                put("size", GeneralHelpers.toTextContent(Integer.toString(chunkSize)))
                put("md5", GeneralHelpers.toTextContent(md5Base64))
            }
        if (state.session.isMultipart) {
            fields.put(
                "offset",
                GeneralHelpers.toTextContent(Integer.toString(state.chunk.offset)),
            )
        }
        // The returned pair supplies the headers and target URL for the PUT below.
        val uploadResponse = PartUploadRequest(state, fields).execute()
        val s3Headers: Map<String, String> = uploadResponse.a()
        val s3Url = uploadResponse.b()

        // The chunk itself goes straight to S3 with the headers handed out for this part.
        val body = state.chunk.data.toRequestBody(state.session.mediaType, state.chunk.offset, chunkSize)
        val factory = state.factory
        // An unparsable URL ends the attempt with an IOException.
        val url = s3Url.toHttpUrlOrNull() ?: throw IOException("Invalid S3 url: " + s3Url)
        val headers = Headers.Builder()
        for (entry in s3Headers.entries) {
            headers.add(entry.key, entry.value)
        }
        val request = Request.Builder()
            .url(url)
            .headers(headers.build())
            .method("PUT", body)
            .build()
        return factory.client.executeRaw(request)
    }

    @Throws(IOException::class)
    override fun onResponse(result: FeatureStateSource<Response>): Response {
        if (!state.session.isMultipart) {
            val etag = result.response.header("ETag")
            // Part numbers start at 1, so part 1 is stored at index 0.
            state.session.etags[state.chunk.partNumber - 1] = etag
        }
        // The offset moves only on success, so a failed attempt resends from the same position.
        state.chunk.offset += chunkSize
        val now = System.currentTimeMillis() / 1000L
        // The progress report uses the first attempt's start time, so its span covers any retries.
        state.progressCallback.onProgress(Prog(startedAt, now, chunkSize))
        return result.response
    }

    @Throws(IOException::class)
    override fun onFailure(attempt: Int) {
        // Retry with half the chunk size; give up once it drops below 32 KiB.
        synchronized(state.session) {
            // The size is shared through the session, so other chunks shrink too. For example,
            // 65,536 halves to 32,768 and is kept, while a further halving to 16,384 throws.
            state.session.chunkSize /= 2
            if (state.session.chunkSize < 32768) {
                throw IOException()
            }
        }
        // The delay before the next retry is computed from the attempt number.
        nextDelay = computeNextDelay(attempt)
    }
}
