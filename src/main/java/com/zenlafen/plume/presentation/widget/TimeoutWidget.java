/*
 * A countdown text view that shows whether a timeout is running and reports its own clicks, errors
 * and analytics events through the TimeoutView interface. The constructor injects dependencies,
 * reads the expired flag from XML and sets visibility from the partner settings. showExpiresIn and
 * clear switch between the active and idle icon, colour and text, and showUpdateError sends
 * failures to the hosting activity when it can display errors.
 */
package com.zenlafen.plume.presentation.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import styleable.AttributeStyleables;

import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.iguana.R;

import partner.PartnerPrefs;

import errors.ErrorDisplay;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import util.ContextUtils;
import units.DensityUtils;

import ui.SnackbarProvider;

import analytics.AnalyticsManager;


import views.CountdownTextView;
import views.TimeoutView;

public class TimeoutWidget  extends CountdownTextView implements TimeoutView {

    /**
     * Set only from the XML attribute in readAttributes, so it stays fixed for the view's lifetime
     * and only chooses the text that clear shows.
     */
    public boolean expired;

    @Inject
    public CustomerRepository customerRepository;

    @Inject
    public AnalyticsManager analytics;

    @Inject
    public SnackbarProvider notifier;

    @Inject
    public PartnerPrefs settings;

    public TimeoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The app's component fills the injected fields before they are read.
        app.AppComponentHolder.appComponent().inject(this);
        readAttributes(context, attrs);
        updateVisibility();
    }

    public final void updateVisibility() {
        if (settings.isTimeoutEnabled())
            setVisibility(VISIBLE);
        else
            setVisibility(INVISIBLE);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeStyleables.TimeoutWidget);
        // Index 0 of the TimeoutWidget styleable, defaulting to true when the attribute is absent.
        expired = a.getBoolean(0, true);
        a.recycle();
    }

    @Override
    public Observable<Object> getClicks() {
        return rxclicks.ClickSourceProvider.clicks(this);
    }

    @Override
    public void showUpdateError(Throwable t) {
        Activity activity = ContextUtils.getActivity(this);
        // An activity that implements ErrorDisplay handles the error itself; otherwise a generic
        // update-failed message is shown through the notifier.
        if (activity != null && activity instanceof ErrorDisplay) {
            ErrorDisplay errorDisplay = (ErrorDisplay) activity;
            errorDisplay.showError(t, this);
        } else {
            notifier.showMessage(getContext(), this, R.string.update_failed, 2000);
        }
    }

    @Override
    public void showExpiresIn(int minutes) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_timeout_active, 0);
        // Both states use the same 8dp padding between the text and the icon on the right, so
        // switching state does not move the text.
        setCompoundDrawablePadding(DensityUtils.dpToPx(8.0F));
        setTextColor(getResources().getColor(R.color.freeze));
        setText(getResources().getString(R.string.timeout_expires_in_minutes, minutes));
    }

    @Override
    public void clear() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_timeout, 0);
        setCompoundDrawablePadding(DensityUtils.dpToPx(8.0F));
        setTextColor(getResources().getColor(R.color.text_primary));
        // With expired true the idle state shows the already-expired text; otherwise the text is
        // cleared.
        if (expired) {
            setText(getResources().getString(R.string.timeout_alredy_expired));
        } else {
            setText("");
        }
    }

    @Override
    public void logEvent(String action, Map<String, Object> customAttrs) {
        // Passes the action and attributes to the analytics tracker unchanged.
        analytics.track(action, customAttrs);
    }
}
