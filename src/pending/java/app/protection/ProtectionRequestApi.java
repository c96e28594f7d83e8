/*
 * Contract for protection requests: a direct status fetch, plus suspending calls that request
 * protection by id and mail type, or send an UpdateRequest and resume with an UpdateResponse.
 */
package app.protection;

import kotlin.coroutines.Continuation;

import protectionresult.RegisterResult;
import protectionupdate.UpdateRequest;
import protectionupdate.UpdateResponse;

public interface ProtectionRequestApi {
    public abstract Object fetchRequestStatus();
    public abstract Object requestProtection(String pRequestId, String pMailType, Continuation<? super RegisterResult> continuation);
    public abstract Object requestUpdate(UpdateRequest pRequestUpdate, Continuation<? super UpdateResponse> continuation);
}
