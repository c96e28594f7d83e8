package views;

import io.reactivex.disposables.CompositeDisposable;
import partner.PartnerPrefs;
import views.PasswordStrengthView.PasswordStrength;

/**
 * Rates the field's password as it is typed: shorter than {@link #MIN_LENGTH} characters is weak;
 * otherwise each kind of character it mixes (lower case, upper case, digits, others) counts, and a
 * long password counts once more. The indicator shows while the field holds text and the partner
 * lets passwords be rated.
 */
public class StrengthPresenterImpl implements StrengthPresenter {

    static final int MIN_LENGTH = 8;
    static final int LONG_LENGTH = 12;
    /** The partner setting that lets password fields show their strength. */
    static final String KEY_PASSWORD_STRENGTH = "passwordStrengthEnabled";

    private final PasswordStrengthView view;
    private final PartnerPrefs partnerPrefs;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StrengthPresenterImpl(PasswordStrengthView view, PartnerPrefs partnerPrefs) {
        this.view = view;
        this.partnerPrefs = partnerPrefs;
    }

    @Override
    public void attach() {
        disposables.add(view.getTextChangedObservable().subscribe(this::onTextChanged));
    }

    @Override
    public void detach() {
        disposables.clear();
    }

    private void onTextChanged(String password) {
        boolean shown = !password.isEmpty() && partnerPrefs.getFlag(KEY_PASSWORD_STRENGTH, true);
        view.setIndicatorVisibility(shown);
        if (shown) {
            view.setStrength(rate(password));
        }
    }

    static PasswordStrength rate(String password) {
        if (password.length() < MIN_LENGTH) {
            return PasswordStrength.WEAK;
        }
        boolean lower = false, upper = false, digit = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLowerCase(c)) lower = true;
            else if (Character.isUpperCase(c)) upper = true;
            else if (Character.isDigit(c)) digit = true;
            else other = true;
        }
        int score = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0)
                + (password.length() >= LONG_LENGTH ? 1 : 0);
        if (score >= 4) return PasswordStrength.STRONG;
        if (score >= 2) return PasswordStrength.MEDIUM;
        return PasswordStrength.WEAK;
    }
}
