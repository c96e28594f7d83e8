package ip

/** An IPv4 address as the user typed it: its four parts, in dotted form. */
class IpV4Address(private val address: String) {

    /** The four parts (missing parts are empty). */
    val octets: List<String>
        get() = address.split(".").let { parts -> List(4) { parts.getOrNull(it).orEmpty() } }

    override fun toString(): String = address
}
