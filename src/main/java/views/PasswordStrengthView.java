package views;

import androidx.annotation.StringRes;

import com.zenlafen.plume.iguana.R;

import io.reactivex.Observable;

/** A password field that shows how strong the typed password is. */
public interface PasswordStrengthView {

    /** The field's text as it changes. */
    Observable<String> getTextChangedObservable();

    void setIndicatorVisibility(boolean visibility);

    void setStrength(PasswordStrength strength);

    /** How hard a password is to guess, with the label that the field shows for it. */
    enum PasswordStrength {
        WEAK(R.string.password_strength_weak),
        MEDIUM(R.string.password_strength_medium),
        STRONG(R.string.password_strength_strong);

        @StringRes
        private final int label;

        PasswordStrength(@StringRes int label) {
            this.label = label;
        }

        @StringRes
        public int getLabel() {
            return label;
        }
    }
}
