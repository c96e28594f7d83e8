/*
 * Builds request URL paths for the network layer. Each sealed subclass supplies a prefix from
 * basePath, mostly built from the customer and location ids read from the configuration accessor.
 * absolutePath joins that prefix to the relative path with a slash, then fills {name} placeholders
 * through PathParameters. Subclasses also carry requiresAuthentication and defaultHost, which this
 * class only exposes to callers.
 */
package com.galdenix.common.data.network.model

import rh.NetworkClientConfigurationAccessor

internal sealed class BasePath(
    private val relativePath: String,
    val defaultHost: String?
) {

    internal abstract fun basePath(
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
    ): String

    /**
     * Defaults to true; only Account and Groups let a caller override it through their
     * constructors.
     */
    open val requiresAuthentication: Boolean = true

    fun absolutePath(
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
        pathParameters: PathParameters
    ): String {
        val basePath = basePath(networkClientConfigurationAccessor)
        // Drops the slash when the prefix is empty, as with Custom, so the result is the relative
        // path alone and does not start with a slash.
        val separator = if (basePath.isEmpty()) "" else "/"
        // Substitution runs after joining, so placeholders in the prefix are filled too. Example:
        // Customer("devices/{deviceId}") with customerId 42 and deviceId to 7 gives
        // api/Customers/42/devices/7.
        return pathParameters.path("$basePath$separator$relativePath")
    }

    class Default(relativePath: String) : BasePath(relativePath, defaultHost = null) {
        override fun basePath(networkClientConfigurationAccessor: NetworkClientConfigurationAccessor): String {
            return "api"
        }
    }

    class Customer(path: String = "") : BasePath(path, defaultHost = null) {
        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String {
            return "api/Customers/${networkClientConfigurationAccessor.customerId}"
        }
    }

    class Notification(path: String = "") : BasePath(path, defaultHost = null) {
        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String {
            return "notifications/Customers/${networkClientConfigurationAccessor.customerId}"
        }
    }

    class NotificationLocation(path: String) : BasePath(path, defaultHost = null) {
        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String {
            return "notifications/Customers/${networkClientConfigurationAccessor.customerId}/locations/${networkClientConfigurationAccessor.locationId}"
        }
    }

    class Provisioning(path: String = "") : BasePath(path, defaultHost = null) {
        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String {
            return "provisioning"
        }
    }

    class Account(
        path: String = "",
        override val requiresAuthentication: Boolean = true
    ) : BasePath(path, defaultHost = null) {
        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String {
            // Unlike Customer, no customer id follows this prefix, so the relative path supplies
            // whatever comes next.
            return "api/Customers"
        }
    }

    class Groups(
        path: String = "",
        override val requiresAuthentication: Boolean = true
    ) : BasePath(path, defaultHost = null) {
        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String {
            return "api/Groups"
        }
    }

    class Location(
        relativePath: String,
        val locationId: Id = Id.Current
    ) : BasePath(relativePath, defaultHost = null) {

        /**
         * Chooses which location id fills the path: Current reads it from the accessor on each
         * call, and Specific always returns its fixed id.
         */
        sealed class Id {
            abstract fun value(networkClientConfigurationAccessor: NetworkClientConfigurationAccessor): String?

            object Current : Id() {
                override fun value(networkClientConfigurationAccessor: NetworkClientConfigurationAccessor): String? {
                    return networkClientConfigurationAccessor.locationId
                }
            }

            data class Specific(val id: String) : Id() {
                override fun value(networkClientConfigurationAccessor: NetworkClientConfigurationAccessor): String {
                    return id
                }
            }
        }

        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String {
            return "api/Customers/${networkClientConfigurationAccessor.customerId}/locations/${locationId.value(networkClientConfigurationAccessor)}"
        }
    }

    /**
     * The only subclass with a non-null defaultHost; its empty prefix makes the path just the
     * relative path after substitution.
     */
    class Custom(path: String, defaultHost: String) : BasePath(path, defaultHost) {
        override fun basePath(
            networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
        ): String = ""
    }
}
