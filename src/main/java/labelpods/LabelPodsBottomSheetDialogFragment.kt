/*
 * Shows a bottom sheet that asks the user to name pods. It picks the reminder or the first-time
 * message from the showFromRefresh argument, and each new showing is recorded in the account
 * session.
 */
package labelpods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.AppComponentHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * Asks the user to name the pods that have no name yet. Each showing is counted in the session;
 * from the third on ([showFromRefresh]) it reads as a reminder.
 */
class LabelPodsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_label_pods, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val session = AppComponentHolder.appComponent().accountSession
        // Counting only when there is no saved state keeps a rotation or restore from recording
        // the same showing twice.
        if (savedInstanceState == null) session.markLabelPodsShown()
        view.findViewById<View>(R.id.labelPodsLater).setOnClickListener { dismiss() }
        // requireArguments throws if the fragment was built without newInstance. A missing key
        // reads as false, so the first-time message shows.
        view.findViewById<TextView>(R.id.labelPodsMessage).setText(
            if (requireArguments().getBoolean(SHOW_FROM_REFRESH)) R.string.label_pods_reminder else R.string.label_pods_message
        )
    }

    companion object {
        private const val SHOW_FROM_REFRESH = "showFromRefresh"

        @JvmStatic
        fun newInstance(showFromRefresh: Boolean) = LabelPodsBottomSheetDialogFragment().apply {
            arguments = bundleOf(SHOW_FROM_REFRESH to showFromRefresh)
        }
    }
}
