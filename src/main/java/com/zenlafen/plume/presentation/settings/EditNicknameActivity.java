/*
 * Edits a device's nickname. onCreate reads a serialized Device from the intent, shows its name in
 * a single required, validated input and keeps its MAC. The done button calls attemptSubmit, which
 * calls submit. submit builds a Device from the stored MAC and the typed text and sends
 * updateDeviceName off the main thread. On completion the screen returns the new nickname as its
 * result and finishes; on failure it logs, hides loading and shows an error. Validation events
 * keep the done button enabled only while areInputsValid holds.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import base.FormActivity;

import com.google.android.material.button.MaterialButton;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.widget.ValidateEditText;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import analytics.AnalyticsManager;

import logging.Logger;

import events.Subscribe;

public class EditNicknameActivity extends FormActivity {
   public ValidateEditText nicknameInput;
   public MaterialButton doneButton;
   public CustomerRepository customerRepository;
   public AnalyticsManager analytics;
   /**
    * MAC of the device being edited, taken from the launch intent in onCreate and used as the key
    * of the rename.
    */
   public String mac;
   /**
    * Holds the rename request; onPause clears it, so a rename still running when the screen pauses
    * no longer reaches onNicknameUpdated.
    */
   public CompositeDisposable disposables = new CompositeDisposable();

   public EditNicknameActivity() {
   }

   public static void saveFromButton(EditNicknameActivity activity) {
      activity.attemptSubmit();
   }

   @Override
   public int getLayoutResId() {
      return R.layout.activity_edit_nickname;
   }

   @Override
   public void submit() {
      this.showLoading();
      this.updateDoneButton();
      // A fresh Device carrying only the MAC and the new nickname is enough, since the request
      // reads just those two values from it.
      Device device = new Device(this.mac);
      device.setNickname(this.nicknameInput.getText().toString());
      // updateDeviceName completes without a value, so the success callback takes no argument and
      // passes on the local device.
      this.disposables.add(this.customerRepository.updateDeviceName(device.getMac(), device.getNickname()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> this.onNicknameUpdated(device), (error) -> {
         this.showUpdateError(error);
      }));
   }

   private void onNicknameUpdated(Device device) throws Exception {
      this.hideLoading();
      Intent intent = new Intent();
      // The caller gets the nickname under "EXTRA_NICKNAME" with result code -1, which is
      // Activity.RESULT_OK.
      intent.putExtra("EXTRA_NICKNAME", device.getNickname());
      this.setResult(-1, intent);
      this.finish();
   }

   public final void bindDoneButton() {
      this.doneButton = (MaterialButton)this.findViewById(R.id.Button_done);
      this.doneButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            EditNicknameActivity.saveFromButton(EditNicknameActivity.this);
         }
      });
   }

   /**
    * Restores the form for a retry; any error other than a ConnectionException shows a fixed
    * network-down string rather than the error's own message.
    */
   private void showUpdateError(Throwable error) throws Exception {
      this.hideLoading();
      this.updateDoneButton();
      Logger.error(error);
      if(error instanceof ConnectionException) {
         this.showError(R.string.no_internet, null);
      } else {
         this.showError(R.string.plume_network_down, null);
      }

   }

   /**
    * Only builds the intent, leaving the caller to start it; the device goes in as a Serializable
    * extra, matching getSerializableExtra in onCreate.
    */
   public static Intent createIntent(Context context, Device device) {
      Intent intent = new Intent(context, EditNicknameActivity.class);
      intent.putExtra("EXTRA_DEVICE", device);
      return intent;
   }

   public final void updateDoneButton() {
      boolean valid = this.areInputsValid();
      this.doneButton.setEnabled(valid);
   }

   @Override
   public void onBackPressed() {
      // Same slide-out close on API 21 and later as the other settings editors; older versions use
      // default back handling.
      if(Build.VERSION.SDK_INT >= 21) {
         this.finishAfterTransition();
         this.overridePendingTransition(R.animator.enter_from_left, R.animator.exit_to_right);
      } else {
         super.onBackPressed();
      }

   }

   @Subscribe
   public void onClientSideValidationCompleted(ValidateEditText.FocusChangedEvent event) {
      this.updateDoneButton();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.nicknameInput = (ValidateEditText)this.findViewById(R.id.ValidateEditText_deviceName);
      this.registerInputs(new ValidateEditText[]{this.nicknameInput});
      this.registerValidatedInputs(new ValidateEditText[]{this.nicknameInput});
      this.registerRequiredInputs(new ValidateEditText[]{this.nicknameInput});
      // Binding must come before updateDoneButton below, which needs doneButton set.
      this.bindDoneButton();
      Device device = (Device)this.getIntent().getSerializableExtra("EXTRA_DEVICE");
      // The input starts from the device's current name; submit sends the edited text back through
      // setNickname.
      this.nicknameInput.setText(device.getName());
      this.mac = device.getMac();
      this.updateDoneButton();
      this.analytics.trackScreen("Advanced Settings", "Advanced Settings -Edit Nickname");
   }

   @Subscribe
   public void onEditTextCleared(ValidateEditText.TextClearedEvent event) {
      this.updateDoneButton();
   }

   @Subscribe
   public void onEditTextPopulated(ValidateEditText.TextPopulatedEvent event) {
      this.updateDoneButton();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's home arrow behaves like the back key.
      if(item.getItemId() == android.R.id.home) {
         this.onBackPressed();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      this.disposables.clear();
   }
}
