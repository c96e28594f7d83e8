/*
 * Takes the PersonInfoFragment instance to inject into and returns nothing.
 */
package personalinfo;

import com.galdenix.residential.ui.personalinfo.PersonInfoFragment;

public interface PersonInfoInjector {
    void injectPersonInfoFragment(PersonInfoFragment personInfoFragment);
}
