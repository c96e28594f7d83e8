/*
 * Adapts a function that builds an HttpClient from a Ktor configuration block into
 * TokenRefreshNetworkClient's HttpClientProvider. It forwards the block and returns the function's
 * client unchanged.
 */
package network.client

import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

internal class TokenRefreshClientAdapter(
    private val function: (HttpClientConfig<*>.() -> Unit) -> HttpClient
) : TokenRefreshNetworkClient.HttpClientProvider {

    override fun invoke(configureClient: HttpClientConfig<*>.() -> Unit): HttpClient {
        return function.invoke(configureClient)
    }
}
