/*
 * Declares one void inject call that receives a SetupLocationNameFragment instance.
 */
package app.setuplocation;

import com.galdenix.residential.ui.setuplocationname.SetupLocationNameFragment;

public interface SetupLocationNameFragmentInjector {
  void inject(SetupLocationNameFragment fragment);
}
