/*
 * Opens an upload by posting the session's request fields to multipart/start and parsing the reply
 * into a StartResponse.
 */
package app.upload.network

import com.filestack.internal.responses.StartResponse
import okhttp3.Request

/**
 * Unlike the other requests, it passes 0 rather than 5 to UploadRequest.
 */
internal class StartUploadRequest(val session: StartUploadContext) : UploadRequest<StartResponse>(0) {
    override fun createCall(): FeatureStateSource<StartResponse> {
        val session = this.session
        val factory = session.factory
        val fields = session.request.fields
        val url = factory.baseUrl.newBuilder().addPathSegment("multipart").addPathSegment("start").build()
        val request = Request.Builder()
            .url(url)
            .post(factory.buildMultipartBody(fields))
            .build()
        return factory.client.executeTyped(request, StartResponse::class.java)
    }
}
