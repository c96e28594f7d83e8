/*
 * Advanced network settings screen that loads the location's capabilities and network
 * configuration and shows network mode, subnet, DNS choice and UPnP state. loadConfig first stores
 * the fetched capabilities in the session and only then requests the network config, whose subnet
 * it also saves to the session. Every row reads the session capabilities at click time: a disabled
 * feature opens an info dialog with the server's reason, otherwise the row opens its sub-screen
 * with a slide transition or toggles UPnP. bindConfig fills the views from a NetworkConfig and
 * greys out titles of disabled features, and UPnP changes go to the server as soon as the switch
 * differs from the last known value, with a rollback on failure.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.network.client.AppComponentProvider;
import app.network.client.analytics.AnalyticsTracker;
import app.network.client.features.FeatureToggles;
import app.network.client.session.SessionStore;
import app.network.client.ui.base.DataActivity;
import app.network.client.ui.dialog.InfoDialog;

import com.zenlafen.plume.data.model.entity.NetworkConfig;
import com.zenlafen.plume.data.model.entity.SummaryResponse;
import com.zenlafen.plume.data.model.entity.UPnP;
import com.zenlafen.plume.data.source.remote.api.ApiException;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.domain.entities.capabilities.Capabilities;
import com.zenlafen.plume.iguana.R;

import l.e.a0;
import l.e.l0.g_2;
import l.e.l0.k_2;

public class AdvancedSettingsActivity extends DataActivity<NetworkConfig> {
    public FeatureToggles featureToggles;
    public CustomerApi customerApi;
    public AnalyticsTracker analytics;
    public TextView networkModeText;
    public Switch upnpSwitch;
    public TextView dnsText;
    /**
     * Last UPnP state known to match the server; null until bindConfig sets it, and while it is
     * null the switch listener sends no update.
     */
    public Boolean lastUpnpEnabled;
    public TextView upnpTitle;
    public TextView subnetAddressText;
    public TextView dhcpReservationTitle;
    public TextView networkModeTitle;
    public TextView dnsTitle;
    public TextView lanIpTitle;
    public View networkModeRow;
    public SessionStore session;
    /**
     * Both server calls on this screen add their subscriptions to this one holder, which onPause
     * works on through a single call.
     */
    public l.e.i0.b disposables = new l.e.i0.b();

    @Override
    public void loadConfig() {
        // Capabilities are fetched first because every row check and updateDisabledStates read
        // them from the session; the network config request is chained inside that step, so it is
        // made only after the capabilities are stored.
        this.disposables.b(this.customerApi.getCapabilities(this.session.getCustomerId(), this.session.getLocationId()).b(l.e.r0.a.b())
                .a((k_2<Capabilities, a0<NetworkConfig>>) capabilities -> {
                    this.session.setCapabilities(capabilities);
                    return this.customerApi.getNetworkConfig(this.session.getCustomerId(), this.session.getLocationId());
                }).a(l.e.h0.c.a.a()).a((g_2<NetworkConfig>) networkConfig -> {
                    // The subnet is kept in the session alongside the shown data.
                    showData(networkConfig);
                    this.session.setSubnet(networkConfig.subnet);
                }, (g_2<Throwable>) error -> {
                    // Connection failures and API errors get separate messages; any other error
                    // type shows nothing here.
                    if (error instanceof ConnectionException) {
                        showConnectionError(error);
                    } else if (error instanceof ApiException) {
                        showServerError();
                    }
                }));
    }

    public final void updateDisabledStates() {
        // Each title turns text_secondary when its capability is disabled and text_primary
        // otherwise; the rows stay clickable so a click can explain why the feature is
        // unavailable.
        if (this.session.getCapabilities().getNetworkConfiguration().getDhcpReservations().getDisabled()) {
            this.dhcpReservationTitle.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        } else {
            this.dhcpReservationTitle.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        }
        if (this.session.getCapabilities().getNetworkConfiguration().getNetworkMode().getDisabled()) {
            this.networkModeTitle.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        } else {
            this.networkModeTitle.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        }
        if (this.session.getCapabilities().getNetworkConfiguration().getDnsServers().getDisabled()) {
            this.dnsTitle.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        } else {
            this.dnsTitle.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        }
        // The LAN IP title follows the DHCP reservations capability, the same flag setupLanIpRow
        // checks on click.
        if (this.session.getCapabilities().getNetworkConfiguration().getDhcpReservations().getDisabled()) {
            this.lanIpTitle.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        } else {
            this.lanIpTitle.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        }
        // UPnP is the only item whose control is disabled as well as recoloured; the early return
        // skips the enabling branch.
        if (this.session.getCapabilities().getNetworkConfiguration().getUpnp().getDisabled()) {
            this.upnpTitle.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
            this.upnpSwitch.setEnabled(false);
            return;
        }
        this.upnpTitle.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        this.upnpSwitch.setEnabled(true);
    }

    public final void setupReservationsRow(View view) {
        view.findViewById(R.id.LinearLayout_reservationsAndPortForwarding).setOnClickListener(row -> {
            // The flag is checked when the row is clicked rather than when it is wired, so
            // capabilities loaded later take effect without rewiring.
            if (this.session.getCapabilities().getNetworkConfiguration().getDhcpReservations().getDisabled()) {
                showDisabledDialog(this.session.getCapabilities().getNetworkConfiguration().getDhcpReservations().getReason());
            } else {
                DhcpReservationsActivity.launch(this);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });
    }

    public final void setupDnsRow(View view) {
        view.findViewById(R.id.LinearLayout_dns).setOnClickListener(row -> {
            if (this.session.getCapabilities().getNetworkConfiguration().getDnsServers().getDisabled()) {
                showDisabledDialog(this.session.getCapabilities().getNetworkConfiguration().getDnsServers().getReason());
            } else {
                // Hands the DNS servers from the currently loaded data, cast to NetworkConfig, to
                // the DNS screen.
                DnsActivity.launch(this, ((NetworkConfig) getData()).dnsServers);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });
    }

    public final void setupResetRow(View view) {
        View findViewById = view.findViewById(R.id.LinearLayout_resetToFactory);
        // With the toggle off the row is hidden (8 is View.GONE) and gets no click listener.
        if (this.featureToggles.isFactoryResetEnabled()) {
            findViewById.setOnClickListener(row -> ResetAllPodsActivity.launch(this));
            return;
        }
        findViewById.setVisibility(8);
    }

    public final void setupLanIpRow(View view) {
        ((LinearLayout) view.findViewById(R.id.LinearLayout_lan_ip)).setOnClickListener(row -> {
            if (this.session.getCapabilities().getNetworkConfiguration().getDhcpReservations().getDisabled()) {
                showDisabledDialog(this.session.getCapabilities().getNetworkConfiguration().getDhcpReservations().getReason());
            } else {
                SubnetIPSettingsActivity.launch(this);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });
    }

    public final void setupUpnpRow(View view) {
        view.findViewById(R.id.RelativeLayout_upNp).setOnClickListener(row -> {
            if (this.session.getCapabilities().getNetworkConfiguration().getUpnp().getDisabled()) {
                showDisabledDialog(this.session.getCapabilities().getNetworkConfiguration().getUpnp().getReason());
            } else {
                // Toggling fires the switch's change listener below, which repeats the capability
                // check and sends the update.
                this.upnpSwitch.toggle();
            }
        });
        this.upnpSwitch.setOnCheckedChangeListener((compoundButton, enabled) -> {
            // Only push an update when the state differs from the last known one
            if (this.lastUpnpEnabled != null && enabled != this.lastUpnpEnabled.booleanValue()) {
                if (this.session.getCapabilities().getNetworkConfiguration().getUpnp().getDisabled()) {
                    showDisabledDialog(this.session.getCapabilities().getNetworkConfiguration().getUpnp().getReason());
                } else {
                    UPnP upnPConfig = new UPnP();
                    upnPConfig.enabled = enabled;
                    // Success needs no action because the switch already shows the requested
                    // state; only failure has work to do.
                    this.disposables.b(this.customerApi.updateUpnp(this.session.getCustomerId(), this.session.getLocationId(), upnPConfig).b(l.e.r0.a.b()).a(l.e.h0.c.a.a())
                            .a((g_2<UPnP>) updated -> {
                            }, (g_2<Throwable>) error -> {
                                t.a.a.a(error);
                                // lastUpnpEnabled is reverted before setChecked, so the listener
                                // call that setChecked triggers sees no difference and sends no
                                // request. Example: turning UPnP on fails, lastUpnpEnabled becomes
                                // false, setChecked(false) fires the listener with false, which
                                // matches and only reassigns false.
                                this.lastUpnpEnabled = Boolean.valueOf(!enabled);
                                this.upnpSwitch.setChecked(!enabled);
                                if (error instanceof ConnectionException) {
                                    showConnectionError(error);
                                } else {
                                    showServerError();
                                }
                            }));
                }
            }
            // Recorded right away, before the request finishes, so a second toggle is compared
            // with the requested state rather than the server's answer.
            this.lastUpnpEnabled = Boolean.valueOf(enabled);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((AppComponentProvider) getApplication()).getAppComponent().inject(this);
        setToolbarColors(R.color.text_primary, R.color.text_primary);
        setTitleRes(R.string.advanced_settings);
        setupToolbar();
        this.analytics.trackScreen("Advanced Settings", "Advanced Settings");
    }

    @Override
    public void onPause() {
        super.onPause();
        this.disposables.a();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload runs on each resume, including the return from any sub-screen opened from a row.
        reload();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AdvancedSettingsActivity.class));
    }

    public final void showDisabledDialog(String featureDisableReason) {
        // Title and button text are fixed strings; only the body changes, carrying the reason the
        // capabilities give for the disabled feature.
        InfoDialog dialog = InfoDialog.Companion.newInstance(getString(R.string.function_not_available_title), featureDisableReason, getString(R.string.got_it));
        dialog.a(getSupportFragmentManager(), "disabled function");
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the root view is returned to the caller to be
        // attached.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_advanced_settings, viewGroup, false);
        this.networkModeText = (TextView) inflate.findViewById(R.id.TextView_networkMode);
        this.dnsText = (TextView) inflate.findViewById(R.id.TextView_dns);
        this.upnpSwitch = (Switch) inflate.findViewById(R.id.Switch_upnp);
        this.dhcpReservationTitle = (TextView) inflate.findViewById(R.id.TextView_dhcpReservationTitle);
        this.networkModeTitle = (TextView) inflate.findViewById(R.id.TextView_networkModeTitle);
        this.dnsTitle = (TextView) inflate.findViewById(R.id.TextView_dnsTitle);
        this.upnpTitle = (TextView) inflate.findViewById(R.id.TextView_upnpTitle);
        this.subnetAddressText = (TextView) inflate.findViewById(R.id.TextView_subnet_address);
        this.lanIpTitle = (TextView) inflate.findViewById(R.id.TextView_lan_ip);
        this.networkModeRow = inflate.findViewById(R.id.LinearLayout_networkMode);
        // The network mode row is not wired here because its click needs the provisioned mode,
        // which only bindConfig has.
        setupReservationsRow(inflate);
        setupLanIpRow(inflate);
        setupDnsRow(inflate);
        setupUpnpRow(inflate);
        setupResetRow(inflate);
        return inflate;
    }

    /**
     * Runs on every bind and replaces the previous listener, so the click always carries the
     * latest provisioned mode.
     */
    public final void setupNetworkModeRow(SummaryResponse.NetworkMode networkMode) {
        this.networkModeRow.setOnClickListener(row -> {
            if (this.session.getCapabilities().getNetworkConfiguration().getNetworkMode().getDisabled()) {
                showDisabledDialog(this.session.getCapabilities().getNetworkConfiguration().getNetworkMode().getReason());
            } else {
                NetworkModeActivity.launch(this, networkMode);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });
    }

    @Override
    public void bindConfig(View view, NetworkConfig networkConfig) {
        // Label choice, traced: provisioned AUTO with realized ROUTER gives auto_router_mode; AUTO
        // with any other realized mode keeps auto_bridge_mode; a non-AUTO provisioned mode with
        // realized BRIDGE also keeps auto_bridge_mode; any other non-AUTO case gives
        // router_only_mode.
        int modeLabel = R.string.auto_bridge_mode;
        if (networkConfig.networkModeProvisioned == SummaryResponse.NetworkMode.AUTO) {
            if (networkConfig.networkModeRealized == SummaryResponse.NetworkMode.ROUTER) {
                modeLabel = R.string.auto_router_mode;
            }
        } else if (networkConfig.networkModeRealized != SummaryResponse.NetworkMode.BRIDGE) {
            modeLabel = R.string.router_only_mode;
        }
        this.networkModeText.setText(modeLabel);
        setupNetworkModeRow(networkConfig.networkModeProvisioned);
        // A null subnet leaves the previous text in place. Example: a subnet value of 10.0.0 is
        // shown as 10.0.0.x.
        if (networkConfig.subnet != null) {
            TextView textView = this.subnetAddressText;
            StringBuilder sb = new StringBuilder();
            sb.append(networkConfig.subnet);
            sb.append(".x");
            textView.setText(sb.toString());
        }
        if (networkConfig.dnsServers.enabled) {
            this.dnsText.setText(R.string.custom_dns);
        } else {
            this.dnsText.setText(R.string.isp_dns_default);
        }
        // Synced before setChecked so the listener sees no change and its next comparison starts
        // from the server value.
        this.lastUpnpEnabled = Boolean.valueOf(networkConfig.upnp.enabled);
        this.upnpSwitch.setChecked(networkConfig.upnp.enabled);
        // Runs last so the title colours and the switch's enabled state follow the capabilities
        // after the switch value has been set.
        updateDisabledStates();
    }
}
