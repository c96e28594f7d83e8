/*
 * A text input that checks its own contents: every edit clears the previous result and emits
 * change events both through EventDispatcher and a PublishSubject, and losing focus runs
 * validateField. Validation checks the required flag first, then an optional client-side validator
 * whose non-null string becomes the error. Only when that passes is the text handed to an optional
 * server-side validator; with none, the field is marked valid. validationState records the outcome
 * across these calls, and setInvalid, markValid and resetValidation keep it in step with the shown
 * error.
 */
package com.zenlafen.plume.presentation.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.zenlafen.plume.iguana.R;

import events.EventDispatcher;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import validation.ClientSideValidator;
import validation.EditTextField;
import validation.ServerSideValidator;
import validation.Validatable;

public class ValidateEditText extends EditTextField implements Validatable {

    public ClientSideValidator clientSideValidator;
    public ServerSideValidator serverSideValidator;
    /**
     * Starts UNVALIDATED and returns there after every text edit, so VALID or INVALID only ever
     * describe the text as it was at the last validation.
     */
    public ValidationState validationState = ValidationState.UNVALIDATED;
    /**
     * Every text change and focus change is pushed here; being a PublishSubject, a subscriber only
     * sees events emitted after it subscribes.
     */
    public PublishSubject<ValidationEvent> propertyChangeSubject = PublishSubject.create();
    public View.OnFocusChangeListener customFocusChangeListener;

    public static class TextChangedEvent {
        /**
         * The argument is not stored, so listeners learn only that some field changed, not which
         * one; FocusChangedEvent alone keeps its field.
         */
        public TextChangedEvent(ValidateEditText ValidateEditText) {}
    }

    public static class AfterTextChangedEvent {
        public AfterTextChangedEvent(ValidateEditText ValidateEditText) {}
    }

    public static class TextPopulatedEvent {
        public TextPopulatedEvent(ValidateEditText ValidateEditText) {}
    }

    public static class TextClearedEvent {
        public TextClearedEvent(ValidateEditText ValidateEditText) {}
    }

    public static class FocusChangedEvent {
        public final ValidateEditText validateEditText;

        public FocusChangedEvent(ValidateEditText validateEditText) {
            this.validateEditText = validateEditText;
        }
    }

    public enum ValidationState {
        UNVALIDATED, VALID, INVALID;
    }

    public ValidateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    public void setupListeners() {
        addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The populated and cleared events fire only for required fields, while
                // TEXT_CHANGED below fires for every field.
                if (isRequired()) {
                    int length = s == null ? 0 : s.length();
                    // Here s is the whole new text and before is how many characters this change
                    // replaced, so this holds for any pure insertion that leaves text behind:
                    // typing "ab" key by key fires it twice.
                    if (before == 0 && length > 0) {
                        // Text was added to the field
                        EventDispatcher.dispatch(new TextPopulatedEvent(ValidateEditText.this));
                        propertyChangeSubject.onNext(ValidationEvent.TEXT_POPULATED);
                    } else if (before > 0 && length == 0) {
                        // Text was removed from the field
                        EventDispatcher.dispatch(new TextClearedEvent(ValidateEditText.this));
                        propertyChangeSubject.onNext(ValidationEvent.TEXT_CLEARED);
                    }
                }
                EventDispatcher.dispatch(new TextChangedEvent(ValidateEditText.this));
                propertyChangeSubject.onNext(ValidationEvent.TEXT_CHANGED);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping the old state on each edit means a stale VALID or error never outlives
                // the text it was computed for; the next focus loss validates again.
                resetValidation();
                EventDispatcher.dispatch(new AfterTextChangedEvent(ValidateEditText.this));
                propertyChangeSubject.onNext(ValidationEvent.AFTER_TEXT_CHANGED);
            }
        });

        // This replaces any focus listener set directly on the view, which is why callers pass
        // theirs through setCustomFocusChangeListener instead.
        setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        // Validation runs only on losing focus; gaining focus still notifies the custom listener
        // and emits the events below.
        if (!hasFocus) {
            validateField();
        }

        // Called after validation, so a custom listener that reads isValid or isInvalid on blur
        // sees the new result.
        if (customFocusChangeListener != null) {
            customFocusChangeListener.onFocusChange(view, hasFocus);
        }

        EventDispatcher.dispatch(new FocusChangedEvent(this));
        // This event is emitted on both gaining and losing focus.
        propertyChangeSubject.onNext(ValidationEvent.CLIENT_SIDE_VALIDATION_COMPLETE);
    }

    // Required
    @Override
    public boolean isEmpty() {
        // True for both a null and a zero-length text.
        return TextUtils.isEmpty(getText());
    }

    public boolean required;

    public boolean isRequired() {
        return required;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    // State
    public void resetValidation() {
        validationState = ValidationState.UNVALIDATED;
        // Shares its error-clearing steps with markValid; the two differ only in the state they
        // leave.
        setError(null);
        setErrorEnabled(false);
    }

    public void markValid() {
        validationState = ValidationState.VALID;
        setError(null);
        setErrorEnabled(false);
    }

    @Override
    public void setInvalid(String reason) {
        validationState = ValidationState.INVALID;
        setError(reason);
    }

    @Override
    public boolean isInvalid() {
        return validationState == ValidationState.INVALID;
    }

    @Override
    public boolean isValid() {
        return validationState == ValidationState.VALID;
    }

    // Validation
    public void setClientSideValidator(ClientSideValidator clientSideValidator) {
        this.clientSideValidator = clientSideValidator;
    }

    public void setServerSideValidator(ServerSideValidator serverSideValidator) {
        this.serverSideValidator = serverSideValidator;
    }

    public void setCustomFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        customFocusChangeListener = focusChangeListener;
    }

    public void validateField() {
        // An empty field that is not required falls through every branch and keeps its current
        // state, normally UNVALIDATED after the last edit.
        if (isRequired() && isEmpty()) {
            setInvalid(getResources().getString(R.string.required));
        } else if (!isEmpty()) {
            String error = runClientSideValidation();
            if (error != null) {
                setInvalid(error);
            } else if (hasServerSideValidator()) {
                runServerSideValidation();
            } else {
                markValid();
            }
        }
    }

    /**
     * The field's error, or null when it passes: a required field must not be empty, and a filled
     * one must pass the client-side check. The field's state is left as it is.
     */
    public String validate() {
        // Unlike validateField, this never consults the server-side validator.
        if (isEmpty()) {
            return isRequired() ? getResources().getString(R.string.required) : null;
        }
        return runClientSideValidation();
    }

    public void runServerSideValidation() {
        if (serverSideValidator != null) {
            // Hands over the current text; no result comes back here, and without a validator this
            // does nothing.
            serverSideValidator.validate(getString());
        }
    }

    @Override
    public String runClientSideValidation() {
        if (clientSideValidator != null) {
            return clientSideValidator.validate(getString());
        }
        return null;
    }

    @Override
    public void cancelServerSideValidation() {
        if (serverSideValidator != null) {
            serverSideValidator.cancel();
        }
    }

    public boolean hasServerSideValidator() {
        return serverSideValidator != null;
    }

    // PropertyChanged
    @Override
    public Observable<ValidationEvent> getPropertyChangeObservable() {
        // hide() exposes the subject only as an Observable, so subscribers cannot push events into
        // it.
        return propertyChangeSubject.hide();
    }

    /** The field's text as it changes, starting with the current text. */
    public Observable<String> getTextChangedObservable() {
        // Each emitted CharSequence is turned into a String, so later edits to the field do not
        // change values already emitted.
        return wd.RxTextView.textChanges(getEditText()).map(CharSequence::toString);
    }

    public void setTextColorInt(int color) {
        setTextColor(color);
        // The hint takes the same colour in every state through a single-colour ColorStateList.
        setHintTextColor(ColorStateList.valueOf(color));
    }
}
