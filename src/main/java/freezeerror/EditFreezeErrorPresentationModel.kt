package freezeerror

/**
 * Why a freeze schedule could not be saved: its times match another schedule (when creating, or
 * when updating the named one), or an error the screen shows by its message.
 */
sealed class EditFreezeErrorPresentationModel {
    object MatchingTimesCreate : EditFreezeErrorPresentationModel()
    data class MatchingTimesUpdate(val scheduleName: String) : EditFreezeErrorPresentationModel()
    data class Unknown(val message: String?) : EditFreezeErrorPresentationModel()
}
