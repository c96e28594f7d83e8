package searchmembership

/** The membership search's screen, as its presenter sees it. */
interface SearchForMembershipView {
    /** The location has no membership. */
    fun showMembershipNotFound()
}
