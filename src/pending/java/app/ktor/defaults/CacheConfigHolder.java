/*
 * Default cache configuration, built once in static init from timed, delayed and immediate
 * policies that all point at the default target, with 0L passed to the first two.
 */
package app.ktor.defaults;

import app.cache.CacheConfig;
import app.cache.CachePolicy;
import app.cache.CacheTarget;

public final class CacheConfigHolder {
    public static final CacheConfig defaults;

    static {
        CacheTarget.Default target = CacheTarget.Default.INSTANCE;
        defaults = new CacheConfig(new CachePolicy.Timed(0L, target), new CachePolicy.Delayed(0L, target), new CachePolicy.Immediate(target));
    }
}
