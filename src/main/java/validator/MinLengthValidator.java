package validator;

import android.content.Context;

import com.zenlafen.plume.iguana.R;

import validation.ClientSideValidator;

/**
 * A field's text must have at least a minimum number of characters; the minimum may change while
 * the field is shown.
 */
public class MinLengthValidator implements ClientSideValidator {

    private final Context context;
    private int minLength;

    public MinLengthValidator(Context context, int minLength) {
        this.context = context;
        this.minLength = minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public String validate(String text) {
        return text.length() < minLength ? context.getString(R.string.password_too_short, minLength) : null;
    }
}
