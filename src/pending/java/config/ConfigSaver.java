/*
 * Suspending save of a config item, in Kotlin continuation-passing form.
 */
package config;

import configmodel.ConfigItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ConfigSaver {
    Object save(ConfigItem configItem, Continuation<? super Unit> continuation);
}
