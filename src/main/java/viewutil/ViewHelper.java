package viewutil;

import android.view.View;
import android.widget.TextView;

/** Shows texts on the naming screens, cutting or fading between two text views. */
public final class ViewHelper {

    private static final long FADE_DURATION = 200;

    private ViewHelper() {
    }

    /** Shows [text] in [view] at once. */
    public static void showText(TextView view, String text) {
        view.setText(text);
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }

    /** Fades [hiding] out and [showing] in with [text]; [hiding] ends gone. */
    public static void crossFadeText(TextView showing, TextView hiding, String text) {
        showing.setText(text);
        showing.setAlpha(0f);
        showing.setVisibility(View.VISIBLE);
        showing.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null);
        hiding.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(() -> {
            hiding.setVisibility(View.GONE);
            hiding.setAlpha(1f);
        });
    }
}
