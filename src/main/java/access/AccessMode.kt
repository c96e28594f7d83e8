package access

/** A device's access to the network, as the screens show it. */
enum class AccessMode { Approved, Blocked, Unknown }
