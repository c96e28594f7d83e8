package styling

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import utils.applyAttributes as readAttributes

/** Reads the [styleable] attributes of this set in [block] (the one reader, under the package name the pager imports). */
fun AttributeSet.applyAttributes(context: Context, @StyleableRes styleable: IntArray, defStyleAttr: Int, block: TypedArray.() -> Unit) =
    readAttributes(context, styleable, defStyleAttr, block)
