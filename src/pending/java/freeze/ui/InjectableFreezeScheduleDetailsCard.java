/*
 * Base card view that injects itself once, from its constructor. It lazily creates a
 * ViewComponentManager, casts the generated component to FreezeScheduleDetailsHandler and calls
 * onInjected on it. generatedComponent() and componentManager() are backed by the same lazily
 * created manager. Whichever of them runs first creates the manager, and later calls reuse it.
 */
package freeze.ui;

import android.content.Context;
import android.util.AttributeSet;

import cards.BaseCardView;

import com.galdenix.residential.ui.freeze.template.widget.FreezeScheduleDetailsCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.ComponentManager;
import injection.GeneratedComponent;

public abstract class InjectableFreezeScheduleDetailsCard extends BaseCardView implements GeneratedComponent {
  public ViewComponentManager componentManager;
  public boolean injected;

  public InjectableFreezeScheduleDetailsCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    if (this.injected) {
      return;
    }
    // The flag is set before injecting, so any later run of this block returns at the check above.
    this.injected = true;
    if (this.componentManager == null) {
      this.componentManager = new ViewComponentManager(this);
    }
    FreezeScheduleDetailsHandler handler =
        (FreezeScheduleDetailsHandler) this.componentManager.generatedComponent();
    // Verifies that this view is a FreezeScheduleDetailsCard before injecting.
    FreezeScheduleDetailsCard card = (FreezeScheduleDetailsCard) this;
    // The handler is only called after the cast above succeeds, so a view that is not a
    // FreezeScheduleDetailsCard fails before onInjected runs.
    handler.onInjected();
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      this.componentManager = new ViewComponentManager(this);
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final ComponentManager componentManager() {
    if (this.componentManager == null) {
      this.componentManager = new ViewComponentManager(this);
    }
    return this.componentManager;
  }
}
