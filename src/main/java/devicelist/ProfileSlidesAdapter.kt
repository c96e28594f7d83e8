/*
 * Serves a fixed list of fragments to a pager; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * page on screen is resumed.
 */
package devicelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The person's profile pictures, one page each. */
@Suppress("DEPRECATION")
class ProfileSlidesAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<Fragment>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size
}
