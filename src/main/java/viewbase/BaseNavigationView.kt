package viewbase

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of the app's drawer menu; the menu itself is built by the subclass. */
abstract class BaseNavigationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
