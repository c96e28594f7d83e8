/*
 * Declares a suspending task that completes with Unit, so it carries no result.
 */
package app.suspend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingUnitTask {
    public abstract Object execute(Continuation<? super Unit> continuation);
}
