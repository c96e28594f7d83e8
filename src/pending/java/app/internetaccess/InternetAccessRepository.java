/*
 * Contract for reading and changing a device owner's internet access state, which it exposes as a
 * StateDataSource of InternetAccessStateDataModel. Methods that take a Continuation follow
 * Kotlin's suspend convention and deliver their result through it. getAccessState, setSchedule and
 * applyChange are plain synchronous calls.
 */
package app.internetaccess;

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException;
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel;
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException;
import com.galdenix.wifi.data.timeout.exception.FreezeModelNotFoundException;

import accessstate.AccessStateResult;
import datasource.StateDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import rules.AccessRules;
import timeout.deviceowner.model.InternetAccessChange;
import timeout.deviceowner.model.TimeoutDuration;
import timeout.deviceowner.model.UpdateInternetAccessMode;
import timeoutquery.TimeoutQuery;

public interface InternetAccessRepository extends StateDataSource<InternetAccessStateDataModel> {
    public abstract TimeoutDuration getAccessState(TimeoutQuery.DeviceOwnerTimeoutQuery pQueryMode);
    public abstract Object updateConfiguration(UpdateInternetAccessMode pUpdateInternetAccessMode, Continuation<? super Unit> continuation);
    /**
     * Resumes with an AccessStateResult for the query. Its signature declares
     * ErrorResponseApiException, PersonNotFoundDataException and FreezeModelNotFoundException, so
     * Java callers see these failures.
     */
    public abstract Object fetchAccessState(TimeoutQuery.DeviceOwnerTimeoutQuery pQueryMode, Continuation<? super AccessStateResult> continuation) throws ErrorResponseApiException, PersonNotFoundDataException, FreezeModelNotFoundException;
    /**
     * Resumes its continuation with a TimeoutDuration for the given AccessRules.
     */
    public abstract Object loadRules(AccessRules pRules, Continuation<? super TimeoutDuration> continuation);
    public abstract void setSchedule(TimeoutQuery.DeviceOwnerTimeoutQuery pQueryMode);
    public abstract void applyChange(InternetAccessChange pInternetAccess);
}
