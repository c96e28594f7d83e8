/*
 * Supplies NetworkClient with Ktor HttpClient instances. It applies each caller's configuration
 * block and picks the engine from the engine field.
 */
package network.client

import app.engine.util.createClient
import com.galdenix.source.network.NetworkClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine

class NetworkClientFactory : NetworkClient.HttpClientProvider {

    private val engine: HttpClientEngine? = null

    override fun invoke(configureClient: (HttpClientConfig<*>).() -> Unit): HttpClient {
        val httpClientEngine = engine
        // A null engine means Ktor picks its default engine; otherwise createClient receives the
        // given engine.
        return if (httpClientEngine == null) {
            HttpClient(configureClient)
        } else {
            createClient(httpClientEngine, configureClient)
        }
    }

}
