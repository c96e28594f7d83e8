package devicelist

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Told which row was swiped away, and in which direction (ItemTouchHelper.LEFT or RIGHT). */
interface SwipeCallback {
    fun onSwiped(position: Int, direction: Int)
}

/**
 * Lets a list's rows be swiped: to the left for [leftCallback], to the right for [rightCallback]
 * when there is one. [drawBackground] paints the action's background and label behind the row
 * being swiped.
 */
class SwipeActionsCallback(
    private val leftCallback: SwipeCallback,
    private val rightCallback: SwipeCallback?,
    private val config: Config,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or (if (rightCallback != null) ItemTouchHelper.RIGHT else 0)) {

    /** The swipe action's [actionLabel], its [textColor], [backgroundColor] and [typeface]. */
    data class Config(
        val actionLabel: String,
        val textColor: Int = Color.WHITE,
        val backgroundColor: Int,
        val typeface: Typeface = Typeface.DEFAULT,
    )

    private val backgroundPaint = Paint().apply { color = config.backgroundColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.textColor
        typeface = config.typeface
        textSize = TEXT_SIZE
    }
    private var swipedView: View? = null
    private var swipedBy = 0f

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipedView = null
        val position = viewHolder.bindingAdapterPosition
        if (direction == ItemTouchHelper.RIGHT) rightCallback?.onSwiped(position, direction) else leftCallback.onSwiped(position, direction)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        swipedView = if (dX != 0f) viewHolder.itemView else null
        swipedBy = dX
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /** Paints the action behind the row being swiped, if one is. */
    fun drawBackground(canvas: Canvas) {
        val view = swipedView ?: return
        val top = view.top.toFloat()
        val bottom = view.bottom.toFloat()
        val baseline = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        if (swipedBy < 0) {
            canvas.drawRect(view.right + swipedBy, top, view.right.toFloat(), bottom, backgroundPaint)
            canvas.drawText(config.actionLabel, view.right - textPaint.measureText(config.actionLabel) - PADDING, baseline, textPaint)
        } else {
            canvas.drawRect(view.left.toFloat(), top, view.left + swipedBy, bottom, backgroundPaint)
            canvas.drawText(config.actionLabel, view.left + PADDING, baseline, textPaint)
        }
    }

    private companion object {
        const val TEXT_SIZE = 40f
        const val PADDING = 48f
    }
}
