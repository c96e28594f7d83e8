/*
 * Injector contract with one method that injects dependencies into a PersonDetailsActionSheet.
 */
package people.actionsheet;

import com.galdenix.residential.ui.people.actionsheet.PersonDetailsActionSheet;

public interface PersonDetailsInjector {

  void injectPersonDetailsActionSheet(PersonDetailsActionSheet personDetailsActionSheet);
}
