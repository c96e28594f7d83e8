/*
 * Callback contract for showing a given debug LTE fragment.
 */
package onboarding.ui;

import com.galdenix.node.onboarding.ui.DebugLteFragment;

public interface DebugLteNavigator {
    void showDebugLte(DebugLteFragment debugLteFragment);
}
