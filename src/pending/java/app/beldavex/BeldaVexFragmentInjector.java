/*
 * Declares one void inject call that receives a BeldaVexFragment instance.
 */
package app.beldavex;

import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment;

public interface BeldaVexFragmentInjector {
  void inject(BeldaVexFragment fragment);
}
