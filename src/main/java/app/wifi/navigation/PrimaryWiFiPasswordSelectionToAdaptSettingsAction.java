/*
 * Bundles the arguments for one navigation step: a constant action resource id and two values, a
 * selected tab position and an auto-share flag, which getArguments writes into a new Bundle on
 * every call. The class is an immutable value type whose equals and hashCode use the two arguments
 * and ignore the id.
 */
package app.wifi.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zenlafen.plume.iguana.R;

public final class PrimaryWiFiPasswordSelectionToAdaptSettingsAction implements NavDirections {
    public final int selectedTabPosition;
    public final int actionId;
    public final boolean autoShareHomeWifiFirstPassword;

    /**
     * Delegates with 0 and false so the action id assignment lives only in the full constructor.
     */
    public PrimaryWiFiPasswordSelectionToAdaptSettingsAction() {
        this(0, false);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key strings are literals, so renaming one changes the name under which the built
        // Bundle holds that value.
        result.putInt("selectedTabPosition", this.selectedTabPosition);
        result.putBoolean("autoShareHomeWifiFirstPassword", this.autoShareHomeWifiFirstPassword);
        return result;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryWiFiPasswordSelectionToAdaptSettingsAction)) {
            return false;
        }
        PrimaryWiFiPasswordSelectionToAdaptSettingsAction that = (PrimaryWiFiPasswordSelectionToAdaptSettingsAction) obj;
        if (this.selectedTabPosition == that.selectedTabPosition && this.autoShareHomeWifiFirstPassword == that.autoShareHomeWifiFirstPassword) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Worked example: position 3 with the flag false gives 3 * 31 + 0 = 93, and objects that
        // are equal share both fields and so get the same hash.
        int result = Integer.hashCode(this.selectedTabPosition) * 31;
        boolean autoShare = this.autoShareHomeWifiFirstPassword;
        int i = autoShare ? 1 : 0;
        return result + i;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ActionPrimaryWiFiPasswordSelectionFragmentToAdaptSettingsFragment(selectedTabPosition=" + this.selectedTabPosition + ", autoShareHomeWifiFirstPassword=" + this.autoShareHomeWifiFirstPassword + ')';
    }

    public PrimaryWiFiPasswordSelectionToAdaptSettingsAction(int selectedTabPosition, boolean autoShareHomeWifiFirstPassword) {
        this.selectedTabPosition = selectedTabPosition;
        this.autoShareHomeWifiFirstPassword = autoShareHomeWifiFirstPassword;
        this.actionId = R.id.action_primaryWiFiPasswordSelectionFragment_to_adaptSettingsFragment;
    }
}
