/*
 * Declares one void inject call that receives a BeldaVexLearnMoreFragment instance.
 */
package app.beldavex;

import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreFragment;

public interface BeldaVexLearnMoreFragmentInjector {
  void inject(BeldaVexLearnMoreFragment fragment);
}
