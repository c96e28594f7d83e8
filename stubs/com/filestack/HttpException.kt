// Stand-in for the file upload SDK's HTTP error (no registry serves it): the upload service refused a call.
package com.filestack

import java.io.IOException

/** The upload service answered a call with an error, with the service's message when it sent one. */
class HttpException @JvmOverloads constructor(message: String? = null) : IOException(message)
