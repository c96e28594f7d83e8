/*
 * Suspending load that resumes with a Stream of device-entry collections.
 */
package repository;

import devices.DeviceEntry;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import stream.Stream;

public interface CollectionLoader {

    Object loadCollection(Continuation<? super Stream<? extends Collection<DeviceEntry>>> continuation);
}
