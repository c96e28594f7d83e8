/*
 * Buy flow destinations: unavailable, or buying with cellular at a URL.
 */
package app.bell.buy

import navigation.PresentationDestination

sealed class BuyOption : PresentationDestination {
    object Unavailable : BuyOption()
    data class BuyAonWithCellular(val buyUrl: String) : BuyOption()
}
