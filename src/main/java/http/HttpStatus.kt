package http

/** The status of a cloud response (Found, TemporaryRedirect, ...), under the name some services use. */
typealias HttpStatus = io.ktor.http.HttpStatusCode
