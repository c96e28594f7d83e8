/*
 * Lets the user pick a LAN subnet preset from a popup menu and edit its second and third octets,
 * backed by a SubnetPresenter built in onCreate from the stored subnet IP. Focus and text events
 * from the ValidateEditText fields go to the presenter. The presenter answers through the
 * SubnetView methods, which show the preset, mark fields valid or invalid, and set what the back
 * and next buttons do. Saving a changed address asks for confirmation, then calls updateSubnet and
 * shows a restarting dialog the user cannot cancel. The presenter then reports failure, success or
 * lost connectivity; on lost connectivity a broadcast receiver retries the same update once any
 * network is back. Presenter attach/detach and receiver registration follow onResume and onPause.
 */
package com.zenlafen.plume.presentation.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cl0.BaseActivity;
import ui.SubnetPresenter;
import ui.SubnetView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zenlafen.plume.data.source.local.AppDatabase;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.data.source.remote.api.NetworkHelper;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment;
import com.zenlafen.plume.presentation.widget.ValidateEditText;

import analytics.AnalyticsManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import ui.SnackbarProvider;
import session.AccountSession;
import events.Subscribe;

public class SubnetIPSettingsActivity extends BaseActivity implements SubnetView {

    private SubnetPresenter presenter;

    public AppDatabase appDatabase;

    public CustomerApi customerApi;

    /**
     * Read in onCreate, so it must be set before then; its stored subnet IP seeds the presenter
     * and is what onSaveClicked compares against to decide whether anything changed.
     */
    public AccountSession subnetSettings;

    public AnalyticsManager analytics;

    public SnackbarProvider snackbarHelper;

    /**
     * Single button whose click action switches between closing the screen and moving focus back
     * to the second octet.
     */
    private TextView backButton;
    /**
     * Single button whose label, enabled state and click action switch between Next, Save and a
     * disabled state showing a rule message.
     */
    private TextView nextButton;
    private TextView byte1View;
    private TextView ipSelectionView;
    private TextView byte2View;
    private ValidateEditText byte2Input;
    private ValidateEditText byte3Input;
    private TextView subnetRuleView;
    private Snackbar snackbar;
    /**
     * Replaced on every showRestartingDialog call, so the dismiss calls in the view callbacks act
     * on the most recently shown dialog.
     */
    private BlurredDialogFragment restartingDialog;

    /**
     * Holds the confirm-dialog subscription; onPause clears it, so a dialog result that arrives
     * after pausing is not handled.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Non-null only while waiting for connectivity; onResume and onPause check it to decide
     * whether to register or unregister.
     */
    private BroadcastReceiver networkReceiver;

    // navigation

    /**
     * @param context caller's context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SubnetIPSettingsActivity.class));
    }

    // onClickListener methods

    private void onCancelClicked(View view) {
        finish();
    }

    /**
     * Returns to the second octet and validates it alone; focusByte2Input also turns the back
     * button back into cancel.
     */
    private void onPreviousClicked(View view) {
        focusByte2Input();
        presenter.onByte2Changed(byte2Input.getText().toString());
    }

    /**
     * Moves to the third octet and validates both octets together.
     */
    private void onNextClicked(View view) {
        focusByte3Input();
        presenter.onBytesChanged(byte2Input.getText().toString(), byte3Input.getText().toString());

    }

    /**
     * Joins the three octet fields with dots, e.g. "10", "2" and "0" give "10.2.0". It opens the
     * confirm dialog only when that string differs from the stored IP; an unchanged value just
     * closes the screen.
     */
    private void onSaveClicked(View view) {

        StringBuilder ipAddressSb = new StringBuilder();
        ipAddressSb.append(byte1View.getText());
        ipAddressSb.append(".");
        ipAddressSb.append(byte2Input.getText());
        ipAddressSb.append(".");
        ipAddressSb.append(byte3Input.getText());

        if (!ipAddressSb.toString().equals(subnetSettings.getSubnetIp())) {
            BlurredDialogFragment dialog =
                    BlurredDialogFragment.Factory.createConfirmDialog(
                            getString(R.string.update_subnet_dialog_title),
                            getString(R.string.update_subnet_dialog_message),
                            getString(R.string.update),
                            getString(R.string.cancel)
                    );

            // The filter drops every result except PositiveClicked, so only a confirmation reaches
            // onSubnetUpdateConfirmed.
            disposables.add(dialog.getResults()
                    .filter(SubnetIPSettingsActivity::isPositiveClick)
                    .doOnNext(dialogResult -> onSubnetUpdateConfirmed(ipAddressSb, dialogResult))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe());
            dialog.show(getSupportFragmentManager(), "Update Subnet IP");
        } else {
            finish();
        }

    }

    /**
     * Declared with throws Exception to match the RxJava Predicate signature used by filter.
     */
    private static boolean isPositiveClick(BlurredDialogFragment.DialogResult dialogResult) throws Exception {
        return dialogResult == BlurredDialogFragment.DialogResult.PositiveClicked;
    }

    /**
     * Starts the update before the restarting dialog appears; the presenter's later callbacks
     * dismiss that dialog.
     */
    private void onSubnetUpdateConfirmed(StringBuilder ipAddressSb,
                                         BlurredDialogFragment.DialogResult dialogResult) throws Exception {
        presenter.updateSubnet(ipAddressSb);
        showRestartingDialog();
        analytics.logEvent("Advanced Settings - IP Subnet Update");
    }

    /**
     * The second octet is the first editable step, so the back button cancels from here.
     */
    @Override
    public void focusByte2Input() {
        byte2Input.requestFocus();
        enableCancelButton();
    }

    @Override
    public void focusByte3Input() {
        byte3Input.requestFocus();
        enableBackButton();
    }

    /**
     * Maps menu items to indexes into subnet_ip_options: classb gives 1, classc gives 2, and any
     * other item id gives 0.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        int selection = 0;
        switch (item.getItemId()) {

            case R.id.classb:
                selection = 1;
                break;
            case R.id.classc:
                selection = 2;
                break;
            default: // already 0
        }

        presenter.selectDhcpOption(selection);
        return true;
    }

    @Override
    public void showSubnetOption(int dhcpOption, @Nullable String[] ipAddress) {

        // dhcpOption must be a valid index into the subnet_ip_options array.
        String option = getResources().getStringArray(R.array.subnet_ip_options)[dhcpOption];
        ipSelectionView.setText(option);

        // With no address given, the octets come from the preset text itself, split on literal
        // dots (the regex escapes the dot). The result needs at least three parts, or the reads
        // below go out of bounds.
        if (ipAddress == null) {
            ipAddress = option.split("\\.");
        }

        byte1View.setText(ipAddress[0]);
        byte2Input.setText(ipAddress[1]);
        byte3Input.setText(ipAddress[2]);

        // Preset 2 fixes the second octet, so the read-only view replaces the input; INVISIBLE
        // keeps the layout space either way.
        if (dhcpOption == 2) {
            byte2View.setVisibility(View.VISIBLE);
            byte2Input.setVisibility(View.INVISIBLE);
        } else {
            byte2Input.setVisibility(View.VISIBLE);
            byte2View.setVisibility(View.INVISIBLE);
        }

        enableCancelButton();
    }

    @Override
    public void enableNextButton() {
        nextButton.setText(R.string.next);
        nextButton.setEnabled(true);
        nextButton.setOnClickListener(this::onNextClicked);
    }

    @Override
    public void enableSaveButton() {
        nextButton.setEnabled(true);
        nextButton.setText(R.string.save);
        nextButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * The button shows the rule text instead of a label; its old listener stays but cannot fire
     * while the button is disabled.
     */
    @Override
    public void disableNextButton(@StringRes int subnetRuleResId) {
        nextButton.setText(subnetRuleResId);
        nextButton.setEnabled(false);
    }

    @Override

    public void waitForNetwork() {

        restartingDialog.dismiss();

        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Acts only once a network is available. The receiver unregisters and nulls itself
                // first, so onResume and onPause stop touching it. It then rebuilds the address
                // from the current fields and retries.
                if (NetworkHelper.isAnyNetworkAvailable(context)) {
                    unregisterReceiver(networkReceiver);
                    networkReceiver = null;

                    StringBuilder ipAddressSb = new StringBuilder();
                    ipAddressSb.append(byte1View.getText());
                    ipAddressSb.append(".");
                    ipAddressSb.append(byte2Input.getText());
                    ipAddressSb.append(".");
                    ipAddressSb.append(byte3Input.getText());

                    showRestartingDialog();
                    presenter.updateSubnet(ipAddressSb);

                    // Removes the indefinite "retrying" snackbar once the retry has started.
                    if (snackbar != null && snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                }
            }
        };

        registerNetworkReceiver();

        // LENGTH_INDEFINITE keeps the message up until the receiver dismisses it.
        snackbar = snackbarHelper.makeSnackbar(this,
                getRootView(),
                R.string.no_connection_retrying,
                BaseTransientBottomBar.LENGTH_INDEFINITE);

        snackbar.show();
    }

    @Override
    public void onRestartFailed() {
        restartingDialog.dismiss();
        snackbarHelper.showError(this, getRootView());
    }

    @Override
    public void onNetworkRestored() {
        restartingDialog.dismiss();
        finish();
    }

    /**
     * Shows the rule in the warning colour and flags whichever octet has focus, checking the third
     * octet first; if neither has focus, only the rule text changes.
     */
    @Override
    public void showValidationError(@StringRes int resId) {

        subnetRuleView.setText(resId);
        subnetRuleView.setTextColor(ContextCompat.getColor(this, R.color.sore));

        if (byte3Input.hasFocus()) {
            byte3Input.setInvalid(" ");
        } else if (byte2Input.hasFocus()) {
            byte2Input.setInvalid(" ");
        }
    }

    /**
     * Mirror of showValidationError: restores the secondary colour and marks the focused octet
     * valid.
     */
    @Override
    public void clearValidationError(@StringRes int resId) {

        subnetRuleView.setText(resId);
        subnetRuleView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));

        if (byte3Input.hasFocus()) {
            byte3Input.markValid();
        } else if (byte2Input.hasFocus()) {
            byte2Input.markValid();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_subnet_ipsettings;
    }

    /**
     * bindViews runs before the presenter is created, because the SubnetView callbacks the
     * presenter triggers write to the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarColors(R.color.text_primary, R.color.text_primary);
        setToolbarTitle(getString(R.string.lanip_subnet));

        bindViews();

        presenter = new SubnetIPPresenterImpl(
                this,
                customerApi,
                subnetSettings,
                subnetSettings.getSubnetIp());
        onViewsBound();

        analytics.logScreenView("Advanced Settings",
                "Advanced Settings - IP Subnet Interest");
    }

    /**
     * Anchors the preset popup to the selection text so tapping it opens the menu; both octet
     * inputs use a numeric keyboard.
     */
    private void bindViews() {

        ipSelectionView = findViewById(R.id.TextView_ip_selection);
        PopupMenu popupMenu = new PopupMenu(this, ipSelectionView, Gravity.END);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.subnet_dhcp_options, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(this::onMenuItemSelected);
        ipSelectionView.setOnClickListener(view -> popupMenu.show());

        byte1View = findViewById(R.id.TextView_byte1);
        byte2View = findViewById(R.id.TextView_byte2);
        byte2Input = findViewById(R.id.EditText_byte2);
        byte2Input.setInputType(InputType.TYPE_CLASS_NUMBER);

        byte3Input = findViewById(R.id.EditText_byte3);
        byte3Input.setInputType(InputType.TYPE_CLASS_NUMBER);

        subnetRuleView = findViewById(R.id.TextView_subnet_rule);
        backButton = findViewById(R.id.back_Button);
        nextButton = findViewById(R.id.next_Button);
    }

    public void enableBackButton() {
        backButton.setEnabled(true);
        backButton.setOnClickListener(this::onPreviousClicked);
    }

    @Override
    public void enableCancelButton() {
        backButton.setEnabled(true);
        backButton.setOnClickListener(this::onCancelClicked);
    }

    /**
     * Re-registers the connectivity receiver only if a retry is still pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();
        if (networkReceiver != null) {
            registerNetworkReceiver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
        presenter.detach();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts; networkReceiver must be non-null when this is
     * called.
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * After revalidating, the back button becomes "previous" only when the third octet sent the
     * event and the second octet is editable; otherwise it cancels.
     */
    @Subscribe
    public void onClientSideValidationCompletedEvent(ValidateEditText.FocusChangedEvent event) {
        validateCurrentField();
        if (event.validateEditText == byte3Input && byte2View.getVisibility() == View.INVISIBLE) {
            enableBackButton();
        } else {
            enableCancelButton();
        }
    }

    @Subscribe
    public void onAfterTextChangedEvent(ValidateEditText.AfterTextChangedEvent event) {
        validateCurrentField();
    }

    /**
     * Validates the second octet alone or both octets together, whichever field has focus; with
     * neither focused it does nothing.
     */
    private void validateCurrentField() {
        if (byte2Input.hasFocus()) {
            presenter.onByte2Changed(byte2Input.getText().toString());
        } else if (byte3Input.hasFocus()) {
            presenter.onBytesChanged(byte2Input.getText().toString(), byte3Input.getText().toString());
        }
    }

    /**
     * Not cancelable, so the user cannot leave the screen while the network restarts.
     */
    private void showRestartingDialog() {
        restartingDialog = BlurredDialogFragment.Factory
                .createProgressDialog(R.layout.progress_dialog_restarting_network);
        restartingDialog.setCancelable(false);
        restartingDialog.show(getSupportFragmentManager(), "DialogRestartingNetwork");
    }
}
