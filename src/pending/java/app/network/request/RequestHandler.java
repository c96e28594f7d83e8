/*
 * Handles a request described by the given mapper as a suspending call that completes with Unit.
 */
package app.network.request;

import data.FreezeScheduleIntervalApiToDataMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RequestHandler {

    Object handle(FreezeScheduleIntervalApiToDataMapper mapper, Continuation<? super Unit> continuation);

}
