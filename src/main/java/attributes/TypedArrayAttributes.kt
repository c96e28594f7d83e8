package attributes

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import extensions.applyAttributes as applyStyledAttributes

/**
 * Reads this attribute set against [styleable] (and the style that [defStyleAttr] names), hands
 * the values to [block] and recycles them.
 */
fun AttributeSet.applyAttributes(
    context: Context,
    styleable: IntArray,
    defStyleAttr: Int = 0,
    block: TypedArray.() -> Unit,
) = applyStyledAttributes(context, styleable, defStyleAttr, block)

/** The resource id held at [index], or -1 when the attribute is absent. */
fun TypedArray.getResourceIdAttribute(@StyleableRes index: Int): Int = getResourceId(index, -1)

/** The text held at [index], or null when the attribute is absent. */
fun TypedArray.getStringAttribute(@StyleableRes index: Int): String? = getString(index)

/** The text held at [index], or an empty text when the attribute is absent. */
fun TypedArray.getTextOrDefault(@StyleableRes index: Int): CharSequence = getText(index) ?: ""
