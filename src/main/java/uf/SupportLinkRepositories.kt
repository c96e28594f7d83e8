package uf

import pf.AccountType
import tf.PasswordResetMethod

/** Where an account of the given type is created (a web link). */
interface CreateAccountRepository {
    fun createAccountLink(accountType: AccountType): String
}

/** How the password of an account of the given type is reset. */
interface PasswordResetMethodRepository {
    fun method(accountType: AccountType): PasswordResetMethod
}
