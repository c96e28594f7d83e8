/*
 * Converts a numeric input into one of the ItemState singletons: 1 through 5 select One through
 * Five, and every other value selects None.
 */
package app.state;

import itemstate.ItemState;
import mapper.InternetServicePresentationMapper;

public final class IntToStateMapper extends InternetServicePresentationMapper {

    @Override
    public final Object map(Object input) {
        /* By default set to None */
        switch (((Number) input).intValue()) {
            case 1:
                return ItemState.One.INSTANCE;
            case 2:
                return ItemState.Two.INSTANCE;
            case 3:
                return ItemState.Three.INSTANCE;
            case 4:
                return ItemState.Four.INSTANCE;
            case 5:
                return ItemState.Five.INSTANCE;
            case 0:
            default:
                return ItemState.None.INSTANCE;
        }
    }

}
