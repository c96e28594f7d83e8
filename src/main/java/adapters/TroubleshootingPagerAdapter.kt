/*
 * Serves a fixed list of troubleshooting fragments to a ViewPager, with only the page on screen
 * resumed.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Pages through troubleshooting steps, one fragment a page, with optional page titles. */
@Suppress("DEPRECATION")
class TroubleshootingPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>? = null,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * A missing title list, or a position beyond its end, gives no title (null).
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
