/*
 * newInstance stores the title, text and position in the fragment's arguments. onViewCreated reads
 * the title and text back into the page's two text views.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R

/** One page of the welcome pager, its title over its text. */
class PageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_boarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was made without arguments, that is, not through newInstance.
        val args = requireArguments()
        // A missing key yields null, which shows as empty text.
        view.findViewById<TextView>(R.id.boardingPageTitle).text = args.getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.boardingPageText).text = args.getString(ARG_TEXT)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_TEXT = "text"
        private const val ARG_POSITION = "position"

        /** The page at [position], showing [title] and [text]. */
        @JvmStatic
        fun newInstance(title: String, text: String, position: Int): PageFragment = PageFragment().apply {
            // The arguments bundle survives the fragment being recreated, so the page keeps its
            // text.
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_TEXT, text)
                putInt(ARG_POSITION, position)
            }
        }
    }
}
