package fk0

/** What the name-and-e-mail screen hands its presenter. */
sealed class NameEmailEvents {
    /** Next with the name and e-mail typed. */
    data class NameAndEmail(val fullName: String, val email: String) : NameEmailEvents()

    /** The e-mail is in use and the user chose to sign in with it. */
    data class EmailValidation(val email: String) : NameEmailEvents()

    companion object {
        fun nameAndEmail(fullName: String, email: String): NameEmailEvents = NameAndEmail(fullName, email)

        fun emailValidation(email: String): NameEmailEvents = EmailValidation(email)
    }
}
