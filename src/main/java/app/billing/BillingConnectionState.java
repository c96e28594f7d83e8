/*
 * Reports whether billing is connected and accepts listeners for connection changes.
 */
package app.billing;

import kotlin.jvm.functions.Function1;

public interface BillingConnectionState {
    void addConnectionListener(Function1 listener);

    boolean isConnected();
}
