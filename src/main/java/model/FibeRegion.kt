package model

/** The region that a partner ISP sign-in is made for. */
enum class FibeRegion {
    ONTARIO,
    CA_EAST,
    CA_ATLANTIC
}
