/*
 * Rethrows a throwable, preferring a ktor-made copy, without checked-exception declarations, and
 * builds a Firebase console Performance page address from a project id and package name. As an
 * ObjectFactory it supplies sorted concurrent maps.
 */
package performance;

import factory.ObjectFactory;

import io.ktor.utils.io.ExceptionUtilsJvmKt;

import java.util.concurrent.ConcurrentSkipListMap;

public class PerformanceConsole implements ObjectFactory {
    /**
     * Never returns normally: it throws the copy when tryCopyException yields one and otherwise
     * the original cause. A copy attempt that fails or returns null falls back to cause.
     */
    public static final Void rethrowUnwrapped(Throwable cause) {
        try {
            Throwable copy = null;
            try {
                copy = ExceptionUtilsJvmKt.tryCopyException(cause, cause);
            } catch (Throwable unused) {
            }
            throw copy != null ? copy : cause;
        } catch (Throwable thrown) {
            throw PerformanceConsole.<RuntimeException>rethrowUnchecked(thrown);
        }
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail, and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }

    public static String buildPerformanceConsoleUrl(String projectId, String packageName) {
        return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, packageName);
    }

    @Override // factory.ObjectFactory
    public Object createConcurrentMap() {
        return new ConcurrentSkipListMap<>();
    }
}
