/*
 * Numeric text field capped at five characters whose value is returned without leading or trailing
 * whitespace.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.zenlafen.plume.presentation.widget.ValidateEditText;

public class PortEditText extends ValidateEditText {


    public PortEditText(Context context, AttributeSet set) {
        super(context, set);
        configureInput(context);
    }

    private void configureInput(Context context) {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMaxLength(5);
    }

    @Override
    public String getString() {
        // The trim applies to every read through getString.
        return super.getString().trim();
    }

}
