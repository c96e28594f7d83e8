package app.auth;

import android.view.View;
import android.view.WindowInsets;

import com.galdenix.authentication.ui.signin.sso.SsoSignInFragment;

/** Forwards window insets to the SSO sign-in fragment and passes them on unchanged. */
public final class SsoInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * The listener holds the fragment for as long as the view keeps this listener.
     */
    public final SsoSignInFragment fragment;

    public SsoInsetsListener(SsoSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // The fragment handles the insets as a side effect. The return value is what the view
        // continues with.
        SsoSignInFragment.applyWindowInsets(fragment, v, insets);
        return insets;
    }
}
