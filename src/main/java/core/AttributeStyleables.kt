package core

import com.zenlafen.plume.iguana.R

/** The attribute sets of the app's own views, under the package name the pager imports. */
object AttributeStyleables {
    /** Index 0: whether swiping starts locked. */
    @JvmField
    val LockableViewPager: IntArray = R.styleable.LockableViewPager
}
