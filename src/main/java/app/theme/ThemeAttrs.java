/*
 * Holds three public constant int arrays of two, three and one elements, shared by static
 * reference.
 */
package app.theme;

/** Styleable attribute id arrays. */
public final class ThemeAttrs {
    public static final int[] SPEED_CARD_ATTRS = {
        2130969349,
        2130969705
    };

    public static final int[] BUTTON_ATTRS = {
        2130969289,
        2130969930,
        2130970151
    };

    public static final int[] BADGE_ATTRS = {
        2130969301
    };
}
