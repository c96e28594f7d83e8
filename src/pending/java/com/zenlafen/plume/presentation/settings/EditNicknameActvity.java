/*
 * Form screen for renaming one device: createIntent packs the device into the EXTRA_DEVICE extra
 * with Parceler, and onCreate unwraps it, prefills the input with the device's name and keeps its
 * mac. The done button is enabled only while the form validates, and each validation, clear or
 * populate event from the input re-checks that. saveNickname sends the mac and new nickname to the
 * repository; on success it returns the nickname under EXTRA_NICKNAME with RESULT_OK and finishes,
 * on failure it shows an error dialog and keeps the form open.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.network.client.AppComponentProvider;
import app.network.client.analytics.AnalyticsTracker;
import app.network.client.ui.base.FormActivity;
import app.network.client.ui.validation.Validatable;

import com.google.android.material.button.MaterialButton;
import com.zenlafen.plume.data.model.entity.UserDevice;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.widget.ValidateEditText;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class EditNicknameActvity extends FormActivity {
    public MaterialButton doneButton;
    public String deviceMac;
    public CustomerRepository customerRepository;
    public AnalyticsTracker analytics;
    public ValidateEditText nicknameInput;
    public l.e.i0.b disposables = new l.e.i0.b();

    /**
     * Static bridge used by the done button's listener; it hands off to submit from FormActivity.
     */
    public static void onDoneClicked(EditNicknameActvity activity) {
        activity.submit();
    }

    public final void updateDoneButtonState() {
        this.doneButton.setEnabled(isFormValid());
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition exists from API 21; there the screen closes with the reverse
        // slide, while older versions fall back to the default back handling.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Otto delivers these three events from the input field, and each one only recomputes whether
     * Done is allowed.
     */
    @Subscribe
    public void onClientSideValidationCompleted(ValidateEditText.ValidationCompletedEvent completed) {
        updateDoneButtonState();
    }

    @Subscribe
    public void onEditTextCleared(ValidateEditText.ClearedEvent cleared) {
        updateDoneButtonState();
    }

    @Subscribe
    public void onEditTextPopulated(ValidateEditText.PopulatedEvent populated) {
        updateDoneButtonState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home arrow takes the same path as the back key, transition included.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    public final void setupDoneButton() {
        this.doneButton = (MaterialButton) findViewById(R.id.Button_done);
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditNicknameActvity.onDoneClicked(EditNicknameActvity.this);
            }
        });
    }

    public static Intent createIntent(Context context, UserDevice device) {
        Intent intent = new Intent(context, EditNicknameActvity.class);
        intent.putExtra("EXTRA_DEVICE", Parcels.wrap(device));
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.disposables.a();
    }

    @Override
    public void saveNickname() {
        showProgress();
        updateDoneButtonState();
        // The UserDevice only carries mac and nickname for the request and the success handler,
        // which returns the nickname that was sent rather than re-reading the input.
        UserDevice device = new UserDevice();
        device.nickname = this.nicknameInput.getText().toString();
        device.mac = this.deviceMac;
        this.disposables.b(this.customerRepository.updateDeviceName(device.mac, device.nickname).b(l.e.r0.a.b()).a(l.e.h0.c.a.a()).a(() -> {
            hideProgress();
            Intent intent = new Intent();
            intent.putExtra("EXTRA_NICKNAME", device.nickname);
            // -1 is Activity.RESULT_OK; the caller reads the new name from EXTRA_NICKNAME.
            setResult(-1, intent);
            finish();
        }, error -> {
            hideProgress();
            // Progress is hidden and the button re-evaluated so the user can retry; a
            // ConnectionException gets the no-internet message, any other error the network-down
            // one.
            updateDoneButtonState();
            t.a.a.a(error);
            if (error instanceof ConnectionException) {
                showErrorDialog(Integer.valueOf(R.string.no_internet), null);
            } else {
                showErrorDialog(Integer.valueOf(R.string.plume_network_down), null);
            }
        }));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((AppComponentProvider) getApplicationContext()).getAppComponent().inject(this);
        this.nicknameInput = (ValidateEditText) findViewById(R.id.ValidateEditText_deviceName);
        // The input is registered as required and validated, so isFormValid depends on its
        // content.
        registerInputViews(new View[]{this.nicknameInput});
        addRequiredFields(new Validatable[]{this.nicknameInput});
        addValidatedFields(new Validatable[]{this.nicknameInput});
        setupDoneButton();
        UserDevice device = (UserDevice) Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_DEVICE"));
        // Needs the EXTRA_DEVICE extra that createIntent sets; the input starts with the device's
        // name field, not its nickname.
        this.nicknameInput.setText(device.name);
        this.deviceMac = device.mac;
        updateDoneButtonState();
        this.analytics.trackScreen("Advanced Settings", "Advanced Settings -Edit Nickname");
    }
}
