package listener

import com.galdenix.networktraffic.monitoring.ui.details.NetworkTrafficMonitoringDetailsFragment
import com.google.android.material.chip.ChipGroup
import details.DetailsIntent

/** A chip of the monitoring details chosen: the details are read again. */
class ChipCheckedChangeListener(
    private val fragment: NetworkTrafficMonitoringDetailsFragment
) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        fragment.viewModel.handleIntent(DetailsIntent.Load)
    }
}
