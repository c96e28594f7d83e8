/*
 * BaseView base that triggers injection from its constructors. inject casts the result of e() to
 * SuperPodCardInjector and calls injectSuperPodCard at most once. e() and w() share one lazily
 * built ViewComponentManager that is bound to this view.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import basewidgets.BaseView;

import com.galdenix.residential.ui.settings.widgets.EnableSuperPodCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class EnableSuperPodCardView2 extends BaseView implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public EnableSuperPodCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Subclass field initializers have not run yet at this point, so the injector sees a
        // partly built object.
        inject();
    }

    public EnableSuperPodCardView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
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
        // The flag is set before the call, so if the injector throws, later inject calls do
        // nothing instead of retrying.
        if (!this.injected) {
            this.injected = true;
            SuperPodCardInjector injector = (SuperPodCardInjector) e();
            // Fails fast if this base is used by any other view type
            EnableSuperPodCardView view = (EnableSuperPodCardView) this;
            injector.injectSuperPodCard();
        }
    }
}
