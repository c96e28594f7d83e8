package badges

/** The footer's badges, under the package name the footer's views import. */
typealias BadgeType = badge.Badge
typealias EmptyBadge = badge.EmptyBadge
typealias NetworkBadge = badge.NetworkBadge
typealias DevicesBadge = badge.DevicesBadge
typealias PeopleBadge = badge.PeopleBadge
