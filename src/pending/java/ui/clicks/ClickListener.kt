/*
 * Routes a click to one of eight screen actions, chosen by an integer kind fixed at construction.
 * The untyped target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException on click. Some branches report analytics before calling the target's view
 * model; others invoke a callback or method on the target itself.
 */
package ui.clicks

import android.view.View
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.networktraffic.priority.ui.settings.widget.MidaNoAwarenessEnablementCardView
import com.galdenix.node.onboarding.ui.addnodes.AddNodesFragment
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
import com.galdenix.residential.ui.home.widgets.GuardEventFilterTabView
import com.galdenix.wifi.ui.isp.IspNetworkUsageDetailsFragment
import com.galdenix.wifi.ui.settings.advancedsettings.AdvancedSettingsFragment
import com.galdenix.wifi.ui.meldaro.legend.MotionEventLegendCard
import ispnavigation.IspNetworkUsageDestination
import motionlegend.LegendCardClicked
import nodetype.SelectedNodeTypeUiModel
import onboardinganalytics.NodeOnboardingAnalyticsEvent
import settingsevents.AdvancedSettingsViewEvent
import viewutil.ModuleScope
import app.mapping2.DorviRenSummaryDataToDomainMapper

/** Click listener shared by several screens; [kind] selects which target's action runs. */
class ClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0 to 6, negatives included, falls to else and expects a
        // MotionEventLegendCard.
        when (kind) {
            0 -> {
                val c: MidaNoAwarenessEnablementCardView = target as MidaNoAwarenessEnablementCardView
                MidaNoAwarenessEnablementCardView.onCardClicked(c)
            }

            1 -> {
                val c: AddNodesFragment = target as AddNodesFragment
                globalAnalyticsReporter().report(NodeOnboardingAnalyticsEvent.AddNodes.AddNodeClicked)
                // The node type from the fragment's arguments is mapped to presentation form
                // before the view model gets it.
                c.viewModel.onAddNodeClicked(c.nodeTypeMapper.toPresentation(c.args.nodeType))
            }

            2 -> {
                val c: BeldaVexFragment = target as BeldaVexFragment
                c.viewModel.onNextClicked()
            }

            3 -> {
                val c: SelectNodeTypeFragment = target as SelectNodeTypeFragment
                // Always passes the fixed Node option, mapped to presentation form.
                c.viewModel.onNodeTypeSelected(c.selectedNodeTypeUiToPresentationMapper.toPresentation(SelectedNodeTypeUiModel.Node))
            }

            4 -> {
                val c: GuardEventFilterTabView = target as GuardEventFilterTabView
                c.onTabClicked.invoke()
            }

            5 -> {
                val c: IspNetworkUsageDetailsFragment = target as IspNetworkUsageDetailsFragment
                // Reports through the fragment's own reporter, not the global one used by kinds 1
                // and 6.
                c.analyticsReporter.report(DorviRenSummaryDataToDomainMapper)
                c.viewModel.navigate(IspNetworkUsageDestination)
            }

            6 -> {
                val c: AdvancedSettingsFragment = target as AdvancedSettingsFragment
                globalAnalyticsReporter().report(ModuleScope)
                val model = c.viewModel
                // While the view state is loading the click is dropped without an OptionClicked
                // event, though the analytics report above has already fired.
                if (!model.currentViewState().isLoading)
                    model.notify(AdvancedSettingsViewEvent.OptionClicked)
            }

            else -> {
                val c: MotionEventLegendCard = target as MotionEventLegendCard
                c.sendEvent(LegendCardClicked)
            }
        }
    }
}
