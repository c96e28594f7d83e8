package decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every row but the last (under the last as well when asked to), inset by [leftMargin] and [rightMargin] pixels,
 * [size] pixels high (the drawable's own height when not set).
 */
class DividerDecorator private constructor(
    private val divider: Drawable?,
    private val leftMargin: Int,
    private val rightMargin: Int,
    private val size: Int? = null,
    private val showLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val height: Int
        get() = size ?: divider?.intrinsicHeight ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (divider != null && position != RecyclerView.NO_POSITION && (showLast || position < state.itemCount - 1)) {
            outRect.bottom = height
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft + leftMargin
        val right = parent.width - parent.paddingRight - rightMargin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!showLast && parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            val top = child.bottom
            drawable.setBounds(left, top, right, top + height)
            drawable.draw(canvas)
        }
    }

    open class DividerBuilder(private val context: Context?) {
        private var drawable: Drawable? = null
        private var leftMargin = 0
        private var rightMargin = 0
        private var size: Int? = null
        private var showLast = false

        fun setDrawable(@DrawableRes drawableRes: Int) = apply {
            drawable = context?.let { ContextCompat.getDrawable(it, drawableRes) }
        }

        fun setMargins(@DimenRes left: Int, @DimenRes right: Int) = apply {
            leftMargin = context?.resources?.getDimensionPixelSize(left) ?: 0
            rightMargin = context?.resources?.getDimensionPixelSize(right) ?: 0
        }

        /** Tints the divider with the colour [colorRes]. */
        fun setColor(@ColorRes colorRes: Int) = apply {
            val context = context ?: return@apply
            drawable = drawable?.mutate()?.also { DrawableCompat.setTint(it, ContextCompat.getColor(context, colorRes)) }
                // With no drawable set, a plain divider of that colour.
                ?: android.graphics.drawable.ColorDrawable(ContextCompat.getColor(context, colorRes))
        }

        /** The divider's height, from the dimension [sizeRes]. */
        fun setSize(@DimenRes sizeRes: Int) = apply {
            size = context?.resources?.getDimensionPixelSize(sizeRes)
        }

        /** No divider under the last row: the decorator always leaves it out, so this only says so. */
        fun skipLast() = this

        /** The divider's height in pixels. */
        fun height(px: Int) = apply { size = px }

        /** A plain divider of the colour [colorRes]. */
        fun colorRes(@ColorRes colorRes: Int) = apply {
            drawable = context?.let { android.graphics.drawable.ColorDrawable(ContextCompat.getColor(it, colorRes)) }
        }

        /** The name the pod details use for [skipLast]. */
        fun hideLastDivider() = skipLast()

        /** The name the Wi-Fi password screen uses for [setSize]. */
        fun setHeight(@DimenRes heightRes: Int) = setSize(heightRes)

        /** A divider under the last row as well. */
        fun showLastDivider() = apply { showLast = true }

        /** [setDrawable], [setColor] and [setSize] under the names the reservation screens call. */
        fun drawable(@DrawableRes drawableRes: Int) = setDrawable(drawableRes)

        fun color(@ColorRes colorRes: Int) = setColor(colorRes)

        fun size(@DimenRes sizeRes: Int) = setSize(sizeRes)

        fun build() = DividerDecorator(drawable, leftMargin, rightMargin, size, showLast)
    }

    /** The builder under the name the reservation screens' Java code makes it by. */
    class Builder(context: Context?) : DividerBuilder(context)

    companion object {
        /** The builder, under the name the pod details call. */
        @Suppress("FunctionName")
        fun Builder(context: Context?) = DividerBuilder(context)
    }
}
