package tokenrefresh;

import kotlinx.coroutines.sync.MutexImpl;

import locks.MutexFactory;

public final class Mutexes {

    /**
     * One process-wide mutex shared by all callers. The cast assumes the factory returns a
     * MutexImpl.
     */
    public static final MutexImpl mutex = (MutexImpl) MutexFactory.create();
}
