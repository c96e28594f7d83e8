/*
 * Component contract whose inject method fills in the sign-in loading dialog's dependencies.
 */
package app.auth;

import com.galdenix.authentication.ui.signin.sso.SsoSignInLoadingDialog;

public interface SsoSignInLoadingDialogInjector {

    void inject(SsoSignInLoadingDialog loadingDialog);
}
