package ky

/** What kind of failure a command reports: no connection to the cloud, or a refused call. */
sealed class ErrorKind {
    object ConnectionError : ErrorKind()
    object ApiError : ErrorKind()
}
