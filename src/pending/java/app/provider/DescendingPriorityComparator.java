/*
 * Puts RankedEntry objects in descending rank order, because b's rank is compared against a's.
 */
package app.provider;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ranking.RankedEntry;

public final class DescendingPriorityComparator<T> implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return ComparisonsKt.compareValues(((RankedEntry) b).rank, ((RankedEntry) a).rank);
  }
}
