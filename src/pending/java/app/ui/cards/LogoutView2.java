/*
 * ConstraintLayout base for the logout view whose constructors call inject once. Instead of an
 * injector interface, it casts the result of e() to ViewRefreshable and calls refresh(). The
 * ViewComponentManager is created on first use by e() or w().
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.LogoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class LogoutView2 extends ConstraintLayout implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public LogoutView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This is called before subclass fields are initialized.
        inject();
    }

    public LogoutView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    /**
     * Creates the manager with this view the first time, then returns the manager's e() result.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.e();
    }

    @Override
    public final hi1.b_2 w() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager;
    }

    public final void inject() {
        // The flag is set first, so even a refresh() that throws is not repeated by later inject
        // calls.
        if (!this.injected) {
            this.injected = true;
            ViewRefreshable refreshable = (ViewRefreshable) e();
            // Fails fast if this base is used by any other view type
            LogoutView view = (LogoutView) this;
            refreshable.refresh();
        }
    }
}
