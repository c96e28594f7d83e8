/*
 * Declares a suspending task whose result comes back through an Object-typed continuation.
 */
package app.suspend;

import kotlin.coroutines.Continuation;

public interface SuspendingResultTask {
    public abstract Object execute(Continuation<Object> continuation);
}
