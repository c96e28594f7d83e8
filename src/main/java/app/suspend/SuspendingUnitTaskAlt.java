/*
 * Declares a suspending task whose continuation accepts Unit, so completion carries no value.
 */
package app.suspend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingUnitTaskAlt {
    Object execute(Continuation<? super Unit> continuation);
}
