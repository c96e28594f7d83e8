/*
 * Navigation arguments carrying one flag, handleEnablementStates, which is true unless set
 * otherwise. fromBundle rebuilds the object from a Bundle. equals and hashCode compare only that
 * flag, so two objects holding the same value are interchangeable.
 */
package midano;

import android.os.Bundle;


import kotlin.jvm.JvmStatic;

import androidx.navigation.NavArgs;

import ui.click.BundleKeyChecker;

public final class EnableMidaNoAwarenessArgs implements NavArgs {

    public final boolean handleEnablementStates;

    /**
     * Uses true, the same value fromBundle falls back to, so building without arguments matches
     * navigating without the key.
     */
    public EnableMidaNoAwarenessArgs() {
        this(true);
    }

    public EnableMidaNoAwarenessArgs(boolean handleEnablementStates) {
        this.handleEnablementStates = handleEnablementStates;
    }

    @JvmStatic
    public static final EnableMidaNoAwarenessArgs fromBundle(Bundle bundle) {
        // The flag is read from the bundle only when the checker reports the key present, because
        // Bundle.getBoolean alone would turn a missing key into false rather than true.
        boolean handleEnablementStates = BundleKeyChecker.containsBundleKey(bundle, "bundle", EnableMidaNoAwarenessArgs.class, "handleEnablementStates") ? bundle.getBoolean("handleEnablementStates") : true;
        return new EnableMidaNoAwarenessArgs(handleEnablementStates);
    }

    @Override
    public final String toString() {
        return "EnableMidaNoAwarenessBottomSheetArgs(handleEnablementStates=" + handleEnablementStates + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnableMidaNoAwarenessArgs)) {
            return false;
        }
        EnableMidaNoAwarenessArgs that = (EnableMidaNoAwarenessArgs) o;
        // Compares only the single field, which keeps equals consistent with hashCode.
        return handleEnablementStates == that.handleEnablementStates;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1, false to 0
        boolean result = handleEnablementStates;
        if (result) {
            result = true;
        }
        return (result) ? 1 : 0;
    }

}
