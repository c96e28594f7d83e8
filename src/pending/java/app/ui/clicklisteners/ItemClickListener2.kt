/*
 * Routes one click to one of three handlers chosen by kind, casting the untyped target and item to
 * the types that handler expects. Kind 0 selects a region type through its row holder. Kind 1
 * passes a row holder's absolute adapter position to the adapter's network callback. Every other
 * kind toggles freeze on a card view. A target or item of the wrong type for its kind fails its
 * cast with a ClassCastException.
 */
package app.ui.clicklisteners

import analytics.FreezeAnalytics
import android.view.View
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginRegionTypeSelectorUiModel
import com.galdenix.node.onboarding.ui.gatewaynetworkselection.adapter.GatewayNetworkSelectionAdapter
import com.galdenix.wifi.ui.freeze.FreezeCardView
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import freezestate.FreezeStateUiModel

class ItemClickListener2(
    private val target: Any,
    private val item: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(target as LoginRegionTypeListAdapter.RegionTypeViewHolder) {
                    selectRegionType(item as LoginRegionTypeSelectorUiModel.LoginRegionTypeUiModel)
                }
                return
            }

            1 -> {
                with(target as GatewayNetworkSelectionAdapter) {
                    onNetworkClicked.invoke((item as GatewayNetworkSelectionAdapter.ViewHolder).absoluteAdapterPosition)
                }
                return
            }

            else -> {
                // Any kind other than 0 or 1 lands here, so an unexpected kind is handled as a
                // freeze click.
                with(target as FreezeCardView) {
                    viewModel.onFreezeClicked(
                        freezeSubjectIdUiToPresentationMapper.map(item as FreezeSubjectIdUiModel)
                    )
                    val viewName = analyticsScreen
                    // No analytics event is sent when the card has no screen name.
                    if (viewName != null) {
                        // The action comes from freezeState as it is read here, after
                        // onFreezeClicked: Frozen reports Unfreeze, and any other state reports
                        // Freeze.
                        val freezeSegmentName = if (freezeState is FreezeStateUiModel.Frozen) {
                            FreezeAnalytics.Event.FreezeToggled.Action.Unfreeze
                        } else {
                            FreezeAnalytics.Event.FreezeToggled.Action.Freeze
                        }
                        analyticsReporter.report(FreezeAnalytics.Event.FreezeToggled(viewName, freezeSegmentName))
                    }
                }
                return
            }
        }
    }
}
