package locationcontrol;

import com.galdenix.wifi.data.location.model.LocationDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.DataResult;

import store.Store;

public interface LocationControlStore extends Store<LocationDataModel> {

    boolean isLocationEnabled();

    /**
     * The Continuation parameter and Object return mark a Kotlin suspend function. Call it from a
     * coroutine.
     */
    Object renameLocation(String name, Continuation<? super Unit> continuation);

    void setControlModeUpdated(boolean updated);

    boolean isControlModeUpdated();

    /**
     * This fetch suspends, unlike isLocationEnabled, which answers synchronously.
     */
    Object fetchLocationEnabled(Continuation<? super DataResult<Boolean>> continuation);

    boolean isLocationAvailable();

}
