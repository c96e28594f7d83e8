package analyticsscope

import app.analytics.AnalyticsEvent

/** The action sheets that report being shown. */
sealed class ActionSheetScreenScope(override val name: String) : AnalyticsEvent {
    override val properties: Map<String, Any?> = emptyMap()

    object SelectLocation : ActionSheetScreenScope("select_location_action_sheet_view")
}
