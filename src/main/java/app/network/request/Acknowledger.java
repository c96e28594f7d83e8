/*
 * Acknowledges an item by id as a suspending call that completes with Unit through a Kotlin
 * continuation.
 */
package app.network.request;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Acknowledger {

    Object acknowledge(String id, Continuation<? super Unit> continuation);

}
