package ip

/** Whether the user has typed every part of an address, some of them, or none. */
enum class IpAddressFillState { Empty, Partial, Filled }
