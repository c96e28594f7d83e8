/*
 * Builds object pools that reuse instances before creating new ones. create wraps a
 * SynchronizedObjectPool, given maxPoolSize, in a FactoryPool whose factory supplies objects when
 * the backing pool yields none. FactoryPool tracks Poolable objects through their state holder: it
 * sets isReleased on release and clears it on acquire. It also passes each released object to its
 * resetter first, and create always supplies the no-op EMPTY_RESETTER.
 */
package app.pool;

import android.util.Log;

import pair.ObjectPool;
import pair.SynchronizedObjectPool;

public final class Pools {
    public static <T extends Poolable> ObjectPool<T> create(int maxPoolSize, Factory<T> factory) {
        // The raw Resetter cast lets the single Object-typed no-op resetter serve any T.
        return new FactoryPool<T>(new SynchronizedObjectPool<T>(maxPoolSize), factory, (Resetter) EMPTY_RESETTER);
    }

    public interface Poolable {
        StateHolder getStateHolder();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        public abstract void reset(T pToReset);
    }

    // Leaves released instances unchanged.
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object pToReset) {
        }
    };

    public static final class FactoryPool<T> implements ObjectPool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final ObjectPool<T> pool;

        public FactoryPool(ObjectPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // The cast requires each Poolable's state holder to be a
            // StateHolder.DefaultStateHolder; any other holder type throws ClassCastException.
            if (instance instanceof Poolable) {
                ((StateHolder.DefaultStateHolder) ((Poolable) instance).getStateHolder()).isReleased = true;
            }
            resetter.reset(instance);
            // The reset happens before handing the object back, and the backing pool's boolean
            // answer is returned unchanged.
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // When the backing pool hands back null, the factory makes a new instance, and each
            // creation is logged under tag "FactoryPools" if verbose logging is enabled.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clearing isReleased here covers both reused and newly created objects.
            if (result instanceof Poolable) {
                ((StateHolder.DefaultStateHolder) ((Poolable) result).getStateHolder()).isReleased = false;
            }
            return result;
        }
    }
}
