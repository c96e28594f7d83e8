/*
 * Sorts RankedEntry objects from highest rank to lowest by passing b's rank before a's to
 * compareValues.
 */
package app.provider;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ranking.RankedEntry;

public final class DescendingRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((RankedEntry) b).rank, ((RankedEntry) a).rank);
    }
}
