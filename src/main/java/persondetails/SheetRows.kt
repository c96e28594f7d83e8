/*
 * Builds the views of the person screen's sheets in code: a vertical column and text rows that run
 * a click callback, with paddings converted from dp to pixels for the screen's density.
 */
package persondetails

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The rows of the person screen's sheets (and its device picker): a column of tappable texts. */
object SheetRows {

    fun column(context: Context): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = dp(context, 8)
        setPadding(0, padding, 0, padding)
    }

    fun row(context: Context, label: CharSequence, onClick: (View) -> Unit): TextView = TextView(context).apply {
        text = label
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val padding = dp(context, 16)
        setPadding(padding, padding, padding, padding)
        setOnClickListener(onClick)
    }

    /**
     * The result is truncated toward zero: at density 1.33125, 8 dp is 10.65 px and becomes 10.
     */
    private fun dp(context: Context, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
