package viewbase

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.AppComponentHolder
import com.zenlafen.plume.presentation.view.PlumeNavigationView

/**
 * The frame of the app's drawer menu; the menu itself is built by the subclass. Its fields are
 * filled by the app's component before the subclass's constructor runs.
 */
abstract class BaseNavigationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        if (!isInEditMode && this is PlumeNavigationView) {
            AppComponentHolder.appComponent().inject(this)
        }
    }
}
