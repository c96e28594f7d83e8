/*
 * Injector contract with one method that injects dependencies into an InvitePersonActionSheet.
 */
package people.actionsheet;

import com.galdenix.residential.ui.people.actionsheet.InvitePersonActionSheet;

public interface InvitePersonInjector {

  void injectInvitePersonActionSheet(InvitePersonActionSheet invitePersonActionSheet);
}
