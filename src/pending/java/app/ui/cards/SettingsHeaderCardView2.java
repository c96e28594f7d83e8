/*
 * ConstraintLayout base for the settings header card. Both constructors end by calling inject,
 * which gets an object from e(), casts it to HeaderCardInjector and calls injectHeaderCard once.
 * The ViewComponentManager is built on the first use of e() or w().
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.SettingsHeaderCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SettingsHeaderCardView2 extends ConstraintLayout implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SettingsHeaderCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public SettingsHeaderCardView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    /**
     * Lazily creates the manager with this view, then returns its e() result.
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
        // The guard is set before the call, so a second inject, or one after a failed call,
        // returns at once.
        if (!this.injected) {
            this.injected = true;
            HeaderCardInjector injector = (HeaderCardInjector) e();
            // Fails fast if this base is used by any other view type
            SettingsHeaderCardView view = (SettingsHeaderCardView) this;
            injector.injectHeaderCard();
        }
    }
}
