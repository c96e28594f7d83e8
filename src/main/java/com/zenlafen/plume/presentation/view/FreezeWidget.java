/*
 * Shows a device's internet freeze status card and routes the user's freeze actions to a presenter
 * and two dialogs. bindDevice stores the device model, asks the presenter to refresh and feeds
 * both dialogs; refreshViews then picks one of four display paths from the freeze-schedule flag
 * and whether the device is frozen. Update events from both dialogs, together with notifyUpdate
 * ticks, are merged into updateSubject, which outside code reads through getUpdateDeviceObserver.
 * While the widget is attached to a window, dismiss events from the dialogs re-enable the layout.
 * setFragmentManager must be called before any dialog is shown or hasActiveFreezeTag is queried.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import actions.ActionHandler;

import compat.ContextColors;

import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.domain.entity.device.DeviceUiModel;
import com.zenlafen.plume.domain.entity.device.TimeTemplate;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.device.DeviceFreezeDialog;

import dialogs.FreezeDialog;
import dialogs.InfoDialog;

import formatting.FreezeSummaryFormatter;
import formatting.TimeTemplateFormatter;

import app.AppComponentHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import permissions.PermissionChecker;

import partner.PartnerPrefs;

import session.AccountSession;

import analytics.AnalyticsManager;

import rxclicks.ClickSourceProvider;

import widgets.FreezePresenter;
import widgets.FreezeView;

/**
 * The FreezeView methods overridden here are the callbacks available to the presenter, which
 * receives this widget in initViews.
 */
public class FreezeWidget extends ConstraintLayout implements FreezeView {

    /**
     * Holds only the dismiss subscriptions made in onAttachedToWindow. The dialog update
     * subscriptions made in initViews are not added to it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Fed directly by both dialogs' update streams and by notifyUpdate. Because it is subscribed
     * as an observer, a completion or error from either dialog stream ends it for every
     * subscriber.
     */
    public PublishSubject<Object> updateSubject = PublishSubject.create();

    public Context context;
    public FragmentManager fragmentManager;
    /**
     * Shown under the tag "suspend_tag". The freeze dialog below uses "freeze_tag", and
     * hasActiveFreezeTag checks both tags.
     */
    public FreezeDialog suspendFragment;
    public DeviceFreezeDialog freezeFragment;
    /**
     * Assigned only in refreshViews, and only when the cleaned templates include custom ones. That
     * is also the only case in which the info icon is visible.
     */
    public InfoDialog infoFragment;
    public ConstraintLayout freezeLayout;
    public TextView titleText;
    public ImageView titleImage;
    public TextView templateText;
    public TextView suspendText;
    public ImageView cancelImage;
    public ImageView infoImage;

    public SwitchCompat freezeSwitch;

    /**
     * The injected fields stay null until the inject call in initViews, which runs after the views
     * are inflated.
     */
    @Inject
    public PartnerPrefs featureFlags;

    @Inject
    public AnalyticsManager analytics;

    @Inject
    public CustomerRepository customerRepository;

    @Inject
    public AccountSession settingsProvider;

    /**
     * Null until bindDevice runs. refreshViews and showFreezeError both dereference it.
     */
    public DeviceUiModel deviceModel;
    public FreezePresenter presenter;

    public FreezeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Pushes one freeze state, unchanged, to the presenter and to both dialogs so that all three
     * agree.
     */
    public void applyFreezeState(final boolean frozen, final String timeZoneId) {
        this.presenter.updateFreezeState(frozen, timeZoneId);
        this.freezeFragment.updateFreezeState(frozen, timeZoneId);
        this.suspendFragment.updateFreezeState(frozen, timeZoneId);
    }

    /**
     * Feeds the dialogs before calling refreshViews, so the card and the dialogs are built from
     * the same model.
     */
    public final void bindDevice(final DeviceUiModel deviceModel) {
        this.deviceModel = deviceModel;
        this.presenter.onRefresh();
        this.freezeFragment.setDevice(deviceModel);

        // With auto-expire enabled, the suspend dialog receives a formatted expiry description,
        // and both flags are passed as false.
        if (this.deviceModel.getFreeze().getAutoExpire() != null && this.deviceModel.getFreeze().getAutoExpire().getEnable()) {
            final String autoExpireString = FreezeSummaryFormatter.autoExpireDescription(
                    this.deviceModel.getFreeze(),
                    getContext(),
                    false,
                    this.settingsProvider.getTimeFormat(),
                    this.settingsProvider.getLocale()
            );

            this.suspendFragment.setData(
                    autoExpireString,
                    false,
                    false,
                    this.deviceModel
            );
        } else {
            // When no template is active, a fresh TimeTemplate with the UNTIL_MIDNIGHT id is used.
            // The description and the auto-expire flag are then still derived from a template.
            TimeTemplate timeTemplate = TimeTemplateFormatter.activeTemplate(TimeTemplate.Companion, deviceModel.getFreeze().getTimeTemplates());
            if (timeTemplate == null) {
                timeTemplate = new TimeTemplate();
                timeTemplate.setId(TimeTemplate.TemplateType.UNTIL_MIDNIGHT);
            }

            final String freezeSchedule = TimeTemplateFormatter.templateDescription(timeTemplate, this.context, this.settingsProvider.getTimeFormat());
            // The toggle state comes from the freeze's suspended flag. Whether the toggle is shown
            // depends on the chosen template.
            final boolean toggleAutoExpire = this.deviceModel.getFreeze().getSuspended().getEnable();
            final boolean showAutoExpire = TimeTemplateFormatter.showsAutoExpire(timeTemplate);

            this.suspendFragment.setData(
                    freezeSchedule,
                    toggleAutoExpire,
                    showAutoExpire,
                    this.deviceModel
            );
        }

        this.refreshViews();
    }

    public FreezePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The order matters. Views must be inflated before findViewById, and injection must finish
     * before the presenter is built, because the presenter's constructor reads featureFlags and
     * customerRepository.
     */
    public final void initViews(final Context context) {
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_freeze_widget, this, true);
        this.freezeLayout = (ConstraintLayout) findViewById(R.id.ConstraintLayout_freeze);
        this.titleText = (TextView) findViewById(R.id.TextView_freezeTitle);
        this.titleImage = (ImageView) findViewById(R.id.freeze_title_image_view);
        this.templateText = (TextView) findViewById(R.id.TextView_template);
        this.suspendText = (TextView) findViewById(R.id.TextView_suspendFreeze);
        this.cancelImage = (ImageView) findViewById(R.id.ImageView_cancel);
        this.infoImage = (ImageView) findViewById(R.id.ImageView_info);
        this.freezeSwitch = (SwitchCompat) findViewById(R.id.infiniteFreezeSwitch);
        // The result is discarded, so this lookup has no effect.
        findViewById(R.id.disabled_layout);

        this.suspendFragment = FreezeDialog.newInstance(null, true);
        // Each update from the suspend dialog first notifies the freeze dialog through
        // onFreezeSignal and is then forwarded into updateSubject.
        this.suspendFragment
                .getUpdateObservable()
                .doOnNext(this::onFreezeSignal)
                .subscribe(this.updateSubject);

        this.freezeFragment = DeviceFreezeDialog.newInstance();
        this.freezeFragment
                .getUpdateObservable()
                .subscribe(this.updateSubject);

        this.infoImage.setOnClickListener(this::onInfoClicked);

        ((AppComponentHolder) context.getApplicationContext())
                .getAppComponent()
                .inject(this);

        // Runs only after injection, because featureFlags is dereferenced here.
        this.presenter = new FreezeWidgetPresenter(
                this,
                this.customerRepository,
                this.featureFlags.isFreezeScheduleEnabled(),
                this.featureFlags);

        // When the freeze feature flag is off, the whole card is GONE and takes no space.
        setVisibility(this.featureFlags.isFreezeEnabled() ? VISIBLE : GONE);
    }

    /**
     * Returns true while either dialog is registered with the fragment manager under its show tag.
     */
    public boolean hasActiveFreezeTag() {
        return (this.fragmentManager.findFragmentByTag("freeze_tag") != null
                || this.fragmentManager.findFragmentByTag("suspend_tag") != null);
    }

    @Override
    public void notifyUpdate() {
        // The payload is a bare Object, so subscribers receive only a tick.
        this.updateSubject.onNext(new Object());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing on every attach restores these streams after onDetachedFromWindow has
        // cleared them.
        this.disposables.add(this.suspendFragment.getDismissObservable().subscribe(this::onSuspendSignal));
        this.disposables.add(this.freezeFragment.getDismissObservable().subscribe(this::onInfiniteSignal));
    }

    @Override
    public void onDetachedFromWindow() {
        // clear is used rather than dispose, because a cleared CompositeDisposable still accepts
        // new subscriptions on the next attach, while a disposed one would dispose them
        // immediately.
        this.disposables.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFreezeClick() {
        // Showing a fragment that is already added throws IllegalStateException, so a repeated tap
        // is ignored.
        if (freezeFragment.isAdded()) return;
        // When the check reports the action as not allowed, the method returns without tracking or
        // showing anything. The handler supplied returns null.
        boolean allowed = PermissionChecker.isActionAllowed(
                context,
                this.settingsProvider.getAccessLevel(),
                FreezeWidget::nullFreezeResult
        );
        if (!allowed) return;

        // The analytics event is recorded only after the permission check passes.
        this.analytics.trackEvent("Device Details - Tap - Schedule Internet Freeze");
        this.freezeFragment.show(this.fragmentManager, "freeze_tag");
    }

    // Nothing to run after the permission check.
    public static ActionHandler nullFreezeResult() {
        return null;
    }

    @Override
    public void onSuspendClick() {

        // Same guard as onFreezeClick, applied to the suspend dialog.
        if (this.suspendFragment.isAdded()) return;
        boolean allowed = PermissionChecker.isActionAllowed(
                this.context,
                this.settingsProvider.getAccessLevel(),
                FreezeWidget::nullSuspendResult
        );
        if (!allowed) return;

        this.suspendFragment.show(this.fragmentManager, "suspend_tag");
    }

    @Override
    public void setLayoutEnabled(final boolean enable) {
        this.freezeLayout.setEnabled(enable);
    }

    @Override
    public void showDevice(final DeviceUiModel deviceUiModel) {
        this.bindDevice(deviceUiModel);
    }

    // Nothing to run after the permission check.
    public static ActionHandler nullSuspendResult() {
        return null;
    }

    /**
     * An update from the suspend dialog tells the freeze dialog to refresh its suspend data.
     */
    private void onFreezeSignal(final Object signal) throws Exception {
        this.freezeFragment.onSuspendUpdated();
    }

    /**
     * Both dismiss handlers turn the card back on through setLayoutEnabled(true).
     */
    private void onInfiniteSignal(final Object signal) throws Exception {
        setLayoutEnabled(true);
    }

    private void onSuspendSignal(final Object signal) throws Exception {
        setLayoutEnabled(true);
    }

    /**
     * infoFragment is set only when refreshViews found custom templates. This icon is visible only
     * in that case.
     */
    private void onInfoClicked(final View view) {
        this.infoFragment.show(this.fragmentManager, "custom_freeze_info_tag");
    }

    @Override
    public Observable<Object> getClickSource() {
        // Click events for the whole widget, not for an individual child.
        return ClickSourceProvider.clicks(this);
    }

    @Override
    public void showFreezeError(final Throwable throwable) {
        // The listener is detached first, so reverting the switch does not call
        // presenter.setFrozen again.
        this.freezeSwitch.setOnCheckedChangeListener(null);
        this.freezeSwitch.setChecked(this.deviceModel.isFrozen());
        if (!this.featureFlags.isFreezeScheduleEnabled()) {
            // Reattaches the same listener that setFrozenSwitchState or setUnfrozenSwitchState
            // installs for this state. In schedule mode the listener stays cleared.
            this.freezeSwitch.setOnCheckedChangeListener(this.deviceModel.isFrozen() ? this::onFreezeSwitchChanged : this::onInfiniteSwitchChanged);
        }
        Toast.makeText(this.getContext(), this.getContext().getString(R.string.freeze_change_failed), Toast.LENGTH_SHORT).show();

        final Map<String, String> extras = new HashMap<>();
        // getMessage may return null; HashMap accepts null values.
        extras.put("failureMessage", throwable.getMessage());
        this.analytics.trackEventWithProperties("Device Details - Internet Freeze Failure", extras);
    }

    /**
     * Example: with the schedule flag on, the device not frozen and an empty cleaned list, control
     * goes to setUnfrozenData and then to setDefaultUnfrozenState.
     */
    public final void refreshViews() {
        final List<TimeTemplate> cleanedTemplateList = TimeTemplateFormatter.cleanedTemplates(
                TimeTemplate.Companion,
                this.deviceModel.getFreeze().getTimeTemplates()
        );

        if (this.featureFlags.isFreezeScheduleEnabled()) {
            if (this.deviceModel.isFrozen()) {
                setFrozenData(cleanedTemplateList);
            } else {
                setUnfrozenData(cleanedTemplateList);
            }
        } else {
            if (this.deviceModel.isFrozen()) {
                setFrozenSwitchState(cleanedTemplateList);
            } else {
                setUnfrozenSwitchState();
            }
        }

        // The info dialog is rebuilt on every refresh, so its text follows the current templates.
        if (TimeTemplateFormatter.hasCustomTemplates(TimeTemplate.Companion, cleanedTemplateList)) {
            final String info = TimeTemplateFormatter.customTemplatesInfo(
                    TimeTemplate.Companion,
                    cleanedTemplateList,
                    this.getContext(),
                    this.settingsProvider.getTimeFormat(),
                    this.settingsProvider.getLocale()
            );
            this.infoFragment = InfoDialog.newInstance(info);
            this.infoImage.setVisibility(VISIBLE);
        } else {
            this.infoImage.setVisibility(GONE);
        }
    }

    /**
     * Gives the same frozen visuals as setFrozenData, but for the mode without schedules: it shows
     * a checked switch and leaves the cancel icon as it is.
     */
    public final void setFrozenSwitchState(final List<TimeTemplate> cleanedTemplateList) {
        final int paddingVerticalFees = getResources().getDimensionPixelOffset(R.dimen.eight_grid_double);
        final int paddingHorizontal = 0;
        final int paddingVerticalForTwentyTwo = getResources().getDimensionPixelOffset(R.dimen.eight_grid_double);

        this.freezeLayout.setPadding(
                paddingHorizontal,
                paddingVerticalFees,
                paddingHorizontal,
                paddingVerticalForTwentyTwo
        );
        setBackgroundResource(R.drawable.internet_frozen_bg);
        this.titleText.setTextColor(ContextColors.getColor(getContext(), R.color.colorBackground));
        this.titleImage.setImageResource(R.drawable.dd_icon_internet_frozen_white_small);
        this.titleText.setText(R.string.internet_frozen);

        this.templateText.setTextColor(ContextColors.getColor(getContext(), R.color.colorBackground));
        this.templateText.setText(
                TimeTemplateFormatter.frozenDescription(
                        TimeTemplate.Companion,
                        deviceModel.getFreeze(),
                        cleanedTemplateList,
                        getContext(),
                        this.settingsProvider.getTimeFormat(),
                        this.settingsProvider.getLocale()
                )
        );
        this.templateText.setVisibility(VISIBLE);

        this.suspendText.setVisibility(GONE);

        this.freezeSwitch.setVisibility(VISIBLE);
        // Clearing the listener before setChecked keeps the programmatic check from reaching the
        // presenter.
        this.freezeSwitch.setOnCheckedChangeListener(null);
        this.freezeSwitch.setChecked(true);
        this.freezeSwitch.setOnCheckedChangeListener(this::onFreezeSwitchChanged);
    }

    public final void setUnfrozenSwitchState() {
        // A resource id of 0 removes the frozen background.
        setBackgroundResource(0);
        final int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.four_grid_quintuple);
        this.freezeLayout.setPadding(0, verticalPadding, 0, verticalPadding);
        this.titleText.setText(R.string.freeze_internet);
        this.titleText.setTextColor(ContextColors.getColor(getContext(), R.color.freezeTitle));
        this.titleImage.setImageResource(R.drawable.freeze_globe_icon);

        this.freezeSwitch.setVisibility(VISIBLE);
        this.freezeSwitch.setOnCheckedChangeListener(null);
        this.freezeSwitch.setChecked(false);
        this.freezeSwitch.setOnCheckedChangeListener(this::onInfiniteSwitchChanged);

        this.templateText.setVisibility(GONE);
        this.suspendText.setVisibility(GONE);
        // INVISIBLE hides the icon but keeps the space it occupies in the layout.
        this.cancelImage.setVisibility(INVISIBLE);
    }

    /**
     * Both switch handlers forward in the same way. Only the one that is installed depends on the
     * frozen state.
     */
    private void onInfiniteSwitchChanged(final CompoundButton button, final boolean freeze) {
        this.presenter.setFrozen(freeze);
    }

    private void onFreezeSwitchChanged(final CompoundButton button, final boolean freeze) {
        this.presenter.setFrozen(freeze);
    }

    private void setUnfrozenData(final List<TimeTemplate> cleanedTemplateList) {
        setBackgroundResource(0);
        this.titleText.setTextColor(ContextColors.getColor(getContext(), R.color.freezeTitle));
        this.templateText.setTextColor(ContextColors.getColor(getContext(), R.color.text_secondary));
        final int paddingTwentyTwo = getResources().getDimensionPixelOffset(R.dimen.eight_grid_double);
        final int paddingTwelve = getResources().getDimensionPixelOffset(R.dimen.four_grid_triple);
        // In the empty-list case, setDefaultUnfrozenState then overwrites this padding with its
        // own equal top and bottom values.
        this.freezeLayout.setPadding(0, paddingTwentyTwo, 0, paddingTwelve);
        if (cleanedTemplateList.isEmpty()) {
            setDefaultUnfrozenState();
        } else {
            setUnfrozenButScheduled(cleanedTemplateList);
        }
    }

    private void setUnfrozenButScheduled(final List<TimeTemplate> cleanedTemplateList) {
        this.titleImage.setImageResource(R.drawable.freeze_globe_icon);
        this.titleText.setText(R.string.internet_freeze_schedule);
        this.templateText.setVisibility(VISIBLE);
        this.templateText.setText(TimeTemplateFormatter.scheduleDescription(TimeTemplate.Companion, cleanedTemplateList, getContext(), this.settingsProvider));
        this.templateText.setTextColor(ContextColors.getColor(getContext(), R.color.freezeSchedule));
        this.cancelImage.setVisibility(VISIBLE);
        // A transparent color filter leaves the icon's own pixels, which removes the
        // background-colored tint that setFrozenData applies.
        this.cancelImage.setColorFilter(0);
        // The suspend text appears only when the freeze's suspended flag is enabled.
        if (this.deviceModel.getFreeze().getSuspended().getEnable()) {
            this.suspendText.setVisibility(VISIBLE);
        } else {
            this.suspendText.setVisibility(GONE);
        }
    }

    public final void setDefaultUnfrozenState() {
        final int paddingTwentyFour = getResources().getDimensionPixelOffset(R.dimen.four_grid_quintuple);
        this.freezeLayout.setPadding(0, paddingTwentyFour, 0, paddingTwentyFour);
        this.titleText.setText(R.string.freeze_internet_access);
        this.titleImage.setImageResource(R.drawable.freeze_globe_icon);
        this.templateText.setVisibility(GONE);
        this.suspendText.setVisibility(GONE);
        this.cancelImage.setVisibility(INVISIBLE);
    }

    private void setFrozenData(final List<TimeTemplate> cleanedTemplateList) {
        final int paddingVerticalFees = getResources().getDimensionPixelOffset(R.dimen.eight_grid_double);
        final int paddingHorizontal = 0;
        final int paddingVerticalForTwentyTwo = getResources().getDimensionPixelOffset(R.dimen.eight_grid_double);

        this.freezeLayout.setPadding(
                paddingHorizontal,
                paddingVerticalFees,
                paddingHorizontal,
                paddingVerticalForTwentyTwo
        );
        setBackgroundResource(R.drawable.internet_frozen_bg);
        this.titleText.setTextColor(ContextColors.getColor(getContext(), R.color.colorBackground));
        this.titleImage.setImageResource(R.drawable.dd_icon_internet_frozen_white_small);
        this.titleText.setText(R.string.internet_frozen);

        this.templateText.setTextColor(ContextColors.getColor(getContext(), R.color.colorBackground));
        this.templateText.setText(
                TimeTemplateFormatter.frozenDescription(
                        TimeTemplate.Companion,
                        deviceModel.getFreeze(),
                        cleanedTemplateList,
                        getContext(),
                        this.settingsProvider.getTimeFormat(),
                        this.settingsProvider.getLocale()
                )
        );
        this.templateText.setVisibility(VISIBLE);

        this.suspendText.setVisibility(GONE);
        // In the frozen state the cancel icon is tinted with the background color so that it shows
        // on the frozen background.
        this.cancelImage.setVisibility(VISIBLE);
        this.cancelImage.setColorFilter(ContextColors.getColor(getContext(), R.color.colorBackground));
    }

    public Observable<Object> getUpdateDeviceObserver() {
        // hide() returns a view that cannot be cast back to the subject, so callers cannot push
        // events into it.
        return this.updateSubject.hide();
    }
}
