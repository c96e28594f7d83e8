/*
 * An analytics event whose only state is its fixed name, with INSTANCE available for reuse.
 */
package elrotix;

public final class ElroTixDetailsScreenViewEvent extends AnalyticsEvent {

    public static final ElroTixDetailsScreenViewEvent INSTANCE = new ElroTixDetailsScreenViewEvent();

    public ElroTixDetailsScreenViewEvent() {
        super("App Performance Details - View - Screen");
    }
}
