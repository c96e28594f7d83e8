/*
 * ConstraintLayout base for the settings node card. Construction calls inject, which casts the
 * result of e() to NodeCardInjector and calls injectNodeCard at most once. The
 * ViewComponentManager behind e() and w() is created lazily and bound to this view.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.SettingsNodeCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SettingsNodeCardView2 extends ConstraintLayout implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SettingsNodeCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This runs before any subclass field initializer, so the injector sees a partly built
        // subclass.
        inject();
    }

    public SettingsNodeCardView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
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

    @Override
    public final hi1.b_2 w() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager;
    }

    public final void inject() {
        if (!this.injected) {
            // Set before injecting, so later calls skip the body, including after a thrown
            // exception.
            this.injected = true;
            NodeCardInjector injector = (NodeCardInjector) e();
            // Fails fast if this base is used by any other view type
            SettingsNodeCardView view = (SettingsNodeCardView) this;
            injector.injectNodeCard();
        }
    }
}
