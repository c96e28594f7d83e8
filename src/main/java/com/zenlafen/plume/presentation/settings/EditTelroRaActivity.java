/*
 * Creates or edits a port forwarding rule for one device, identified by the MAC passed in the
 * launch intent. onCreate wires a name input, two port inputs and a protocol spinner. When the
 * intent carries a PortForward, it switches to editing mode and fills the inputs from it. It then
 * checks the device's DHCP reservation and, if none exists, creates one from the IP extra; a
 * failure in either call closes the screen. On submit the form becomes a PortForward, sent as an
 * update keyed by the external port when editing or as a create otherwise, and success finishes
 * with RESULT_OK.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import parcel.Parcels;

import base.BasePortAssignmentActivity;

import com.google.android.material.button.MaterialButton;
import com.zenlafen.plume.data.model.entity.DhcpReservation;
import com.zenlafen.plume.data.model.entity.PortForward;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.view.PortEditText;
import com.zenlafen.plume.presentation.widget.ValidateEditText;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import events.Subscribe;

import analytics.AnalyticsManager;

import logging.Logger;

import session.AccountSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditTelroRaActivity extends BasePortAssignmentActivity {
   public ValidateEditText nameInput;
   public PortEditText externalPortInput;
   public PortEditText internalPortInput;
   public Spinner protocolSpinner;
   public MaterialButton doneButton;
   /**
    * Built from Protocol.values() like the spinner's adapter, so an index in this list is also a
    * spinner position.
    */
   public List<PortForward.Protocol> protocols;
   public CustomerApi customerApi;
   public AccountSession session;
   public AnalyticsManager analytics;
   public String mac;
   /**
    * Set in onCreate when the intent holds a PortForward; submit uses it to choose update over
    * create.
    */
   public boolean editing;
   /**
    * Shared by the reservation check, the reservation update and the save request; onPause clears
    * it.
    */
   public CompositeDisposable disposables;

   public EditTelroRaActivity() {
      this.protocols = Arrays.asList(PortForward.Protocol.values());
      this.editing = false;
      this.disposables = new CompositeDisposable();
   }

   private void onDoneClicked(View view) {
      this.attemptSubmit();
   }

   // The assignment name may take at most 32 bytes in UTF-8
   private String validateName(String name) {
      // Returns null when the name fits and the error text otherwise; for example 32 ASCII letters
      // are 32 bytes and pass, while 11 characters of three bytes each make 33 bytes and are
      // rejected.
      try {
         if(name.getBytes("UTF-8").length > 32) {
            String message = this.getString(R.string.name_too_long);
            return message;
         }
      } catch (UnsupportedEncodingException e) {
         // Java always supports UTF-8, so this branch is not expected, yet it still reports the
         // name as too long.
         return this.getString(R.string.name_too_long);
      }

      return null;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_edit_port_assignment;
   }

   @Override
   public void submit() {
      // Disabling the button blocks a second submit while the request runs; showSaveError
      // re-enables it by validity, and success finishes the screen.
      this.doneButton.setEnabled(false);
      String customerId = this.session.getCustomerId();
      String locationId = this.session.getLocationId();

      Single<PortForward> request;
      if(this.editing) {
         PortForward forward = this.buildPortForward();
         // The external port keys the rule being updated, which is why onCreate locks that input
         // for an existing port.
         request = this.customerApi.updatePortForward(customerId, locationId, this.mac, forward.externalPort, forward);
      } else {
         PortForward forward = this.buildPortForward();
         request = this.customerApi.createPortForward(customerId, locationId, this.mac, forward);
      }

      this.disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((saved) -> {
         this.onPortForwardSaved(saved);
      }, (error) -> {
         this.showSaveError(error);
      }));
   }

   /**
    * The saved rule from the API is not passed back; the caller gets only result code -1,
    * RESULT_OK.
    */
   private void onPortForwardSaved(PortForward forward) throws Exception {
      this.setResult(-1);
      this.finish();
   }

   /**
    * Reached through hideLoading, so the done button reflects validity once loading ends.
    */
   public final void refreshState() {
      this.updateDoneButton();
   }

   /**
    * Nothing from the created reservation is kept; only the loading started by loadDhcpReservation
    * is ended.
    */
   private void onReservationUpdated(DhcpReservation reservation) throws Exception {
      this.hideLoading();
   }

   /**
    * A failure creating the reservation shows the error and closes the screen, just as
    * showLoadError does for a failed lookup.
    */
   private void showReservationError(Throwable error) throws Exception {
      Logger.logError(error);
      if(error instanceof ConnectionException) {
         this.showError(R.string.no_internet, null);
         this.finish();
      } else {
         this.showError(null, error.getMessage());
         this.finish();
      }

   }

   public final void bindDoneButton() {
      this.doneButton = (MaterialButton)this.findViewById(R.id.Button_done);
      this.doneButton.setOnClickListener((view) -> {
         this.onDoneClicked(view);
      });
   }

   public final void setupProtocolSpinner() {
      // The adapter lists Protocol.values() in declaration order, the same order as the protocols
      // field, which onCreate relies on to select the saved protocol.
      ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, PortForward.Protocol.values());
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.protocolSpinner.setAdapter(adapter);
   }

   /**
    * Every path that ends loading also re-evaluates the done button through refreshState.
    */
   @Override
   public void hideLoading() {
      super.hideLoading();
      this.refreshState();
   }

   private void showSaveError(Throwable error) throws Exception {
      this.updateDoneButton();
      if(error instanceof ConnectionException) {
         this.showError(R.string.no_internet, null);
      } else {
         this.showError(null, error.getMessage());
      }

   }

   public final void updateDoneButton() {
      boolean valid = this.areInputsValid();
      this.doneButton.setEnabled(valid);
   }

   /**
    * The IP is read only by updateDhcpReservation, when the device has no reservation yet.
    */
   public static Intent createIntent(Context context, String mac, String ip, PortForward forward) {
      Intent intent = new Intent(context, EditTelroRaActivity.class);
      intent.putExtra("EXTRA_PORT_FORWARD", Parcels.wrap(forward));
      intent.putExtra("EXTRA_MAC", mac);
      intent.putExtra("EXTRA_IP", ip);
      return intent;
   }

   public final void updateDhcpReservation() {
      String customerId = this.session.getCustomerId();
      String locationId = this.session.getLocationId();
      // The new reservation pairs the device's MAC with the IP from the launch intent.
      DhcpReservation reservation = new DhcpReservation();
      reservation.mac = this.mac;
      reservation.ip = this.getIntent().getStringExtra("EXTRA_IP");
      this.disposables.add(this.customerApi.updateDhcpReservation(customerId, locationId, reservation.mac, reservation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((updated) -> {
         this.onReservationUpdated(updated);
      }, (error) -> {
         this.showReservationError(error);
      }));
   }

   public final void loadDhcpReservation() {
      // Loading stays visible until onReservationChecked or onReservationUpdated calls
      // hideLoading, or an error closes the screen.
      this.showLoading();
      String customerId = this.session.getCustomerId();
      String locationId = this.session.getLocationId();

      this.disposables.add(this.customerApi.getDhcpReservation(customerId, locationId, this.mac).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((reservation) -> {
         this.onReservationChecked(reservation);
      }, (error) -> {
         this.showLoadError(error);
      }));
   }

   /**
    * Precondition: both port inputs hold decimal integers, for example "8080" gives 8080;
    * otherwise Integer.parseInt throws NumberFormatException. The spinner's selected item is cast
    * straight to a Protocol.
    */
   public final PortForward buildPortForward() {
      PortForward forward = new PortForward();
      forward.name = this.nameInput.getString();
      forward.protocol = (PortForward.Protocol)this.protocolSpinner.getSelectedItem();
      forward.internalPort = Integer.parseInt(this.internalPortInput.getString());
      forward.externalPort = Integer.parseInt(this.externalPortInput.getString());
      return forward;
   }

   @Override
   public void onBackPressed() {
      if(Build.VERSION.SDK_INT >= 21) {
         this.finishAfterTransition();
         this.overridePendingTransition(R.animator.enter_from_left, R.animator.exit_to_right);
      } else {
         super.onBackPressed();
      }

   }

   // Creates the DHCP reservation when the device has none yet
   private void onReservationChecked(DhcpReservation reservation) throws Exception {
      // A reservation whose mac is null counts as absent; loading then stays on through the
      // creation call and ends in onReservationUpdated.
      if(reservation.mac == null) {
         this.updateDhcpReservation();
      } else {
         this.hideLoading();
      }

   }

   private void showLoadError(Throwable error) throws Exception {
      Logger.logError(error);
      if(error instanceof ConnectionException) {
         this.showError(R.string.no_internet, null);
         this.finish();
      } else {
         this.showError(null, error.getMessage());
         this.finish();
      }

   }

   @Subscribe
   public void onClientSideValidationCompleted(ValidateEditText.FocusChangedEvent event) {
      this.updateDoneButton();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.nameInput = (ValidateEditText)this.findViewById(R.id.ValidateEditText_assignmentName);
      this.externalPortInput = (PortEditText)this.findViewById(R.id.ValidateEditText_externalPort);
      this.internalPortInput = (PortEditText)this.findViewById(R.id.ValidateEditText_internalPort);
      this.protocolSpinner = (Spinner)this.findViewById(R.id.Spinner_protocolType);
      this.nameInput.setClientSideValidator((name) -> {
         return this.validateName(name);
      });
      this.setupProtocolSpinner();
      this.registerInputs(new ValidateEditText[]{this.nameInput, this.externalPortInput, this.internalPortInput});
      this.registerValidatedInputs(new ValidateEditText[]{this.externalPortInput, this.internalPortInput});
      this.registerRequiredInputs(new ValidateEditText[]{this.externalPortInput, this.internalPortInput});
      this.bindDoneButton();
      PortForward forward = (PortForward)Parcels.unwrap(this.getIntent().getParcelableExtra("EXTRA_PORT_FORWARD"));
      this.mac = this.getIntent().getStringExtra("EXTRA_MAC");
      // A null PortForward leaves the screen in create mode; a non-null one switches submit to the
      // update call.
      if(forward != null) {
         this.editing = true;
         // A port of 0 counts as unset and leaves its field empty; a set external port is locked
         // because it identifies the rule in the update call.
         if(forward.externalPort != 0) {
            this.externalPortInput.getEditText().setText(String.valueOf(forward.externalPort));
            this.externalPortInput.setEnabled(false);
         }

         if(forward.internalPort != 0) {
            this.internalPortInput.getEditText().setText(String.valueOf(forward.internalPort));
         }

         this.nameInput.getEditText().setText(forward.name);
         int index = this.protocols.indexOf(forward.protocol);
         this.protocolSpinner.setSelection(index);
      }

      // The button is evaluated after the fields are filled, then the reservation lookup starts
      // and shows loading.
      this.updateDoneButton();
      this.loadDhcpReservation();
      this.analytics.trackScreen("Advanced Settings", "Advanced Settings - Edit Port Assignment");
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
      // Clearing disposes a running save, whose callback would otherwise re-enable the button, so
      // the button is recomputed from the inputs here instead.
      this.updateDoneButton();
   }
}
