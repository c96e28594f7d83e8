package h30

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the views that draw the app's logo, a frame for what draws it. */
abstract class LogoBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle)
