package base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zenlafen.plume.iguana.R
import app.AppComponentHolder

/**
 * An activity that shows the layout [getLayoutResource] and takes the application's configuration
 * (its locale) into its context. [initToolbar] makes the layout's toolbar the action bar, with an
 * up arrow that closes the screen.
 */
abstract class BaseActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutResource(): Int

    /** Sets the layout when onCreate has not set it yet. */
    fun initContentView() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        if (content == null || content.childCount == 0) setContentView(getLayoutResource())
    }

    fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun attachBaseContext(newBase: Context) {
        val application = newBase.applicationContext as? AppComponentHolder
        super.attachBaseContext(application?.wrapContext(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
    }
}
