/*
 * Component contract whose inject method fills in an SsoSignInFragment's dependencies.
 */
package app.auth;

import com.galdenix.authentication.ui.signin.sso.SsoSignInFragment;

public interface SsoSignInFragmentInjector {
    void inject(SsoSignInFragment fragment);
}
