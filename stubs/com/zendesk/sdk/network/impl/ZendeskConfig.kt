// Stand-in for the Zendesk SDK's configuration (no registry serves the SDK): hands out its one request provider.
package com.zendesk.sdk.network.impl

import com.zendesk.sdk.network.RequestProvider

/** The SDK's single configuration, reached as ZendeskConfig.INSTANCE; its provider hands out the request provider. */
class ZendeskConfig private constructor() {
    private val providerStore = ProviderStore()

    fun provider(): ProviderStore = providerStore

    class ProviderStore {
        private val requestProvider = RequestProvider()

        fun requestProvider(): RequestProvider = requestProvider
    }

    companion object {
        @JvmField
        val INSTANCE = ZendeskConfig()
    }
}
