package styleable

import com.zenlafen.plume.iguana.R

/** The attribute sets that the app's own views read from their layouts. */
object AttributeStyleables {
    /** Indices: 0 icon, 1 icon padding, 2 separator, 3 title. */
    @JvmField
    val NavMenuItem: IntArray = R.styleable.NavMenuItem

    /** Index 0: the HTML text. */
    @JvmField
    val HtmlTextView: IntArray = R.styleable.HtmlTextView

    /** Index 0: the id of the app bar whose offset the sheet follows. */
    @JvmField
    val BottomSheetCoordinatorLayout: IntArray = R.styleable.BottomSheetCoordinatorLayout

    /** Indices: 0 organization type, 1 title. */
    @JvmField
    val SignInHeader: IntArray = R.styleable.SignInHeader

    /** Indices: 0 icon, 1 title, 2 title colour. */
    @JvmField
    val DeviceBottomSheetElementView: IntArray = R.styleable.DeviceBottomSheetElementView

    /** Indices: 0 checked colour, 1 checked icon, 2 icon top margin, 3 icon, 4 checked, 5 title, 6 unchecked colour. */
    @JvmField
    val IconTitleAndCheckboxMenuItem: IntArray = R.styleable.IconTitleAndCheckboxMenuItem

    /** Indices: 0 description, 1 icon, 2 separator, 3 status, 4 title decoration, 5 title. */
    @JvmField
    val IconTitleAndDescMenuItem: IntArray = R.styleable.IconTitleAndDescMenuItem

    /** Indices: 0 icon, 1 title. */
    @JvmField
    val IconTitleAndSpinnerMenuItem: IntArray = R.styleable.IconTitleAndSpinnerMenuItem

    /**
     * Indices: 0 icon padding right, 1 hint, 2 password toggle, 3 key icon, 4 key
     * icon start margin, 5 default password, 6 text colour, 7 text size.
     */
    @JvmField
    val PasswordStrengthEditText: IntArray = R.styleable.PasswordStrengthEditText

    /** Index 0, whether "already expired" shows when no time-out runs. */
    @JvmField
    val TimeoutWidget: IntArray = R.styleable.TimeoutWidget
}
