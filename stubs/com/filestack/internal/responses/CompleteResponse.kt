// Stand-in for the file upload SDK's completion reply (no registry serves it): the stored file.
package com.filestack.internal.responses

/** The service's reply once an upload is complete: the stored file's [handle], [url] and [size]. */
class CompleteResponse(val handle: String? = null, val url: String? = null, val filename: String? = null, val size: Long = 0)
