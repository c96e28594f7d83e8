// Stand-in for the file upload SDK's part reply (no registry serves it): where and how to send one part.
package com.filestack.internal.responses

/** The service's reply for one part: the [url] to send it to and the [headers] to send with it. */
class UploadResponse(val url: String? = null, val headers: Map<String, String>? = null)
