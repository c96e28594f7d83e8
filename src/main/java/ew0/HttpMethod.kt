package ew0

/** The HTTP methods that the ktor services send, each with its ktor counterpart. */
enum class HttpMethod(val ktorMethod: io.ktor.http.HttpMethod) {
    GET(io.ktor.http.HttpMethod.Get),
    POST(io.ktor.http.HttpMethod.Post),
    PUT(io.ktor.http.HttpMethod.Put),
    PATCH(io.ktor.http.HttpMethod.Patch),
    DELETE(io.ktor.http.HttpMethod.Delete),
}
