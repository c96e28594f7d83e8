/*
 * Implemented by the Hilt view component; SsoSignInWebView calls it once to inject itself.
 */
package app.auth;

import com.galdenix.authentication.ui.signin.sso.SsoSignInView;

public interface SsoSignInViewInjector {

    void inject(SsoSignInView view);
}
