// Stand-in for the file upload SDK's link to an uploaded file (no registry serves it): the file's handle.
package com.filestack

/** An uploaded file, known to the upload service by its [handle]. */
class FileLink(val config: Config, val handle: String)
