/*
 * Supplies the shop URL, chosen by the cloud environment reported at the time of each call.
 */
package app.mapper

import cloudaccess.CloudEnvironmentAccessor
import cloudenvironment.CloudEnvironmentType
import datamodel.ShopUrl

class ShopUrlProvider(
    val cloudEnvironmentAccessor: CloudEnvironmentAccessor,
): ModuleScope {
    override fun getShopUrl(): ShopUrl {
        // Development and Testing share one address, and every other environment value falls to
        // else and gets the other address.
        val url = when (cloudEnvironmentAccessor.getEnvironment()) {
            CloudEnvironmentType.Development,
            CloudEnvironmentType.Testing -> {
                "https://shop-develop.example/auth?next=add-pods"
            }
            else -> {
                "https://shop.example/auth?next=add-pods"
            }
        }
        return ShopUrl(url)
    }
}
