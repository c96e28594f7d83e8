package topologyactions

import onboardingpresentation.OnboardingDestination

/** Where the topology actions lead: the onboarding's own destinations, which its mapper resolves. */
object TopologyActionsDestination {
    val LocatePods = OnboardingDestination.LocateNode
    val AddPod = OnboardingDestination.AddNodes
}
