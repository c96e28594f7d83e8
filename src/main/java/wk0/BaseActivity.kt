package wk0

import android.view.Menu
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes

/**
 * Base of the website-access screens: the app's activity base (language, injected fields) showing
 * the layout that [getLayoutResId] names, with the options menu that [getMenuResource] names
 * (none where it is 0).
 */
abstract class BaseActivity : mj0.BaseActivity() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    @MenuRes
    abstract fun getMenuResource(): Int

    override fun getLayoutId(): Int = getLayoutResId()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = getMenuResource()
        if (menuRes != 0) menuInflater.inflate(menuRes, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
