/*
 * Builds its one page by hand instead of through a fragment. instantiateItem inflates a TextView,
 * writes one line per app usage into it and adds it to the container. destroyItem removes that
 * same view again.
 */
package x00

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import appstats.AppStatsModel
import com.zenlafen.plume.iguana.R

/** The app time view's page: the apps used, busiest first, each with its time ("Video · 1 h 05 min"). */
class AppTimePagerAdapter(
    @Suppress("UNUSED_PARAMETER") fragmentManager: FragmentManager,
    private val context: Context,
    private val appStats: AppStatsModel,
) : PagerAdapter() {

    override fun getCount() = 1

    override fun getPageTitle(position: Int): CharSequence = context.getString(R.string.app_time_top_apps)

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.page_device_consumption, container, false) as TextView
        page.text = appStats.appUsages.joinToString("\n") {
            // Seconds split into whole hours and leftover minutes: 3900 s gives 3900 / 3600 = 1
            // hour and 3900 % 3600 / 60 = 5 minutes.
            context.getString(R.string.app_time_usage, it.title, it.timeSeconds / 3600, it.timeSeconds % 3600 / 60)
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
