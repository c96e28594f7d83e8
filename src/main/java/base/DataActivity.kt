package base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenlafen.plume.iguana.R

/**
 * A settings screen that shows one item read from the cloud: the screen makes its content view
 * ([createView]) under the toolbar, loads the item ([loadData], again on [refresh]) and binds it
 * ([bindItem]) once [setItem] hands it over. Failures of the load show as a snackbar.
 */
abstract class DataActivity<T : Any> : cl0.BaseActivity() {

    private var item: T? = null
    private lateinit var contentView: View

    override fun getLayoutResId(): Int = R.layout.activity_data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = findViewById<ViewGroup>(R.id.data_container)
        contentView = createView(container)
        container.addView(contentView)
    }

    abstract fun createView(container: ViewGroup): View

    abstract fun bindItem(view: View, item: T)

    /** Reads the item from the cloud; the screen hands it to [setItem]. */
    abstract fun loadData()

    /** Reads the item again. */
    open fun refresh() = loadData()

    fun setItem(item: T) {
        this.item = item
        bindItem(contentView, item)
    }

    /** The item last bound, or null before the first load. */
    fun currentItem(): T? = item

    fun handleConnectionError(throwable: Throwable) = showError(R.string.no_internet, throwable.message)

    fun handleApiError() = showError(R.string.data_load_error, null)
}
