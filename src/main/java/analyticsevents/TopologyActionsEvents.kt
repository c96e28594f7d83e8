package analyticsevents

/** The topology actions sheet was shown. */
sealed class TopologyActionsScreen(override val name: String) : app.analytics.AnalyticsEvent {
    override val properties: Map<String, Any?>
        get() = emptyMap()

    object Viewed : TopologyActionsScreen("topology_actions_viewed")
}

/** An action of the topology actions sheet. */
enum class TopologyActionsClick(val target: String) {
    LocatePods("locate_pods"),
    AddPod("add_pod"),
    BuyPod("buy_pod")
}

/** A tap on a topology action, reported with the action it chose. */
class AnalyticsEvent(click: TopologyActionsClick) : app.analytics.AnalyticsEvent {
    override val name: String = "topology_actions_clicked"
    override val properties: Map<String, Any?> = mapOf("target" to click.target)
}
