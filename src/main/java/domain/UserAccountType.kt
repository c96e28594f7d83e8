package domain

/**
 * A kind of account that the user holds with the partner ISP. [NextGen] is an account of a newer
 * kind that the app knows only by the account types of its regions.
 */
sealed class UserAccountType {
    object Fibe : UserAccountType()
    object FibeNextGen : UserAccountType()
    object WirelessHome : UserAccountType()
    data class NextGen(val regions: List<AMAccountType>) : UserAccountType()
}
