package association

/** The node association model, under the package name some callers import. */
typealias NodeAssociation = node.NodeAssociation
