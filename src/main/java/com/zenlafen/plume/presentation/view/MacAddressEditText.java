/*
 * A validating text field for MAC address entry: it turns off keyboard suggestions, limits input
 * to 17 characters, and trims surrounding whitespace from the value it returns.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.zenlafen.plume.presentation.widget.ValidateEditText;

public class MacAddressEditText extends ValidateEditText {
    
    public MacAddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureInput(context);
    }

    private void configureInput(Context context) {
        // No suggestions
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Max length
        setMaxLength(17);
    }

    /**
     * Trimming here means validators and callers that read through getString never see stray
     * leading or trailing spaces.
     */
    @Override public String getString() {
        return super.getString().trim();
    }
}
