package widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.AppComponentHolder
import com.zenlafen.plume.presentation.view.PulseNodeView

/**
 * A frame for the app's own composite views. Its fields are filled by the app's component before
 * the subclass's constructor runs (not in the layout editor).
 */
abstract class BaseLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        if (!isInEditMode && this is PulseNodeView) {
            AppComponentHolder.appComponent().inject(this)
        }
    }
}
