/*
 * A password field for the Wi-Fi password: masked characters, a minimum-length validator set to 8,
 * and input capped at 63 characters. setMinimumCharRequirement changes the validator's minimum
 * later.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.zenlafen.plume.presentation.widget.ValidateEditText;

import validator.MinLengthValidator;

public class WifiPasswordEditText extends ValidateEditText {

    public MinLengthValidator ClientSideValidator2;

    public WifiPasswordEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        configure(context);
    }

    private void configure(Context context) {
        // The validator is kept in a field so setMinimumCharRequirement can change its minimum
        // after construction.
        ClientSideValidator2 = new MinLengthValidator(context, 8);
        setClientSideValidator(ClientSideValidator2);
        getEditText().setTransformationMethod(new PasswordTransformationMethod());
        setInputType(InputType.TYPE_CLASS_TEXT);
        setMaxLength(63);
    }

    public void setMinimumCharRequirement(int minimumCharRequirement) {
        // The null check guards calls made before configure has run.
        if (ClientSideValidator2 != null)
        {
            ClientSideValidator2.setMinLength(minimumCharRequirement);
        }
    }
}
