/*
 * Posts a chunk's metadata fields to multipart/upload and parses the reply into an UploadResponse;
 * ChunkUploadRequest runs it before sending the chunk bytes.
 */
package app.upload.network

import com.filestack.internal.responses.UploadResponse
import okhttp3.Request
import okhttp3.RequestBody

/**
 * The parts map is posted exactly as given; nothing here adds or checks entries.
 */
internal class PartUploadRequest(val chunkState: UploadTask, val parts: HashMap<String, RequestBody>) : UploadRequest<UploadResponse>(5) {
    override fun createCall(): FeatureStateSource<UploadResponse> {
        val chunk = this.chunkState
        val parts = this.parts
        val factory = chunk.factory
        val url = factory.baseUrl.newBuilder().addPathSegment("multipart").addPathSegment("upload").build()
        val request = Request.Builder()
            .url(url)
            .post(factory.buildMultipartBody(parts))
            .build()
        return factory.client.executeTyped(request, UploadResponse::class.java)
    }
}
