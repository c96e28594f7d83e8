/*
 * Navigation directions for the nameSecondaryNetworkFragment-to-adaptSettingsFragment action. They
 * carry a tab position and a share flag, hand both to NavController as a Bundle, and act as a
 * value object over those two arguments. Every instance uses the same action resource id.
 */
package dralefen;

import android.os.Bundle;


import com.zenlafen.plume.iguana.R;

import androidx.navigation.NavDirections;

public final class NameSecondaryNetworkToAdaptSettingsAction implements NavDirections {

    /**
     * Tab index handed on to the destination; nothing here checks its range, so negative values
     * pass through unchanged.
     */
    public final int selectedTabPosition;

    public final boolean autoShareHomeWifiFirstPassword;

    public final int actionId;

    /**
     * Defaults are tab position 0 and sharing off.
     */
    public NameSecondaryNetworkToAdaptSettingsAction() {
        this.selectedTabPosition = 0;
        this.autoShareHomeWifiFirstPassword = false;
        this.actionId = R.id.nameSecondaryNetworkFragment_to_adaptSettingsFragment;
    }

    public NameSecondaryNetworkToAdaptSettingsAction(int selectedTabPosition, boolean autoShareHomeWifiFirstPassword) {
        this.selectedTabPosition = selectedTabPosition;
        this.autoShareHomeWifiFirstPassword = autoShareHomeWifiFirstPassword;
        this.actionId = R.id.nameSecondaryNetworkFragment_to_adaptSettingsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The two keys are literal strings, and changing them changes the argument names the
        // receiver sees.
        bundle.putInt("selectedTabPosition", this.selectedTabPosition);
        bundle.putBoolean("autoShareHomeWifiFirstPassword", this.autoShareHomeWifiFirstPassword);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // actionId is left out of the comparison because every constructor sets it to the same
            // resource id.
            return (obj instanceof NameSecondaryNetworkToAdaptSettingsAction) && this.selectedTabPosition == ((NameSecondaryNetworkToAdaptSettingsAction) obj).selectedTabPosition && this.autoShareHomeWifiFirstPassword == ((NameSecondaryNetworkToAdaptSettingsAction) obj).autoShareHomeWifiFirstPassword;
        }
        return true;
    }

    public final int hashCode() {
        // Tab 2 with sharing on gives 2*31 + 1 = 63, and with sharing off gives 62.
        int hashCode = Integer.hashCode(this.selectedTabPosition) * 31;
        boolean autoShare = this.autoShareHomeWifiFirstPassword;
        int flag = autoShare ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }
        return hashCode + flag;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NameSecondaryNetworkFragmentToAdaptSettingsFragment(selectedTabPosition=");
        builder.append(this.selectedTabPosition);
        builder.append(", autoShareHomeWifiFirstPassword=");
        return builder.append(this.autoShareHomeWifiFirstPassword).append(')').toString();
    }
}
