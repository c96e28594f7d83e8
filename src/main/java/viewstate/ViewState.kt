package viewstate

/** What a screen shows at one moment; each screen's state implements it. */
interface ViewState
