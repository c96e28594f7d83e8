package actionsheetstate

/** The rows that the timeout sheet shows, in the order its screen lists them. */
sealed class TimeoutActionSheetAction {

    /** The sheet's title row, always first. */
    object Header : TimeoutActionSheetAction()

    /** Extends a running timeout; offered only where it is allowed. */
    object Extra : TimeoutActionSheetAction()

    /** The row of a timeout that is running now. */
    object Active : TimeoutActionSheetAction()

    /** Starts a timeout that is not running. */
    object Inactive : TimeoutActionSheetAction()
}
