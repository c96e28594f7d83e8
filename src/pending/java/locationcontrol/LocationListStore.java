package locationcontrol;

import java.util.Collection;

import com.galdenix.wifi.data.location.model.LocationDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import locationparams.GetLocationParams;
import locationparams.UpdateLocationParams;

import store.Store;

/**
 * Holds the whole collection of locations. Every update, remove and lookup below suspends, so call
 * them from a coroutine.
 */
public interface LocationListStore extends Store<Collection<? extends LocationDataModel>> {

    Object updateLocation(UpdateLocationParams params, Continuation<? super Unit> continuation);

    Object removeLocation(String locationId, Continuation<? super Unit> continuation);

    /**
     * Yields a single LocationDataModel selected by params.
     */
    Object getLocation(GetLocationParams params, Continuation<? super LocationDataModel> continuation);
}
