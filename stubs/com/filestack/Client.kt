// Stand-in for the file upload SDK's client (no registry serves it): keeps each upload in a local folder under a new handle.
package com.filestack

import java.io.File
import java.util.UUID

/**
 * Uploads files for the account of [config]. The stand-in keeps each file it is given in
 * [STORE_PROPERTY]'s folder (else the temporary folder's "filestack-standin") under a new
 * handle; a file it cannot read fails with an IOException. [intelligent] (the SDK's resumable
 * upload) changes nothing here.
 */
class Client(private val config: Config) {

    fun upload(path: String, intelligent: Boolean): FileLink {
        val source = File(path)
        if (!source.canRead()) throw java.io.IOException("Cannot read $path")
        val handle = UUID.randomUUID().toString().replace("-", "").take(HANDLE_LENGTH)
        val store = File(System.getProperty(STORE_PROPERTY) ?: File(System.getProperty("java.io.tmpdir"), "filestack-standin").path)
        store.mkdirs()
        source.copyTo(File(store, handle))
        return FileLink(config, handle)
    }

    companion object {
        const val STORE_PROPERTY = "filestack.standin.dir"
        private const val HANDLE_LENGTH = 20
    }
}
