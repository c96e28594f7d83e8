/*
 * Lets the user edit a location's primary and secondary DNS addresses and returns the saved server
 * to the caller. The screen is seeded from a DnsServer passed in the launch intent. launch starts
 * it for a result, and initViews fills and registers the two IP inputs. The done button or the
 * keyboard's done action leads to attemptSubmit, which calls submit. submit sends the update off
 * the main thread, and on success finishWithServer returns the server from the API under the same
 * extra key used to launch. The done button's enabled state is recomputed from areInputsValid
 * after input events, at start and after a failure.
 */
package com.zenlafen.plume.presentation.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import au0.ParcelUtils;

import base.FormActivity;

import com.google.android.material.button.MaterialButton;
import com.zenlafen.plume.data.model.entity.DnsServer;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.view.IpAddressEditText;
import com.zenlafen.plume.presentation.widget.ValidateEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import validation.IpAddressValidator;

import session.AccountSession;

import analytics.AnalyticsManager;

import logging.Logger;

import events.Subscribe;

public class EditDnsActivity extends FormActivity {
   public IpAddressEditText primaryDnsInput;
   public IpAddressEditText secondaryDnsInput;

   public MaterialButton doneButton;
   public CustomerApi customerApi;
   public AccountSession session;
   public AnalyticsManager analytics;

   /**
    * Holds the in-flight update request; onPause clears it, disposing the request so its callbacks
    * no longer run on a paused screen.
    */
   public CompositeDisposable disposables = new CompositeDisposable();

   public EditDnsActivity() {
   }

   /**
    * Static bridge used by the editor-action listener; true only when the form's registered inputs
    * currently pass validation.
    */
   public static boolean canSubmit(EditDnsActivity activity) {
      return activity.areInputsValid();
   }

   public static void saveFromButton(EditDnsActivity activity) {
      activity.attemptSubmit();
   }

   public static void saveFromEditor(EditDnsActivity activity) {
      activity.attemptSubmit();
   }

   /**
    * Error path of submit: ends loading and re-enables the done button by validity so the user can
    * retry; a ConnectionException shows the no-internet string, and any other error shows its own
    * message.
    */
   private void showUpdateError(Throwable error) throws Exception {
      Logger.error(error);
      this.hideLoading();
      this.updateDoneButton();
      if(error instanceof ConnectionException) {
         this.showError(R.string.no_internet, null);
      } else {
         this.showError(null, error.getMessage());
      }

   }

   @Override
   public int getLayoutResId() {
      return R.layout.activity_edit_dns;
   }

   @Override
   public void submit() {
      // Loading is shown and the button state recomputed before the request starts;
      // showUpdateError undoes both, while success finishes the screen instead.
      this.showLoading();
      this.updateDoneButton();
      String customerId = this.session.getUserId();
      String locationId = this.session.getLocationId();
      // The call runs on the io scheduler and its result arrives on the main thread, where views
      // and setResult may be touched.
      this.disposables.add(this.customerApi.updateDnsServers(customerId, locationId, this.buildServer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((server) -> {
         this.finishWithServer(server);
      }, (error) -> {
         this.showUpdateError(error);
      }));
   }

   private void finishWithServer(DnsServer server) throws Exception {
      Intent intent = new Intent();
      intent.putExtra("EXTRA_DNS_SERVER", ParcelUtils.wrap(server));
      // -1 is Activity.RESULT_OK; the caller reads the server back from "EXTRA_DNS_SERVER".
      this.setResult(-1, intent);
      this.finish();
   }

   /**
    * Every submission marks the server enabled; each address comes from its input's getString.
    */
   public final DnsServer buildServer() {
      DnsServer server = new DnsServer();
      server.enabled = Boolean.valueOf(true);
      server.primaryDns = this.primaryDnsInput.getString();
      server.secondaryDns = this.secondaryDnsInput.getString();
      return server;
   }

   public final void bindDoneButton() {
      this.doneButton = (MaterialButton)this.findViewById(R.id.Button_done);
      this.doneButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            EditDnsActivity.saveFromButton(EditDnsActivity.this);
         }
      });
   }

   public static void launch(Activity activity, DnsServer server) {
      Intent intent = new Intent(activity, EditDnsActivity.class);
      intent.putExtra("EXTRA_DNS_SERVER", ParcelUtils.wrap(server));
      // Request code 1 identifies this result in the caller's onActivityResult.
      activity.startActivityForResult(intent, 1);
   }

   public final void initViews() {
      this.primaryDnsInput = (IpAddressEditText)this.findViewById(R.id.ValidateEditText_primaryDNS);
      this.secondaryDnsInput = (IpAddressEditText)this.findViewById(R.id.ValidateEditText_secondaryDNS);
      // Expects the extra written by launch, unwrapped with the same ParcelUtils used there and in
      // finishWithServer.
      DnsServer server = (DnsServer)ParcelUtils.unwrap(this.getIntent().getParcelableExtra("EXTRA_DNS_SERVER"));
      this.primaryDnsInput.setText(server.primaryDns);
      this.secondaryDnsInput.setText(server.secondaryDns);
      this.registerInputs(new ValidateEditText[]{this.primaryDnsInput, this.secondaryDnsInput});
      this.registerValidatedInputs(new ValidateEditText[]{this.primaryDnsInput, this.secondaryDnsInput});
      this.registerRequiredInputs(new ValidateEditText[]{this.primaryDnsInput});
      this.primaryDnsInput.setClientSideValidator(new IpAddressValidator(this));
      this.secondaryDnsInput.setClientSideValidator(new IpAddressValidator(this));
      this.secondaryDnsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // 6 is the IME "done" action
            if(actionId == 6) {
               // The keyboard's done action submits only when the form is valid; returning false
               // otherwise leaves the action to the editor's default handling.
               if(EditDnsActivity.canSubmit(EditDnsActivity.this)) {
                  EditDnsActivity.saveFromEditor(EditDnsActivity.this);
                  return true;
               }
               return false;
            }
            return false;
         }
      });
      // Must run before onCreate's updateDoneButton, which dereferences doneButton.
      this.bindDoneButton();
   }

   public final void updateDoneButton() {
      boolean valid = this.areInputsValid();
      this.doneButton.setEnabled(valid);
   }

   @Override
   public void onBackPressed() {
      // On API 21 and later the screen closes through finishAfterTransition with a left-to-right
      // slide; older versions use the default back handling.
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
      this.initViews();
      this.updateDoneButton();
      this.analytics.trackScreen("Advanced Settings", "Advanced Settings - DNS");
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
      // The toolbar's home arrow behaves exactly like the back key.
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
