/*
 * Scans for Bluetooth LE advertisements that carry a chosen service UUID and rebroadcasts each
 * recognised device with its signal strength. onCreate injects the configuration and sets up the
 * adapter and a Handler. Each onStartCommand then starts a scan, using the LeScanner API with a
 * service-UUID filter on Lollipop and later, or legacy startLeScan with filtering after parsing on
 * older systems. Both callbacks post to the Handler, so handleAdvertisement and
 * broadcastScanResult run on the Handler's thread. onDestroy stops the same kind of scan that the
 * API level started.
 */
package com.zenlafen.plume.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.util.SparseArray;
import android.widget.Toast;

import app.AppComponentHolder;

import com.zenlafen.plume.iguana.R;

import scan.AdvertisementRecord;

import config.BleConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import logging.ErrorLogger;
import km0.PermissionHelper;

public class PlumeBleService extends Service {

    /**
     * Default service UUID, used whenever getServiceUuid finds no enabled custom value.
     */
    public static final ParcelUuid plumeServiceUuid = new ParcelUuid(
            UUID.fromString("0000fe71-0000-1000-8000-00805f9b34fb"));
    /**
     * Filled by the inject call in onCreate, and read by getServiceUuid on every scan and
     * advertisement, so it must be set before any scan starts.
     */
    public BleConfiguration config;

    public BluetoothAdapter bluetoothAdapter;
    public Handler handler;
    /**
     * Kept in a field so onDestroy can pass this same callback instance to stopScan.
     */
    public ScanCallback scanCallback;
    public BluetoothAdapter.LeScanCallback leScanCallback;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((AppComponentHolder) getApplication()).getAppComponent().inject(this);
        BluetoothAdapter mBluetoothAdapter;

        // Use this check to determine whether BLE is supported on the device.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_LONG).show();
        }

        // Get the Bluetooth adapter through BluetoothManager.
        final BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        bluetoothAdapter = mBluetoothAdapter;
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread for a Service.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This branch mirrors onStartCommand, so the stop call matches the scan API that was used
        // to start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getBluetoothLeScanner returns null while Bluetooth is off, so the scanner is only
            // reached when the helper reports Bluetooth as enabled.
            if (PermissionHelper.isBluetoothEnabled(bluetoothAdapter)) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
        } else {
            BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each start command builds a new callback and overwrites the stored one before
            // scanning.
            startBleScan();
        } else {
            startLegacyScan();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void startBleScan() {
        // Low-power mode trades how quickly results arrive for less battery drain.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        // The scanner itself filters on the service UUID, so only matching advertisements reach
        // onScanResult, unlike the legacy path.
        List<ScanFilter> scanFilters = new ArrayList<>(Collections.singletonList(
                new ScanFilter.Builder().setServiceUuid(getServiceUuid()).build()
        ));
        scanCallback = new ScanCallback() {
            // Hands the scan record's manufacturer data, keyed by company id, straight to
            // broadcastScanResult.
            private void handleScanResult(ScanResult result) {
                broadcastScanResult(
                        result.getScanRecord().getManufacturerSpecificData(),
                        result.getRssi()
                );
            }

            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                // Posting moves the work off the scanner's callback thread onto the Handler's
                // thread.
                handler.post(() -> handleScanResult(result));
            }
        };
        // Any failure, such as a null scanner while Bluetooth is off, is logged and not rethrown,
        // so onStartCommand still returns normally.
        try {
            bluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, settings, scanCallback);
        } catch (Exception e) {
            ErrorLogger.logError(e, "failed to scan bluetooth");
        }
    }

    @SuppressWarnings("deprecation")
    public final void startLegacyScan() {
        // The legacy callback receives every advertisement in range; filtering by service UUID
        // happens later in handleAdvertisement.
        leScanCallback = (device, rssi, scanRecord) -> handler.post(() -> {
            handleAdvertisement(scanRecord, rssi);
        });
        // startLeScan returns false when the scan cannot start; the new Throwable captures the
        // stack for the log.
        if (!bluetoothAdapter.startLeScan(leScanCallback)) {
            ErrorLogger.logError(new Throwable(), "failed to startLeScan (Bluetooth)");
        }
    }

    /**
     * Parses the raw advertisement bytes and forwards only records whose service UUID list
     * contains getServiceUuid(). A record that fails to parse or lists no UUIDs is dropped.
     */
    private void handleAdvertisement(byte[] scanRecord, int rssi) {
        AdvertisementRecord record = AdvertisementRecord.parse(scanRecord);
        if (record != null && record.getServiceUuids() != null) {
            if (record.getServiceUuids().contains(getServiceUuid())) {
                broadcastScanResult(record.getManufacturerData(), rssi);
            }
        }
    }

    /**
     * Null or empty manufacturer data yields no broadcast.
     */
    public final void broadcastScanResult(SparseArray<byte[]> manufacturerData, int rssi) {
        if (manufacturerData == null || manufacturerData.size() == 0) {
            return;
        }
        // Only the first entry is decoded; SparseArray keeps keys sorted, so valueAt(0) is the
        // entry with the lowest company id.
        final BleDevice bluetoothData = BleDevice.fromManufacturerData(manufacturerData.valueAt(0));
        // A null result means the payload was not recognised, and nothing is sent.
        if (bluetoothData != null) {
            Intent intent = new Intent();
            // The action and extra keys come from string resources, so receivers must look them up
            // from the same resources.
            intent.setAction(getString(R.string.intent_bluetooth));
            intent.putExtra(getString(R.string.extras_rssi), rssi);
            intent.putExtra(getString(R.string.extras_bluetooth), bluetoothData);
            sendBroadcast(intent);
        }
    }

    // A configured 16-bit service UUID takes precedence over the default one.
    public final ParcelUuid getServiceUuid() {
        // Both the flag and a non-null value are needed. For example, a configured value of "1234"
        // becomes 00001234-0000-1000-8000-00805f9b34fb, the 16-bit slot of the Bluetooth base
        // UUID.
        if (config.isCustomServiceUuidEnabled() && config.getCustomServiceUuid() != null) {
            return new ParcelUuid(UUID.fromString("0000" + config.getCustomServiceUuid() + "-0000-1000-8000-00805f9b34fb"));
        }
        return plumeServiceUuid;
    }

}
