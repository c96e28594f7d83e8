package nodetype

/** The node type chosen for set-up; Default before any choice. */
sealed class SelectedNodeType {
    object Default : SelectedNodeType()
}
