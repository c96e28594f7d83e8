/*
 * Builds the renewal screen's pages from two string arrays, read once at construction. Page i gets
 * title i and description i, passed through the fragment's arguments. Only the current page is
 * resumed.
 */
package membershiprenewal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenlafen.plume.iguana.R

/**
 * The pages of the membership renewal screen, one for each thing that the membership keeps going:
 * a title and a description from the string arrays.
 */
class MembershipPagerAdapter(fragmentManager: FragmentManager, context: Context) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles: Array<String> = context.resources.getStringArray(R.array.membership_renewal_page_titles)
    private val descriptions: Array<String> = context.resources.getStringArray(R.array.membership_renewal_page_descriptions)

    /**
     * The count follows the titles, so the descriptions array must be at least as long; otherwise
     * getItem throws for the last pages.
     */
    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment =
        MembershipPageFragment().apply {
            // The text goes into the arguments rather than into fields, so the fragment manager
            // can recreate the page with its text.
            arguments = bundleOf(KEY_TITLE to titles[position], KEY_DESCRIPTION to descriptions[position])
        }

    /** One page: its title over its description. */
    class MembershipPageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.item_membership_renewal_page, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // requireArguments throws if the page was created without arguments.
            view.findViewById<TextView>(R.id.membership_renewal_page_title).text = requireArguments().getString(KEY_TITLE)
            view.findViewById<TextView>(R.id.membership_renewal_page_description).text =
                requireArguments().getString(KEY_DESCRIPTION)
        }
    }

    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_DESCRIPTION = "description"
    }
}
