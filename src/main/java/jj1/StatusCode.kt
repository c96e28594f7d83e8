package jj1

import io.ktor.http.HttpStatusCode

/** The response statuses that the services look at. */
object StatusCode {
    val Found: HttpStatusCode = HttpStatusCode.Found
    val TemporaryRedirect: HttpStatusCode = HttpStatusCode.TemporaryRedirect
}
