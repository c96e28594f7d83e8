package km0

import android.content.Context
import androidx.annotation.StringRes
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment

object DialogFactory {

    /** A dialog with a title, a message, a primary button and, unless its text is 0, a secondary one. */
    fun createDialog(
        context: Context,
        @StringRes titleResId: Int,
        messageText: String,
        @StringRes primaryButtonResId: Int,
        @StringRes secondaryButtonResId: Int,
    ): BlurredDialogFragment = BlurredDialogFragment.newInstance(
        title = context.getString(titleResId),
        message = messageText,
        positive = context.getString(primaryButtonResId),
        negative = if (secondaryButtonResId != 0) context.getString(secondaryButtonResId) else null,
    )
}
