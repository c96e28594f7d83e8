package purchase

/** The onboarding's membership purchase screen, as its presenter sees it. */
interface PurchaseMembershipView {
    /** Tells the user that the location still has no membership, with the way back to the detection. */
    fun showPurchaseSheet()
}
