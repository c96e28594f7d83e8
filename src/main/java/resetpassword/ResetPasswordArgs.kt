package resetpassword

/** The reset-password screen's arguments (the e-mail to fill in, if any), under the name the screen imports. */
typealias ResetPasswordArgs = ui.navigation.ResetPasswordFragmentArgs
