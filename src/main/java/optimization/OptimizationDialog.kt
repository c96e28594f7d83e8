package optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenlafen.plume.iguana.R

/** Tells the user that the network is being optimized; the home screen closes it when the result shows. */
class OptimizationDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_optimization, container, false)

    companion object {
        fun newInstance(): OptimizationDialog? = OptimizationDialog()
    }
}
