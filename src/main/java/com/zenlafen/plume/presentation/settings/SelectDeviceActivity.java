/*
 * Lists the account's devices so the user can pick one for a new reservation, or start with no
 * device. loadData fetches devices with the NETWORK_ONLY cache policy and maps them to UI models
 * on an I/O thread. Results come back on the main thread, and onContentLoaded fills the adapter
 * and toggles the empty-state text. A picked row opens NewTalleLinActivity with that device, and
 * the new-device row opens it with null. Subscriptions live until onDestroy disposes them.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activities.ToolbarContentActivity;

import yh0.DeviceAdapter;

import analytics.AnalyticsManager;

import com.galdenix.wifi.domain.core.model.CachePolicy;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.domain.entity.device.DeviceUiModel;
import com.zenlafen.plume.iguana.R;

import decorations.DividerDecorator;

import domain.DeviceDomainModel2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import mappers.DeviceMappers;

public class SelectDeviceActivity extends ToolbarContentActivity<List<DeviceUiModel>> {
    public static void start(Context fromContext) {
        fromContext.startActivity(new Intent(fromContext, SelectDeviceActivity.class));
    }

    /**
     * Maps one-to-one in input order; an empty list gives an empty list. A mapper exception goes
     * through map to onDevicesLoadError.
     */
    public static List<DeviceUiModel> convertDevices(List<DeviceDomainModel2> devices) throws Exception {
        List<DeviceUiModel> deviceUiModels = new ArrayList<>();
        for (DeviceDomainModel2 device : devices) {
            deviceUiModels.add(DeviceMappers.toDeviceUiModel(device));
        }
        return deviceUiModels;
    }

    public DeviceAdapter deviceAdapter;
    public CustomerRepository customerRepository;
    public AnalyticsManager analytics;
    public CompositeDisposable disposables = new CompositeDisposable();
    public TextView noDevicesText;

    private void onDeviceClicked(DeviceUiModel clickedDevice) {
        NewTalleLinActivity.start(this, clickedDevice);
        overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
    }

    /**
     * Every error is logged; connection failures get the connection screen and anything else the
     * generic error.
     */
    private void onDevicesLoadError(Throwable error) throws Exception {
        Logger.logException(error);
        if (error instanceof ConnectionException) {
            showConnectionError(error);
        } else {
            showGenericError();
        }
    }

    /**
     * Passing null makes the next screen use its blank placeholder device.
     */
    private void onNewDeviceClicked(View v) {
        NewTalleLinActivity.start(this, null);
        overridePendingTransition(R.animator.enter_from_right, R.animator.exit_to_left);
    }

    @Override
    public View createView(ViewGroup root) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_select_device, root, false);
        RecyclerView deviceRecyclerView = (RecyclerView) view.findViewById(R.id.RecyclerView_connectedDevices);
        this.noDevicesText = (TextView) view.findViewById(R.id.TextView_noConnectedDevicesText);
        view.findViewById(R.id.LinearLayout_newDevice).setOnClickListener(view2 -> onNewDeviceClicked(view2));
        // The adapter is created here, so onContentLoaded depends on createView having run first.
        this.deviceAdapter = new DeviceAdapter(clickedDevice -> onDeviceClicked(clickedDevice));
        deviceRecyclerView.setAdapter(this.deviceAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceRecyclerView.addItemDecoration(new DividerDecorator.Builder(this).drawable(R.drawable.line_divider).color(R.color.grey_supa_light).showLastDivider().size(R.dimen.one_dp).build());
        this.deviceAdapter.notifyDataSetChanged();
        this.analytics.trackScreen("Advanced Settings", "Advanced Settings - Select Device");
        return view;
    }

    @Override
    public void loadData() {
        // subscribeOn also moves the mapping step to the I/O thread, and only showItems and the
        // error handler run on the main thread.
        this.disposables.add(this.customerRepository.getDevices(CachePolicy.NETWORK_ONLY).map(devices -> convertDevices(devices)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(devices -> showItems(devices), error -> onDevicesLoadError(error)));
    }

    @Override
    public void onBackPressed() {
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
        setToolbarColors(R.color.text_primary, R.color.text_primary);
    }

    @Override
    public void onContentLoaded(View content, List<DeviceUiModel> items) {
        this.deviceAdapter.setItems(items);
        this.deviceAdapter.notifyDataSetChanged();
        // The empty-state text shows only when the loaded list has no devices.
        if (items.size() > 0) {
            this.noDevicesText.setVisibility(8);
        } else {
            this.noDevicesText.setVisibility(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the foreground, such as back from a reservation screen.
        reload();
    }

    @Override
    public void onDestroy() {
        // Disposes rather than clears because the activity is ending; a disposed container cancels
        // anything added to it later.
        this.disposables.dispose();
        super.onDestroy();
    }

}
