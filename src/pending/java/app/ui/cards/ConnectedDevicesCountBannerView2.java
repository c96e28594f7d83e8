/*
 * ConstraintLayout base that runs injection as soon as it is built. Both constructors call inject,
 * which gets an object from e(), casts it to ConnectedDevicesCountBannerInjector and calls it
 * once. Whichever of e() or w() runs first creates the componentManager lazily, and the injected
 * flag stops the work from repeating.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.residential.ui.settings.widgets.ConnectedDevicesCountBannerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ConnectedDevicesCountBannerView2 extends ConstraintLayout implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public ConnectedDevicesCountBannerView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This runs while the subclass is still being constructed, so subclass fields are not yet
        // assigned when the injector is called.
        inject();
    }

    public ConnectedDevicesCountBannerView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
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
            this.injected = true;
            ConnectedDevicesCountBannerInjector injector = (ConnectedDevicesCountBannerInjector) e();
            // Fails fast if this base is used by any other view type
            ConnectedDevicesCountBannerView view = (ConnectedDevicesCountBannerView) this;
            injector.injectConnectedDevicesCountBanner();
        }
    }
}
