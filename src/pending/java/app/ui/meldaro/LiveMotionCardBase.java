/*
 * Supplies Hilt injection plumbing for a card view. It lazily creates a ViewComponentManager bound
 * to this view and uses that manager's generated component to inject the concrete LiveMotionCard.
 * Both constructors call inject right after the superclass constructor, so injection happens
 * during construction. generatedComponent, inject and componentManager share one lazily created
 * manager, and whichever runs first creates it.
 */
package app.ui.meldaro;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import managers.ComponentManager;
import managers.ComponentManagerHolder;
import viewstate.DialogCommand;
import viewstate.ViewState;

public abstract class LiveMotionCardBase<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements ComponentManagerHolder {

    public ViewComponentManager viewComponentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        if (viewComponentManager == null) {
            viewComponentManager = new ViewComponentManager(this);
        }
        return viewComponentManager.generatedComponent();
    }

    /**
     * The injected flag is set before the injection call, so repeated or re-entrant calls return
     * without injecting again. The cast below requires this object to be a LiveMotionCard.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            if (viewComponentManager == null) {
                viewComponentManager = new ViewComponentManager(this);
            }
            ((LiveMotionInjector) viewComponentManager.generatedComponent()).injectLiveMotionCard((LiveMotionCard) this);
        }
    }

    /**
     * Returns the same manager that generatedComponent and inject use, creating it if neither has
     * run yet.
     */
    @Override
    public final ComponentManager componentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = new ViewComponentManager(this);
        }
        return viewComponentManager;
    }

    public LiveMotionCardBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public LiveMotionCardBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

}
