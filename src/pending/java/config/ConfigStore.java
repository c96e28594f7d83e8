/*
 * Suspending store operations for config entries and device data, in Kotlin continuation-passing
 * form. Each method takes a Continuation and returns either its result or the coroutine suspension
 * marker.
 */
package config;

import configmodel.ConfigEntry;

import devicemodel.DeviceDomainModel;
import devicemodel.DeviceModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import stream.Stream;

public interface ConfigStore {
    Object clear(Continuation<? super Unit> continuation);

    /**
     * Lookups by id resume with a Stream of the model rather than a single value.
     */
    Object getDetails(String id, Continuation<? super Stream<DeviceDomainModel>> continuation);

    Object getEnabledKeys(Continuation<? super Stream<? extends List<String>>> continuation);

    Object getItem(String id, Continuation<? super Stream<DeviceModel>> continuation);

    Object refresh(Continuation<? super Unit> continuation);

    Object save(ConfigEntry configEntry, Continuation<? super Unit> continuation);
}
