package styleable

import com.zenlafen.plume.iguana.R

/** The attribute sets that the app's own views read from their layouts. */
object AttributeStyleables {
    /** Indices: 0 icon, 1 icon padding, 2 separator, 3 title. */
    @JvmField
    val NavMenuItem: IntArray = R.styleable.NavMenuItem

    /** Indices: 0 icon, 1 title, 2 title colour. */
    @JvmField
    val DeviceBottomSheetElementView: IntArray = R.styleable.DeviceBottomSheetElementView
}
