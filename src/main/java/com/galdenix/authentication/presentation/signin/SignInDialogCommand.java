/*
 * Defines two field-less SignInDialogCommand variants, NavigateToPassword and NavigateBack, which
 * carry no data beyond their type.
 */
package com.galdenix.authentication.presentation.signin;

import presentation.DialogCommand;

public abstract class SignInDialogCommand extends DialogCommand {
    public static final class NavigateToPassword extends SignInDialogCommand {
    }

    public static final class NavigateBack extends SignInDialogCommand {
    }

}
