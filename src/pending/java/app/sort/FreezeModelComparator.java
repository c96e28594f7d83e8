/*
 * Orders FreezeModel objects by their sortKey field through Kotlin's compareValues, which places
 * null keys before non-null ones.
 */
package app.sort;

import java.util.Comparator;

import com.galdenix.wifi.ui.freeze.model.FreezeModel;

import kotlin.comparisons.ComparisonsKt;

public final class FreezeModelComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((FreezeModel) first).sortKey, ((FreezeModel) second).sortKey);
    }

}
