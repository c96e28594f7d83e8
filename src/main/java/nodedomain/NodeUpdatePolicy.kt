package nodedomain

/** How a node takes firmware updates: like any pod, or restricted (as the SmartThings hub). */
data class NodeUpdatePolicy(val type: Type) {
    enum class Type {
        Standard,
        Restricted
    }
}
