/*
 * Posts the given fields as a form-data multipart body to multipart/commit under the factory's
 * base URL and returns the raw response.
 */
package app.upload.network

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class CommitUploadRequest(val upload: UploadTask, val fields: HashMap<String, RequestBody>) : UploadRequest<Response>(5) {
    override fun createCall(): FeatureStateSource<Response> {
        val u = this.upload
        val fields = this.fields
        val factory = u.factory
        // Appending the path segments yields the base URL followed by multipart/commit.
        val url = factory.baseUrl.newBuilder().addPathSegment("multipart").addPathSegment("commit").build()
        val request = Request.Builder()
            .url(url)
            .post(factory.buildMultipartBody(fields))
            .build()
        return factory.client.executeRaw(request)
    }
}
