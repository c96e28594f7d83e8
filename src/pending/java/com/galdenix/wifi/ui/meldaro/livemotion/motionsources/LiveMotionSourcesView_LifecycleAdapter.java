/*
 * Forwards androidx lifecycle events to a LiveMotionSourcesView: ON_CREATE calls onCreate with the
 * owner, ON_RESUME and ON_STOP call the no-argument onResume and onStop, and all other events do
 * nothing.
 */
package com.galdenix.wifi.ui.meldaro.livemotion.motionsources;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LiveMotionSourcesView_LifecycleAdapter implements GeneratedAdapter {
  public final LiveMotionSourcesView view;

  public LiveMotionSourcesView_LifecycleAdapter(LiveMotionSourcesView view) {
    this.view = view;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger l) {
    boolean hasLogger = l != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // approveCall lets a shared logger block a second call of the same method name and argument
      // form in one dispatch; 2 tags the form that takes the owner, and 1 tags the no-argument
      // form.
      if(!hasLogger || l.approveCall("onCreate", 2)) {
        view.onCreate(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if(!hasLogger || l.approveCall("onResume", 1)) {
        view.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if(!hasLogger || l.approveCall("onStop", 1)) {
        view.onStop();
      }
      return;
    }
  }
}
