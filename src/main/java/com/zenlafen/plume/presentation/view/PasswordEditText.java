/*
 * A password field built on the validating text input. It masks characters with the password
 * transformation, caps length at 64, attaches a client-side PasswordValidator, and enables a
 * visibility toggle that uses a custom drawable.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.widget.ValidateEditText;

import validation.PasswordValidator;

public class PasswordEditText extends ValidateEditText implements zl0.InputField {

    /**
     * The whole configuration is applied during construction, so layouts get these settings
     * without extra attributes.
     */
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureInput(context);
    }

    private void configureInput(Context context) {
        // Password flags
        setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Password transformation
        getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Max length
        setMaxLength(64);
        // Client side password validations
        setClientSideValidator(new PasswordValidator(context, 6));
        // The toggle switches the inner field between masked and plain text. The drawable below
        // supplies its icon.
        setPasswordVisibilityToggleEnabled(true);
        setPasswordVisibilityToggleDrawable(R.drawable.password_toggle_drawable);
    }
}
