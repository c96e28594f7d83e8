/*
 * Ties each guest-portal environment to a cloud identifier and a base address, and builds the
 * portal link from a token, a customer and a location. The four subclasses are singletons that fix
 * both values, and buildUrl reads them to add a fixed query. Staging, Production and ProductionEu
 * share one base address and differ only in cloud.
 */
package com.galdenix.common.data.environment.model

sealed class GuestPortalUrl {
    abstract val cloud: String
    abstract val baseUrl: String

    object Staging : GuestPortalUrl() {
        override val cloud = CloudEnvironmentId.Beta
        override val baseUrl = "https://portal.example/captiveportal/prepare"
    }

    object Production : GuestPortalUrl() {
        override val cloud = CloudEnvironmentId.Gamma
        override val baseUrl = "https://portal.example/captiveportal/prepare"
    }

    object ProductionEu : GuestPortalUrl() {
        override val cloud = CloudEnvironmentId.Kappa
        override val baseUrl = "https://portal.example/captiveportal/prepare"
    }

    object Development : GuestPortalUrl() {
        override val cloud = CloudEnvironmentId.Dogfood
        override val baseUrl = "https://portal-dev.example/captiveportal/prepare"
    }

    fun buildUrl(token: String, customerId: String, locationId: String): String {
        // mapOf keeps insertion order, so the parameters appear in this order, and networkid is
        // always guest.
        val parameters = mapOf(
            "cloud" to cloud,
            "token" to token,
            "customerid" to customerId,
            "locationid" to locationId,
            "networkid" to "guest"
        )
        val urlBuilder = buildString {
            append(baseUrl)
            append('?')
            append(parameters.map { (key, value) -> "$key=$value" }.joinToString("&"))
        }
        return urlBuilder
    }
}
