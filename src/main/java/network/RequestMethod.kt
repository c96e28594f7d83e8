package network

import ew0.HttpMethod

/** The HTTP method of a call built on the cloud client, under the names some services use. */
enum class RequestMethod(val httpMethod: HttpMethod) {
    Get(HttpMethod.GET),
    Post(HttpMethod.POST),
    Put(HttpMethod.PUT),
    Patch(HttpMethod.PATCH),
    Delete(HttpMethod.DELETE),
}
