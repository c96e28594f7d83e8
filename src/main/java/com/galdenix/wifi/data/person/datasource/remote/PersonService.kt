/*
 * Builds HTTP requests for the person endpoints and runs each one through a single shared send
 * loop. Every public method starts a NetworkRequest.Builder with its HTTP method and sets a path
 * template under persons. It then fills placeholders and query values, attaches a body where
 * needed, and builds against the host, port and protocols read from networkClient at call time.
 * sendRequest executes the request, follows 302 and 307 redirects, and decodes the body as the
 * type argument each method passes, so that argument fixes what the method returns. The class
 * holds no state besides networkClient.
 */
package com.galdenix.wifi.data.person.datasource.remote

import am.AssignRequest
import am.PersonDevicesRequest
import am.PrimaryDeviceRequest
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.person.model.CreatedPerson
import com.galdenix.wifi.data.person.model.NewPerson
import com.galdenix.wifi.data.person.model.Person
import com.galdenix.wifi.data.person.model.PersonAccessRights
import com.galdenix.wifi.data.person.model.PersonEmailAndPermissions
import com.galdenix.wifi.data.person.model.PersonProfile
import com.galdenix.wifi.data.person.model.PersonWithName
import ew0.HttpMethod
import ew0.NetworkResult
import fv.TypeInfoFactory
import gj1.NetworkResponse
import i21.LegacyPersonUpdate
import i21.UpdatePersonRequest
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.util.toMap
import jj1.StatusCode
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rm.IntHashUtilsKt
import yl.DeletePersonRequest

/**
 * Wraps networkClient. Each suspend method returns the decoded response, or fails with the
 * IllegalArgumentException that sendRequest raises when no body is obtained.
 */
class PersonService(
    @JvmField val networkClient: NetworkClient
) {

    /**
     * PATCH on persons/{personId} with an AssignRequest body. Unlike the update methods below, the
     * id comes from a separate argument rather than from the body.
     */
    suspend fun assignPerson(
        personId: String,
        requestBody: AssignRequest
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            // applyPath gets the builder that run exposes as this as its last argument. The
            // {personId} placeholder in the template is filled by the pathParameters entry of the
            // same name.
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to personId
            )
            // Assigning to this.requestBody targets the builder's property; without the this
            // prefix, the name would point at the method parameter.
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    /**
     * createPerson and createPersonWithName both POST to persons. They differ only in the body
     * type sent and the type the response is decoded into.
     */
    suspend fun createPerson(
        requestBody: NewPerson
    ) = sendRequest<CreatedPerson>(
        networkRequest = NetworkRequest.Builder(HttpMethod.POST).run {
            IntHashUtilsKt.applyPath("persons", null, 2, null, this)
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    suspend fun createPersonWithName(
        requestBody: PersonWithName
    ) = sendRequest<PersonWithName>(
        networkRequest = NetworkRequest.Builder(HttpMethod.POST).run {
            IntHashUtilsKt.applyPath("persons", null, 2, null, this)
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    /**
     * The parameter named networkRequest is the DeletePersonRequest, not the built request. Inside
     * the lambda the name refers to it, while the named argument above is sendRequest's parameter.
     */
    suspend fun deletePerson(
        networkRequest: DeletePersonRequest
    ) = sendRequest<NetworkResponse>(
        networkRequest = NetworkRequest.Builder(HttpMethod.DELETE).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to networkRequest.personId
            )
            // blockUnassignedDevices is sent as its toString form in the query. DELETE here
            // carries no body.
            queryParameters(
                Pair("blockUnassignedDevices", networkRequest.blockUnassignedDevices.toString())
            )
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    /**
     * typeOf keeps the List<Person> element type, so decoding knows to build Person items rather
     * than raw maps.
     */
    suspend fun getPeople() = sendRequest<List<Person>>(
        networkRequest = NetworkRequest.Builder(HttpMethod.GET).run {
            IntHashUtilsKt.applyPath("persons", null, 2, null, this)
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    suspend fun getPerson(
        personId: String
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.GET).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to personId
            )
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    /**
     * Both placeholders are filled from the arguments, and the MAC address goes into the path
     * exactly as passed. No body is attached.
     */
    suspend fun unassignPerson(
        personId: String,
        macAddress: String
    ) = sendRequest<NetworkResponse>(
        networkRequest = NetworkRequest.Builder(HttpMethod.DELETE).run {
            IntHashUtilsKt.applyPath("persons/{personId}/devices/{macAddress}", null, 2, null, this)
            pathParameters(
                "personId" to personId,
                "macAddress" to macAddress
            )
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    /**
     * From here through updatePersonPrimaryDevice, every method PATCHes the same
     * persons/{personId} path and decodes a Person. They differ only in the body type and in which
     * body field supplies the id.
     */
    suspend fun updatePerson(
        requestBody: UpdatePersonRequest
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to requestBody.personId
            )
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    suspend fun updatePersonAccessRights(
        requestBody: PersonAccessRights
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to requestBody.personId
            )
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    suspend fun updatePersonAssignedDevicesAndPrimaryDevice(
        requestBody: PersonDevicesRequest
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to requestBody.personId
            )
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    suspend fun updatePersonEmailAndPermissions(
        requestBody: PersonEmailAndPermissions
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            // The id is read from requestBody.id, whereas the sibling methods read a personId
            // field.
            pathParameters(
                "personId" to requestBody.id
            )
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    suspend fun updatePersonLegacy(
        requestBody: LegacyPersonUpdate
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to requestBody.personId
            )
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    suspend fun updatePersonPrimaryDevice(
        requestBody: PrimaryDeviceRequest
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            IntHashUtilsKt.applyPath("persons/{personId}", null, 2, null, this)
            pathParameters(
                "personId" to requestBody.personId
            )
            this.requestBody = requestBody
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    /**
     * Targets the /profile sub-path and sets the body through body() rather than the requestBody
     * property.
     */
    suspend fun updatePersonProfile(
        profile: PersonProfile
    ) = sendRequest<Person>(
        networkRequest = NetworkRequest.Builder(HttpMethod.PATCH).run {
            IntHashUtilsKt.applyPath("persons/{personId}/profile", null, 2, null, this)
            pathParameters(
                "personId" to profile.personId
            )
            // Only profile.profile goes in the body, so personId travels solely in the path.
            body(profile.profile)
            build(
                networkClient.host(),
                networkClient.port(),
                networkClient.protocols()
            )
        }
    )

    /**
     * Executes the request, following "Location" redirects, until a body is decoded
     * or five attempts have produced no body.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend inline fun <reified T : Any> sendRequest(networkRequest: NetworkRequest): T {
        // Replaced by each redirect, while networkRequest stays the one passed in and still
        // decides which HTTP client is used.
        var currentRequest = networkRequest
        // Counts passes that end without a result. Five such passes stop the loop.
        var attempts = 0
        var result: T? = null
        // Overwritten on every pass, so after the loop it holds the headers of the last response
        // received.
        var responseHeaders: Map<String, List<String>>
        do {
            // The client is chosen by the original request, even after a redirect
            val httpClient = if (networkRequest.useAlternateClient) {
                networkClient.alternateHttpClient()
            } else {
                networkClient.defaultHttpClient()
            }
            val response = networkClient.execute(httpClient, currentRequest)
            responseHeaders = response.headers.toMap()
            // A body that cannot be converted is treated as missing
            val body = try {
                // The type is nullable so that bodyNullable may yield null for an empty body
                // instead of failing.
                val type = typeOf<T?>()
                response.call.bodyNullable(TypeInfoFactory.create(type.javaType, T::class, type)) as T?
            } catch (e: NoTransformationFoundException) {
                null
            }
            // Any status other than 302 or 307, error codes included, ends the loop, with or
            // without a decoded body: only redirects send a request again.
            when (response.status) {
                StatusCode.Found -> {
                    val location = response.headers["Location"]
                    if (location != null) {
                        // redirectFound derives the next request from the current one and the
                        // Location value. result stays null, so this pass counts toward the five.
                        currentRequest = networkClient.redirectFound(currentRequest, location)
                    } else {
                        // With no Location header, a decoded body ends the loop. A null body
                        // leaves result null, so the same currentRequest is sent again on the next
                        // pass.
                        result = body
                    }
                }
                StatusCode.TemporaryRedirect -> {
                    val location = response.headers["Location"]
                    if (location != null) {
                        // Same handling as 302, through redirectTemporary.
                        currentRequest = networkClient.redirectTemporary(currentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body ?: break
            }
            // Attempts grow on every pass that ends without a result, including redirects.
            if (result == null) {
                // A non-redirect response without a body leaves by break before reaching this
                // point, so attempts is not raised for it. For example, a 302, then a 307, then a
                // 200 with a body gives attempts 1 and 2, and the third pass returns. Five
                // redirects in a row give attempts 5, and the error reads "after 5 redirects".
                attempts++
            }
        } while (result == null && attempts < 5)
        // Reached with null only after five passes without a result. It throws
        // IllegalArgumentException, and the message gives that count.
        val value = requireNotNull(result) { "No valid response after $attempts redirects" }
        // The decoded value is paired with the final response's headers, and the method returns
        // that wrapper's data.
        return NetworkResult(value, responseHeaders).data
    }
}
