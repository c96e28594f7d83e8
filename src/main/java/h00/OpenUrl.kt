package h00

import presentation.PresentationDestination

/** Part F (gateway path selection): open [url] in the browser. */
data class OpenUrl(val url: String) : PresentationDestination
