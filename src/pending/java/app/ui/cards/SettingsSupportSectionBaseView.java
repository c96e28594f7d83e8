/*
 * Generic BaseCardView base for the settings support section that injects during construction. It
 * passes itself, cast to SettingsSupportSectionView, to the SupportSectionInjector returned
 * through e(). A single ViewComponentManager, created on first use by e() or w(), serves both
 * methods.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.widgets.SettingsSupportSectionView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import presentation.DialogCommand;
import presentation.ViewState;

public abstract class SettingsSupportSectionBaseView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements hi1.c_2 {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SettingsSupportSectionBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public SettingsSupportSectionBaseView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Subclass constructors have not yet set their fields when this runs.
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
     * Returns the manager, creating it on first use.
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
            // A concrete class other than SettingsSupportSectionView fails here with
            // ClassCastException, during construction.
            this.injected = true;
            ((SupportSectionInjector) e()).injectSupportSection((SettingsSupportSectionView) this);
        }
    }
}
