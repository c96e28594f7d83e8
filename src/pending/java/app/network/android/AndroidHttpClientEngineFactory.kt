/*
 * Supplies the Android ktor client engine: createEngine makes a new AndroidEngineConfig, lets the
 * caller's block configure it, then wraps it in an AndroidClientEngine.
 */
package app.network.android

import app.ktor.EngineFactory
import io.ktor.client.engine.a_2
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.engine.android.AndroidEngineConfig

public object AndroidHttpClientEngineFactory : EngineFactory<AndroidEngineConfig> {
    public override fun createEngine(block: Function1<AndroidEngineConfig, Unit>): a_2 {
        return AndroidClientEngine(AndroidEngineConfig().apply { block.invoke(this) })
    }
}
