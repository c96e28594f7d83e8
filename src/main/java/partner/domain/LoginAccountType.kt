package partner.domain

/** The ISP account type a user signs in with. */
sealed class LoginAccountType {
    object Atlantic : LoginAccountType()
    object SmallBusinessCentral : LoginAccountType()
    object ResidentialCentral : LoginAccountType()
    object ResidentialCentralAlternate : LoginAccountType()
    object ResidentialManitoba : LoginAccountType()
}
