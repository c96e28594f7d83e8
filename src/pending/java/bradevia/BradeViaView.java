/*
 * Callback contract for displaying a given switch-to-BradeVia fragment.
 */
package bradevia;

import com.galdenix.node.onboarding.ui.switchtoroutermode.SwitchToBradeViaFragment;

public interface BradeViaView {
    void showBradeViaScreen(SwitchToBradeViaFragment switchToBradeViaFragment);
}
