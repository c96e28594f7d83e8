/*
 * A compound password field with a strength label and a key icon, inflated from a layout into this
 * ConstraintLayout. initViews finds the child views, applies optional XML attributes, injects the
 * strength checker and creates the presenter. The presenter is attached and detached with the
 * window and updates the view through setStrength and setIndicatorVisibility. In the design tool,
 * attributes, injection and the presenter are all skipped.
 */
package com.zenlafen.plume.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import styleable.AttributeStyleables;
import app.AppComponentHolder;

import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.view.WifiPasswordEditText;

import partner.PartnerPrefs;

import io.reactivex.Observable;

import javax.inject.Inject;

import views.PasswordStrengthView;
import views.StrengthPresenter;
import views.StrengthPresenterImpl;
import wd.RxTextView;

public class PasswordStrengthEditText extends ConstraintLayout
        implements PasswordStrengthView {

    public StrengthPresenter presenter;

    public View rootView;

    public WifiPasswordEditText passwordEditText;

    public AppCompatTextView strengthIndicator;

    public ImageView keyIcon;

    @Inject
    public PartnerPrefs strengthChecker;

    public PasswordStrengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs){
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's views to this view, and the child
        // lookups below search that layout.
        rootView = inflater.inflate(R.layout.view_password_stength, this, true);
        strengthIndicator = rootView.findViewById(R.id.pwd_edit_stength_indicator);
        passwordEditText = rootView.findViewById(R.id.pwd_edit_text_input);
        keyIcon = rootView.findViewById(R.id.pwd_edit_key_icon);

        // Returning here leaves the presenter null, which is why the lifecycle methods also check
        // isInEditMode.
        if (isInEditMode()) {
            // Allow inflation in design tools
            return;
        }

        int fontSize = 0;
        int textColor = 0;
        int marginStart = 0;
        int paddingRight = 0;
        boolean togglePassword = true;

        Drawable iconDrawable = null;
        String hintText = null;
        String default_pwd = null;

        if (attrs != null) {
            final TypedArray a =
                    context.obtainStyledAttributes(attrs, AttributeStyleables.PasswordStrengthEditText);

            try {
                // Each attribute is read by its index in the styleable. The zero defaults mean
                // unset, so the checks below leave the layout's own values unchanged.
                fontSize = a.getDimensionPixelSize(7, 0);
                textColor = a.getColor(6,
                        getResources().getColor(R.color.text_primary));
                hintText = a.getString(1);
                default_pwd = a.getString(5);
                togglePassword = a.getBoolean(2,
                        true);

                marginStart = a.getDimensionPixelSize(4,
                        0);
                paddingRight = a.getDimensionPixelSize(0,
                        0);
                iconDrawable = a.getDrawable(3);

            } finally {
                a.recycle();
            }

            if (fontSize != 0)
                passwordEditText.setTextSize(fontSize);

            if (hintText != null && hintText.length() > 0)
                passwordEditText.setHint(hintText);

            if (default_pwd != null && default_pwd.length() > 0)
                passwordEditText.setText(default_pwd);


            // Applied even when the attribute is missing, in which case the toggle defaults to
            // enabled.
            setPasswordToggleEnabled(togglePassword);

            // The start margin is changed only when the icon's layout params support margins.
            if(keyIcon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) keyIcon.getLayoutParams();
                if(marginStart != 0)
                    layoutParams.setMarginStart(marginStart);
                keyIcon.setLayoutParams(layoutParams);
            }

            // Only the right padding is replaced; the other three sides are kept from the icon.
            if(paddingRight != 0)
                keyIcon.setPadding(keyIcon.getPaddingLeft(),keyIcon.getPaddingTop(), paddingRight,keyIcon.getPaddingBottom());

            if(iconDrawable != null)
                keyIcon.setImageDrawable(iconDrawable);

            // Always applied when attributes are given, falling back to the text_primary colour.
            passwordEditText.setTextColor(textColor);
        }

        if(!isInEditMode()) {
            AppComponentHolder holder = (AppComponentHolder) getContext().getApplicationContext();
            // Injection must run before the presenter is built, so that strengthChecker holds the
            // injected value when it is passed in.
            holder.getAppComponent().inject(this);
            presenter = new StrengthPresenterImpl(this, strengthChecker);
        }
    }

    public WifiPasswordEditText getPasswordEditText(){
        return passwordEditText;
    }

    @Override
    public Observable<String> getTextChangedObservable(){
        // Emits the inner edit text's content as a String on each change, which the presenter
        // reads as the password to rate.
        return RxTextView.textChanges(passwordEditText.getEditText())
                .map(CharSequence::toString);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isInEditMode()) {
            // Allow inflation in design tools
            return;
        }

        // The presenter is attached only while the view is in a window, paired with the detach
        // call in onDetachedFromWindow.
        presenter.attach();
    }

    @Override
    public void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // Detaches before the parent's own detach work runs.
            presenter.detach();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Enable/disable children
        getPasswordEditText().setEnabled(enabled);
        // Re-enabling turns the visibility toggle back on even when the XML attribute had turned
        // it off.
        getPasswordEditText().setPasswordVisibilityToggleEnabled(enabled);
    }

    @Override
    public void setIndicatorVisibility(boolean visibility) {
        strengthIndicator.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setPasswordToggleEnabled(boolean visibility) {
        getPasswordEditText().setPasswordVisibilityToggleEnabled(visibility);
    }

    @Override
    public void setStrength(PasswordStrength strength) {
        // Shows the label of the strength the presenter computed.
        strengthIndicator.setText(strength.getLabel());
    }

}
