package signup

/** What the sign-up's screens have taken so far: the new account's full name and e-mail. */
class SignUpForm {
    var fullName: String? = null
    var email: String? = null
}
