/*
 * Accepts mapper objects through a suspending dispatch and offers a suspending flush. Both
 * complete with Unit through Kotlin continuations.
 */
package app.flow.actions;

import motion.MotionDevicesSummaryDataToDomainMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ActionSink {

    Object dispatch(MotionDevicesSummaryDataToDomainMapper mapper, Continuation<? super Unit> continuation);

    Object flush(Continuation<? super Unit> continuation);
}
