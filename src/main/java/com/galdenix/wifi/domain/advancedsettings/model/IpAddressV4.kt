package com.galdenix.wifi.domain.advancedsettings.model

val OCTET_RANGE = 0..255

private const val IP_INCORRECT_EXCEPTION_MESSAGE = "Given value is not a valid IP address"

private const val IP_INCORRECT_PARAMETERS_EXCEPTION_MESSAGE = "Given parameters don't form a valid IP address"

/**
 * IPv4 address held as four octets, each of them within [OCTET_RANGE].
 * [toString] gives the dotted form, [areOctetsInRange] checks the octets against given ranges.
 */
data class IpAddressV4(
    val octet1: Short,
    val octet2: Short,
    val octet3: Short,
    val octet4: Short
) {
    init {
        // Runs after every constructor, including the string one, so a negative octet or one above
        // 255 throws IllegalArgumentException.
        require(arrayOf(octet1, octet2, octet3, octet4).all { octet ->
            octet.toInt() in OCTET_RANGE
        }) {
            IP_INCORRECT_PARAMETERS_EXCEPTION_MESSAGE
        }
    }

    /**
     * Overloaded constructor that takes a string formatted as a v4 IP address
     */
    constructor(ipAddress: String) : this(
        ipAddress.split(".").map { octetString ->
            octetString.toShortOrNull()
        }.apply {
            require(size == 4 && none { it == null }) {
                IP_INCORRECT_EXCEPTION_MESSAGE
            }
        }.filterNotNull()
    )

    /**
     * Use this to create the IpAddressV4 using [octets] list
     *
     * @param octets list containing ALL FOUR octets
     */
    private constructor(octets: List<Short>) : this(
        octets[0],
        octets[1],
        octets[2],
        octets[3]
    )

    /**
     * Checks that each octet of the IP address is within the given IntRange at the same position
     *
     * @param octetRanges [IntRange]s, one per octet in octet order
     */
    fun areOctetsInRange(octetRanges: List<IntRange>): Boolean {
        // With fewer than four ranges, this returns false rather than throwing on a missing index.
        // Ranges past the fourth are ignored.
        if (octetRanges.size < 4) return false
        return listOf(octet1, octet2, octet3, octet4).foldIndexed(true) { index, acc, octet ->
            acc && octet.toInt() in octetRanges[index]
        }
    }

    override fun toString(): String {
        return "$octet1.$octet2.$octet3.$octet4"
    }
}
