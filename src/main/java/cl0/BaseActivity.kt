package cl0

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R

/**
 * Base of the settings screens: the layout that [getLayoutResId] names, with a toolbar whose
 * colours and title the screen sets, and errors shown in a snackbar. The rest (the app's
 * language, the injected fields) comes from the app's activity base. While the screen is shown,
 * the app's events (a field filled, cleared, left) reach its [events.Subscribe] and
 * [events.EventHandler] methods.
 */
abstract class BaseActivity : mj0.BaseActivity() {

    private val handlers: List<java.lang.reflect.Method> by lazy {
        javaClass.methods.filter {
            (it.isAnnotationPresent(events.Subscribe::class.java) || it.isAnnotationPresent(events.EventHandler::class.java)) &&
                it.parameterTypes.size == 1
        }
    }

    private val listener: (Any) -> Unit = { event ->
        handlers.filter { it.parameterTypes[0].isInstance(event) }.forEach { it.invoke(this, event) }
    }

    override fun onResume() {
        super.onResume()
        events.EventDispatcher.register(listener)
    }

    override fun onPause() {
        events.EventDispatcher.unregister(listener)
        super.onPause()
    }

    /** The screen's content, where its snackbars show. */
    fun getRootView(): View = findViewById(android.R.id.content)

    abstract fun getLayoutResId(): Int

    override fun getLayoutId(): Int = getLayoutResId()

    private val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    /** Colours the toolbar's title and its up arrow. */
    fun setToolbarColors(@ColorRes titleColor: Int, @ColorRes iconColor: Int) {
        val toolbar = toolbar ?: return
        toolbar.setTitleTextColor(ContextCompat.getColor(this, titleColor))
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, iconColor))
    }

    fun setToolbarTitle(title: CharSequence?) {
        toolbar?.title = title
        supportActionBar?.title = title
    }

    fun setToolbarTitle(@StringRes title: Int) = setToolbarTitle(getString(title))

    /** Makes the toolbar the action bar, with an up arrow that the screen's home item handles. */
    fun setupToolbar() {
        val toolbar = toolbar ?: return
        val title = toolbar.title
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
    }

    /** Once the screen has bound its views, its toolbar becomes the action bar. */
    open fun onViewsBound() = setupToolbar()

    fun hideToolbarShadow() {
        toolbar?.elevation = 0f
    }

    /** Shows [messageRes], or [message] where no resource is given. */
    fun showError(@StringRes messageRes: Int?, message: String?) {
        val text = messageRes?.let { getString(it) } ?: message ?: return
        Snackbar.make(findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
    }
}
