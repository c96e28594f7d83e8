package io

/**
 * Checks an address against the LAN subnet, given as "a.b.c.d/prefix" (a subnet without a prefix
 * is taken as /24): answers the address when it is a valid IPv4 address inside the subnet, and
 * null otherwise.
 */
class IpAddressSubnetValidator(private val ipV4Validator: IpV4Validator) {

    fun validate(subnet: String, ipAddress: String?): String? {
        val network = subnet.trim().substringBefore("/")
        val prefix = subnet.substringAfter("/", DEFAULT_PREFIX.toString()).trim().toIntOrNull() ?: return null
        if (prefix !in 0..32 || !ipV4Validator.isValid(network) || !ipV4Validator.isValid(ipAddress)) return null
        val address = ipAddress!!.trim()
        val mask = if (prefix == 0) 0L else (0xFFFFFFFFL shl (32 - prefix)) and 0xFFFFFFFFL
        return address.takeIf { toLong(it) and mask == toLong(network) and mask }
    }

    private fun toLong(ipAddress: String): Long =
        ipAddress.split(".").fold(0L) { value, octet -> (value shl 8) or octet.toLong() }

    private companion object {
        const val DEFAULT_PREFIX = 24
    }
}
