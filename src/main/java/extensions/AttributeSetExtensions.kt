package extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads this attribute set against [styleable] (and the style that [defStyleAttr] names), hands
 * the values to [block] and recycles them.
 */
fun AttributeSet.applyAttributes(
    context: Context,
    styleable: IntArray,
    defStyleAttr: Int = 0,
    block: TypedArray.() -> Unit,
) {
    val typedArray = context.obtainStyledAttributes(this, styleable, defStyleAttr, 0)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}
