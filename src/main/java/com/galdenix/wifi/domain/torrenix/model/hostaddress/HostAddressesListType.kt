/*
 * Selects which of two host address lists a request targets.
 */
package com.galdenix.wifi.domain.torrenix.model.hostaddress

enum class HostAddressesListType {
    APPROVED,
    BLOCKED
}
