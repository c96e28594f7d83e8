package dl

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import extensions.applyAttributes as applyStyledAttributes

/** Reads this attribute set against [styleable], hands the values to [block] and recycles them. */
fun AttributeSet.applyAttributes(
    context: Context,
    styleable: IntArray,
    defStyleAttr: Int = 0,
    block: TypedArray.() -> Unit,
) = applyStyledAttributes(context, styleable, defStyleAttr, block)

/** The resource id held at [index], or -1 when the attribute is absent. */
fun TypedArray.getResourceIdOrDefault(@StyleableRes index: Int): Int = getResourceId(index, -1)

/** The number held at [index], or -1 when the attribute is absent. */
fun TypedArray.getIntOrDefault(@StyleableRes index: Int): Int = getInt(index, -1)

/** The flag held at [index], or false when the attribute is absent. */
fun TypedArray.getBooleanOrDefault(@StyleableRes index: Int): Boolean = getBoolean(index, false)
