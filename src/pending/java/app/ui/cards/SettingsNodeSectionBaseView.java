/*
 * Generic BaseCardView base for the settings node section that injects itself when built. inject
 * hands this view, cast to SettingsNodeSectionView, to the NodeSectionInjector obtained from e().
 * e() and w() share one lazily created ViewComponentManager.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import presentation.DialogCommand;
import presentation.ViewState;

public abstract class SettingsNodeSectionBaseView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements hi1.c_2 {
    public ViewComponentManager componentManager;
    /**
     * Makes inject a no-op after its first call; it is set before the injector runs.
     */
    public boolean injected;

    public SettingsNodeSectionBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Called while subclass fields still hold their default values.
        inject();
    }

    public SettingsNodeSectionBaseView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    /**
     * The first call of e() or w() creates the manager with this view.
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
        if (!this.injected) {
            this.injected = true;
            ((NodeSectionInjector) e()).injectNodeSection((SettingsNodeSectionView) this);
        }
    }
}
