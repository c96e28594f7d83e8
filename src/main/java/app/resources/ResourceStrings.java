package app.resources;

import android.content.res.Resources;

/** Reads a string resource for a caller that must not get null back. */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    /**
     * Returns the string with the given id; {@code parameterName} names the resources argument and
     * {@code expression} the call, both for the message when the resources or the string are missing.
     */
    public static String getString(Resources resources, String parameterName, int id, String expression) {
        if (resources == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
        String value = resources.getString(id);
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }
}
