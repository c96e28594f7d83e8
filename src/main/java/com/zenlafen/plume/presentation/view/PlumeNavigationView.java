/*
 * Builds the app's navigation drawer and turns menu taps into a stream of view ids. setupMenu
 * inflates the menu layout once and applies account details, hub or pod titles, feature-toggle
 * visibility and restricted-account dimming. It then loads devices in the background to decide
 * which item shows the divider, and subscribes every item's clicks. Each click stream is throttled
 * and pushed into one PublishSubject that callers read through getClicksObservable. All
 * subscriptions are held in one CompositeDisposable that is cleared on detach.
 */
package com.zenlafen.plume.presentation.view;

import session.AccountSession;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.zenlafen.plume.iguana.R;

import devices.DeviceRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.AppLog;

import menu.TitleFormatter;

import partner.PartnerPrefs;
import prefs.ProfileRepository;

import rxclicks.ClickSourceProvider;

import viewbase.BaseNavigationView;

public class PlumeNavigationView extends BaseNavigationView {
    /**
     * Emits the id of the tapped menu item. As a PublishSubject, it delivers only the clicks that
     * happen after a caller subscribes.
     */
    public PublishSubject<Integer> clicksSubject;
    /**
     * Holds click subscriptions and each device-load composite, and is cleared on detach.
     */
    public CompositeDisposable disposables;
    public PartnerPrefs featureToggles;
    public DeviceRepository deviceRepository;
    public AccountSession accountStore;
    public ProfileRepository profileRepository;
    public TitleFormatter titleFormatter;
    /**
     * Null only before the first setupMenu run. The check below keeps refresh from inflating the
     * menu a second time.
     */
    public View navigationLayout;
    public NavMenuItem nodesMenuItem;

    public PlumeNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disposables = new CompositeDisposable();
        clicksSubject = PublishSubject.create();
        setupMenu();
    }

    /**
     * Error path of the device load. It shows the divider on the given security item and logs the
     * error message.
     */
    private void showMenuError(int menuItem, Throwable e) throws Exception {
        NavMenuItem guard = findViewById(menuItem);
        guard.setSeparatorVisibility(true);
        AppLog.logErrorMessage(e.getLocalizedMessage());
    }


    public static void onNavigationDrawerClick(View v) {
        AppLog.logMessage("onNavigationDrawerClicked");
    }


    /**
     * Maps a click event to the id of the view that produced it. The event object itself is
     * ignored.
     */
    public static Integer toViewId(View v, Object o) throws Exception {
        return v.getId();
    }

    private void emitClick(Integer id) throws Exception {
        clicksSubject.onNext(id);
    }

    /**
     * Re-runs the full menu setup against the already inflated layout.
     */
    public void refresh() {
        setupMenu();
    }

    public Observable<Integer> getClicksObservable() {
        return clicksSubject;
    }

    @Override
    public void onDetachedFromWindow() {
        // clear disposes every held subscription but leaves the composite usable, so a later
        // setupMenu can add new ones.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    /**
     * throttleFirst passes the first click and drops any others within one second. For example,
     * taps at 0, 400 and 1200 ms emit at 0 and 1200.
     */
    public final void subscribeClicks(final View v) {
        disposables.add(ClickSourceProvider.clicks(v)
                .map(o -> toViewId(v, o))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::emitClick));
    }


    /**
     * Disabled items are also dimmed to 20% opacity. enableMenuItem reverses both changes.
     */
    public void disableMenuItem(int id) {
        findViewById(id).setEnabled(false);
        findViewById(id).setAlpha(0.2f);
    }


    /**
     * homePass and wpa3_pods can be shown only when adaptive Wi-Fi is on, and the nodes item only
     * when it is off. A true argument alone is not enough.
     */
    public void setAccessMenuItemVisible(boolean visible) {
        findViewById(R.id.homePass).setVisibility((visible && hasAdaptiveWifi()) ? VISIBLE : GONE);
    }

    public void setNodesMenuItemVisible(boolean visible) {
        nodesMenuItem.setVisibility((visible && !hasAdaptiveWifi()) ? VISIBLE : GONE);
    }

    public void setPodsItemVisible(boolean visible) {
        findViewById(R.id.wpa3_pods).setVisibility((visible && hasAdaptiveWifi()) ? VISIBLE : GONE);
    }

    public void enableMenuItem(int id) {
        findViewById(id).setEnabled(true);
        findViewById(id).setAlpha(1.0f);
    }

    /**
     * Edit mode returns early so layout previews do not touch toggles, account data or
     * repositories.
     */
    public final void setupMenu() {

        if (this.isInEditMode()) {
            return;
        }

        if (this.navigationLayout == null)
            this.navigationLayout = LayoutInflater.from(this.getContext()).inflate(R.layout.navigation_custom_layout, this, true);

        // Only the name view is made visible here. The email text is set, but its visibility is
        // whatever the layout declares.
        if (this.featureToggles.isAccountInfoVisible()) {


            TextView nameTextView = findViewById(R.id.name_TextView);
            nameTextView.setVisibility(VISIBLE);
            nameTextView.setText(this.accountStore.getName());

            TextView emailTextView = findViewById(R.id.email_TextView);
            emailTextView.setText(this.accountStore.getEmail());

        }
        nodesMenuItem = findViewById(R.id.pods);
        NavMenuItem menuItem = findViewById(R.id.adaptiveWiFi);
        // The formatter receives the hub flag. For accounts with hubs, both the adaptive Wi-Fi
        // item and the pods item switch to the hub icon, and the pods item is retitled.
        menuItem.setTitle(titleFormatter.formatTitle(accountStore.hasHubs()));
        if (accountStore.hasHubs()) {
            menuItem.setIcon(R.drawable.icon_menu_hub);
            nodesMenuItem.setIcon(R.drawable.icon_menu_hub);
            nodesMenuItem.setTitle(R.string.hubs);
        }

        boolean hasAdaptiveWiFi = hasAdaptiveWifi();
        boolean hasPhysicalSecurity = this.featureToggles.hasPhysicalSecurity();
        boolean hasMoreSection = this.featureToggles.hasMoreSection();

        // Adaptive Wifi
        findViewById(R.id.adaptiveWiFi).setVisibility(hasAdaptiveWifi() ? VISIBLE : GONE);

        // Legacy Wifi
        findViewById(R.id.legacyWiFi).setVisibility(hasAdaptiveWiFi ? GONE : VISIBLE);

        // Pods

        setNodesMenuItemVisible(true);

        // Security
        findViewById(R.id.securityPhysical).setVisibility(hasPhysicalSecurity ? VISIBLE : GONE);


        // The physical security item takes the security item's place when that feature is enabled.
        // It becomes the divider candidate and the error target.
        @IdRes final int securityTargetId = hasPhysicalSecurity ? R.id.securityPhysical : R.id.security;


        final NavMenuItem moreItem = findViewById(R.id.more);

        // Held in a local composite that is added to disposables. Results are observed on the main thread
        // because updateMoreSeparator changes views. On error, the security item gets the
        // separator.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        disposables.add(mCompositeDisposable);
        // doFinally clears the local composite once the load completes, fails or is disposed, so
        // finished loads do not accumulate inside it.
        mCompositeDisposable.add(deviceRepository.getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mCompositeDisposable::clear)
                .subscribe(
                        items -> updateMoreSeparator(hasMoreSection, moreItem, securityTargetId, items),
                        e -> showMenuError(securityTargetId, e)));


        // Bind all the click listener here.
        bindAllClicks();

        // Restricted accounts see homePass and physical security at 30% opacity. Dimming is
        // applied only when adaptive Wi-Fi is on, and full opacity is restored otherwise.
        if (hasAdaptiveWiFi) {
            if (accountStore.isRestricted()) {
                findViewById(R.id.homePass).setAlpha(0.3f);
                findViewById(R.id.securityPhysical).setAlpha(0.3f);
            } else {
                findViewById(R.id.homePass).setAlpha(1f);
                findViewById(R.id.securityPhysical).setAlpha(1f);
            }
        }
    }

    /**
     * Every listed item feeds the same subject through its own throttled subscription. The outer
     * layout only logs its taps.
     */
    public void bindAllClicks() {

        subscribeClicks(findViewById(R.id.adaptiveWiFi));
        subscribeClicks(findViewById(R.id.pods)); // either pods or hubs
        subscribeClicks(findViewById(R.id.legacyWiFi));
        subscribeClicks(findViewById(R.id.homePass));
        subscribeClicks(findViewById(R.id.account));
        subscribeClicks(findViewById(R.id.security));
        subscribeClicks(findViewById(R.id.securityPhysical));
        subscribeClicks(findViewById(R.id.wpa3_pods));
        subscribeClicks(findViewById(R.id.more));
        subscribeClicks(findViewById(R.id.support));
        subscribeClicks(findViewById(R.id.signOut));
        findViewById(R.id.llNavigationLayout).setOnClickListener(v -> onNavigationDrawerClick(v));
    }


    /**
     * Exactly one of the two items is given the divider. With the section enabled and, for
     * example, three devices, "more" is shown and carries it, and the security item's divider is
     * turned off. With the section disabled or no devices, "more" is hidden and the security item
     * keeps the divider.
     */
    private void updateMoreSeparator(final boolean hasMoreSection, final NavMenuItem moreItem, @IdRes final int securityTargetId, final List items) throws Exception {
        @IdRes int showSeparatorID;
        if (!hasMoreSection || items.size() <= 0) {
            showSeparatorID = securityTargetId;
            moreItem.setVisibility(GONE);
        } else {
            showSeparatorID = R.id.more;
            moreItem.setVisibility(VISIBLE);
            final NavMenuItem securityItem = findViewById(securityTargetId);
            securityItem.setSeparatorVisibility(false);
        }

        final NavMenuItem itemWithSeparator = findViewById(showSeparatorID);
        itemWithSeparator.setSeparatorVisibility(true);
    }


    /**
     * Reads the partner toggle on every call, so visibility checks use its current value.
     */
    public boolean hasAdaptiveWifi() {
        return this.featureToggles.hasAdaptiveWifi();
    }

}
