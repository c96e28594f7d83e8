/*
 * Declares one suspending check whose continuation is resumed with a Boolean result.
 */
package app.check;

import kotlin.coroutines.Continuation;

public interface SuspendingBooleanCheck {
    public abstract Object check(Continuation<? super Boolean> continuation);
}
