/*
 * Holds an attribute id array and two converter singletons, which are created once when the class
 * is initialized.
 */
package onboarding.ui;

import com.zenlafen.plume.iguana.R;

import converters.FirstConverter;
import converters.SecondConverter;

public final class Styleables {
    public static final FirstConverter converterA;
    public static final SecondConverter converterB;

    /**
     * The last id comes from the androidplot library's R class, and the others come from the app's
     * own R.
     */
    public static final int[] STYLEABLE_ITEMS = {R.attr.icon, R.attr.image, R.attr.isSelected, R.attr.linkTitle, R.attr.selectedStateBackground, R.attr.selectedStateSubtitleTextColor, R.attr.selectedStateTitleTextColor, R.attr.subtitle, com.androidplot.R.attr.title};

    static {
        converterA = new FirstConverter();
        converterB = new SecondConverter();
    }
}
