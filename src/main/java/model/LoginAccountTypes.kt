package model

/** Which account types the sign-in screen offers, worked out from the accounts the user holds. */
sealed class LoginAccountTypes {
    object AllTypes : LoginAccountTypes()
    object MoreTypes : LoginAccountTypes()
    object FibeOnly : LoginAccountTypes()
    object FibeNextGenOnly : LoginAccountTypes()
    object WirelessHomeOnly : LoginAccountTypes()
    data class UnknownNextGen(val regions: List<AccountType>) : LoginAccountTypes()
}
