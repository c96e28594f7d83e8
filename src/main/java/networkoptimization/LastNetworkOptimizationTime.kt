package networkoptimization

/** When the network was last optimized, as the nodes summary shows it; no member is read yet. */
class LastNetworkOptimizationTime
