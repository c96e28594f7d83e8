package splash

import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R
import pages.PageFragment

/** The intro's pages, one a feature, from the titles and texts of the resources. */
class ViewPagerFragmentsProvider {

    fun getFragments(fragment: Fragment): List<Fragment> {
        val titles = fragment.resources.getStringArray(R.array.splash_intro_titles)
        val texts = fragment.resources.getStringArray(R.array.splash_intro_texts)
        return titles.indices.map { PageFragment.newInstance(titles[it], texts[it], it) }
    }
}
