/*
 * Lets the user build a new device reservation. It shows a device's name, IP and MAC, opens editor
 * screens for the nickname, the IP/MAC reservation and port forwards, and lists the device's port
 * forwards. onCreate takes the device from the intent, or an empty placeholder with a blank MAC.
 * createView binds and colors the rows from that device, and loadData fetches the port forwards,
 * which onContentLoaded puts into the adapter. Editor results return through onActivityResult by
 * request code. The network subscriptions share one CompositeDisposable, which is cleared on
 * pause.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activities.ContentActivity;

import adapters.PortAssignmentAdapter;

import analytics.AnalyticsManager;

import checks.Checks;

import colors.ColorResolver;

import com.zenlafen.plume.data.model.entity.DhcpReservation;
import com.zenlafen.plume.data.model.entity.PortForward;
import com.zenlafen.plume.data.source.remote.api.ApiException;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel;
import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entity.device.DeviceUiModel;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment;

import decorations.DividerDecorator;

import events.EventHandler;

import parcel.Parcels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import session.AccountSession;

public class NewTalleLinActivity extends ContentActivity<List<PortForward>> {
    /**
     * Log tag used when a port-forward load fails with a non-404 API error.
     */
    public static final String TAG = NewTalleLinActivity.class.getName();
    public TextView addTelroRaView;
    public TextView deviceNameView;
    public TextView ipAddressView;
    public TextView macAddressView;
    /**
     * Read by loadData and deletePortForward but never assigned here, so it must be set before
     * either runs.
     */
    public CustomerApi customerApi;
    /**
     * Never null after onCreate, which puts in a placeholder when the extra is absent. After an IP
     * reservation result it is replaced by a copy carrying the new MAC and IP.
     */
    public DeviceUiModel device;
    /**
     * Holds the load and delete requests. It is cleared in onPause so their callbacks stop after
     * the screen leaves the foreground, and it stays usable for the next reload.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public AnalyticsManager analytics;
    public TextView nicknameTitleView;
    public View nicknameRow;
    public AccountSession session;
    /**
     * Created in bindPortAssignments, so onContentLoaded depends on createView having run first.
     */
    public PortAssignmentAdapter telroRaAdapter;

    /**
     * The listener is always attached; onAddTelroRaClicked decides on each tap whether anything
     * opens.
     */
    public final void bindAddTelroRaButton(View content) {
        content.findViewById(R.id.LinearLayout_addPortAssignments).setOnClickListener(view -> onAddTelroRaClicked(view));
    }

    public final void bindIpAddressRow(View content) {
        content.findViewById(R.id.LinearLayout_ipAddress).setOnClickListener(view -> onIpAddressClicked(view));
    }

    /**
     * Also assigns macAddressView, which showDevice and updateMacAddressState read later in
     * createView. The row is tappable, with a primary-colored title, only while the device has no
     * MAC; otherwise the title keeps its layout color and taps do nothing.
     */
    public final void bindMacAddressRow(View content) {
        final View macAddressRow = content.findViewById(R.id.LinearLayout_macAddress);
        TextView macAddressTitle = (TextView) content.findViewById(R.id.TextView_macAddressTitle);
        this.macAddressView = (TextView) content.findViewById(R.id.TextView_macAddressValue);
        DeviceUiModel deviceUiModel = this.device;
        // The MAC address can only be picked when the device does not have one yet
        if (deviceUiModel == null || deviceUiModel.getMac().length() == 0) {
            macAddressRow.setOnClickListener(view -> onMacAddressClicked(view));
            macAddressTitle.setTextColor(ColorResolver.getColor(this, R.color.text_primary));
        }
    }

    public final void bindNicknameRow(View content) {
        this.nicknameRow = content.findViewById(R.id.LinearLayout_nickname);
        this.nicknameRow.setOnClickListener(view -> onNicknameClicked(view));
    }

    /**
     * Tapping a listed port forward opens its editor with request code 3, and onActivityResult
     * answers that code by calling loadData.
     */
    public final void bindPortAssignments(View content) {
        final RecyclerView telroRaRecyclerView = (RecyclerView) content.findViewById(R.id.RecyclerView_portAssignments);
        telroRaRecyclerView.setAdapter(this.telroRaAdapter = new PortAssignmentAdapter(this, new PortAssignmentAdapter.OnPortForwardClickListener() {
            @Override
            public void onPortForwardClicked(PortForward portForward) {
                // Reads the views at click time rather than the device field, so the editor gets
                // whatever the screen shows, including a newly picked reservation.
                String macAddress = macAddressView.getText().toString();
                String ipAddress = ipAddressView.getText().toString();
                Intent intent = EditTelroRaActivity.createIntent(NewTalleLinActivity.this, macAddress, ipAddress, portForward);
                NewTalleLinActivity.this.startActivityForResult(intent, 3);
            }
        }));
        telroRaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        telroRaRecyclerView.addItemDecoration(new DividerDecorator.Builder(this).drawable(R.drawable.line_divider).color(R.color.grey_supa_light).showLastDivider().size(R.dimen.one_dp).build());
        this.telroRaAdapter.notifyDataSetChanged();
    }

    /**
     * The bind methods only attach listeners that read the text views later, so assigning those
     * views after them is safe. bindNicknameRow must run before updateMacAddressState, which
     * toggles nicknameRow.
     */
    public final void bindViews(View content) {
        bindNicknameRow(content);
        bindIpAddressRow(content);
        bindAddTelroRaButton(content);
        bindMacAddressRow(content);
        bindPortAssignments(content);
        this.deviceNameView = (TextView) content.findViewById(R.id.device_name_value);
        this.ipAddressView = (TextView) content.findViewById(R.id.ip_address_value);
        this.addTelroRaView = (TextView) content.findViewById(R.id.TextView_addTelroRa);
        this.nicknameTitleView = (TextView) content.findViewById(R.id.TextView_nicknameTitle);
    }

    /**
     * Built from the displayed text, so editors see the shown IP (already rewritten with the
     * subnet prefix) and an empty MAC as "".
     */
    public final Device buildDeviceFromFields() {
        Device device = new Device(this.macAddressView.getText().toString());
        device.setName(this.deviceNameView.getText().toString());
        device.setIp(this.ipAddressView.getText().toString());
        return device;
    }

    /**
     * Keeps every other field of the given model and swaps in only mac and ip. The model must be
     * non-null; onActivityResult passes this.device, which onCreate guarantees.
     */
    public final DeviceUiModel copyDeviceWith(DeviceUiModel device, String macAddress, String ipAddress) {
        DeviceUiModel deviceUiModel = device;
        return new DeviceUiModel(macAddress, deviceUiModel.getHostName(), deviceUiModel.getIcon(), ipAddress, deviceUiModel.getIconResourceName(), deviceUiModel.getNickname(), deviceUiModel.getConnectionStateChangeAt(), deviceUiModel.getVapType(), deviceUiModel.getNetworkId(), deviceUiModel.getChannel(), deviceUiModel.getFreqBand(), deviceUiModel.getRoomId(), deviceUiModel.getConnectionState(), deviceUiModel.getHealth(), deviceUiModel.getLeafToRoot(), deviceUiModel.getBandwidth(), deviceUiModel.getAlerts(), deviceUiModel.getFreeze(), deviceUiModel.getAccessZoneType(), deviceUiModel.getAccessZone(), deviceUiModel.getKeyId(), deviceUiModel.getMedium(), deviceUiModel.getPersonId(), deviceUiModel.getKind(), deviceUiModel.getQuarantine(), deviceUiModel.getLocallyAdministeredMac());
    }

    public final void deletePortForward(PortForward portForward) {
        String accountId = this.session.getUserId();
        String networkId = this.session.getNetworkId();
        String macAddress = this.macAddressView.getText().toString();
        // The device's MAC from the view and the forward's externalPort identify the entry to
        // delete. Success ignores the returned list and reloads; only connection failures reach
        // the user.
        this.disposables.add(this.customerApi.deletePortForward(accountId, networkId, macAddress, portForward.externalPort).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(portForwards -> onPortForwardsRefreshed(portForwards), error -> onPortForwardDeleteError(error)));
    }

    private void onAddTelroRaClicked(View v) {
        // The location-wide port-forward switch is checked first: when disabled, the dialog with
        // the server's reason appears even if the device lacks a MAC or IP.
        if (this.session.getCurrentLocation().getNetworkConfiguration().getPortForward().getDisabled()) {
            showPortForwardingDisabledDialog(this.session.getCurrentLocation().getNetworkConfiguration().getPortForward().getReason());
            return;
        }
        DeviceUiModel deviceUiModel = this.device;
        // The editor opens only when the device has both a MAC and an IP; otherwise the tap does
        // nothing. These are the same conditions that updateAddTelroRaState uses to color
        // the row.
        if (deviceUiModel != null && deviceUiModel.getMac().length() != 0 && !TextUtils.isEmpty(this.device.getIp())) {
            String macAddress = this.macAddressView.getText().toString();
            // Passes null in place of an existing port forward, unlike a tap on a listed entry.
            Intent intent = EditTelroRaActivity.createIntent(this, macAddress, this.ipAddressView.getText().toString(), null);
            startActivityForResult(intent, 3);
            overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
        }
    }

    /**
     * Shares request code 2 with the MAC row; the result is one DHCP reservation that sets both IP
     * and MAC.
     */
    private void onIpAddressClicked(View v) {
        Intent intent = EditBrareViaActivity.createIntent(this, buildDeviceFromFields());
        startActivityForResult(intent, 2);
        overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
    }

    private void onMacAddressClicked(View v) {
        Intent intent = EditBrareViaActivity.createIntent(this, buildDeviceFromFields());
        startActivityForResult(intent, 2);
        overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
    }

    /**
     * The result only changes the displayed name; this.device keeps its old nickname.
     */
    private void onNicknameClicked(View v) {
        Intent intent = EditNicknameActivity.createIntent(this, buildDeviceFromFields());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
    }

    /**
     * Logs every error; only a ConnectionException is also shown on screen.
     */
    private void onPortForwardDeleteError(Throwable error) throws Exception {
        Logger.logException(error);
        if (error instanceof ConnectionException) {
            showConnectionError(error);
        }
    }

    /**
     * Connection errors show the connection screen; an API 404 shows an empty list; other API
     * errors log and show the generic error. Any other error type is only logged.
     */
    private void onPortForwardsLoadError(Throwable error) throws Exception {
        Logger.logException(error);
        if (error instanceof ConnectionException) {
            showConnectionError(error);
            return;
        }
        if (error instanceof ApiException) {
            // A 404 means the device has no port forwards yet
            if (((ApiException) error).getCallbackApiError().getErrorId() == 404) {
                showItems(new ArrayList());
                return;
            }
            Logger.log(TAG, error.getMessage());
            showGenericError();
        }
    }

    /**
     * The returned list is not used; reload fetches the list again.
     */
    private void onPortForwardsRefreshed(List<PortForward> portForwards) throws Exception {
        reload();
    }

    /**
     * Each value is written only when non-empty, so the layout's defaults stay otherwise. The
     * guard checks the field, but createView passes that same field.
     */
    public final void showDevice(DeviceUiModel device) {
        if (this.device != null) {
            if (!TextUtils.isEmpty(device.getName())) {
                this.deviceNameView.setText(device.getName());
            }
            if (!TextUtils.isEmpty(device.getIp())) {
                TextView textView = this.ipAddressView;
                StringBuilder sb = new StringBuilder();
                sb.append(this.session.getSubnetPrefix());
                sb.append(device.getIp().substring(device.getIp().lastIndexOf(".")));
                textView.setText(sb.toString());
            }
            if (device.getMac().length() != 0) {
                this.macAddressView.setText(device.getMac());
            }
        }
    }

    public final void showPortForwardingDisabledDialog(String disabledReason) {
        BlurredDialogFragment blurredDialogFragment;
        String string = getString(R.string.function_not_available_title);
        String string2 = getString(R.string.got_it);
        blurredDialogFragment = BlurredDialogFragment.Companion.newInstance(string, disabledReason, string2);
        blurredDialogFragment.show(getSupportFragmentManager(), "disabled function");
    }

    /**
     * Greys the add row when there is no MAC or IP or when port forwarding is disabled. This only
     * sets the color; onAddTelroRaClicked repeats these checks on tap.
     */
    public final void updateAddTelroRaState() {
        DeviceUiModel deviceUiModel = this.device;
        if (deviceUiModel == null || deviceUiModel.getMac().length() == 0 || TextUtils.isEmpty(this.device.getIp()) || this.session.getCurrentLocation().getNetworkConfiguration().getPortForward().getDisabled()) {
            this.addTelroRaView.setTextColor(ColorResolver.getColor(this, R.color.text_secondary));
        } else {
            this.addTelroRaView.setTextColor(ColorResolver.getColor(this, R.color.text_primary));
        }
    }

    /**
     * Driven by the displayed MAC text, so the nickname row is enabled only once a MAC is shown,
     * whether from the device or from a reservation result.
     */
    public final void updateMacAddressState() {
        if (TextUtils.isEmpty(this.macAddressView.getText().toString())) {
            this.nicknameTitleView.setTextColor(ColorResolver.getColor(this, R.color.text_secondary));
            this.nicknameRow.setEnabled(false);
            return;
        }
        this.nicknameTitleView.setTextColor(ColorResolver.getColor(this, R.color.text_primary));
        this.nicknameRow.setEnabled(true);
    }

    /**
     * A null device is allowed; onCreate then replaces it with a blank placeholder.
     */
    public static void start(Context context, DeviceUiModel device) {
        Intent intent = new Intent(context, NewTalleLinActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        context.startActivity(intent);
    }

    @Override
    public View createView(ViewGroup root) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_new_device_reservation, root, false);
        // Views are bound first because the calls below read them. updateMacAddressState comes
        // after showDevice, since it checks the MAC text that showDevice may have filled.
        bindViews(view);
        updateAddTelroRaState();
        showDevice(this.device);
        updateMacAddressState();
        this.analytics.trackScreen("Advanced Settings", "Advanced Settings - New Device Reservation");
        return view;
    }

    @Override
    public void loadData() {
        DeviceUiModel deviceUiModel = this.device;
        // With no MAC there is nothing to query, so an empty list is shown without a network call;
        // otherwise the device field's MAC, not the view text, is used.
        if (deviceUiModel == null || deviceUiModel.getMac().length() == 0) {
            showItems(new ArrayList());
            return;
        }
        this.disposables.add(this.customerApi.getPortForwards(this.session.getUserId(), this.session.getNetworkId(), this.device.getMac()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(portForwards -> showItems(portForwards), error -> onPortForwardsLoadError(error)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 nickname, 2 IP reservation, 3 port assignment
        if (resultCode == -1) {
            if (requestCode == 1) {
                this.deviceNameView.setText(data.getStringExtra("EXTRA_NICKNAME"));
            } else if (requestCode == 2) {
                // The reservation extra is required; checkNotNull rejects a result without one.
                DhcpReservation dhcpReservation = (DhcpReservation) Checks.checkNotNull(Parcels.unwrap(data.getParcelableExtra("EXTRA_DHCP_RESERVATION")));
                this.ipAddressView.setText(dhcpReservation.ip);
                this.macAddressView.setText(dhcpReservation.mac);
                // Replacing the device lets the add-row checks and loadData use the new MAC and
                // IP.
                this.device = copyDeviceWith(this.device, dhcpReservation.mac, dhcpReservation.ip);
                updateAddTelroRaState();
                updateMacAddressState();
            } else if (requestCode == 3) {
                loadData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // From API 21 the screen finishes with its shared-element transition and a reverse slide;
        // older versions fall back to the default back handling.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
            overridePendingTransition(R.animator.enter_from_left, R.animator.exit_to_right);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.device = (DeviceUiModel) getIntent().getSerializableExtra("EXTRA_DEVICE");
        if (this.device == null) {
            // The blank MAC keeps the getMac().length() checks elsewhere from seeing a null model;
            // a null IP is handled by TextUtils.isEmpty.
            this.device = new DeviceUiModel("", null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, AccessZoneUiModel.Type.UNKNOWN, null, null, null, null, null, null, false);
        }
    }

    /**
     * Delete requests raised by a port-forward row arrive here and go to the API with this
     * device's MAC.
     */
    @EventHandler
    public void onDeletePortForward(PortAssignmentAdapter.DeletePortForwardEvent event) {
        deletePortForward(event.getPortForward());
    }

    @Override
    public void onPause() {
        super.onPause();
        this.disposables.clear();
    }

    @Override
    public void onContentLoaded(View content, List<PortForward> items) {
        // Replaces the adapter's list wholesale and redraws every row.
        this.telroRaAdapter.setItems(items);
        this.telroRaAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this fixed item id behaves like back; every other item goes to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after an editor closes.
        reload();
    }

}
