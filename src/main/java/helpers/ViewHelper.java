package helpers;

import android.view.View;

import androidx.annotation.Nullable;

import ti0.ViewUtils;

/** Opens and closes a card's expanded part; a card without one ({@code null}) stays as it is. */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void expand(@Nullable View view) {
        if (view != null) {
            ViewUtils.INSTANCE.expand(view);
        }
    }

    public static void collapse(@Nullable View view) {
        if (view != null) {
            view.animate().cancel();
            view.setVisibility(View.GONE);
        }
    }
}
