/*
 * Rebuilds the time-limit action sheet's arguments from a navigation Bundle. fromBundle checks, in
 * order, that a dataContext argument is present, that its model type can travel in a Bundle, and
 * that the stored value is non-null; only then does it build the args.
 */
package app.midano.navigation

import android.os.Bundle
import android.os.Parcelable
import ui.click.BundleKeyChecker
import app.common.text.TypeErrorMessages
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitDataContextUiModel
import java.io.Serializable
import s1.e_2

data class MidaNoTimeLimitActionSheetArgs(
    val dataContext: MidaNoTimeLimitDataContextUiModel
) : e_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MidaNoTimeLimitActionSheetArgs {
            // A missing key fails here with IllegalArgumentException before the type or the value
            // is looked at.
            if (!BundleKeyChecker.hasArgument(
                    bundle,
                    "bundle",
                    MidaNoTimeLimitActionSheetArgs::class.java,
                    "dataContext"
                )
            ) {
                throw IllegalArgumentException(
                    "Required argument \"dataContext\" is missing and does not have an android:defaultValue"
                )
            }
            // This checks the class, not the stored value, so the outcome is the same for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(
                    MidaNoTimeLimitDataContextUiModel::class.java
                ) && !Serializable::class.java.isAssignableFrom(
                    MidaNoTimeLimitDataContextUiModel::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    TypeErrorMessages.buildMessage(
                        MidaNoTimeLimitDataContextUiModel::class.java,
                        StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
            // A key that is present but holds null is rejected separately from a missing key, so
            // the two cases give different messages.
            val dataContext = bundle.get("dataContext") as MidaNoTimeLimitDataContextUiModel?
                ?: throw IllegalArgumentException(
                    "Argument \"dataContext\" is marked as non-null but was passed a null value."
                )
            return MidaNoTimeLimitActionSheetArgs(dataContext)
        }
    }
}
