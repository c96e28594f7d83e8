package partner.domain

/** How the ISP sign-in is offered: with a choice of account types, or the default form. */
sealed class LoginOptions {
    data class WithAccountTypes(val accountTypes: List<LoginAccountType>) : LoginOptions()
    object Default : LoginOptions()
}
