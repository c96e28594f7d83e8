/*
 * Makes plain page fragments and binds each once its view exists: instantiateItem records the page
 * by position and hands it a callback that lays out the live or history page. The live motion
 * delegate holds the live list only while live mode is on and that page is alive; destroying the
 * page detaches it.
 */
package motionpresentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenlafen.plume.iguana.R
import livemotion.LiveMotionDelegate
import resources.ResourceProvider

/**
 * The motion dialog's three pages: live motion first, then the motion of the last day and week.
 * Live mode off leaves the live page with its notice; a tap on a page asks for fresh data.
 */
class GraphPagerAdapter(
    fragmentManager: FragmentManager,
    private val resourceProvider: ResourceProvider,
    private val liveMotionDelegate: LiveMotionDelegate,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Its order is the page order, so position 0 is the live page, and its size is the page count,
     * 3.
     */
    private val titles = intArrayOf(R.string.motion_tab_live, R.string.motion_tab_day, R.string.motion_tab_week)
    private var liveModeEnabled = false
    private var onRefresh: () -> Unit = {}
    /**
     * Holds only live instances, so setLiveModeEnabled rebinds nothing while the live page is
     * destroyed; the next instantiation uses the stored flag.
     */
    private val pages = HashMap<Int, GraphPageFragment>()

    fun setLiveModeEnabled(enabled: Boolean) {
        liveModeEnabled = enabled
        pages[0]?.view?.let { bindLivePage(it) }
    }

    fun setOnRefresh(refresh: () -> Unit) {
        onRefresh = refresh
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = resourceProvider.getSpannedText(titles[position])

    override fun getItem(position: Int): Fragment = GraphPageFragment()

    /**
     * super returns the fragment already held for a position without calling getItem, so the
     * callback is set here rather than in getItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as GraphPageFragment).also { page ->
            pages[position] = page
            page.onViewReady = { view -> if (position == 0) bindLivePage(view) else bindHistoryPage(view) }
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if (position == 0) liveMotionDelegate.attach(null)
        pages.remove(position)
        super.destroyItem(container, position, item)
    }

    private fun bindLivePage(view: View) {
        val list = view.findViewById<LinearLayout>(R.id.motionPageList)
        view.findViewById<View>(R.id.motionPageNotice).visibility = if (liveModeEnabled) View.GONE else View.VISIBLE
        // takeIf yields null when live mode is off, detaching the delegate before the old rows are
        // removed.
        liveMotionDelegate.attach(list.takeIf { liveModeEnabled })
        if (!liveModeEnabled) list.removeAllViews()
        view.setOnClickListener { onRefresh() }
    }

    private fun bindHistoryPage(view: View) {
        view.findViewById<View>(R.id.motionPageNotice).visibility = View.GONE
        view.setOnClickListener { onRefresh() }
    }

    /** One page of the pager; the adapter binds its view once it is made. */
    class GraphPageFragment : Fragment() {
        /**
         * The setter binds at once if the view already exists, and onViewCreated binds otherwise,
         * so either order of creation ends bound.
         */
        var onViewReady: (View) -> Unit = {}
            set(value) {
                field = value
                view?.let(value)
            }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.motion_graph_page, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            onViewReady(view)
        }
    }
}
