/*
 * One-method contract that receives the EditPersonalInfoFragment instance to inject into.
 */
package personalinfo;

import com.galdenix.residential.ui.personalinfo.EditPersonalInfoFragment;

public interface EditPersonalInfoInjector {
    void injectEditPersonalInfoFragment(EditPersonalInfoFragment editPersonalInfoFragment);
}
