/*
 * Inflates a pod image together with an LED indicator made of a ripple animation and a circle, and
 * lets callers show or hide both parts of the indicator together.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenlafen.plume.iguana.R;
import com.skyfishjy.library.RippleBackground;

public class PodView extends RelativeLayout {

    public View podImage;
    public View ledCircle;
    public RippleBackground ledRipple;


    public PodView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Children are bound here, so showLedFlashing and hideLedFlashing can be used right after
        // construction.
        initView(context);
    }

    /**
     * Hides both indicator parts and stops the ripple animation.
     */
    public void hideLedFlashing() {
        ledRipple.setVisibility(View.INVISIBLE);
        ledRipple.stopRippleAnimation();
        ledCircle.setVisibility(View.INVISIBLE);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pod_view, this, true);

        podImage = findViewById(R.id.ImageView_pod);
        ledRipple = findViewById(R.id.led_flashing_ripple);
        ledCircle = findViewById(R.id.led_flashing_circle);
    }

    public void showLedFlashing() {
        ledRipple.setVisibility(View.VISIBLE);
        ledRipple.startRippleAnimation();
        ledCircle.setVisibility(View.VISIBLE);
    }

    public View getPodImage() {
        return podImage;
    }
}
