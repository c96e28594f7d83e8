/*
 * Adds Hilt view injection to a WebView. Both constructors call inject, which creates a
 * ViewComponentManager if none exists, casts the generated component to SsoSignInViewInjector and
 * passes itself in as an SsoSignInView. The injected flag limits injection to once per instance,
 * and generatedComponent and componentManager reuse the same lazily created manager.
 */
package app.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.galdenix.authentication.ui.signin.sso.SsoSignInView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SsoSignInWebView extends WebView implements GeneratedComponentManagerHolder {

    public ViewComponentManager componentManager;
    public boolean injected;

    /** Injects this view once through the Hilt view component. */
    public final void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested inject call made during injection
            // returns without injecting twice.
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this);
            }
            ((SsoSignInViewInjector) this.componentManager.generatedComponent()).inject((SsoSignInView) this);
        }
    }

    public SsoSignInWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public SsoSignInWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this);
        }
        return componentManager;
    }
}
