/*
 * Shows a troubleshooting screen for a device with a poor connection, filled from the
 * DeviceAlertCard in the launching intent, and plays a chained intro animation. onCreate scales
 * the device layout and the pod text to full size together, with the same delay and duration. When
 * the pod's animation ends, PodRevealListener scales in the add-pod text. That text's end handler,
 * SlideOutEndListener, calls animateSlideOut to move the device and pod apart, and the end of the
 * pod slide calls applyPoorConnectionStyle. Tapping the acceptable-performance text hands the same
 * card back with RESULT_OK and closes the screen, and tapping the buy-pod text opens a web page.
 */
package com.zenlafen.plume.presentation.device;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.notification.alert.DeviceAlertCard;
import com.zenlafen.plume.presentation.common.WebActivity;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.AppComponentHolder;
import analytics.AnalyticsManager;
import app.shared.core.ui.base.BaseActivity;
import timeformat.TimeLabelFormatter;
import icons.IconSize;
import icons.Devices;
import utils.DensityUtils;

import javax.inject.Inject;

public class DeviceTroubleshootingActivity extends BaseActivity {

    /**
     * Filled by the component injection in onCreate; it stays null until then, so nothing may use
     * it before that call.
     */
    @Inject
    public AnalyticsManager analyticsTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject dependencies
        AppComponentHolder.appComponent().inject(this);

        // Must come after the inject call above, since the tracker field is only set there.
        analyticsTracker.trackScreen("Troubleshooting", "Troubleshooting for Poor Device Connection");

        setBackEnabled(true);

        // Unwrap the device alert card passed in the intent
        Intent intent = getIntent();
        // The intent must carry a DeviceAlertCard under "EXTRA_ALERT_CARD", as the pod's
        // troubleshooting takes its card; its deviceName, alert.alertChangedAt and podName are
        // read below without null checks.
        final DeviceAlertCard deviceAlertCard = (DeviceAlertCard) intent.getSerializableExtra("EXTRA_ALERT_CARD");

        // Get the relevant texts
        final TextView deviceText = (TextView) findViewById(R.id.TextView_device);
        deviceText.setText(deviceAlertCard.deviceName);

        TextView statsText = (TextView) findViewById(R.id.TextView_ongoingSince);
        // Shows how long the alert has been ongoing, formatted from the time the alert last
        // changed state.
        statsText.setText(TimeLabelFormatter.format(deviceAlertCard.getAlert().getAlertChangedAt().getTime(), false));

        // Get the references
        final ImageView deviceImage = (ImageView) findViewById(R.id.ImageView_device);
        // The large icon chosen here is the drawable that applyPoorConnectionStyle later tints.
        deviceImage.setImageResource(Devices.getInstance().getIconRes(IconSize.LARGE, deviceAlertCard.deviceIcon, false, this, false));

        // Opens the buy-pod URL in WebActivity, titled with the app_name string from the Zendesk
        // SDK's resources; the analytics event is sent after the launch call.
        findViewById(R.id.TextView_buyPod).setOnClickListener(view -> {
            WebActivity.start(
                    DeviceTroubleshootingActivity.this,
                    getString(com.zendesk.sdk.R.string.app_name),
                    getResources().getString(R.string.buy_pod_url));
            analyticsTracker.trackEvent("Support - Buy a Pod");
        });

        findViewById(R.id.TextView_performanceAcceptable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the card back under the same key it arrived with, so the caller gets back
                // the card it passed in.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("EXTRA_ALERT_CARD", deviceAlertCard);
                // The result has to be set before finish() for the caller to receive it.
                setResult(RESULT_OK, resultIntent);
                // Analytics event
                analyticsTracker.trackEvent("Performance acceptable tapped");
                finish();
            }
        });

        // Pod views revealed by the animations
        final TextView podText = (TextView) findViewById(R.id.TextView_pod);
        // Not animated in onCreate; it is scaled in only after the pod's scale-in ends, through
        // PodRevealListener.
        final TextView addPodText = (TextView) findViewById(R.id.TextView_addPod);

        // The device layout
        final View deviceLayout = findViewById(R.id.RelativeLayout_device);

        // Set the pod name
        podText.setText(deviceAlertCard.podName);

        // Show the device layout
        deviceLayout.animate().scaleY(1).scaleX(1)
                .setStartDelay(getResources().getInteger(R.integer.anim_normal_duration))
                .setDuration(getResources().getInteger(R.integer.anim_twice_normal_duration))
                .setInterpolator(new OvershootInterpolator());

        // Show the pod, then chain the remaining animations
        podText.animate().scaleY(1).scaleX(1)
                .setStartDelay(getResources().getInteger(R.integer.anim_normal_duration))
                .setDuration(getResources().getInteger(R.integer.anim_twice_normal_duration))
                .setInterpolator(new OvershootInterpolator())
                .setListener(new PodRevealListener(this, addPodText, deviceLayout, podText,
                        deviceText, deviceImage));
    }

    @Override
    public int getLayoutResId() {
        // The layout resource handed to BaseActivity.
        return R.layout.activity_device_troubleshooting;
    }

    /**
     * Moves the device layout right and the pod text left by the same amount, device_ts_translateX
     * dp converted to pixels, linearly over anim_normal_duration. translationXBy is relative, so a
     * second call would push each view further. A ViewPropertyAnimator keeps its interpolator,
     * listener and start delay across animate() calls on the same view. That is why the overshoot
     * interpolator is replaced and the device's listener cleared, and why the start delay set in
     * onCreate also applies to these slides.
     */
    public final void animateSlideOut(final View deviceLayout, final TextView podText,
                                      final TextView deviceText, final ImageView deviceImage) {
        // Slide the device layout sideways
        deviceLayout
                .animate()
                .translationXBy(DensityUtils.dpToPx(getResources().getInteger(R.integer.device_ts_translateX)))
                .setInterpolator(new LinearInterpolator())
                .setDuration(
                        getResources()
                                .getInteger(R.integer.anim_normal_duration))
                .setListener(null);

        // Slide the pod the opposite way
        podText
                .animate()
                .translationXBy(-DensityUtils.dpToPx(getResources().getInteger(R.integer.device_ts_translateX)))
                .setInterpolator(new LinearInterpolator())
                .setDuration(
                        getResources().getInteger(R.integer.anim_normal_duration))
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Drops this listener so later animations on the pod text do not
                                // run the style change again.
                                podText.animate().setListener(null);
                                applyPoorConnectionStyle(podText, deviceText, deviceImage);
                            }
                        });
    }

    /**
     * Switches the views to the poor-connection look once the slide-out ends. It colours both
     * texts with text_primary, places the poor_conx_pod drawable below the pod text (bottom slot
     * only), tints the device icon's current drawable the same colour and sets the halo image.
     */
    public final void applyPoorConnectionStyle(TextView podText, TextView deviceText, ImageView deviceImage) {
        podText.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        deviceText.setTextColor(ContextCompat.getColor(this, R.color.text_primary));

        podText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.poor_conx_pod);

        DrawableCompat.setTint(deviceImage.getDrawable(),
                ContextCompat.getColor(this, R.color.text_primary));

        ((ImageView) findViewById(R.id.ImageView_halo)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.device_halo));
    }
}
