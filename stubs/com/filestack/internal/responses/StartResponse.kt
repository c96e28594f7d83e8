// Stand-in for the file upload SDK's start reply (no registry serves it): the upload session the service opened.
package com.filestack.internal.responses

/** The service's reply to starting an upload: where the file goes and the session's ids. */
class StartResponse(val uri: String? = null, val region: String? = null, val location_url: String? = null, val upload_id: String? = null)
