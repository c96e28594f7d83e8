package badge

/**
 * The badges of the home screen's footer: the network's, the detail badges (people and devices,
 * each with a count) and the feature badge that the status panel opens. [EmptyBadge] stands for a
 * badge view that has not been given one yet.
 */
sealed class Badge {
    open val count: Int = 0
}

object EmptyBadge : Badge()

/** The network: the number of pods that need attention. */
data class NetworkBadge(override val count: Int = 0) : Badge()

/** A badge whose details the status panel shows. */
sealed class DetailBadge(override val count: Int) : Badge()

/** The connected devices. */
class DevicesBadge(count: Int) : DetailBadge(count)

/** The people of the home. */
class PeopleBadge(count: Int) : DetailBadge(count)

/** The location's features (security and the like). */
class FeatureBadge : Badge()
