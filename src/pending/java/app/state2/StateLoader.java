/*
 * Kotlin suspend-style loader whose Outcome of a NameSource is delivered through the continuation.
 */
package app.state2;

import kotlin.coroutines.Continuation;

import app.outcome.Outcome;
import app.state.NameSource;

public interface StateLoader {
    Object fetchState(Continuation<? super Outcome<NameSource>> continuation);
}
