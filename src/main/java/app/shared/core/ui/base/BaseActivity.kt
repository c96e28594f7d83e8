package app.shared.core.ui.base

import androidx.appcompat.widget.Toolbar
import com.zenlafen.plume.iguana.R

/**
 * The app's activity base (language, injected fields) showing the layout that
 * [getLayoutResId] names, whose toolbar can offer a way back.
 */
abstract class BaseActivity : mj0.BaseActivity() {

    abstract fun getLayoutResId(): Int

    override fun getLayoutId(): Int = getLayoutResId()

    /** With [enabled], the layout's toolbar becomes the action bar with an up arrow that goes back. */
    fun setBackEnabled(enabled: Boolean) {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        if (enabled) toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
