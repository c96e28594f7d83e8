/*
 * Turns an avatar UI model into registration input by taking its URI path as the avatar path.
 */
package avatar

import avatardata.RegistrationInput
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import dependency.DependencyScope

class AvatarPathMapper : DependencyScope<AvatarUiModel, RegistrationInput>() {

    override fun mapPaths(input: AvatarUiModel): RegistrationInput {
        // The last path segment serves as the file name; a URI with no path or segments yields
        // empty strings instead of null.
        return RegistrationInput(
            avatarPath = input.uri.path.orEmpty(),
            avatarFilename = input.uri.lastPathSegment.orEmpty()
        )
    }
}
