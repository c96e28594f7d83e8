/*
 * An analytics event with one fixed name string, shared through INSTANCE because it holds no other
 * state.
 */
package elrotix;

public final class DisableElroTixDetailsTapEvent extends AnalyticsEvent {

    public static final DisableElroTixDetailsTapEvent INSTANCE = new DisableElroTixDetailsTapEvent();

    public DisableElroTixDetailsTapEvent() {
        super("App Performance Details - Tap - Disable");
    }
}
