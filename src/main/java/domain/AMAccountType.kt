package domain

/** The partner ISP's kinds of internet account that a sign-in resolves to. */
enum class AMAccountType {
    Fibe,
    FibeNextGen,
    BusinessFibe,
    WirelessHome,
    Market
}
