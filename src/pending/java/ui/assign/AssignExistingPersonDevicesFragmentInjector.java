/*
 * Injector contract with a single method that injects dependencies into an
 * AssignExistingPersonDevicesFragment.
 */
package ui.assign;

import com.galdenix.residential.ui.assigndevice.AssignExistingPersonDevicesFragment;

public interface AssignExistingPersonDevicesFragmentInjector {

  void injectAssignExistingPersonDevicesFragment(
      AssignExistingPersonDevicesFragment assignExistingPersonDevicesFragment);
}
