package com.zenlafen.plume.data.model.entity

/**
 * A body of the Customers API (CustomerApi): whether UPnP is on for the location
 * (`PUT …/networkConfiguration/upnp`).
 */
class UPnP {
    @JvmField var enabled: Boolean = false
}
