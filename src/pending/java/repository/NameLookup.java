/*
 * Suspending lookup by name that resumes with a Stream of named items.
 */
package repository;

import kotlin.coroutines.Continuation;

import named.NamedItem;

import stream.Stream;

public interface NameLookup {
    Object findByName(String name, Continuation<? super Stream<NamedItem>> continuation);
}
