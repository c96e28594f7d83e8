package livemotion

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlafen.plume.iguana.R
import motionevents.MotionEventUiModel

/**
 * Keeps the live motion events of the motion dialog and lists them in the live page that the
 * graph pager attaches; a tap on the empty list asks for the data again.
 */
class LiveMotionDelegate(private val view: View, private val config: LiveMotionConfig) {

    private var events: List<MotionEventUiModel> = emptyList()
    private var retryListener: () -> Unit = {}
    private var list: LinearLayout? = null

    fun setOnRetryListener(listener: () -> Unit) {
        retryListener = listener
    }

    fun showEvents(events: List<MotionEventUiModel>) {
        this.events = events
        render()
    }

    /** The live page's list; null when the page is gone. */
    fun attach(list: LinearLayout?) {
        this.list = list
        render()
    }

    private fun render() {
        val list = list ?: return
        list.removeAllViews()
        if (events.isEmpty()) {
            list.addView(TextView(view.context).apply {
                setText(R.string.motion_no_live_events)
                setOnClickListener { retryListener() }
            })
            return
        }
        events.forEach { event ->
            list.addView(TextView(view.context).apply {
                text = event.time?.let { "${event.title} · ${config.relativeDateMapper.map(it)}" } ?: event.title
            })
        }
    }
}
