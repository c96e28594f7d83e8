/*
 * A text view that reads a string from its layout attributes, parses it as HTML and shows the
 * styled result.
 */
package com.zenlafen.plume.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import styleable.AttributeStyleables;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray =
                getContext().getTheme().obtainStyledAttributes(attrs, AttributeStyleables.HtmlTextView, 0, 0);

        try {
            // Index 0 of the HtmlTextView styleable holds the markup; when it is absent, the text
            // set by the parent constructor stays as it is.
            String text = typedArray.getString(0);

            if (text != null) {
                setText(Html.fromHtml(text));
            }
        } finally {
            typedArray.recycle();
        }
    }
}
