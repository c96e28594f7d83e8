package com.galdenix.common.ui.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlafen.plume.iguana.R;

/**
 * A settings row: its title (settingsItemTitle) over a subtitle that tells the row's value. The
 * whole row takes the tap. (Java, so that Kotlin screens may set the subtitle either as a property
 * or through setSubtitle.)
 */
public class SettingsItemView extends LinearLayout {

    private final TextView titleView;
    private final TextView subtitleView;

    public SettingsItemView(Context context) {
        this(context, null);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        setFocusable(true);
        inflate(context, R.layout.view_settings_item, this);
        titleView = findViewById(R.id.settings_item_title);
        subtitleView = findViewById(R.id.settings_item_subtitle);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
        try {
            titleView.setText(values.getString(R.styleable.SettingsItemView_settingsItemTitle));
        } finally {
            values.recycle();
        }
    }

    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
