package com.zenlafen.plume.util

import android.net.Uri

/**
 * The screens that a deep link may open. A link is "scheme://route[/id]"; a bare action with no
 * scheme is a local deep link, queued for the home screen. Some routes have a basic-mode screen
 * of their own (basicRoute), taken while the location has only the basic service level.
 */
enum class DestinationType(val route: String, private val basicRoute: String? = null) {
    GUEST_PASSWORD("guestPassword"),
    SECURITY("security", "securityBasic"),
    SECURITY_BASIC("securityBasic"),
    DEVICE_DETAILS("device"),
    RANDOM_MAC_EDUCATION("randomMacEducation");

    companion object {

        fun isLocalDeepLink(link: String): Boolean = !link.contains("://")

        /** An action route is one whose screen depends on the service level. */
        fun isActionRoute(link: String): Boolean = fromRoute(routeOf(link))?.basicRoute != null

        fun findDestination(link: String, basicMode: Boolean): DestinationType? {
            val destination = fromRoute(routeOf(link)) ?: return null
            val basicRoute = destination.basicRoute
            return if (basicMode && basicRoute != null) fromRoute(basicRoute) else destination
        }

        fun buildLink(route: String?, authority: String?): String? =
            if (route.isNullOrBlank() || authority.isNullOrBlank()) null else "$authority://$route"

        fun getAuthority(link: String): String? = Uri.parse(link).scheme

        fun getDeviceId(uri: String): String = Uri.parse(uri).lastPathSegment.orEmpty()

        private fun routeOf(link: String): String? = Uri.parse(link).host

        private fun fromRoute(route: String?): DestinationType? = values().firstOrNull { it.route == route }
    }
}
