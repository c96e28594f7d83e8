/*
 * Describes the navigation from the network traffic priority screen to the time-limit bottom
 * sheet. a() returns the fixed action id, and arguments packs dataContext under the key that the
 * sheet's args later read.
 */
package app.midano.navigation

import android.os.Bundle
import android.os.Parcelable
import app.common.text.TypeErrorMessages
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitDataContextUiModel
import com.zenlafen.plume.iguana.R
import java.io.Serializable
import s1.n_2

/**
 * The bundle key must match the "dataContext" key that
 * MidaNoTimeLimitActionSheetArgs.fromBundle reads.
 */
data class NetworkTrafficPriorityToTimeLimitDirections(
    val dataContext: MidaNoTimeLimitDataContextUiModel
) : n_2 {
    val actionId: Int = R.id.networkTrafficPriorityFragment_to_timeLimitBottomSheet

    /**
     * Returns the same actionId for every instance, whatever dataContext holds.
     */
    override fun a(): Int {
        return actionId
    }

    /**
     * Each read builds a fresh Bundle. Parcelable is tested first, so a model type that implements
     * both Parcelable and Serializable is stored with putParcelable. A type that implements
     * neither throws UnsupportedOperationException when arguments is read, not when the object is
     * built.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            if (Parcelable::class.java.isAssignableFrom(
                    MidaNoTimeLimitDataContextUiModel::class.java
                )
            ) {
                bundle.putParcelable(
                    DATA_CONTEXT_KEY,
                    this.dataContext as Parcelable
                )
                return bundle

            } else if (Serializable::class.java.isAssignableFrom(
                    MidaNoTimeLimitDataContextUiModel::class.java
                )
            ) {
                bundle.putSerializable(
                    DATA_CONTEXT_KEY,
                    this.dataContext as Serializable
                )
                return bundle
            } else {
                throw UnsupportedOperationException(
                    TypeErrorMessages.buildMessage(
                        MidaNoTimeLimitDataContextUiModel::class.java,
                        StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
        }

    override fun toString(): String {
        return "NetworkTrafficPriorityFragmentToTimeLimitBottomSheet(dataContext=$dataContext)"
    }

    companion object {
        /**
         * If this value is changed on its own, MidaNoTimeLimitActionSheetArgs.fromBundle reports
         * the argument as missing.
         */
        private const val DATA_CONTEXT_KEY = "dataContext"
    }
}
