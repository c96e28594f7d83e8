/*
 * Suspend-style fetch that yields a DataResult of VelmeRelState through the continuation.
 */
package app.repo;

import kotlin.coroutines.Continuation;

import app.owners.VelmeRelState;

import app.result.DataResult;

public interface DataFetcher {
    Object fetchData(Continuation<? super DataResult<VelmeRelState>> continuation);
}
