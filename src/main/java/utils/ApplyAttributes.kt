package utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes

/** Reads the [styleable] attributes of this set in [block], and recycles them afterwards. */
fun AttributeSet.applyAttributes(context: Context, @StyleableRes styleable: IntArray, defStyleAttr: Int, block: TypedArray.() -> Unit) {
    val attributes = context.obtainStyledAttributes(this, styleable, defStyleAttr, 0)
    try {
        attributes.block()
    } finally {
        attributes.recycle()
    }
}
