/*
 * Shows the DHCP reservations of the current network and lets the user delete one or start
 * creating a new one. createContentView inflates the list, adapter, divider and listeners.
 * loadReservations fetches from CustomerApi on the io scheduler and delivers results on the main
 * thread to onReservationsLoaded, or to handleError on failure. A delete request arrives as an
 * adapter DeleteEvent through @Subscribe, is sent to the API, and a success triggers loadData
 * again. Every subscription goes into one CompositeDisposable that is cleared in onDestroy.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsManager;

import cl0.BaseContentActivity;

import com.zenlafen.plume.data.model.entity.DhcpReservation;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.iguana.R;

import decorations.DividerDecorator;

import logging.ErrorLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import session.AccountSession;

import events.Subscribe;

import yh0.DhcpReservationsAdapter;

public class DhcpReservationsActivity extends BaseContentActivity {

    /**
     * Both views and the adapter are assigned in createContentView, and showReservations relies on
     * them being set.
     */
    public RecyclerView reservationsList;
    public TextView existingLabel;
    public DhcpReservationsAdapter reservationsAdapter;

    public AccountSession session;
    public CustomerApi customerApi;
    /**
     * clear() disposes the pending requests but leaves the container usable, unlike dispose().
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public AnalyticsManager analytics;

    /**
     * Reloads on every resume, so a reservation created in SelectDeviceActivity appears on
     * returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    public static void start(final Context context) {
        context.startActivity(new Intent(context, DhcpReservationsActivity.class));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColors(R.color.text_primary, R.color.text_primary);
        hideToolbarShadow();

    }

    /**
     * The list returned by the delete call is ignored, and a fresh load is requested instead.
     */
    private void onDeleteSucceeded(List<DhcpReservation> reservations) throws Exception {
        loadData();
    }

    /**
     * Receives the adapter's delete event and forwards the reservation it carries.
     */
    @Subscribe
    public void onDeleteDhcpReserveration(DhcpReservationsAdapter.DeleteEvent event) {
        deleteReservation(event.getReservation());
    }

    /**
     * The reservation is identified by its mac. A failed delete is only logged: the list stays as
     * it was and no message is shown.
     */
    public final void deleteReservation(DhcpReservation reservation) {
        final String accountId = session.getUserId();
        final String networkId = session.getNetworkId();

        disposables.add(customerApi.deleteDhcpReservation(
                accountId,
                networkId,
                reservation.mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteSucceeded, ErrorLogger::logError));
    }

    /**
     * Uses the session's user id as account and its network id. Unlike a delete, a failed load is
     * reported to the user through handleError.
     */
    @Override
    public void loadReservations() {
        final String accountId = session.getUserId();
        final String networkId = session.getNetworkId();

        disposables.add(customerApi.getDhcpReservations(
                accountId,
                networkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReservationsLoaded, this::handleError));
    }

    /**
     * The models object is cast without a check, so it must be a List of DhcpReservation. Because
     * of erasure, a wrong element type only fails later, where an element is read.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showReservations(final View v, final Object models) {
        showReservations(v, (List<DhcpReservation>) models);
    }

    /**
     * Makes the label and list visible, replaces the adapter's items and redraws the whole list.
     * An empty list still shows the label.
     */
    public void showReservations(final View v, final List<DhcpReservation> models) {
        this.existingLabel.setVisibility(View.VISIBLE);
        this.reservationsList.setVisibility(View.VISIBLE);

        this.reservationsAdapter.setItems(models);
        this.reservationsAdapter.notifyDataSetChanged();
    }

    /**
     * Logs every failure. A ConnectionException gets the connection error view, and any other
     * error gets the generic one.
     */
    private void handleError(final Throwable t) throws Exception {
        ErrorLogger.logError(t);
        if (t instanceof ConnectionException) {
            showConnectionError(t);
        } else {
            showGenericError();
        }
    }

    /**
     * The toolbar home button goes through onBackPressed so it uses the same exit animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On Lollipop and later the activity finishes after its shared transition and slides out to
     * the right. Older versions use the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
            overridePendingTransition(R.animator.enter_from_left, R.animator.exit_to_right);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The toolbar shadow shows only while the content is scrolled away from the top, and hides
     * again at scrollY 0.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == 0) {
            hideToolbarShadow();
        } else {
            showToolbarShadow();
        }
    }

    @Override
    public View createContentView(final ViewGroup container) {
        // Inflated with attachToRoot false, so the view is only returned here, not added to the
        // container.
        View content =
                LayoutInflater.from(this).inflate(
                        R.layout.activity_dhcp_reservations,
                        container,
                        false);

        this.reservationsList = content.findViewById(R.id.RecyclerView_ipReservations);
        this.existingLabel = content.findViewById(R.id.TextView_existing);

        this.reservationsAdapter = new DhcpReservationsAdapter(this);
        this.reservationsList.setAdapter(this.reservationsAdapter);
        this.reservationsList.setLayoutManager(new LinearLayoutManager(this));
        this.reservationsList.addItemDecoration(
                new DividerDecorator
                        .DividerBuilder(this)
                        .setDrawable(R.drawable.line_divider)
                        .setColor(R.color.grey_supa_light)
                        .showLastDivider()
                        .setSize(R.dimen.one_dp)
                        .build());

        LinearLayout createNewBrareViaLayout =
                content.findViewById(R.id.LinearLayout_createNewBrareVia);

        // Opens device selection for a new reservation with a slide in from the right.
        createNewBrareViaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDeviceActivity.start(DhcpReservationsActivity.this);
                DhcpReservationsActivity.this.overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
            }
        });

        NestedScrollView scrollView = content.findViewById(R.id.root_layout);
        scrollView.setOnScrollChangeListener(this::onScrollChanged);

        // Logged each time the content view is built.
        analytics.trackEvent("Advanced Settings", "Advanced Settings - DHCP");

        return content;
    }
}
