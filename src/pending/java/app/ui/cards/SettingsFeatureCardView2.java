/*
 * ConstraintLayout base for the settings feature card that injects during construction. inject
 * casts the result of e() to FeatureCardInjector and calls injectFeatureCard, with a guard so this
 * runs only once. e() and w() both build the ViewComponentManager lazily from this view and share
 * it.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.SettingsFeatureCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SettingsFeatureCardView2 extends ConstraintLayout implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SettingsFeatureCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This runs inside the superclass chain of a subclass constructor, so the subclass's own
        // fields still hold default values.
        inject();
    }

    public SettingsFeatureCardView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.e();
    }

    /**
     * Returns the manager itself, creating it first if needed.
     */
    @Override
    public final hi1.b_2 w() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager;
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FeatureCardInjector injector = (FeatureCardInjector) e();
            // Fails fast if this base is used by any other view type
            SettingsFeatureCardView view = (SettingsFeatureCardView) this;
            injector.injectFeatureCard();
        }
    }
}
