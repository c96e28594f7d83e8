package drawer

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/** The app's side drawer: a DrawerLayout that screens reach through [ToolbarHelper]. */
abstract class BaseDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs)
