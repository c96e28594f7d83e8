package onboardingpresentation

import presentation.PresentationDestination

/** Where the node onboarding leads: adding nodes, locating them, or buying one at [PurchaseNode.storeUrl]. */
sealed class OnboardingDestination : PresentationDestination {
    object AddNodes : OnboardingDestination()
    object LocateNode : OnboardingDestination()
    data class PurchaseNode(val storeUrl: String) : OnboardingDestination()
}
