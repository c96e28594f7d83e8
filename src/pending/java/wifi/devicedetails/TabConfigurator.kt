/*
 * Gives each tab that TabLayoutMediator creates a custom view showing the title and subtitle of
 * the typingTabs entry at the same position. It then raises the TabLayout's height to fit the
 * tallest tab view configured so far. Tabs are configured one at a time, so the height can only
 * grow as more tabs are added.
 */
package wifi.devicedetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment
import com.zenlafen.plume.iguana.R

class TabConfigurator(
    private val fragment: UpdateDeviceDetailsFragment,
    private val tabLayout: TabLayout
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflates the tab layout, so customView below is that view.
        tab.setCustomView(R.layout.item_device_typing_tab)
        tab.customView?.let {
            val typingTitle: TextView = it.findViewById(R.id.device_typing_tab_title)
            // The position indexes typingTabs directly, so the list needs more than position
            // entries or this throws IndexOutOfBoundsException.
            typingTitle.text = fragment.formData.typingTabs[position].title
            typingTitle.setTextColor(
                ResourcesCompat.getColor(
                    fragment.resources,
                    R.color.still_800,
                    fragment.requireContext().theme
                )
            )

            val typingSubtitle: TextView = it.findViewById(R.id.device_typing_tab_subtitle)
            val subtitle = fragment.formData.typingTabs[position].subtitle.text
            // A blank or whitespace-only subtitle, such as "" or "  ", is shown as "--".
            typingSubtitle.text =
                if (subtitle.isBlank()) "--" else subtitle
            typingSubtitle.setTextColor(
                ResourcesCompat.getColor(
                    fragment.resources,
                    R.color.secondary,
                    fragment.requireContext().theme
                )
            )

            // Measuring with UNSPECIFIED in both directions fills measuredHeight with the view's
            // natural height before it is laid out.
            it.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val params: ViewGroup.LayoutParams = tabLayout.layoutParams
            // Keeps the larger value. For example, 120 and a 150 tab give 150, and a later 130 tab
            // leaves 150. A WRAP_CONTENT (-2) or MATCH_PARENT (-1) height is replaced by any
            // measured height.
            params.height = maxOf(
                params.height,
                tab.customView?.measuredHeight ?: 0
            )
            // Reassigning layoutParams triggers a new layout, which changing the height field
            // alone does not.
            tabLayout.layoutParams = params
        }
    }
}
