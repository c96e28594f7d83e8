package network

/** A decoded reply of the cloud with the headers of the response that carried it. */
data class NetworkResponse<T>(
    val data: T,
    val headers: Map<String, List<String>>,
)
