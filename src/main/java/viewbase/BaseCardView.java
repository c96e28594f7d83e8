package viewbase;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** Base of the app's expandable help cards: a card that a view fills with its own layout. */
public class BaseCardView extends CardView {

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
