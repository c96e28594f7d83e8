package widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zenlafen.plume.domain.entity.node.LeafToRoot

/** A tap on a row of an expandable list: the row and the id of what it shows. */
fun interface ChildClickListener {
    fun onChildClick(v: View, leafId: String)
}

/** Told when an expandable list has finished opening or closing; [collapsed] is its state then. */
fun interface ExpansionListener {
    fun notifyExpansion(collapsed: Boolean)
}

/**
 * A vertical list of a path's rows that opens and closes with an animation. Screens bind it and
 * toggle it; the list itself builds its rows and runs its animations: [createChildren],
 * [animateOpen] (the first reveal, two rows with the rest summed up), [animateReopen] (all rows)
 * and [animateClose] (back to two rows). [isCollapsed] is true while every row shows.
 */
abstract class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    abstract fun createChildren(leafToRoots: List<LeafToRoot>, forLabel: String)
    abstract fun isCollapsed(): Boolean
    abstract fun animateOpen()
    abstract fun animateClose()
    abstract fun animateReopen()

    /** Shows the path [leafToRoots]; the first row is labelled [forLabel]. */
    fun bind(leafToRoots: List<LeafToRoot>?, forLabel: String) = createChildren(leafToRoots.orEmpty(), forLabel)

    /** True while every row of the path shows. */
    fun isExpanded(): Boolean = isCollapsed()

    /** Shows every row. */
    fun expand() = animateReopen()

    /** Back to the first two rows, the second summing up the rest. */
    fun collapse() = animateClose()

    /** The first reveal of the path. */
    fun animateExpand() = animateOpen()

    /** True when [leafToRoots] differs from the rows shown. */
    abstract fun hasChanged(leafToRoots: List<LeafToRoot>?): Boolean

    /** The name the pod details use for [hasChanged]. */
    fun isDifferent(leafToRoots: List<LeafToRoot>): Boolean = hasChanged(leafToRoots)

    /** Shows the path [leafToRoots], its first row labelled [link]. */
    fun setData(leafToRoots: List<LeafToRoot>, link: String) = createChildren(leafToRoots, link)

    /** The first reveal of the path, as [animateExpand]. */
    fun showAnimation() = animateOpen()

    /** Hides the path. */
    fun hide() {
        visibility = View.GONE
    }

    /** Drops the rows, so the next path is shown anew. */
    fun reset() = createChildren(emptyList(), "")
}
