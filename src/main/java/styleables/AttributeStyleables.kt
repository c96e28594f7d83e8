package styleables

import com.zenlafen.plume.iguana.R

/** The attribute sets of the app's own views, under the package name the overlay imports. */
object AttributeStyleables {
    /** Indices: 0 dismiss icon, 1 its tint, 2 icon, 3 info icon, 4 its tint, 5 title. */
    @JvmField
    val OverlayIconTitleInfoAndDismiss: IntArray = R.styleable.OverlayIconTitleInfoAndDismiss

    /** Indices 0 blur radius, 1 tint alpha, 2 tint colour, 3 blur when attached. */
    @JvmField
    val BlurredConstraintLayout: IntArray = R.styleable.BlurredConstraintLayout

    /**
     * Indices 0 angle, 1 animation duration, 2 auto start, 3 colour, 4 gradient
     * centre colour width, 5 mask width.
     */
    @JvmField
    val PlumeShimmerLayout: IntArray = R.styleable.PlumeShimmerLayout

    /** Indices 0 the logo, 1 the secondary (default) logo. */
    @JvmField
    val LogoView: IntArray = R.styleable.LogoView
}
