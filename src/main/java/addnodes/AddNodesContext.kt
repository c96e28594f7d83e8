package addnodes

/**
 * Why the add-nodes flow runs: as part of the first onboarding, or to add any further node later.
 * The onboarding destinations carry it forward; the screens hand it on as their UI model of the
 * same names.
 */
enum class AddNodesContext {
    ONBOARDING,
    ADD_ANY_NODE
}
