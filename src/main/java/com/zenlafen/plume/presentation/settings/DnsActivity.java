/*
 * Shows the network's DNS setting, either the ISP default or custom primary and secondary servers.
 * start wraps the current DnsServer under "EXTRA_DNS_SERVER", and setupListeners unwraps and
 * applies it. Switching off saves a disabled DnsServer at once. Switching on only restyles the
 * screen: addresses are edited in EditDnsActivity, and an OK result with request code 1 is applied
 * from the same extra key. applyDnsServer brings the addresses, switch and styling in line with a
 * DnsServer, and onPause clears any pending save.
 */
package com.zenlafen.plume.presentation.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import au0.ParcelUtils;

import analytics.AnalyticsManager;

import cl0.BaseActivity;

import com.zenlafen.plume.data.model.entity.DnsServer;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.iguana.R;

import logging.ErrorLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import session.AccountSession;

public class DnsActivity extends BaseActivity {

    public AccountSession session;
    public CustomerApi customerApi;

    public SwitchCompat customDnsSwitch;
    public TextView dnsTitleView;

    public TextView primaryDnsText;
    public TextView secondaryDnsText;

    public TextView primaryDnsTitleView;
    public TextView secondaryDnsTitleView;

    public AnalyticsManager analytics;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The wrapped server must be unwrapped with the same key, as setupListeners and
     * onActivityResult do.
     */
    public static void start(final Context context, final DnsServer dnsServer) {
        Intent intent = new Intent(context, DnsActivity.class);
        intent.putExtra(
                "EXTRA_DNS_SERVER",
                ParcelUtils.wrap(dnsServer));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dns;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before setupListeners, because applyDnsServer writes into
        // them.
        this.customDnsSwitch = findViewById(R.id.Switch_CustomDns);
        this.dnsTitleView = findViewById(R.id.TextView_dnsTitle);

        this.primaryDnsText = findViewById(R.id.TextView_primaryDNS);
        this.secondaryDnsText = findViewById(R.id.TextView_secondaryDNS);

        this.primaryDnsTitleView = findViewById(R.id.TextView_primaryDnsTitle);
        this.secondaryDnsTitleView = findViewById(R.id.TextView_secondaryDnsTitle);

        setToolbarColors(R.color.text_primary, R.color.text_primary);

        setToolbarTitle(getString(R.string.dns));
        hideToolbarShadow();

        setupListeners();
        analytics.trackEvent("Advanced Settings", "Advanced Settings - Select DNS", java.util.Collections.emptyMap());
    }

    public final void setupListeners() {
        final View customDnsLayout = findViewById(R.id.RelativeLayout_customDns);

        // Tapping the row toggles the switch, which fires the checked listener set below.
        customDnsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                customDnsSwitch.toggle();
            }
        });

        final DnsServer dnsServer = (DnsServer) ParcelUtils.unwrap(getIntent().getParcelableExtra("EXTRA_DNS_SERVER"));
        // The switch is set, and applyDnsServer may toggle it, before the checked listener exists,
        // so the starting state does not trigger a save.
        this.customDnsSwitch.setChecked(dnsServer.enabled);

        applyDnsServer(dnsServer);

        this.customDnsSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                        // Turning on saves nothing and only restyles. Turning off sends a new
                        // DnsServer with only enabled cleared, leaving the other fields as a new
                        // instance has them.
                        if (isChecked) {
                            showCustomDns();
                        } else {
                            DnsServer dnsServer = new DnsServer();
                            dnsServer.enabled = false;

                            saveDnsServers(dnsServer);
                        }
                    }
                });

        final ViewGroup primaryLayout = findViewById(R.id.LinearLayout_primary_dns);
        // The address rows open the editor only while custom DNS is on. The editor gets a snapshot
        // of what the screen shows.
        primaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDnsSwitch.isChecked()) {
                    EditDnsActivity.launch(DnsActivity.this, buildDnsServer());
                    DnsActivity.this.overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
                }
            }
        });

        final ViewGroup secondaryLayout = findViewById(R.id.LinearLayout_secondary_dns);
        secondaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDnsSwitch.isChecked()) {
                    EditDnsActivity.launch(DnsActivity.this, buildDnsServer());
                    DnsActivity.this.overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
                }
            }
        });
    }

    public final void saveDnsServers(final DnsServer dnsServer) {
        // The account is the session's user id, and the location id is sent as the network id.
        final String accountId = this.session.getUserId();
        final String networkId = this.session.getLocationId();

        // On success the server's returned DnsServer is shown. Only turning off saves here, so a
        // failure puts the switch back on and says so.
        disposables.add(this.customerApi.updateDnsServers(accountId, networkId, dnsServer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyDnsServer, error -> {
                    ErrorLogger.logError(error, null);
                    this.customDnsSwitch.setChecked(true);
                    if (error instanceof ConnectionException) {
                        showError(R.string.no_internet, null);
                    } else {
                        showError(null, error.getMessage());
                    }
                }));
    }

    /**
     * Sets both address texts, then toggles the switch only if it disagrees with enabled, then
     * restyles. Such a toggle fires the checked listener. For example, a server with enabled false
     * arriving while the switch is on turns it off, and that sends a disabled save.
     */
    public final void applyDnsServer(final DnsServer dnsServer) {
        this.primaryDnsText.setText(dnsServer.primaryDns);
        this.secondaryDnsText.setText(dnsServer.secondaryDns);

        if (this.customDnsSwitch.isChecked() != dnsServer.enabled) {
            this.customDnsSwitch.toggle();
        }

        if (dnsServer.enabled) {
            showCustomDns();
        } else {
            showIspDefault();
        }
    }

    public final void showIspDefault() {
        this.dnsTitleView.setText(R.string.isp_dns_default);
        this.primaryDnsTitleView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        this.secondaryDnsTitleView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
    }

    public final void showCustomDns() {
        this.dnsTitleView.setText(R.string.custom_dns);
        this.primaryDnsTitleView.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        this.secondaryDnsTitleView.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1 with RESULT_OK is applied. A cancelled edit leaves the screen as it
        // was.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                applyDnsServer((DnsServer) ParcelUtils.unwrap(data.getParcelableExtra("EXTRA_DNS_SERVER")));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
     * Reads the switch and the displayed texts, so the editor starts from exactly what the screen
     * shows.
     */
    public final DnsServer buildDnsServer() {
        DnsServer dnsServer = new DnsServer();
        dnsServer.enabled = customDnsSwitch.isChecked();
        dnsServer.primaryDns = primaryDnsText.getText().toString();
        dnsServer.secondaryDns = secondaryDnsText.getText().toString();

        return dnsServer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also runs when EditDnsActivity is opened, so a save still in flight at that point is
        // dropped and its result never applied.
        this.disposables.clear();
    }
}
