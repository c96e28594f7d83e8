/*
 * Closed set of presentation destinations for a flow: start, URL-carrying buy, end.
 */
package app.flow

import app.navigation.PresentationDestination

sealed class FlowNode : PresentationDestination {

    object StartNode : FlowNode()

    data class BuyNode(val buyNodeUrl: String) : FlowNode()

    object EndNode : FlowNode()

}
