/*
 * Inflates its own layout and wires three inputs: a button click and the keyboard's done action
 * both go through submit(), while a text watcher shows or hides the button as the text changes.
 * submit() trims the text and only calls the listener, which stays null until set, when a name is
 * left.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlafen.plume.iguana.R;

/**
 * A name field with a submit button, shown once a name is typed; the button or the keyboard's
 * done key hands the trimmed name to the listener.
 */
public class CustomNameEditText extends LinearLayout {

    /**
     * Receives the name already trimmed and never empty.
     */
    public interface OnSubmitClickedListener {
        void onSubmitClicked(String name);
    }

    private final EditText editText;
    private final View submitButton;
    /**
     * While this is null, a submit does nothing.
     */
    private OnSubmitClickedListener listener;

    public CustomNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout must come before the findViewById lookups below, or they find
        // nothing.
        LayoutInflater.from(context).inflate(R.layout.custom_name_edit_text, this, true);
        editText = findViewById(R.id.EditText_customName);
        submitButton = findViewById(R.id.ImageButton_submitName);
        submitButton.setOnClickListener(v -> submit());
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the done action submits; returning false leaves every other action to the
            // keyboard's default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text keeps the button hidden; INVISIBLE keeps its space in the
                // layout, so the field doesn't shift.
                submitButton.setVisibility(s.toString().trim().isEmpty() ? INVISIBLE : VISIBLE);
            }
        });
    }

    /** An empty name is not submitted. */
    private void submit() {
        // " Ann " is passed on as "Ann".
        String name = editText.getText().toString().trim();
        if (!name.isEmpty() && listener != null) {
            listener.onSubmitClicked(name);
        }
    }

    public void setOnSubmitClickedListener(OnSubmitClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Text set through this field still runs the watcher above.
     */
    public EditText getEditText() {
        return editText;
    }

    /** Empties the field and hides the submit button. */
    public void clearText() {
        editText.setText("");
        submitButton.setVisibility(INVISIBLE);
    }
}
