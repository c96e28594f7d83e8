package io

/** Tells a dotted IPv4 address (four numbers from 0 to 255) from any other text. */
class IpV4Validator {

    fun isValid(ipAddress: String?): Boolean {
        val octets = ipAddress?.trim()?.split(".") ?: return false
        return octets.size == 4 && octets.all { octet ->
            octet.isNotEmpty() && octet.length <= 3 && octet.all(Char::isDigit) && octet.toInt() <= 255
        }
    }
}
