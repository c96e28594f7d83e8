/*
 * LinearLayout base that injects itself once during construction. It lazily creates a
 * ViewComponentManager and treats the generated component as a FreezeTemplateWidgetInjector. It
 * then passes itself, cast to FreezeTemplateWidget, to injectFreezeTemplateWidget.
 * generatedComponent() and componentManager() share the same lazily created manager.
 */
package freeze.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdenix.residential.ui.freeze.template.widget.FreezeTemplateWidget;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.ComponentManager;
import injection.GeneratedComponent;

public abstract class InjectableLinearLayout extends LinearLayout implements GeneratedComponent {
  public ViewComponentManager componentManager;
  public boolean injected;

  public InjectableLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    if (this.injected) {
      return;
    }
    // The flag is set before injecting, so any later run of this block returns at the check above.
    this.injected = true;
    if (this.componentManager == null) {
      this.componentManager = new ViewComponentManager(this);
    }
    ((FreezeTemplateWidgetInjector) this.componentManager.generatedComponent())
        .injectFreezeTemplateWidget((FreezeTemplateWidget) this);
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
