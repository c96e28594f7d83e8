/*
 * Header block for onboarding screens: the constructor inflates a fixed header layout into this
 * view, fills title, subtitle and background from styled attributes, and routes the info icon's
 * click to a replaceable callback. Setters change title, subtitle and callback later. Every child
 * lookup goes through findCachedView, whose map is created on first use and shared by the
 * constructor and all setters.
 */
package com.zenlafen.plume.presentation.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import views.show
import com.zenlafen.plume.iguana.R

class FragmentHeaderConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Read by the click listener at click time, so replacing it through setInfoIconClickedAction
     * takes effect without registering a new listener.
     */
    private var infoIconAction: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.onboarding_header_layout, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.FragmentHeaderConstraintLayout)
        try {

            // Attribute indices as used here: 1 is the title resource, 3 the subtitle resource, 2
            // a flag that removes the subtitle, 0 the background colour.
            if (array.hasValue(1)) {
                findCachedView<AppCompatTextView>(R.id.headerTextView).setText(
                    array.getResourceId(
                        1,
                        -1
                    )
                )
            }

            if (array.hasValue(3)) {
                findCachedView<TextView>(R.id.subHeaderTextView).setText(
                    array.getResourceId(
                        3,
                        -1
                    )
                )
            }

            if (array.hasValue(2)) {
                if (array.getBoolean(
                        2,
                        false
                    )
                ) {
                    // GONE frees the subtitle's space, unlike the INVISIBLE used by
                    // setSubtitle(null).
                    findCachedView<TextView>(R.id.subHeaderTextView).visibility = View.GONE
                }
            }

            if (array.hasValue(0)) {

                var backgroundColor = array.getColor(
                    0,
                    -1
                )

                // -1 is getColor's fallback; in that case the attribute is tried again as a colour
                // resource id and resolved through ContextCompat.
                if (backgroundColor == -1) {
                    val colorResId = array.getResourceId(
                        0,
                        -1
                    )
                    if (colorResId != -1)
                        backgroundColor = ContextCompat.getColor(context, colorResId)
                }

                // At this point the only children are the ones just inflated, so index 0 is the
                // first view of the header layout.
                getChildAt(0).setBackgroundColor(backgroundColor)
            }


        } finally {
            // The finally block recycles the array even when a setText call throws.
            array.recycle()
        }

        findCachedView<AppCompatImageView>(R.id.tipsInfoIcon).setOnClickListener {
            infoIconAction()
        }
    }

    fun setHeaderTitle(title: String) {
        findCachedView<AppCompatTextView>(R.id.headerTextView).apply {
            setText(title)
        }
    }

    fun setInfoIconClickedAction(action: () -> Unit) {
        infoIconAction = action
        findCachedView<AppCompatImageView>(R.id.tipsInfoIcon).apply { show() }
    }

    fun setSubtitle(subtitle: String?) {

        if (subtitle == null) {
            findCachedView<TextView>(R.id.subHeaderTextView).visibility = View.INVISIBLE
        } else {
            findCachedView<TextView>(R.id.subHeaderTextView).apply {
                visibility = View.VISIBLE
                text = subtitle
            }
        }
    }

    // Looks a child view up by id once and keeps it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null result is stored too, so an id that is not found is looked up again on every
        // call.
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view as T
    }
}
