/*
 * One-method contract that receives the InvitePersonInfoFragment instance to inject into.
 */
package personalinfo;

import com.galdenix.residential.ui.personalinfo.InvitePersonInfoFragment;

public interface InvitePersonInfoInjector {
    void injectInvitePersonInfoFragment(InvitePersonInfoFragment invitePersonInfoFragment);
}
