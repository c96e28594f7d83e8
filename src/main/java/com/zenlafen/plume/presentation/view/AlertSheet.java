/*
 * A top sheet view that holds the set of active alert cards, keeps a count badge on a toolbar menu
 * item in step with that set, and slides the card list in and out over a dimmed backdrop. Cards
 * enter through the setAlerts overloads or add, and each change to the set is followed by
 * updateBadge. Resolving a card closes the sheet and sends the alert's new state to the customer
 * API on an IO thread. On success an undo snackbar is offered, whose action posts a RESET state
 * and puts the card back. All network subscriptions go into one CompositeDisposable, which is
 * disposed when the view leaves the window. setAlertBadge must be called before the badge can show
 * anything.
 */
package com.zenlafen.plume.presentation.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.AppComponentHolder;

import analytics.AnalyticsManager;

import com.google.android.material.snackbar.Snackbar;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.domain.entity.alert.Alert;
import com.zenlafen.plume.domain.entity.alert.AlertCard;
import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.domain.entity.summary.SummaryResponse;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.notification.alert.DeviceAlertCard;
import com.zenlafen.plume.notification.alert.NodeAlertCard;
import com.zenlafen.plume.notification.alert.PlumeDownAlertCard;

import partner.PartnerPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

import ql0.AlertBadgeController;

import ui0.AlertCardUtils;

import session.AccountSession;

import yh0.AlertCardAdapter;

public class AlertSheet extends LinearLayout implements AlertBadgeController {

    /**
     * Filled by the app component at the start of initView, which the constructor calls, so these
     * are null only while that injection has not yet run.
     */
    @Inject public CustomerApi customerApi;
    @Inject public AnalyticsManager analytics;
    @Inject public PartnerPrefs partnerPrefs;
    @Inject public AccountSession accountSession;

    @LayoutRes private static final int LAYOUT_ID = R.layout.alert_sheet;

    public RecyclerView cardList;
    public AlertCardAdapter alertAdapter;
    public View topSheet;
    public View dimView;
    public MenuItem alertMenuItem;

    /**
     * Cards currently offered by the sheet. Because this is a HashSet, a card equal to one already
     * held is not added twice, and the badge count is the number of distinct cards. Iteration
     * order, and so the order handed to the adapter, is not fixed.
     */
    public final Set<AlertCard> alertCards = new HashSet<>();
    /**
     * Returned by getNodeUpdate; each subscription runs onNodeUpdateSubscribe with its own
     * emitter.
     */
    public Observable<Node> nodeUpdates =
        Observable.create(observableEmitter -> onNodeUpdateSubscribe(observableEmitter));

    /**
     * Every update and reset request adds its subscription here, and onDetachedFromWindow disposes
     * them together. In RxJava a disposed CompositeDisposable disposes anything added later
     * straight away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public AlertSheet(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    @Override
    public void setAlertBadge(final MenuItem alertMenuItem) {
        this.alertMenuItem = alertMenuItem;
        alertMenuItem.getActionView().setOnClickListener(this::onBadgeClick);
    }

    @Override
    public void setAlerts(SummaryResponse.ConnectionState connectionState) {
        if (!partnerPrefs.isPlumeDownAlertEnabled()) {
            return;
        }

        PlumeDownAlertCard alertCard = new PlumeDownAlertCard();
        if (connectionState == SummaryResponse.ConnectionState.DISCONNECTED) {
            alertCard.setAlert(new Alert());
            add(alertCard);
        } else {
            remove(alertCard);
        }
    }

    @Override
    public void setAlerts(Node node) {
        if (!partnerPrefs.isNodeAlertEnabled()) {
            return;
        }

        // Drops only this node's cards before rebuilding from this node's alerts.
        Iterator<AlertCard> iterator = alertCards.iterator();
        while (iterator.hasNext()) {
            AlertCard existing = iterator.next();
            if (existing instanceof NodeAlertCard
                && Objects.equals(((NodeAlertCard) existing).nodeId, node.getId())) {
                iterator.remove();
            }
        }
        updateBadge();

        for (Alert alert : node.getAlerts()) {
            if (null != alert.getAlertChangedAt() && !alert.getSnoozed()) {
                NodeAlertCard card = new NodeAlertCard();
                card.setTitle(getContext().getString(R.string.pod_too_far, node.getName()));
                card.setDescriptionResource(
                    getContext().getString(
                        R.string.pod_too_far_description,
                        node.getName()
                    )
                );
                card.setAlert(alert);
                card.nodeId = node.getId();
                card.podName = node.getName();

                add(card);

                // Tracked once per card built, so a node with two qualifying alerts logs the event
                // twice, and calling setAlerts again for the same node logs it again.
                analytics.track("Viewed Poor Pod Health Alert Card");
            }
        }
    }

    public void setAlerts(Device device) {
    }

    @Override
    public void add(AlertCard card) {
        alertCards.add(card);
        updateBadge();
    }

    @Override
    public void remove(AlertCard card) {
        alertCards.remove(card);
        updateBadge();
    }

    @Override
    public void clear() {
        alertCards.clear();
        updateBadge();
    }

    @Override
    public void resolveAlert(AlertCard card) {
        dismiss();

        remove(card);
        updateBadge();

        if (card instanceof DeviceAlertCard) {
            updateDeviceAlert((DeviceAlertCard) card);
        } else if (card instanceof NodeAlertCard) {
            updateNodeAlert((NodeAlertCard) card);
        } else {
            throw new ClassCastException("Unknown Card Type");
        }
    }

    @Override
    @NotNull
    public Observable<AlertCard> getPrimaryButton() {
        // The button streams come straight from the adapter, which exists once initView has run in
        // the constructor.
        return alertAdapter.getPrimaryButton();
    }

    @Override
    @NotNull
    public Observable<AlertCard> getSecondaryButton() {
        return alertAdapter.getSecondaryButton();
    }

    @Override
    @NotNull
    public Observable<AlertCard> getSnoozeButton() {
        return alertAdapter.getSnoozeButton();
    }

    @Override
    @NotNull
    public Observable getNever() {
        return alertAdapter.getNever();
    }

    @Override
    @NotNull
    public Observable<Integer> getStarSelected() {
        return alertAdapter.getStarSelected();
    }

    @Override
    @NotNull
    public Observable<Node> getNodeUpdate() {
        return this.nodeUpdates;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        this.disposables.dispose();
    }

    @Override
    public void updateBadge() {
        if (null != this.alertMenuItem) {
            TextView alertBadge = this.alertMenuItem.getActionView()
                                                    .findViewById(R.id.Button_alertBadge);

            if (alertCards.size() > 0) {
                alertBadge.setVisibility(VISIBLE);
                alertBadge.setText(String.valueOf(alertCards.size()));
                this.alertMenuItem.setVisible(true);

                AlertCard.Priority priority = getHighestPriority();

                alertBadge.setBackground(
                    ContextCompat.getDrawable(getContext(), AlertCardUtils.getBadgeBackground(priority))
                );
                alertBadge.setTextColor(getResources().getColor(AlertCardUtils.getBadgeTextColor(priority)));
            } else {
                this.alertMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public void show() {
        // Hands the adapter a copied list, so later changes to alertCards do not reach the card
        // list until show runs again.
        alertAdapter.setCards(new ArrayList<>(alertCards));

        this.setVisibility(VISIBLE);

        // Sheet height grows with the number of cards; it starts fully above its final position
        int height = DensityUtils.dpToPx(alertCards.size() * 166 + 56);
        topSheet.setTranslationY(-(height));
        // The listener is cleared so a hide-on-end listener left on this animator by dismiss
        // cannot set the sheet GONE when this slide-in ends.
        topSheet.animate()
                .setDuration(getContext().getResources().getInteger(R.integer.anim_duration_half_normal))
                .translationY(0)
                .setListener(null);

        dimView.animate()
                    .setDuration(getContext().getResources().getInteger(R.integer.anim_duration_half_normal))
                    .alpha(0.5f);

        // One analytics event per card each time the sheet opens.
        for (AlertCard card : alertCards) {
            analytics.track(AlertCardUtils.getAnalyticsEvent(card));
        }
    }

    @Override
    public void dismiss() {
        dimView.animate()
                .setDuration(getContext().getResources().getInteger(R.integer.anim_duration_half_normal))
                .alpha(0.f);

        int height = DensityUtils.dpToPx(alertCards.size() * 166 + 56);
        topSheet.animate()
                .setDuration(getContext().getResources().getInteger(R.integer.anim_duration_half_normal))
                .translationY(-height)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AlertSheet.this.setVisibility(GONE);
                    }
                });
    }

    /**
     * Sends the card's alert, with its type's serialized name, for the device given by card.mac
     * under the current user and location. The request runs on the IO scheduler and the result
     * arrives on the main thread. Success offers undo; failure shows a network toast. By this
     * point resolveAlert has already taken the card out of the set.
     */
    public final void updateDeviceAlert(final DeviceAlertCard card) {
        String userId = accountSession.getUserId();
        String locationId = accountSession.getLocationId();

        this.disposables.add(
            customerApi.updateDeviceAlert(
                userId,
                locationId,
                card.mac,
                card.getAlert().getType().getSerializedName(),
                card.getAlert()
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                (device) -> onDeviceUpdated(card, device),
                (throwable) -> onDeviceUpdateError(throwable)
            )
        );
    }

    /**
     * Same flow as updateDeviceAlert, but addressed by the card's nodeId, with the result handled
     * by onNodeUpdated or onNodeUpdateError.
     */
    public final void updateNodeAlert(final NodeAlertCard card) {
        String userId = accountSession.getUserId();
        String locationId = accountSession.getLocationId();

        this.disposables.add(
            this.customerApi.updateNodeAlert(
                userId,
                locationId,
                card.nodeId,
                card.getAlert().getType().getSerializedName(),
                card.getAlert()
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                (node) -> onNodeUpdated(card, node),
                (throwable) -> onNodeUpdateError(throwable)
            )
        );
    }

    /**
     * The message follows the alert's state as sent: IGNORE selects the ignoring text, and any
     * other state selects the snooze text. The undo action picks the reset method by card type.
     */
    public final void showUndoSnackbar(AlertCard card) {
        @StringRes int successMessage =
            card.getAlert().getState() == Alert.State.IGNORE ? R.string.ignoring : R.string
                .snooze_til_tomorrow;

        Snackbar snackbar = Snackbar.make(
            this,
            successMessage,
            Snackbar.LENGTH_LONG
        );

        snackbar.getView()
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hot_primary));
        snackbar.setActionTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        snackbar
            .setAction(
                R.string.undo,
                (view) -> onUndoClick(card, view)
            );

        snackbar.show();
    }

    /**
     * Injection must run first, because the adapter is built with the injected analytics.
     * Inflating with attachToRoot true puts the layout's views under this LinearLayout, so the
     * findViewById calls below can find them.
     */
    public final void initView() {
        ((AppComponentHolder) this.getContext().getApplicationContext()).getAppComponent().inject(this);

        LayoutInflater.from(getContext()).inflate(LAYOUT_ID, this, true);

        this.topSheet = findViewById(R.id.LinearLayout_topSheet);
        this.cardList = findViewById(R.id.RecyclerView_cards);
        this.alertAdapter = new AlertCardAdapter(analytics);
        cardList.setAdapter(alertAdapter);

        findViewById(R.id.alertCollapseImage).setOnClickListener(view -> {
            analytics.track("User taps dismiss icon in alert dialog");
            this.dismiss();
        });

        this.dimView = findViewById(R.id.View_dimmed);
        this.dimView.setOnClickListener(view -> {
            analytics.track("User taps background to dismiss alert dialog");
            this.dismiss();
        });
    }

    private void onNodeUpdateSubscribe(ObservableEmitter<Node> observableEmitter) throws Exception {

    }

    /**
     * Compares by enum ordinal, so a Priority constant declared later counts as higher. Starting
     * from LOW means an empty set yields LOW.
     */
    private AlertCard.Priority getHighestPriority() {
        AlertCard.Priority priority = AlertCard.Priority.LOW;
        for (AlertCard card : alertCards) {
            if (card.getPriority().ordinal() > priority.ordinal()) {
                priority = card.getPriority();
            }
        }

        return priority;
    }

    /**
     * The returned device is not used; only the card is needed for the snackbar.
     */
    private void onDeviceUpdated(DeviceAlertCard card, Device device)
        throws Exception {
        this.showUndoSnackbar(card);
    }

    private void onDeviceUpdateError(Throwable throwable)
        throws Exception {
        Toast.makeText(
            this.getContext(),
            this.getContext().getString(R.string.plume_network_down),
            Toast.LENGTH_SHORT
        ).show();
    }

    private void onBadgeClick(View view) {
        this.show();
    }

    private void onUndoClick(AlertCard card, View view) {
        // Anything that is not a NodeAlertCard is cast to DeviceAlertCard. Cards reach this point
        // only through the update success paths, which handle just these two types.
        if (card instanceof NodeAlertCard) {
            this.resetNodeAlert((NodeAlertCard) card);
        } else {
            this.resetDeviceAlert((DeviceAlertCard) card);
        }
    }

    /**
     * Sets RESET on the card's own Alert object before sending it, so the card carries that state
     * if it is added back. On success the card returns to the set and the badge.
     */
    public void resetDeviceAlert(final DeviceAlertCard card) {
        String userId = accountSession.getUserId();
        String locationId = accountSession.getLocationId();
        card.getAlert().setState(Alert.State.RESET);

        this.disposables.add(
            this.customerApi.updateDeviceAlert(
                userId,
                locationId,
                card.mac,
                card.getAlert().getType().getSerializedName(),
                card.getAlert()
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                (device) -> onDeviceReset(card, device),
                (throwable) -> onDeviceResetError(throwable)
            )
        );
    }

    /**
     * Puts the card back and refreshes the badge through add, but does not reopen the sheet.
     */
    private void onDeviceReset(DeviceAlertCard card, Device device)
        throws Exception {
        this.add(card);
    }

    /**
     * On failure the card stays out of the set, although its alert already holds RESET.
     */
    private void onDeviceResetError(Throwable throwable)
        throws Exception {
        Toast.makeText(
            this.getContext(),
            this.getContext().getString(R.string.plume_network_down),
            Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Node counterpart of resetDeviceAlert, addressed by the card's nodeId.
     */
    public final void resetNodeAlert(final NodeAlertCard card) {
        String userId = accountSession.getUserId();
        String locationId = accountSession.getLocationId();
        card.getAlert().setState(Alert.State.RESET);

        this.disposables.add(
            this.customerApi.updateNodeAlert(
                userId,
                locationId,
                card.nodeId,
                card.getAlert().getType().getSerializedName(),
                card.getAlert()
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                (node) -> onNodeReset(card, node),
                (throwable) -> onNodeResetError(throwable)
            )
        );
    }

    private void onNodeReset(NodeAlertCard card, Node node)
        throws Exception {
        this.add(card);
    }

    private void onNodeResetError(Throwable throwable)
        throws Exception {
        Toast.makeText(
            this.getContext(),
            this.getContext().getString(R.string.plume_network_down),
            Toast.LENGTH_SHORT
        ).show();
    }

    private void onNodeUpdated(NodeAlertCard card, Node node) throws Exception {
        this.showUndoSnackbar(card);
    }

    /**
     * Shows the same network toast as the other error handlers; the card is not put back.
     */
    private void onNodeUpdateError(Throwable throwable) throws Exception {
        Toast.makeText(
            this.getContext(),
            this.getContext().getString(R.string.plume_network_down),
            Toast.LENGTH_SHORT
        ).show();
    }
}
