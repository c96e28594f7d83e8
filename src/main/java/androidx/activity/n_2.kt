package androidx.activity

import io.ktor.http.Headers

/** Helpers the app keeps in this package. */
object n_2 {

    /** The headers of a response as a plain map, each name with all its values. */
    @JvmStatic
    fun s(headers: Headers): Map<String, List<String>> =
        headers.names().associateWith { headers.getAll(it).orEmpty() }
}
