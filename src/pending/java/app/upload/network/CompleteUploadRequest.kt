/*
 * Posts the fields as a form-data multipart body to multipart/complete and parses the reply into a
 * CompleteResponse.
 */
package app.upload.network

import com.filestack.internal.responses.CompleteResponse
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Accepts any Map of fields, while the commit and part requests require a HashMap.
 */
internal class CompleteUploadRequest(
    val uploader: ComponentScope,
    val fields: Map<String, RequestBody>,
) : UploadRequest<CompleteResponse>(5) {
    override fun createCall(): FeatureStateSource<CompleteResponse> {
        val factory = uploader.factory
        val fields = this.fields
        val url = factory.baseUrl.newBuilder().addPathSegment("multipart").addPathSegment("complete").build()
        val request = Request.Builder()
            .url(url)
            .post(factory.buildMultipartBody(fields))
            .build()
        return factory.client.executeTyped(request, CompleteResponse::class.java)
    }
}
