/*
 * Orders OrderedItem objects by their order field using Kotlin's compareValues.
 */
package app.sort;

import java.util.Comparator;

import items.OrderedItem;
import kotlin.comparisons.ComparisonsKt;

public final class ValueOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to OrderedItem, so other types raise ClassCastException.
        // compareValues places a null order before any non-null one.
        return ComparisonsKt.compareValues(((OrderedItem) first).order, ((OrderedItem) second).order);
    }

}
