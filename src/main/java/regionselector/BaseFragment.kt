package regionselector

import android.os.Bundle
import android.view.View
import com.zenlafen.plume.iguana.R
import ti0.FragmentNavigator

/**
 * Base of the region choices of the login's register and forgot-password ways: one layout with
 * a button per region; the screen's [viewModel] goes on once a region is chosen.
 */
abstract class BaseFragment : j10.BaseFragment<Unit, Unit>() {

    override val layout: Int = R.layout.fragment_region_selector

    override val statusBarColor: Int = R.color.transparent

    abstract override val viewModel: RegionSelectorViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentNavigator.bind(this)
    }
}
