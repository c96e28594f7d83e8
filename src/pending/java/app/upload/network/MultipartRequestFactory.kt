/*
 * Holds the shared API client and the upload base URL. It also turns a name-to-body map into the
 * form-data multipart body that the start, part, commit and complete requests post.
 */
package app.upload.network

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class MultipartRequestFactory(val client: ApiClient) {
    val baseUrl: HttpUrl = "https://upload.filestackapi.com/".toHttpUrl()

    fun buildMultipartBody(fields: Map<String, RequestBody>): MultipartBody {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        for (entry in fields.entries) {
            // Each map entry becomes one form part, named by its key and marked binary, added in
            // the map's iteration order.
            val headers = Headers.headersOf("Content-Disposition", "form-data; name=\"" + entry.key + "\"", "Content-Transfer-Encoding", "binary")
            val body = entry.value
            builder.addPart(MultipartBody.Part.create(headers, body))
        }
        return builder.build()
    }
}
