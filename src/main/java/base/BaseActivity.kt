package base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.AppComponentHolder

/**
 * An activity that shows the layout [getLayoutResource] and takes the application's configuration
 * (its locale) into its context.
 */
abstract class BaseActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutResource(): Int

    override fun attachBaseContext(newBase: Context) {
        val application = newBase.applicationContext as? AppComponentHolder
        super.attachBaseContext(application?.wrapContext(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
    }
}
