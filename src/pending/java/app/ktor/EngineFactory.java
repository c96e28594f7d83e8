/*
 * Creates an engine from a configuration callback typed by an EngineConfig subtype.
 */
package app.ktor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EngineFactory<T extends EngineConfig> {
    io.ktor.client.engine.a_2 createEngine(Function1<? super T, Unit> configure);
}
