/*
 * Three device list states (loading, loaded and failed), each a field-less subclass with one
 * shared INSTANCE, so Loaded itself carries no device data.
 */
package com.galdenix.residential.presentation.devicelist.viewmodel;

public abstract class DeviceListState {

    public static final class Loading extends DeviceListState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends DeviceListState {
        public static final Loaded INSTANCE = new Loaded();
    }

    public static final class Failed extends DeviceListState {
        public static final Failed INSTANCE = new Failed();
    }
}
