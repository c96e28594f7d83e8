package analytics;

import java.util.Map;

import tracking.AnalyticsParams;

/**
 * An analytics event that names itself and the parameters it is reported with; the app's
 * reporter reads its name and the tracker's properties.
 */
public interface TrackableEvent extends app.analytics.AnalyticsEvent {

    String getName();

    AnalyticsParams getTracker();

    @Override
    default Map<String, Object> getProperties() {
        return getTracker().getProperties();
    }

    final class Defaults {

        private Defaults() {
        }

        /** Reports the event by its name alone, with no properties. */
        public static AnalyticsParams defaultTracker() {
            return new AnalyticsParams(java.util.Collections.emptyMap());
        }
    }
}
