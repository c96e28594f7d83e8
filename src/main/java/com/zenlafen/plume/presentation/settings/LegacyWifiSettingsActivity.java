/*
 * Wi-Fi settings screen that shows the network name, sets the password row to a fixed string,
 * opens EditWifiActivity to change either, and copies the encryption key to the clipboard.
 * loadData fetches firmware info from CustomerApi on an IO thread, or builds a local FirmwareInfo
 * in demo mode, and passes it to onDataLoaded. createContentView wires the click handlers, and
 * each handler first asks PermissionChecker whether to proceed. A return from an editor refreshes
 * the shown name, while a result with code 6755 reloads.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsManager;

import base.LoadableActivity;

import binding.StateBinder;

import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.domain.entity.homefacade.FirmwareInfo;
import com.zenlafen.plume.iguana.R;

import flags.FeatureFlag;

import logging.ErrorLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.core.view.ViewKt;

import permissions.PermissionChecker;

import partner.PartnerPrefs;

import session.AccountSession;

import util.ClipboardUtil;
import util.ContextUtils;

import kotlin.Unit;

public class LegacyWifiSettingsActivity extends LoadableActivity {

  public CustomerApi customerApi;
  public AccountSession accountSession;
  public PartnerPrefs partnerPrefs;
  public AnalyticsManager analyticsManager;
  public StateBinder stateBinder;
  public FeatureFlag copyPasswordFlag;
  public TextView ssidTextView;

  /**
   * Holds the firmware subscription. onPause clears it, so a response that arrives after pausing
   * is dropped. clear also leaves the container usable for the next loadData.
   */
  public CompositeDisposable disposables = new CompositeDisposable();

  @Override public int getLayoutResId() {
    return R.layout.activity_legacy_wifi_setting;
  }

  @Override public void loadData() {
    String userId = accountSession.getUserId();
    String locationId = accountSession.getLocationId();

    // Demo mode skips the network and reports a FirmwareInfo with upgradeRecommended set to false.
    if(accountSession.isDemoMode()) {
      FirmwareInfo plumeFirmware = new FirmwareInfo();
      plumeFirmware.setUpgradeRecommended(false);

      onDataLoaded(plumeFirmware);

    } else {
      // Work runs on an IO thread and results arrive on the main thread, so onDataLoaded and
      // onFirmwareError can touch views.
      disposables.add(customerApi.getFirmwareInfo(userId, locationId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onDataLoaded, this::onFirmwareError));
    }
  }

  /**
   * Every error is logged. A ConnectionException gets the connection-specific error, and any other
   * throwable gets the generic one.
   */
  private void onFirmwareError(Throwable throwable) throws Exception {
    ErrorLogger.logError(throwable, null);
    if(throwable instanceof ConnectionException) {
      showConnectionError(throwable);

    } else {
      showError();
    }
  }

  public static void launch(Context context){
    context.startActivity(new Intent(context, LegacyWifiSettingsActivity.class));
  }

  /**
   * 3435 is the code every edit launch below uses. On return, for any result code including a
   * cancel, the name is re-read from accountSession rather than from the result intent. The null
   * check covers a result that arrives before createContentView has set ssidTextView.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    if(requestCode == 6755){
      reload();

    } else if (requestCode == 3435) {
      if(ssidTextView != null) {
        ssidTextView.setText(accountSession.getSsid());
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setTitle(R.string.navbar_wifi);

      ContextUtils.setHomeAsUpColor(this, getSupportActionBar(), R.color.icon);
    }
  }

  @Override public void onPause() {
    super.onPause();

    disposables.clear();
  }

  @Override public View createContentView(ViewGroup parent) {
    View contentView = LayoutInflater.from(this).inflate(R.layout.activity_legacy_wifi_setting, parent, false);

    // The toolbar is looked up on the activity, not the inflated content, so it must already be in
    // the activity's view hierarchy when this runs.
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.navbar_wifi);

    TextView ssidView;

    View networkName = contentView.findViewById(R.id.LinearLayout_wifi);
    networkName.setOnClickListener(this::onEditSsidClicked);

    // The row and this separate view both open the same name editor with code 3435.
    contentView.findViewById(R.id.editWifiName).setOnClickListener(this::onEditWifiNameClicked);

    ssidView = networkName.findViewById(R.id.yourSsid_TextView);
    ssidTextView = ssidView;

    ssidView.setText(accountSession.getSsid());

    View wifiPassword = contentView.findViewById(R.id.password_LinearLayout);
    wifiPassword.setOnClickListener(this::onEditWifiPasswordClicked);

    TextView wifiPasswordTextView = wifiPassword.findViewById(R.id.yourPassword_TextView);
    wifiPasswordTextView.setText(R.string.display_password);

    ImageView mCopyImage = contentView.findViewById(R.id.copy_ImageView);
    // The copy icon's visibility follows copyPasswordFlag through stateBinder. Errors from the
    // flag are ignored, so the icon keeps its current state.
    stateBinder.bind(copyPasswordFlag, enabled -> {
      ViewKt.setVisible(mCopyImage, enabled);
      return Unit.INSTANCE;
    }, error -> Unit.INSTANCE);
    mCopyImage.setOnClickListener(this::onCopyPasswordClicked);

    return contentView;
  }

  private void onCopyPasswordClicked(View view) {
    // Each click handler checks canProceed with the demo-mode flag first, so a refusal skips both
    // the action and its analytics event.
    if (!PermissionChecker.canProceed(this, accountSession.isDemoMode(), () -> null)) {
      return;
    }
    analyticsManager.trackEvent("User tapped copy to clipboard");
    ClipboardUtil.copy(accountSession.getEncryptionKey(), false);
  }

  private void onEditSsidClicked(View view) {
    if (!PermissionChecker.canProceed(this, accountSession.isDemoMode(), () -> null)) {
      return;
    }
    EditWifiActivity.Launcher.startForResult(this, false, 3435);
    analyticsManager.trackEvent("User taps to edit WiFi name");
  }

  private void onEditWifiNameClicked(View view){
    if (!PermissionChecker.canProceed(this, accountSession.isDemoMode(), () -> null)) {
      return;
    }
    EditWifiActivity.Launcher.startForResult(this, false, 3435);
    analyticsManager.trackEvent("User taps to edit WiFi name");
  }

  private void onEditWifiPasswordClicked(View view){
    if (!PermissionChecker.canProceed(this, accountSession.isDemoMode(), () -> null)) {
      return;
    }
    // true opens password editing, and name edits pass false. All edits share 3435, so
    // onActivityResult cannot tell them apart and only re-reads the name.
    EditWifiActivity.Launcher.startForResult(this, true, 3435);
    analyticsManager.trackEvent("User taps to edit WiFi password");
  }

  /**
   * Casts the untyped hook's argument to the typed overload. vm must be a FirmwareInfo, or a
   * ClassCastException is thrown.
   */
  @Override public void bindFirmwareInfo(View v, Object vm) {
    bindFirmwareInfo(v, (FirmwareInfo) vm);
  }

  public void bindFirmwareInfo(View view, FirmwareInfo firmwareInfo) {

  }
}
