package com.galdenix.source.network

import com.galdenix.source.network.model.NetworkRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.reflect.TypeInfo
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/**
 * The cloud client that the ktor services share: where the cloud lives (host, port, protocols),
 * the two HttpClients (the default one signs each call with the session's access token, the
 * alternate one sends none), and the execution of a [NetworkRequest], filling the customer and
 * location of the session into a location-scoped path.
 */
class NetworkClient(
    private val configuration: Configuration,
    private val httpClientProvider: HttpClientProvider,
    private val session: Session,
) {

    /** Where the cloud is reached. */
    data class Configuration(
        val host: String,
        val port: Int,
        val protocols: List<URLProtocol>,
    )

    /** The signed-in customer, the current location and the token that authorises the calls. */
    interface Session {
        fun accessToken(): String?
        fun customerId(): String?
        fun locationId(): String?
    }

    /** Makes an HttpClient with the given configuration (engine chosen by the provider). */
    fun interface HttpClientProvider {
        operator fun invoke(configureClient: (HttpClientConfig<*>).() -> Unit): HttpClient
    }

    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        serializersModule = SerializersModule {
            contextual(LocalDateTime::class, CloudDateTimeSerializer)
            contextual(Instant::class, InstantIso8601Serializer)
        }
    }

    /** The cloud's timestamps: ISO-8601 in UTC, with or without the zone ("...Z"). */
    private object CloudDateTimeSerializer : KSerializer<LocalDateTime> {
        override val descriptor = PrimitiveSerialDescriptor("CloudDateTime", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): LocalDateTime {
            val text = decoder.decodeString()
            return if (text.endsWith("Z") || text.contains('+')) {
                Instant.parse(text).toLocalDateTime(TimeZone.UTC)
            } else {
                LocalDateTime.parse(text)
            }
        }

        override fun serialize(encoder: Encoder, value: LocalDateTime) {
            encoder.encodeString(value.toInstant(TimeZone.UTC).toString())
        }
    }

    private val defaultClient: HttpClient by lazy {
        httpClientProvider {
            install(ContentNegotiation) { json(json) }
            expectSuccess = false
            followRedirects = false
            defaultRequest {
                session.accessToken()?.let { header(HttpHeaders.Authorization, it) }
            }
        }
    }

    private val alternateClient: HttpClient by lazy {
        httpClientProvider {
            install(ContentNegotiation) { json(json) }
            expectSuccess = false
            followRedirects = false
        }
    }

    fun host(): String = configuration.host

    fun port(): Int = configuration.port

    fun protocols(): List<URLProtocol> = configuration.protocols

    fun defaultHttpClient(): HttpClient = defaultClient

    fun authenticatedClient(): HttpClient = defaultClient

    fun unauthenticatedClient(): HttpClient = alternateClient

    /** The current location's base URL; its placeholders are filled when a call is executed. */
    fun baseUrl(): String =
        "${configuration.protocols.firstOrNull()?.name ?: "https"}://${configuration.host}:${configuration.port}/" +
            "api/Customers/{$CUSTOMER_ID}/locations/{$LOCATION_ID}/"

    /** The headers every call of the cloud carries. */
    fun defaultHeaders(): Map<String, String> = mapOf(HttpHeaders.Accept to ContentType.Application.Json.toString())

    /** The session's token, which signs a call; null when signed out. */
    fun credentials(): String? = session.accessToken()

    fun alternateHttpClient(): HttpClient = alternateClient

    suspend fun execute(httpClient: HttpClient, request: NetworkRequest): HttpResponse {
        val url = request.url
            .replace("{$CUSTOMER_ID}", session.customerId().orEmpty())
            .replace("{$LOCATION_ID}", session.locationId().orEmpty())
        return httpClient.request(url) {
            method = request.method.ktorMethod
            request.headers.forEach { (name, value) -> header(name, value) }
            val body = request.body
            if (body != null) {
                contentType(ContentType.Application.Json)
                setBody(body, TypeInfo(body::class, body.javaClass))
            }
        }
    }

    /** A 302 sends the same call again, as a GET without body, to [location]. */
    fun redirectFound(request: NetworkRequest, location: String): NetworkRequest =
        request.copy(
            method = ew0.HttpMethod.GET,
            url = resolve(request.url, location),
            body = null,
        )

    fun redirectRequest(request: NetworkRequest, location: String): NetworkRequest = redirectFound(request, location)

    fun temporaryRedirectRequest(request: NetworkRequest, location: String): NetworkRequest =
        redirectTemporary(request, location)

    /** A 307 sends the same call, method and body unchanged, to [location]. */
    fun redirectTemporary(request: NetworkRequest, location: String): NetworkRequest =
        request.copy(url = resolve(request.url, location))

    private fun resolve(current: String, location: String): String =
        if (location.contains("://")) {
            location
        } else {
            val base = Url(current)
            "${base.protocol.name}://${base.host}:${base.port}/${location.trimStart('/')}"
        }

    companion object {
        const val CUSTOMER_ID = "userId"
        const val LOCATION_ID = "locationId"
    }
}
