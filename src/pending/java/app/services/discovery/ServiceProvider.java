/*
 * Supplies one process-wide ServiceProvider, created lazily on the first get call. It comes from a
 * factory registered in an AtomicReference, or from DefaultServiceProvider when no factory is set
 * or the factory returns null. Double-checked locking on a volatile field lets later calls return
 * the cached instance without locking.
 */
package app.services.discovery;

import discoveryimpl.DefaultServiceProvider;

import java.util.concurrent.atomic.AtomicReference;

public interface ServiceProvider {

    @SuppressWarnings("UnnecessaryInterfaceModifier")
    public static final class ServiceProviderHolder {

        /**
         * A factory must be stored before the first successful get; once the instance is cached,
         * the factory is no longer read.
         */
        public static final AtomicReference<ServiceProviderFactory> factories = new AtomicReference<>();
        public static volatile ServiceProvider instance;

        public interface ServiceProviderFactory {

            ServiceProvider provide();
        }

        public static ServiceProvider get() {
            if (instance == null) {
                synchronized (ServiceProviderHolder.class) {
                    if (instance == null) {
                        // If provide throws, instance stays null and the next get call tries the
                        // factory again.
                        ServiceProviderFactory factory = factories.get();
                        ServiceProvider provided;
                        if (factory != null) {
                            provided = factory.provide();
                        } else {
                            provided = null;
                        }
                        // The fallback means get never returns null.
                        instance = provided == null ? new DefaultServiceProvider() : provided;
                    }
                }
            }

            return instance;
        }

    }

}
