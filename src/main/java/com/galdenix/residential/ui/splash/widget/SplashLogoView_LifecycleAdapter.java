/*
 * Routes androidx lifecycle events to a SplashLogoView: ON_CREATE calls its onCreate and
 * ON_DESTROY calls its onDestroy, both with no arguments, while all other events and the onAny
 * pass do nothing.
 */
package com.galdenix.residential.ui.splash.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplashLogoView_LifecycleAdapter implements GeneratedAdapter {
  public final SplashLogoView view;

  public SplashLogoView_LifecycleAdapter(SplashLogoView view) {
    this.view = view;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger l) {
    boolean hasLogger = l != null;
    // No handler here listens to every event, so the onAny pass has nothing to run.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if(!hasLogger || l.approveCall("onCreate", 1)) {
        view.onCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if(!hasLogger || l.approveCall("onDestroy", 1)) {
        view.onDestroy();
      }
      return;
    }
  }
}
