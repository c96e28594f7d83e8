/*
 * Shows five star images. Tapping star n fills stars 1 to n, empties the rest and stores n as the
 * selection, which starts at 0. setRating can also be called directly: values of 0 or less fill no
 * star, values of 5 or more fill all of them, and the value is stored as given.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlafen.plume.iguana.R;

import compat.ContextResources;

/*
 * Custom view that lets a user to tap on a star for a rating value.
 */

public class StarRatingView extends LinearLayout {

    /**
     * Index 0 holds star 1; bindStar fills the array with the number minus one.
     */
    public ImageView[] starImages = new ImageView[5];
    public int starsSelected;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    public final void initStars() {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.star_image_view, this, true);
        bindStar(1, R.id.ImageView_star1);
        bindStar(2, R.id.ImageView_star2);
        bindStar(3, R.id.ImageView_star3);
        bindStar(4, R.id.ImageView_star4);
        bindStar(5, R.id.ImageView_star5);
    }

    public final void bindStar(final int starNumber, int viewId) {
        starImages[starNumber - 1] = (ImageView) findViewById(viewId);
        starImages[starNumber - 1].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // starNumber is final and captured, so each listener passes its own 1-based
                // position.
                setRating(starNumber);
            }
        });
    }

    public final void setRating(int starNumber) {
        int i = 0;
        while(i < 5) {
            // Star i is drawn with the star drawable when its 1-based position is at most
            // starNumber, and with icon_star otherwise. For example, a rating of 3 fills stars 1
            // to 3.
            int activeStarResId = ((i + 1) <= starNumber) ? R.drawable.star : R.drawable.icon_star;
            Drawable activeStar = ContextResources.getDrawable(getContext(), activeStarResId);
            starImages[i].setImageDrawable(activeStar);
            i++;
        }
        starsSelected = starNumber;
    }

    public int getStarsSelected () {
        return starsSelected;
    }
}
