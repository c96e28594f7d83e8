/*
 * Base card view that performs Dagger Hilt member injection on construction for the upsell
 * subscription section. Both constructors call inject, and the injected flag limits it to a single
 * run. A lazily created ViewComponentManager backs both generatedComponent and componentManager.
 * inject casts the component from the manager's e() to UpsellSubscriptionInjector and passes this
 * view to injectUpsellSubscriptionSection.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.settings.widgets.UpsellSubscriptionSectionView;

import components.ComponentManager;
import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import presentation.DialogCommand;
import presentation.ViewState;

public abstract class HiltUpsellSubscriptionCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements ComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public HiltUpsellSubscriptionCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public HiltUpsellSubscriptionCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Builds the manager on first use; componentManager reuses the same instance.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager.e();
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager;
  }

  public final void inject() {
    // Setting the flag first makes repeated calls no-ops.
    if (!injected) {
      injected = true;
      UpsellSubscriptionInjector injectorEntryPoint = (UpsellSubscriptionInjector) generatedComponent();
      // The concrete instance must be an UpsellSubscriptionSectionView and the component must
      // implement UpsellSubscriptionInjector; otherwise a ClassCastException is thrown here.
      injectorEntryPoint.injectUpsellSubscriptionSection((UpsellSubscriptionSectionView) this);
    }
  }
}
