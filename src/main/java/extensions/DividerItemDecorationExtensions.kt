package extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** Part F (WPA3 device picker): a one-pixel divider of [color], inset by the [left] and [right] margins. */
fun DividerItemDecoration.configure(context: Context, @ColorRes color: Int, @DimenRes left: Int, @DimenRes right: Int) {
    val line = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, color))
        setSize(0, 1)
    }
    setDrawable(
        InsetDrawable(
            line,
            context.resources.getDimensionPixelSize(left), 0,
            context.resources.getDimensionPixelSize(right), 0
        )
    )
}
