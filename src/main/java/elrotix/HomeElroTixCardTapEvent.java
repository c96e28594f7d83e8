/*
 * An analytics event with a constant name and no other fields, exposed as a shared INSTANCE.
 */
package elrotix;

public final class HomeElroTixCardTapEvent extends AnalyticsEvent {

    public static final HomeElroTixCardTapEvent INSTANCE = new HomeElroTixCardTapEvent();

    public HomeElroTixCardTapEvent() {
        super("Home - Tap - App Performance Card");
    }
}
