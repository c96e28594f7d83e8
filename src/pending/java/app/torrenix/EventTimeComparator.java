/*
 * Orders SecurityEvent objects by timestamp: each timestamp is placed in the injected mapper's
 * time zone, and the getValue() results are compared in ascending order with compareValues, which
 * puts nulls first.
 */
package app.torrenix;

import com.galdenix.residential.ui.torrenix.mapper.TorreNixEventsSummaryPresentationToGraphMapper;

import java.util.Comparator;

import app.datetime.DateTimes;
import app.security.SecurityEvent;

import kotlin.comparisons.ComparisonsKt;

public final class EventTimeComparator<T> implements Comparator {
    public final TorreNixEventsSummaryPresentationToGraphMapper mapper;

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(DateTimes.atZone(((SecurityEvent) first).timestamp, this.mapper.getTimeZone()).getValue(), DateTimes.atZone(((SecurityEvent) second).timestamp, this.mapper.getTimeZone()).getValue());
    }

    public EventTimeComparator(TorreNixEventsSummaryPresentationToGraphMapper torreNixEventsSummaryPresentationToGraphMapper) {
        this.mapper = torreNixEventsSummaryPresentationToGraphMapper;
    }
}
