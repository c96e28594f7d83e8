package cl0

import android.view.View
import android.view.ViewGroup
import com.zenlafen.plume.iguana.R

/**
 * [activities.ContentActivity] under the member names the reservations list uses:
 * [createContentView] makes the content, [loadReservations] loads it (through [loadData]),
 * [onReservationsLoaded] shows it and [showReservations] fills it.
 */
abstract class BaseContentActivity : activities.ContentActivity<Any?>() {

    abstract fun createContentView(container: ViewGroup): View

    abstract fun loadReservations()

    abstract fun showReservations(v: View, models: Any?)

    final override fun createView(root: ViewGroup): View = createContentView(root)

    override fun loadData() = loadReservations()

    final override fun onContentLoaded(content: View, items: Any?) = showReservations(content, items)

    fun onReservationsLoaded(items: Any?) = showItems(items)

    /** The toolbar's shadow, while the content is scrolled away from the top. */
    fun showToolbarShadow() {
        findViewById<View>(R.id.toolbar)?.elevation = resources.getDimension(R.dimen.toolbar_elevation)
    }
}
