/*
 * Injector contract with one method that injects dependencies into a CreatePersonActionSheet.
 */
package people.actionsheet;

import com.galdenix.residential.ui.people.actionsheet.CreatePersonActionSheet;

public interface CreatePersonInjector {

  void injectCreatePersonActionSheet(CreatePersonActionSheet createPersonActionSheet);
}
