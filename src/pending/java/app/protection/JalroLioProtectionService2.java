/*
 * Contract for a protection feature service exposed as a StateDataSource of FeatureStateSource. It
 * offers suspending calls to update or refresh protection, apply an enabled flag, load and fetch
 * state, and verify a password, plus a synchronous setProtectionEnabled.
 */
package app.protection;

import com.galdenix.wifi.data.outsidehomeprotection.model.ProtectionStateDataModel;

import datasource.StateDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import protectionresult.LocationResult;
import protectionresult.ProtectionEnabledResult;
import protectionsettings.ProtectionSettings;

public interface JalroLioProtectionService2 extends StateDataSource<FeatureStateSource> {
    public abstract Object updateProtection(ProtectionSettings pProtection, Continuation<? super Unit> continuation);
    public abstract Object refreshProtection(Continuation<? super Unit> continuation);
    public abstract void setProtectionEnabled(boolean pEnabled);
    /**
     * Unlike setProtectionEnabled, which returns nothing, this resumes with a
     * ProtectionEnabledResult.
     */
    public abstract Object applyEnabled(boolean pEnabled, Continuation<? super ProtectionEnabledResult> continuation);
    public abstract Object loadState(Continuation<? super LocationResult> continuation);
    public abstract Object fetchProtectionState(Continuation<? super ProtectionStateDataModel> continuation);
    /**
     * Resumes with true or false for the given password string.
     */
    public abstract Object verifyPassword(String pPassword, Continuation<? super Boolean> continuation);
}
