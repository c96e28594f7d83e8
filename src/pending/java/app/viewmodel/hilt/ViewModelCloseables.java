/*
 * Collects cleared listeners for one ViewModel and notifies each of them when closeAll runs.
 */
package app.viewmodel.hilt;

import android.os.Looper;

import androidx.activity.n_2;

import listeners.ClearedListener;

import retained.ClearableScope;
import retained.ViewModelClearScope;

import java.util.HashSet;

public final class ViewModelCloseables implements ClearableScope, ViewModelClearScope {

    public final HashSet closeables;

    /**
     * closeAll may run only on the main thread. The main looper's thread is cached in n_2.a, and a
     * call from any other thread throws IllegalStateException before any listener runs.
     */
    public final void closeAll() {
        // Remember the main thread the first time it is needed.
        if (n_2.a == null) {
            n_2.a = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != n_2.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // HashSet iteration order is unspecified, so listeners fire in no guaranteed order, and
        // the set is not emptied after notifying.
        for (ClearedListener listener : (HashSet<ClearedListener>) closeables) {
            listener.onCleared();
        }
    }

    public ViewModelCloseables() {
        this.closeables = new HashSet<>();
    }

}
