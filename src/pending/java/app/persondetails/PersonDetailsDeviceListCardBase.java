/*
 * Base for a card view that injects its own dependencies at construction. Both constructors call
 * inject after the superclass constructor. Inject runs at most once per instance: it fetches the
 * component from a lazily created ViewComponentManager and passes this view to it.
 * generatedComponent and componentContext share that same manager, and whichever of them runs
 * first creates it.
 */
package app.persondetails;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.injection.ComponentManager;
import app.injection.ComponentManagerHolder;
import app.presentation.DialogCommand;
import app.presentation.ViewState;

public abstract class PersonDetailsDeviceListCardBase<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements ComponentManagerHolder {
    public ViewComponentManager componentManager;
    /**
     * Guards inject so that a second call returns immediately instead of injecting again.
     */
    public boolean injected;

    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        PersonDetailsDeviceListCardComponent personDetailsDeviceListCardComponent = (PersonDetailsDeviceListCardComponent) generatedComponent();
        // Only instances of that concrete card view pass this cast; any other subclass throws
        // ClassCastException during construction.
        PersonDetailsDeviceListCardView personDetailsDeviceListCardView = (PersonDetailsDeviceListCardView) this;
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        personDetailsDeviceListCardComponent.injectDeviceListCard(personDetailsDeviceListCardView);
    }

    @Override // app.injection.ComponentManagerHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    @Override // app.injection.ComponentManagerHolder
    public final ComponentManager componentContext() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager;
    }

    public PersonDetailsDeviceListCardBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public PersonDetailsDeviceListCardBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }
}
