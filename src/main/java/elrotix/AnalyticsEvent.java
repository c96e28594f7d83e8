/*
 * Base for analytics events that carry only a fixed name, set once through the subclass
 * constructor, and that report the default tracker from TrackableEvent.Defaults.
 */
package elrotix;

import analytics.TrackableEvent;
import tracking.AnalyticsParams;

public abstract class AnalyticsEvent implements TrackableEvent {

    public final String name;

    public AnalyticsEvent(String str) {
        this.name = str;
    }

    @Override // analytics.TrackableEvent
    public final String getName() {
        return this.name;
    }

    @Override // analytics.TrackableEvent
    public AnalyticsParams getTracker() {
        return TrackableEvent.Defaults.defaultTracker();
    }
}
