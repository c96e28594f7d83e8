/*
 * Card view base that performs Dagger Hilt member injection when it is constructed. Both
 * constructors call inject, and the injected flag makes any later call a no-op. generatedComponent
 * and componentManager share one ViewComponentManager that is created lazily on first use. The
 * component returned by the manager's e() is cast to SuperPodActionInjector, and
 * injectSuperPodAction is then called on it.
 */
package app.ui.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.residential.ui.settings.widgets.TransitionToWpa3PodCardView;

import components.ComponentManager;
import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import views.CardContainerView;

public abstract class HiltTransitionCardView extends CardContainerView implements ComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public HiltTransitionCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public HiltTransitionCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager lazily, so whichever accessor runs first builds it and the other reuses
    // it.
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
    // The flag is set before injecting, so a repeated call, including one from either constructor,
    // does nothing.
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // SuperPodActionInjector.
      SuperPodActionInjector injectorEntryPoint = (SuperPodActionInjector) generatedComponent();
      TransitionToWpa3PodCardView view = (TransitionToWpa3PodCardView) this;
      injectorEntryPoint.injectSuperPodAction();
    }
  }
}
