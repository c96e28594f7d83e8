/*
 * Holds one shared coroutine Mutex, created unlocked. It is not reentrant, so locking it again
 * while already holding it suspends forever.
 */
package tokenrefresh;

import kotlinx.coroutines.sync.MutexImpl;

import kotlinx.coroutines.sync.MutexKt;

public final class Mutexes {

    public static final MutexImpl mutex = (MutexImpl) MutexKt.Mutex(false);
}
