/*
 * Generic BaseCardView base, parameterized by view state and dialog command types, that injects
 * itself at construction. inject passes this view, cast to FeatureSettingsCardView, to the
 * FeatureSettingsCardInjector obtained from e(). If the concrete class is a different type, the
 * cast fails during construction.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.widgets.FeatureSettingsCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import presentation.DialogCommand;
import presentation.ViewState;

public abstract class FeatureSettingsCardView2<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public FeatureSettingsCardView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public FeatureSettingsCardView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    /**
     * e() and w() both build the ViewComponentManager on first use, so either may be called first,
     * and both then share that one manager.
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
        // This guard makes inject run its body at most once per view.
        if (!this.injected) {
            this.injected = true;
            ((FeatureSettingsCardInjector) e()).injectFeatureSettingsCard((FeatureSettingsCardView) this);
        }
    }
}
