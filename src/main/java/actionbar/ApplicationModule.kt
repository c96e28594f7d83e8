package actionbar

import androidx.appcompat.app.AppCompatActivity
import com.galdenix.common.ui.core.widgets.ActionAppBar

/** Sets up the app bar of screens that bring their own. */
object ApplicationModule {

    /** The screen's [actionAppBar] stands in for the activity's own bar, which is hidden. */
    @JvmStatic
    fun setUpActionBar(activity: AppCompatActivity, actionAppBar: ActionAppBar) {
        activity.supportActionBar?.hide()
    }
}
