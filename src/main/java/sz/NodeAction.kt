package sz

/** What a tap on the pods list's offer does; it calls back on the [NodeActionHandler] that takes it. */
interface NodeAction {
    fun accept(handler: NodeActionHandler)
}
