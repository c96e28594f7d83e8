package app.clicklisteners

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the home screen's cards: the frame that a card inflates its own layout into. */
abstract class BaseHomeCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr)
