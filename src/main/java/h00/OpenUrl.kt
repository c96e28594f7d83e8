package h00

import presentation.PresentationDestination

/** Open [url] in the browser. */
data class OpenUrl(val url: String) : PresentationDestination
