/*
 * Adds Hilt view injection to a generic card view base. Both constructors run inject right after
 * the superclass constructor. inject creates the ViewComponentManager if it is absent, casts its
 * generated component to InternetSpeedCardInjector and passes itself in as a
 * DeviceDetailsInternetSpeedCardView. The injected flag makes this run once per instance, and
 * generatedComponent and componentManager reuse the same lazily created manager.
 */
package app.speedcard;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.presentation.DialogCommand;
import app.presentation.ViewState;

public abstract class InternetSpeedCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    public ViewComponentManager viewComponentManager;
    public boolean injected;

    /** Injects this view once through the Hilt view component. */
    public final void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested inject call made during
            // injection does nothing.
            injected = true;
            if (viewComponentManager == null) {
                viewComponentManager = new ViewComponentManager(this);
            }
            ((InternetSpeedCardInjector) viewComponentManager.generatedComponent()).inject((DeviceDetailsInternetSpeedCardView) this);
        }
    }

    public InternetSpeedCardView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        inject();
    }

    public InternetSpeedCardView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (viewComponentManager == null) {
            viewComponentManager = new ViewComponentManager(this);
        }
        return viewComponentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = new ViewComponentManager(this);
        }
        return viewComponentManager;
    }
}
