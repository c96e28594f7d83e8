/*
 * Builds the web store link for buying nodes, one singleton per cloud. Each object supplies a
 * deployment name and can replace the shared base URL, and buildUrl attaches the deployment,
 * token, customer and location as query parameters.
 */
package com.galdenix.wifi.data.environment.model

sealed class BuyNodesUrl {
    open val baseUrl = "https://www.node-store.example/store/mobile/buy-pods"
    abstract val cloud: String

    fun buildUrl(
        token: String,
        customerId: String,
        locationId: String
    ): String {
        // Pairs are joined in map insertion order, and each value goes in as given, with no
        // encoding. For example, Staging with token t, customer c and location l gives
        // "?deployment=beta&authToken=t&customerId=c&locationId=l".
        val params = mapOf(
            "deployment" to cloud,
            "authToken" to token,
            "customerId" to customerId,
            "locationId" to locationId
        ).entries.joinToString("&") { (key, value) -> "$key=$value" }

        return "$baseUrl?$params"
    }

    object Development : BuyNodesUrl() {
        override val baseUrl = "https://store-web-dev.example/store/mobile/buy-pods"
        override val cloud = "dogfood"
    }

    object Staging : BuyNodesUrl() {
        override val cloud = "beta"
    }

    object Production : BuyNodesUrl() {
        override val cloud = "gamma"
    }

    object ProductionEu : BuyNodesUrl() {
        override val cloud = "kappa"
    }
}
