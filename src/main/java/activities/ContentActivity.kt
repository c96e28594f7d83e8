package activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * Base of the settings screens that load one piece of content ([T]) and show it. Under the toolbar
 * a progress indicator shows while the content loads; [showItems] shows the content view that
 * [createView] made and hands it the items ([onContentLoaded]); a failed load shows its message
 * instead. [reload] loads again through the screen's [loadData].
 */
abstract class ContentActivity<T> : cl0.BaseActivity() {

    private var contentView: View? = null

    private val container: ViewGroup
        get() = findViewById(R.id.content_activity_container)

    private val progress: View
        get() = findViewById(R.id.content_activity_progress)

    private val errorView: TextView
        get() = findViewById(R.id.content_activity_error)

    /** The screen's content, put under the toolbar once the screen has read its extras. */
    abstract fun createView(root: ViewGroup): View

    /** Starts loading the content; the screen hands the result to [showItems]. */
    abstract fun loadData()

    abstract fun onContentLoaded(content: View, items: T)

    override fun getLayoutResId(): Int = R.layout.activity_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(title)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (contentView == null) {
            val content = createView(container)
            content.visibility = View.GONE
            container.addView(content)
            contentView = content
        }
    }

    /** Shows the progress indicator and loads the content again. */
    fun reload() {
        errorView.visibility = View.GONE
        progress.visibility = View.VISIBLE
        loadData()
    }

    fun showItems(items: T) {
        val content = contentView ?: return
        progress.visibility = View.GONE
        errorView.visibility = View.GONE
        content.visibility = View.VISIBLE
        onContentLoaded(content, items)
    }

    /** The content could not be loaded for want of a connection. */
    fun showConnectionError(error: Throwable?) = showLoadError(getString(R.string.no_internet))

    /** The content could not be loaded for any other reason. */
    fun showGenericError() = showLoadError(getString(R.string.data_load_error))

    private fun showLoadError(message: String) {
        progress.visibility = View.GONE
        contentView?.visibility = View.GONE
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }
}
