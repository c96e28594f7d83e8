/*
 * Shows HTML markup as the view's styled text, optionally tinted. The markup and tint come from
 * the spannedText and spannedColor XML attributes or the setters. Every change runs refreshText.
 * It passes the markup through colorizeHtml only when the tint differs from the view's current
 * text colour, then parses the result with Html.fromHtml.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlafen.plume.iguana.R
import html.colorizeHtml

class SpannableTextView : AppCompatTextView {
    /**
     * Property initialisers run after the superclass constructor, so these start from the text and
     * colour already applied from XML and keep them when the custom attributes are absent.
     */
    private var spannedText: CharSequence? = text
    private var spannedColor = currentTextColor

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
    ) : super(context, attrs, defStyleAttr) {
        // The TypedArray is recycled in finally, so it is released even if reading an attribute or
        // refreshText throws.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SpannableTextView)
        try {
            if (ta.hasValue(R.styleable.SpannableTextView_spannedText)) {
                spannedText = ta.getString(R.styleable.SpannableTextView_spannedText)
            }
            if (ta.hasValue(R.styleable.SpannableTextView_spannedColor)) {
                spannedColor = ta.getColor(R.styleable.SpannableTextView_spannedColor, spannedColor)
            }
            refreshText()
        } finally {
            ta.recycle()
        }
    }

    fun setSpannedText(text: String) {
        this.spannedText = text
        refreshText()
    }

    fun setSpannedText(spannedText: Int) {
        // Any spans in the resource text are dropped, because refreshText turns it into a plain
        // string before parsing it as HTML.
        this.spannedText = resources.getText(spannedText)
        refreshText()
    }

    fun setSpannedColor(spannedColor: Int) {
        this.spannedColor = spannedColor
        refreshText()
    }

    fun setSpannedColorRes(spannedColorRes: Int) {
        spannedColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(spannedColorRes, null)
        } else {
            @Suppress("DEPRECATION")
            resources.getColor(spannedColorRes)
        }
        refreshText()
    }

    private fun refreshText() {
        val text: String
        // With no spannedColor given, the two colours match and the markup is parsed untinted; a
        // null spannedText becomes the string "null" here.
        if (spannedColor != currentTextColor) {
            text = colorizeHtml(spannedText, spannedColor)
        } else {
            text = spannedText.toString()
        }

        this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }
}
