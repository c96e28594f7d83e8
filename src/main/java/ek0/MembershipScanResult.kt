package ek0

import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.zenlafen.plume.iguana.R

/** What the membership check found that the user must see on the scan card. */
enum class MembershipScanResult {
    /** The phone has no connection: the check goes on once it has one. */
    NO_CONNECTION,

    /** The location has no membership. */
    NO_MEMBERSHIP;

    fun toCardData(): NodeScanResultCard.CardData = when (this) {
        NO_CONNECTION -> NodeScanResultCard.CardData(R.string.no_internet, R.string.membership_check_no_connection)
        NO_MEMBERSHIP -> NodeScanResultCard.CardData(R.string.membership_not_found, R.string.if_you_dont_have_membership_pack)
    }
}
