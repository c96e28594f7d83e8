/*
 * Contract for remote protection calls. Suspending methods resume with ProtectionEnabledResult,
 * LocationResult or RegisterResult, while setEnabled, getLabel and fetchStatus return directly.
 */
package app.protection;

import kotlin.coroutines.Continuation;

import protectionconfig.LocationConfig;
import protectionresult.LocationResult;
import protectionresult.ProtectionEnabledResult;
import protectionresult.RegisterResult;

public interface ProtectionRemoteApi {
    public abstract void setEnabled(boolean pEnabled);
    public abstract Object updateEnabled(boolean pEnabled, Continuation<? super ProtectionEnabledResult> continuation);
    public abstract Object fetchState(Continuation<? super LocationResult> continuation);
    public abstract String getLabel();
    public abstract Object fetchStatus();
    /**
     * Sends a LocationConfig together with a token string and resumes with a RegisterResult.
     */
    public abstract Object submitRequest(LocationConfig pLocationConfig, String pToken, Continuation<? super RegisterResult> continuation);
}
