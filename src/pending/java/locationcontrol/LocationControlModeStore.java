/*
 * Store of the control mode with a synchronous enabled check. clearControlMode is a Kotlin suspend
 * function seen from Java: it takes a Continuation and returns either Unit or the
 * coroutine-suspended marker.
 */
package locationcontrol;

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import store.Store;

public interface LocationControlModeStore extends Store<LocationControlModeDataModel> {

    boolean isControlModeEnabled();

    Object clearControlMode(Continuation<? super Unit> continuation);
}
