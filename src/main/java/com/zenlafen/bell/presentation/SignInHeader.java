/*
 * Wraps a layout holding a hint text and a logo image inside a RelativeLayout, then fills both
 * from XML attributes. The constructor inflates before it reads attributes, because setTitle and
 * setAccountType write into the child views that inflation looks up. Without inflation first those
 * fields would still be null when the attributes are applied.
 */
package com.zenlafen.bell.presentation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import styleable.AttributeStyleables;

import com.zenlafen.bell.network.model.BellOrganizationType;
import com.zenlafen.plume.iguana.R;

public class SignInHeader extends RelativeLayout {

    public TextView hintView;
    public ImageView logoView;

    /**
     * Passes defStyle 0, so no default style attribute is consulted when the view is built from
     * XML.
     */
    public SignInHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateViews();
        readAttributes(context, attrs);
    }

    public final void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.bell_sign_in_header, this, true);
        hintView = findViewById(R.id.TextView_hint);
        logoView = findViewById(R.id.ImageView_logo);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The attributes are read by position in the AttributeStyleables.SignInHeader array: index
        // 0 is the organization type and index 1 is the title.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, AttributeStyleables.SignInHeader, 0, 0);
        try {
            // An absent organization attribute falls back to 0, which is then handed to
            // BellOrganizationType.resolve like any other value.
            int organizationType = styledAttributes.getInt(0, 0);
            // A missing title comes back as null, and setTitle(String) ignores it, so the hint
            // keeps whatever the layout gave it.
            setTitle(styledAttributes.getString(1));
            setAccountType(BellOrganizationType.resolve(organizationType));
        } finally {
            // Recycling sits in finally so the TypedArray is released even if resolve or a setter
            // throws.
            styledAttributes.recycle();
        }
    }

    /**
     * Unlike the String overload, this one always sets the text and shows the hint, with no empty
     * check.
     */
    public void setTitle(int stringRes) {
        hintView.setText(stringRes);
        hintView.setVisibility(VISIBLE);
    }

    public void setTitle(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            hintView.setText(hintText);
            hintView.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the hint view's current text, which is the layout's own text when no title was
     * applied.
     */
    public String getTitle() {
        return hintView.getText().toString();
    }

    public void setAccountType(BellOrganizationType accountType) {
        logoView.setImageResource(accountType.getLogo());
    }

}
