package tn

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.checklist.CheckListItemView

/** Gives a checklist row made in code the size and padding of a list row. */
object CheckListStyler {

    fun style(view: CheckListItemView) {
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (view.resources.displayMetrics.density * 8).toInt()
        view.setPadding(padding, padding, padding, padding)
    }
}
