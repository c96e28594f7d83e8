/*
 * Generic BaseCardView base for the extra support section. Each constructor calls inject, which
 * casts the result of e() to ExtraSupportInjector and calls injectExtraSupportSection once. A
 * single ViewComponentManager, created lazily with this view, backs both e() and w().
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import presentation.DialogCommand;
import presentation.ViewState;

public abstract class SettingsExtraSupportSectionView2<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements hi1.c_2 {
    /**
     * Null until e() or w() first runs; after that the same manager is reused.
     */
    public ViewComponentManager componentManager;
    /**
     * True once inject has run. It is set before the injector call, so a thrown exception is not
     * followed by a retry.
     */
    public boolean injected;

    public SettingsExtraSupportSectionView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Subclass state is still unset here.
        inject();
    }

    public SettingsExtraSupportSectionView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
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
            ExtraSupportInjector injector = (ExtraSupportInjector) e();
            // Fails fast if this base is used by any other view type
            SettingsExtraSupportSectionView view = (SettingsExtraSupportSectionView) this;
            injector.injectExtraSupportSection();
        }
    }
}
