package timeoutdisplay

/** How the time-out settings show: the standard form or the advanced one. */
enum class DisplayMode { Standard, Advanced }
