/*
 * Builds the person UI model from a person presentation model. The name is copied, the avatar goes
 * through the injected avatar mapper, and a subtext string is chosen from the primary device id
 * and the last connection change time.
 */
package devicelist

import android.content.res.Resources
import com.galdenix.time.ui.mapper.TimestampToSnakeTimestampUiMapper
import com.zenlafen.plume.iguana.R
import mapper.FeedbackItemMapper
import presentation.PersonPresentationModel
import uimodel.PersonUiModel
import profile.image.ProfileImage

class PersonItemUiMapper(
    private val resources: Resources,
    private val profileAvatarPresentationToUiMapper: ActionPresentationMapper,
    private val timestampToSnakeTimestampUiMapper: TimestampToSnakeTimestampUiMapper
) : FeedbackItemMapper<PersonPresentationModel, PersonUiModel>() {

    /**
     * The avatar mapper's result is cast to ProfileImage, and a result of any other type throws
     * ClassCastException at runtime.
     */
    override fun map(input: PersonPresentationModel): PersonUiModel {
        return PersonUiModel(
            name = input.name,
            subtext = input.getSubtext(),
            profileImage = profileAvatarPresentationToUiMapper.convert(input.avatar) as ProfileImage
        )
    }

    private fun PersonPresentationModel.getSubtext(): String {
        // A person with an empty primaryDeviceId gets an empty subtext, whatever their connection
        // time.
        return if (primaryDeviceId.isEmpty()) {
            resources.run {
                ""
            }
        } else {
            val isAtWork = isAtWork
            val lastSeenTimestamp = connectionChangeAt
            // A connectionChangeAt of 0 selects the more-than-thirty-days string with no
            // formatting. Any other value is formatted into the at-work or last-seen template,
            // chosen by isAtWork.
            if (lastSeenTimestamp == 0L) {
                resources.getString(R.string.person_last_seen_more_than_thirty_days_timestamp)
            } else {
                resources.getString(
                    if (isAtWork) R.string.person_at_work_timestamp else R.string.person_last_seen_timestamp,
                    timestampToSnakeTimestampUiMapper.format(lastSeenTimestamp)
                )
            }
        }
    }
}
