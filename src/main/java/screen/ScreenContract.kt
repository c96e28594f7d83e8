package screen

/** Marks a full screen of the set-up flow (not a sheet or a dialog). */
interface ScreenContract
