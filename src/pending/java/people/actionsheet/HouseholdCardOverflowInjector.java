/*
 * Injector contract with one method that injects dependencies into a
 * HouseholdCardOverFlowActionSheet instance.
 */
package people.actionsheet;

import com.galdenix.residential.ui.people.actionsheet.HouseholdCardOverFlowActionSheet;

public interface HouseholdCardOverflowInjector {

  void injectHouseholdCardOverflowActionSheet(HouseholdCardOverFlowActionSheet householdCardOverFlowActionSheet);
}
