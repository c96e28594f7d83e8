package model

/** The account type that the user picks on the partner ISP's sign-in screen. */
sealed class AccountType {
    object FibeOnlyType : AccountType()
    object FibeNextGenOnlyType : AccountType()
    object BusinessFibeOnlyType : AccountType()
    object WirelessHomeOnlyType : AccountType()
    object MarketOnlyType : AccountType()
}
