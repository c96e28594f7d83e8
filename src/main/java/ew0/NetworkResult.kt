package ew0

/** A decoded response body with the headers of the response that carried it. */
data class NetworkResult<T>(
    val data: T,
    val headers: Map<String, List<String>>,
)
