package alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R
import session.AccountSession

/**
 * The sheet that tells how many alerts the home has; a tap on it closes it (the alert badge of the
 * toolbar lists them). It shows only to users who may act on the alerts.
 */
class BottomSheet : BottomSheetDialogFragment() {

    private var count = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_home_alerts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        count = savedInstanceState?.getInt(ARG_COUNT) ?: requireArguments().getInt(ARG_COUNT)
        view.setOnClickListener { dismissAllowingStateLoss() }
        showCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_COUNT, count)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    /** Shows the new number of alerts in the open sheet. */
    fun update(count: Int) {
        this.count = count
        showCount()
    }

    private fun showCount() {
        view?.findViewById<TextView>(R.id.homeAlertsCount)?.text =
            resources.getQuantityString(R.plurals.home_alerts_count, count, count)
    }

    companion object {
        private const val ARG_COUNT = "count"

        fun newInstance(count: Int): BottomSheet? =
            if (count <= 0) null else BottomSheet().apply { arguments = Bundle().apply { putInt(ARG_COUNT, count) } }

        /** A restricted user may not act on the alerts, so no sheet shows to them. */
        fun canShow(appPrefs: AccountSession): Boolean = !appPrefs.isRestricted
    }
}
