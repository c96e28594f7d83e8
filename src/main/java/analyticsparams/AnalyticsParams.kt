package analyticsparams

/** The properties of an analytics event, in the order they were given. */
class AnalyticsParams(vararg params: Pair<String, Any?>) {
    val values: Map<String, Any?> = linkedMapOf(*params)
}
