/*
 * Maps a connection model to a stock avatar UI model, handing its URI to the injected parser to
 * get the image resource id.
 */
package avatar

import avatardata.ConnectionModel
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import mapper.FeedbackItemMapper
import uri.UriParser

class StockAvatarMapper constructor(
    private val uriParser: UriParser
) : FeedbackItemMapper<ConnectionModel, AvatarUiModel>() {

    override fun mapUri(input: ConnectionModel): AvatarUiModel {
        return AvatarUiModel.StockAvatar(
            imageResId = uriParser.parse(input = input.uri)
        )
    }
}
