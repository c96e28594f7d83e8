/*
 * Sets the toolbar elevation to 0 while the app bar offset is exactly 0, and to 5 pixels at any
 * other offset, so it casts a shadow only once scrolled.
 */
package wifi.devicedetails

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class ToolbarOffsetListener(
    private val toolbar: Toolbar
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        ViewCompat.setElevation(toolbar, if (verticalOffset == 0) 0f else 5f)
    }
}
