/*
 * Builds the three pages of a device's data use in a ViewPager. Each page is a TextView that names
 * its period and shows the download and upload. setBandwidth stores the figures and asks the pager
 * to rebuild, and each page reads them again when it is made.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.zenlafen.plume.domain.entity.device.Bandwidth
import com.zenlafen.plume.domain.entity.device.ConsumptionPeriod
import com.zenlafen.plume.iguana.R

/** The device's data use: a page each for the day, the week and the month, download and upload. */
class DeviceDataConsumptionPageAdapter(
    @Suppress("UNUSED_PARAMETER") fragmentManager: FragmentManager,
    private val context: Context,
) : PagerAdapter() {

    private var bandwidth: Bandwidth? = null

    fun setBandwidth(bandwidth: Bandwidth) {
        this.bandwidth = bandwidth
        notifyDataSetChanged()
    }

    /** The page's name for analytics: "24 Hours", "7 Days", "30 Days". */
    fun timeViewName(position: Int): String = TIME_VIEWS[position]

    override fun getCount() = TIME_VIEWS.size

    override fun getPageTitle(position: Int): CharSequence = TIME_VIEWS[position]

    override fun isViewFromObject(view: View, item: Any) = view === item

    /**
     * Returning POSITION_NONE for every page makes the notifyDataSetChanged call in setBandwidth
     * rebuild all pages, so they show the new figures.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.page_device_consumption, container, false) as TextView
        // Position 0 is the day, 1 is the week, and any other position is the month. Before
        // setBandwidth is called the period is null, so the page shows zero amounts.
        val period = when (position) {
            0 -> bandwidth?.daily
            1 -> bandwidth?.weekly
            else -> bandwidth?.monthly
        }
        page.text = context.getString(R.string.device_consumption_page, TIME_VIEWS[position], format(period?.download, period?.downloadUnits), format(period?.upload, period?.uploadUnits))
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    /**
     * Formats one decimal followed by the unit's enum name, so an amount of 2.46 gives "2.5" then
     * the name. A null amount gives 0.0, and a null unit gives an empty name.
     */
    private fun format(amount: Float?, unit: ConsumptionPeriod.DataUnit?) = "%.1f %s".format(amount ?: 0f, unit?.name ?: "")

    private companion object {
        val TIME_VIEWS = listOf("24 Hours", "7 Days", "30 Days")
    }
}
