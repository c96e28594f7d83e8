/*
 * A DialogCommand value that carries one universal link string.
 */
package authentication.di

import presentation.DialogCommand

data class SignInWithIncorrectProfileDialogCommand(
    val universalLink: String
) : DialogCommand()
