/*
 * Holds public static int arrays, each a set of attribute resource ids for one kind of custom
 * view, built from the app's R, from com.androidplot.R and, in a few sets, bare integer literals
 * placed first. Apart from those leading literals, each set runs in attribute name order. The
 * class is also a singleton DeviceSupplier whose getIntValue returns the result of an external
 * call chain as a boxed int, and that method never touches the arrays.
 */
package viewattributes;

import com.androidplot.R;
import com.google.android.gms.internal.measurement.v_2;

import logging.DeviceSupplier;
import logging.LogBackend;
import logging.LogRegistry;

/**
 * An entry's position in its array is its index within the set, so inserting or moving an id
 * shifts every later index. In TOOLBAR, for example, title sits at index 14 of 20 entries and
 * would move to 15 if one id were added before it.
 */
public final class AttributeStyles implements DeviceSupplier {
    // Attribute sets read by the app's custom views.
    public static final int[] TOOLBAR = {R.attr.backgroundColor, com.zenlafen.plume.iguana.R.attr.isActionEnabled,
            com.zenlafen.plume.iguana.R.attr.navigation_button_icon,
            com.zenlafen.plume.iguana.R.attr.navigation_button_icon_color,
            com.zenlafen.plume.iguana.R.attr.overflow_menu_button_color,
            com.zenlafen.plume.iguana.R.attr.overflow_menu_button_icon,
            com.zenlafen.plume.iguana.R.attr.save_button_title,
            com.zenlafen.plume.iguana.R.attr.save_button_title_color, com.zenlafen.plume.iguana.R.attr.shadow,
            com.zenlafen.plume.iguana.R.attr.show_add_button, com.zenlafen.plume.iguana.R.attr.show_bottom_border,
            com.zenlafen.plume.iguana.R.attr.show_navigation_button,
            com.zenlafen.plume.iguana.R.attr.show_overflow_menu_button,
            com.zenlafen.plume.iguana.R.attr.show_save_button, R.attr.title,
            com.zenlafen.plume.iguana.R.attr.title_auto_max_size,
            com.zenlafen.plume.iguana.R.attr.title_auto_min_size,
            com.zenlafen.plume.iguana.R.attr.title_auto_size_step_granularity,
            com.zenlafen.plume.iguana.R.attr.title_color, com.zenlafen.plume.iguana.R.attr.title_icon};
    /**
     * Eight entries: one bare literal at index 0, then app ids, with title and titleTextColor
     * taken from com.androidplot.R. The same literal appears again at index 2 of INPUT_FIELD.
     */
    public static final int[] CHECKABLE_ITEM = {16843296, com.zenlafen.plume.iguana.R.attr.icon,
            com.zenlafen.plume.iguana.R.attr.isChecked, com.zenlafen.plume.iguana.R.attr.limitSubtitleToOneLine,
            com.zenlafen.plume.iguana.R.attr.subtitle, com.zenlafen.plume.iguana.R.attr.subtitlePlaceholderText,
            R.attr.title, R.attr.titleTextColor};
    /**
     * Ten entries. Both max and maxProgress are listed, at indexes 1 and 3, and backgroundColor
     * comes from com.androidplot.R.
     */
    public static final int[] ARC_PROGRESS = {R.attr.backgroundColor, com.zenlafen.plume.iguana.R.attr.max,
            com.zenlafen.plume.iguana.R.attr.maxAngle, com.zenlafen.plume.iguana.R.attr.maxProgress,
            com.zenlafen.plume.iguana.R.attr.progress, com.zenlafen.plume.iguana.R.attr.progressColor,
            com.zenlafen.plume.iguana.R.attr.progressWidth, com.zenlafen.plume.iguana.R.attr.roundedCorner,
            com.zenlafen.plume.iguana.R.attr.startAngle, com.zenlafen.plume.iguana.R.attr.textColor};
    /**
     * Five entries, with title last at index 4, taken from com.androidplot.R.
     */
    public static final int[] APP_BAR = {com.zenlafen.plume.iguana.R.attr.actionIcon,
            com.zenlafen.plume.iguana.R.attr.barHeight,
            com.zenlafen.plume.iguana.R.attr.logoIconScaleAnimationEnabled,
            com.zenlafen.plume.iguana.R.attr.navigationIcon, R.attr.title};
    /**
     * A single-entry set, so its one attribute is always at index 0. TITLE_STYLE,
     * SPRING_BOTTOM_MARGIN and MENU have the same shape.
     */
    public static final int[] CONCATENATED_TEXT = {com.zenlafen.plume.iguana.R.attr.concatenate};
    public static final int[] TITLE_STYLE = {com.zenlafen.plume.iguana.R.attr.titleStyle};
    /**
     * Seven entries, all from the app's R, ending with titleTextAllCaps at index 6.
     */
    public static final int[] ARROW_LABEL = {com.zenlafen.plume.iguana.R.attr.arrowColor,
            com.zenlafen.plume.iguana.R.attr.backgroundRadius, com.zenlafen.plume.iguana.R.attr.backgroundSrc,
            com.zenlafen.plume.iguana.R.attr.hasTitle, com.zenlafen.plume.iguana.R.attr.singleLine,
            com.zenlafen.plume.iguana.R.attr.textColor, com.zenlafen.plume.iguana.R.attr.titleTextAllCaps};
    /**
     * Two entries: description at index 0 and title at index 1, from com.androidplot.R.
     */
    public static final int[] TITLE_DESCRIPTION = {com.zenlafen.plume.iguana.R.attr.description, R.attr.title};
    /**
     * Twenty-one entries. Three bare literals occupy indexes 0 to 2, so the first app id,
     * always_show_input_action, is at index 3 and prefix_textAppearance is last at 20.
     */
    public static final int[] INPUT_FIELD = {16842981, 16843088, 16843296,
            com.zenlafen.plume.iguana.R.attr.always_show_input_action,
            com.zenlafen.plume.iguana.R.attr.hint_text_color, com.zenlafen.plume.iguana.R.attr.input_action,
            com.zenlafen.plume.iguana.R.attr.input_action_icon_inactive,
            com.zenlafen.plume.iguana.R.attr.input_action_tint, com.zenlafen.plume.iguana.R.attr.input_background,
            com.zenlafen.plume.iguana.R.attr.input_background_tint,
            com.zenlafen.plume.iguana.R.attr.input_error_singleLine, com.zenlafen.plume.iguana.R.attr.input_icon,
            com.zenlafen.plume.iguana.R.attr.input_icon_size, com.zenlafen.plume.iguana.R.attr.input_icon_tint,
            com.zenlafen.plume.iguana.R.attr.input_maximumCharacters,
            com.zenlafen.plume.iguana.R.attr.input_minimumCharacters,
            com.zenlafen.plume.iguana.R.attr.input_show_text_action,
            com.zenlafen.plume.iguana.R.attr.input_textAppearance, com.zenlafen.plume.iguana.R.attr.input_text_color,
            com.zenlafen.plume.iguana.R.attr.input_validation, com.zenlafen.plume.iguana.R.attr.prefix_textAppearance};
    /**
     * Ten entries, all app ids, with swipeAlpha last at index 9.
     */
    public static final int[] SWIPE_ITEM = {com.zenlafen.plume.iguana.R.attr.leftSwipeEnabled,
            com.zenlafen.plume.iguana.R.attr.moveEnabled, com.zenlafen.plume.iguana.R.attr.rightButtonBackgroundColor,
            com.zenlafen.plume.iguana.R.attr.rightButtonColor, com.zenlafen.plume.iguana.R.attr.rightButtonFont,
            com.zenlafen.plume.iguana.R.attr.rightButtonText, com.zenlafen.plume.iguana.R.attr.rightButtonTextMargin,
            com.zenlafen.plume.iguana.R.attr.rightButtonTextSize, com.zenlafen.plume.iguana.R.attr.rightSwipeEnabled,
            com.zenlafen.plume.iguana.R.attr.swipeAlpha};
    /**
     * Seven entries: a bare literal at index 0, then six app ids running from buttonText to
     * showProgress.
     */
    public static final int[] LOADING_BUTTON = {16842927, com.zenlafen.plume.iguana.R.attr.buttonText,
            com.zenlafen.plume.iguana.R.attr.iconDrawable, com.zenlafen.plume.iguana.R.attr.loadingIconGravity,
            com.zenlafen.plume.iguana.R.attr.loadingWithoutText,
            com.zenlafen.plume.iguana.R.attr.progressIndicatorColor, com.zenlafen.plume.iguana.R.attr.showProgress};
    public static final int[] SPRING_BOTTOM_MARGIN = {com.zenlafen.plume.iguana.R.attr.spring_bottom_margin};
    /**
     * Five popup card entries, app ids only, with popup_card_sub_header_text last at index 4.
     */
    public static final int[] POPUP_CARD = {com.zenlafen.plume.iguana.R.attr.popup_card_action_primary_text,
            com.zenlafen.plume.iguana.R.attr.popup_card_action_secondary_text,
            com.zenlafen.plume.iguana.R.attr.popup_card_header_text,
            com.zenlafen.plume.iguana.R.attr.popup_card_middle_drawable,
            com.zenlafen.plume.iguana.R.attr.popup_card_sub_header_text};
    /**
     * Nine entries: a bare literal at index 0, title and titleTextColor from com.androidplot.R at
     * 6 and 7, and titleTopMargin last at 8.
     */
    public static final int[] DESCRIPTION_HEADER = {16842964, com.zenlafen.plume.iguana.R.attr.autoSizeTitle,
            com.zenlafen.plume.iguana.R.attr.description,
            com.zenlafen.plume.iguana.R.attr.descriptionLineSpacingExtra,
            com.zenlafen.plume.iguana.R.attr.descriptionTextColor, com.zenlafen.plume.iguana.R.attr.substring,
            R.attr.title, R.attr.titleTextColor, com.zenlafen.plume.iguana.R.attr.titleTopMargin};
    /**
     * Four entries: iconHeight, iconSrc, iconWidth and pulseBgColor at indexes 0 to 3.
     */
    public static final int[] PULSE_ICON = {com.zenlafen.plume.iguana.R.attr.iconHeight,
            com.zenlafen.plume.iguana.R.attr.iconSrc, com.zenlafen.plume.iguana.R.attr.iconWidth,
            com.zenlafen.plume.iguana.R.attr.pulseBgColor};
    public static final int[] MENU = {com.zenlafen.plume.iguana.R.attr.menu};
    /**
     * Holds the same four ids in the same order as SEQUENTIAL_ANIMATION_HELPER, so an index that
     * is valid for one is valid for the other.
     */
    public static final int[] CHILD_ANIMATION_HELPER = {com.zenlafen.plume.iguana.R.attr.animated_referenced_ids,
            com.zenlafen.plume.iguana.R.attr.animationDelayPercentage,
            com.zenlafen.plume.iguana.R.attr.animationDurationPerChildMillis,
            com.zenlafen.plume.iguana.R.attr.animator};
    /**
     * Three entries, matching SEQUENTIAL_ANIMATION and GROUP_ANIMATION id for id.
     */
    public static final int[] CHILD_ANIMATION = {com.zenlafen.plume.iguana.R.attr.animationDurationMillis,
            com.zenlafen.plume.iguana.R.attr.animationEnabled, com.zenlafen.plume.iguana.R.attr.animationStartMillis};
    public static final int[] SEQUENTIAL_ANIMATION_HELPER = {com.zenlafen.plume.iguana.R.attr.animated_referenced_ids,
            com.zenlafen.plume.iguana.R.attr.animationDelayPercentage,
            com.zenlafen.plume.iguana.R.attr.animationDurationPerChildMillis,
            com.zenlafen.plume.iguana.R.attr.animator};
    public static final int[] SEQUENTIAL_ANIMATION = {com.zenlafen.plume.iguana.R.attr.animationDurationMillis,
            com.zenlafen.plume.iguana.R.attr.animationEnabled, com.zenlafen.plume.iguana.R.attr.animationStartMillis};
    /**
     * Differs from the other two helper sets at index 2, which holds animationDurationMillis where
     * they hold animationDurationPerChildMillis.
     */
    public static final int[] GROUP_ANIMATION_HELPER = {com.zenlafen.plume.iguana.R.attr.animated_referenced_ids,
            com.zenlafen.plume.iguana.R.attr.animationDelayPercentage,
            com.zenlafen.plume.iguana.R.attr.animationDurationMillis, com.zenlafen.plume.iguana.R.attr.animator};
    public static final int[] GROUP_ANIMATION = {com.zenlafen.plume.iguana.R.attr.animationDurationMillis,
            com.zenlafen.plume.iguana.R.attr.animationEnabled, com.zenlafen.plume.iguana.R.attr.animationStartMillis};
    /**
     * Seven entries, with card_sub_header_text at index 5 and card_sub_header_text_singleLine last
     * at 6.
     */
    public static final int[] INFO_CARD = {com.zenlafen.plume.iguana.R.attr.card_header_text,
            com.zenlafen.plume.iguana.R.attr.card_left_circle_ordinal,
            com.zenlafen.plume.iguana.R.attr.card_left_drawable, com.zenlafen.plume.iguana.R.attr.card_right_drawable,
            com.zenlafen.plume.iguana.R.attr.card_right_drawable_isVisible,
            com.zenlafen.plume.iguana.R.attr.card_sub_header_text,
            com.zenlafen.plume.iguana.R.attr.card_sub_header_text_singleLine};
    /**
     * The shared instance for callers that need this class as a DeviceSupplier. The arrays are
     * static and need no instance.
     */
    public static final AttributeStyles INSTANCE = new AttributeStyles();

    @Override // logging.DeviceSupplier
    public Object getIntValue() {
        // The backend is read but not used further.
        LogBackend backend = LogRegistry.backend;
        // The chain's result is cast to int. Returning it from a method typed Object boxes it into
        // an Integer, so a caller needs an Integer cast to read it as a number.
        return (int) v_2.c.x().y();
    }
}
