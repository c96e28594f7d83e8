/*
 * Injector contract with one method that injects a TorriFenFragment.
 */
package ui.assign;

import com.galdenix.residential.ui.assigndevice.TorriFenFragment;

public interface TorriFenFragmentInjector {

  void injectTorriFenFragment(TorriFenFragment torriFenFragment);
}
