package app.engine.util

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine

/** Makes an HttpClient on the given engine with the caller's configuration. */
fun createClient(engine: HttpClientEngine, configure: HttpClientConfig<*>.() -> Unit): HttpClient =
    HttpClient(engine, configure)
