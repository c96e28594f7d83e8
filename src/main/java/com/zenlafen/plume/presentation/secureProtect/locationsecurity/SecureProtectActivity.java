/*
 * Edits the secure-and-protect and ad-blocking flags of a SecurityPolicy passed in the launch
 * intent and saves them. For PERSON and DEVICE targets the activity handles two switches itself
 * and saves through CustomerRepository, with a blurred confirmation dialog when a device has
 * personOverride. For LOCATION it builds a presenter chosen by ProtectionType, which drives the
 * screen through the SecureProtectView callbacks and receives row taps as LocationAction values
 * from actionStream. The changed flag and doneItem tie both paths together: Done closes when
 * nothing changed, and otherwise disables itself and starts a save or the overwrite dialog. Every
 * subscription goes into one CompositeDisposable cleared in onDestroy.
 */
package com.zenlafen.plume.presentation.secureProtect.locationsecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.domain.entity.person.Person;
import com.zenlafen.plume.domain.entity.security.SecurityPolicy;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment;
import com.zenlafen.plume.presentation.secureProtect.ManageWebsitesType;

import compat.ContextColors;

import app.AppComponentHolder;

import extras.IntentExtras;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

import protection.AnomalyDetectedPresenter;
import protection.BlockAdsPresenter;
import protection.ProtectionPresenter;
import protection.SecureBaseActivity;
import protection.SecureProtectPresenter;
import protection.SecureProtectView;

import resources.ResourceProvider;

import analytics.AnalyticsManager;
import contexts.ContextType;

public class SecureProtectActivity extends SecureBaseActivity implements SecureProtectView {

    /**
     * Selects the toolbar title, the analytics names, which layout is shown and, for LOCATION,
     * which presenter is built.
     */
    public enum ProtectionType {
        SECURE_PROTECT(R.string.online_protection),
        BLOCK_ADS(R.string.block_ads_title),
        ANOMALY_DETECTED(R.string.advanced_iot_protection);

        public int labelRes;

        ProtectionType(int labelRes) {
            this.labelRes = labelRes;
        }

        public int getLabel() {
            return labelRes;
        }
    }

    /**
     * Set by either switch or by setDoneEnabled; while false, onDoneClicked just closes.
     */
    public boolean changed;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ProtectionType protectionType;
    public ManageWebsitesType websiteType;
    public MenuItem doneItem;
    /**
     * Location-only views, assigned only in setupLocationViews, which runs only for LOCATION; for
     * other types they stay null.
     */
    public ImageView enableCheck;
    public ImageView disableCheck;
    public ImageView customCheck;
    public TextView summaryText;
    public String targetId;
    public SecurityPolicy policy;
    /**
     * Null unless websiteType is LOCATION and protectionType matches one of the three branches in
     * initPresenter.
     */
    public ProtectionPresenter presenter;
    public boolean personOverride;
    /**
     * Carries enable, disable and custom taps from the location rows to whoever subscribes to
     * actionStream.
     */
    public PublishSubject<LocationAction> actionSubject = PublishSubject.create();

    public AnalyticsManager analytics;
    public CustomerRepository customerRepository;
    public ResourceProvider colorResolver;

    public ContextType contextType;


    public static void startForLocation(Context context, SecurityPolicy policy, ProtectionType type) {
        // Location screens pass no id, so the id extra is null and the override flag false.
        startWithPersonOverride(context, null, policy, ManageWebsitesType.LOCATION, type, false);
    }

    public static void start(Context context, String id, SecurityPolicy policy, ManageWebsitesType websiteType, ProtectionType type) {
        startWithPersonOverride(context, id, policy, websiteType, type, false);
    }

    public static void startWithPersonOverride(Context context, String id, SecurityPolicy policy,
                                               ManageWebsitesType websiteType, ProtectionType type, boolean personOverride) {
        Intent intent = new Intent(context, SecureProtectActivity.class);
        intent.putExtra("EXTRA_ID", id);
        intent.putExtra("EXTRA_DEVICE_SECURITY_POLICY", policy);
        intent.putExtra("EXTRA_MANAGE_WEBSITE_TYPE", websiteType);
        intent.putExtra("EXTRA_SECURE_PROTECTION_OPTION", type);
        intent.putExtra("EXTRA_PERSON_OVERRIDE", personOverride);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secure_protect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();

        // protectionType, targetId, policy and websiteType are all read before initPresenter,
        // which branches on the types and hands policy to the presenter.
        protectionType = (ProtectionType) IntentExtras.getExtra(
                "EXTRA_SECURE_PROTECTION_OPTION", getIntent().getExtras());

        targetId = (String)IntentExtras.getExtra("EXTRA_ID", getIntent().getExtras());
        policy = (SecurityPolicy)IntentExtras.getExtra("EXTRA_DEVICE_SECURITY_POLICY", getIntent().getExtras());
        websiteType = (ManageWebsitesType) IntentExtras.getExtra("EXTRA_MANAGE_WEBSITE_TYPE", getIntent().getExtras());

        initPresenter();

        // Unlike the limit-access screen, the analytics context follows the website type.
        contextType = websiteType.getContextEnum();

        if (websiteType == ManageWebsitesType.DEVICE) {
            // Unboxes a Boolean, relying on the launcher having put EXTRA_PERSON_OVERRIDE, as
            // every start method here does.
            personOverride = (Boolean)IntentExtras.getExtra("EXTRA_PERSON_OVERRIDE", getIntent().getExtras());
        }

        setupToolbar();

        // BLOCK_ADS swaps the visible layout; for LOCATION, setupLocationViews later hides both
        // layouts again.
        if (protectionType == ProtectionType.BLOCK_ADS) {
            findViewById(R.id.secureProtectRootLayout).setVisibility(View.GONE);
            findViewById(R.id.adBlockRootLayout).setVisibility(View.VISIBLE);
        }

        SwitchCompat secureSwitch = (SwitchCompat) findViewById(R.id.secureSwitch);
        // setChecked runs before the listener is attached, so the initial value does not trigger
        // it or mark the screen changed.
        secureSwitch.setChecked(policy.getSecureAndProtect());
        secureSwitch.setOnCheckedChangeListener(this::onSecureSwitchChanged);

        SwitchCompat adBlockSwitch = (SwitchCompat) findViewById(R.id.adBlockSwitch);
        adBlockSwitch.setChecked(policy.getAdBlocking());
        adBlockSwitch.setOnCheckedChangeListener(this::onAdBlockSwitchChanged);

        if (websiteType == ManageWebsitesType.LOCATION) {
            setupLocationViews();
        }

        // Any type other than SECURE_PROTECT, including ANOMALY_DETECTED, is logged as the
        // block-ads screen.
        analytics.trackScreen("Network", protectionType == ProtectionType.SECURE_PROTECT ?
                "Content - Secure & Protect Screen" : "Content - Block Ads Screen", analytics.contextProperties(contextType));

    }

    /**
     * Logs the cancel tap and closes without saving.
     */
    private void onCancelClick(View view) {
        analytics.trackEventWithProperties((protectionType == ProtectionType.SECURE_PROTECT)?"Content - Secure Protect Screen Cancel Tap":"Content - Block Ads Screen CancelTap", analytics.contextProperties(contextType));
        finish();
    }

    private void onSecureSwitchChanged(CompoundButton compoundButton, boolean b) {
        // Turning the switch on leaves iotProtect as it was; only turning it off also clears
        // iotProtect.
        policy.setSecureAndProtect(b);

        // IoT protection depends on secure & protect
        if (!policy.getSecureAndProtect()) {
            policy.setIotProtect(false);
        }

        changed = true;
        doneItem.setEnabled(true);
    }

    private void onAdBlockSwitchChanged(CompoundButton compoundButton, boolean b) {
        // Only the ad-blocking flag changes here; the secure-and-protect value is written back as
        // it was read.
        boolean secureProtect = policy.getSecureAndProtect();
        policy.setSecureAndProtect(secureProtect);

        policy.setAdBlocking(b);

        changed = true;
        doneItem.setEnabled(true);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_close_x);
        // Title comes from the ProtectionType label resource.
        toolbar.setTitle(getString(protectionType.getLabel()));
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.LongTextToolbar);
        toolbar.setTitleTextColor(colorResolver.getColor(R.color.text_primary));

        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(this::onCancelClick);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.secure_protect, menu);

        doneItem  = menu.findItem(R.id.menu_done);

        // Colors the whole Done title with hot_primary by spanning from 0 to the full text length.
        Spannable spannable = new SpannableString(doneItem.getTitle());
        spannable.setSpan(new ForegroundColorSpan(ContextColors.getColor(this, R.color.hot_primary)), 0, spannable.length(), 0);
        doneItem.setTitle(spannable);

        doneItem.setOnMenuItemClickListener(this::onDoneClicked);
        return true;
    }

    private boolean onDoneClicked(MenuItem menuItem) {
        analytics.trackEventWithProperties((protectionType == ProtectionType.SECURE_PROTECT)?"Content - Secure Protect Screen Confirm Tap":"Content - Block Ads Screen Confirm Tap", analytics.contextProperties(contextType));
        // For PERSON the save starts before the toast; for DEVICE the toast shows even when the
        // override dialog follows; for LOCATION the overwrite dialog decides.
        if (changed) {
            // Disabled so repeated taps do not start parallel saves; the dialog handlers or
            // enableDone turn it back on.
            doneItem.setEnabled(false);
            if (websiteType == ManageWebsitesType.PERSON) {
                savePolicy(websiteType.getPath());
                showToast(R.string.saving_settings_toast, null);
            } else if (websiteType == ManageWebsitesType.DEVICE) {
                showToast(R.string.saving_settings_toast, null);
                if (!personOverride) {
                    savePolicy(websiteType.getPath());
                } else {
                    BlurredDialogFragment blur = BlurredDialogFragment
                            .newInstance(getString(R.string.apply_changes_title), Html.fromHtml(getString(R.string.apply_changes)).toString(),
                                    getString(R.string.dialog_apply), getString(R.string.cancel));
                    disposables.add(blur.dialogResults()
                            .subscribe(this::onApplyDialogResult));
                    blur.show(getSupportFragmentManager(), "Apply change");
                }
            } else if (websiteType == ManageWebsitesType.LOCATION) {
                showOverwriteDialog();
            }

        } else {
            finish();
        }

        // Returning false leaves the click unconsumed for the menu framework's normal handling.
        return false;
    }

    /**
     * Apply saves under PERSON's path with the device targetId; Cancel re-enables Done.
     */
    private void onApplyDialogResult(BlurredDialogFragment.DialogResult dialogResult) throws Exception {
        if (dialogResult == BlurredDialogFragment.DialogResult.PositiveClicked) {
            savePolicy(ManageWebsitesType.PERSON.getPath());
        } else if (dialogResult == BlurredDialogFragment.DialogResult.NegativeClicked) {
            doneItem.setEnabled(true);
        }
    }

    /**
     * The returned Person is ignored; success only closes the screen.
     */
    private void onPolicySaved(Person person) throws Exception {
        finish();
    }

    /**
     * Nothing here re-enables Done after a failed save.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        handleError(throwable, getErrorContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Disposes save and dialog subscriptions so their callbacks cannot reach a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Main-thread observation lets onPolicySaved and onSaveError act on the activity directly.
     */
    public final void savePolicy(String path) {
        disposables.add(customerRepository.setSecurityPolicy(path, targetId, policy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPolicySaved,
                        this::onSaveError));
    }

    @Override
    public void showDisableCheck(boolean b) {
        // GONE, unlike INVISIBLE, frees the check's space when hidden.
        disableCheck.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOnlineProtectionDialog() {
        // Reacts only to Apply, which casts presenter to AnomalyDetectedPresenter, so presenter
        // must be that type then or the cast throws ClassCastException.
        BlurredDialogFragment blur = BlurredDialogFragment
                .newInstance(R.layout.dialog_enable_online_protection);
        disposables.add(blur.dialogResults()
                .subscribe(this::onOnlineProtectionDialogResult));
        blur.show(getSupportFragmentManager(), "changePolicy");
    }

    private void onOnlineProtectionDialogResult(BlurredDialogFragment.DialogResult dialogResult) throws Exception {
        if (dialogResult == BlurredDialogFragment.DialogResult.PositiveClicked) {
            ((AnomalyDetectedPresenter)presenter).enableOnlineProtection();
        }
    }

    @Override
    public void showCustomCheck(boolean b) {
        customCheck.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSummary(int i) {
        // i is a string resource id, passed to setText(int).
        summaryText.setText(i);
    }

    @Override
    public void showBetaIcon(boolean b) {
        // Only ever shows the icon; false leaves its visibility as it was.
        if (b) {
            findViewById(R.id.betaIcon).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDoneEnabled(boolean b) {
        // Keeps changed and the Done item in step, so the presenter can mark the screen clean or
        // dirty.
        changed = b;
        doneItem.setEnabled(b);
    }

    @Override
    public void setSwitchVisible(boolean b) {
        // Despite the name, this toggles the enable-row check image.
        enableCheck.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void enableDone() {
        doneItem.setEnabled(true);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        handleError(throwable, getErrorContext());
    }

    @Override
    public @NotNull Observable<LocationAction> actionStream() {
        // hide() returns a plain Observable, so subscribers cannot push actions into the subject.
        return actionSubject.hide();
    }

    public final void setupLocationViews() {
        // Views are bound before presenter.start, so any view callback it makes during start finds
        // them assigned.
        enableCheck = (ImageView) findViewById(R.id.enable_check);
        disableCheck = (ImageView) findViewById(R.id.disable_check);
        customCheck = (ImageView) findViewById(R.id.custom_check);
        summaryText = (TextView) findViewById(R.id.location_summary_text);

        findViewById(R.id.adBlockRootLayout).setVisibility(View.GONE);
        findViewById(R.id.secureProtectRootLayout).setVisibility(View.GONE);
        findViewById(R.id.location_details).setVisibility(View.VISIBLE);

        // Runs only when initPresenter built a presenter for this protectionType.
        presenter.start();

        findViewById(R.id.enableLayout).setOnClickListener(this::onEnableClick);
        findViewById(R.id.disableLayout).setOnClickListener(this::onDisableClick);
        findViewById(R.id.customLayout).setOnClickListener(this::onCustomClick);
    }

    private void onEnableClick(View view) {
        // Each row tap emits one LocationAction.
        actionSubject.onNext(LocationAction.ENABLE);
    }

    private void onDisableClick(View view) {
        actionSubject.onNext(LocationAction.DISABLE);
    }

    private void onCustomClick(View view) {
        actionSubject.onNext(LocationAction.CUSTOM);
    }

    // A presenter is only used for location-wide policies
    public final void initPresenter() {
        if (websiteType != ManageWebsitesType.LOCATION) {
            return;
        }

        // Each branch builds the presenter with this view and the policy, then has the app
        // component inject it; the three types are exclusive, so at most one branch runs.
        if (protectionType == ProtectionType.SECURE_PROTECT) {
            presenter = new SecureProtectPresenter(this, policy);
            ((AppComponentHolder)getApplication()).appComponent().injectSecureProtectPresenter((SecureProtectPresenter)presenter);
        }

        if (protectionType == ProtectionType.BLOCK_ADS) {
            presenter = new BlockAdsPresenter(this, policy);
            ((AppComponentHolder)getApplication()).appComponent().injectBlockAdsPresenter((BlockAdsPresenter)presenter);
        }

        if(protectionType == ProtectionType.ANOMALY_DETECTED){
            presenter = new AnomalyDetectedPresenter(this, policy);
            ((AppComponentHolder)getApplication()).appComponent().injectAnomalyDetectedPresenter((AnomalyDetectedPresenter)presenter);
        }
    }

    public final void showOverwriteDialog() {
        // Confirms overwriting the location's policy; the last argument passes the sore color
        // resource to the dialog.
        BlurredDialogFragment dialogFragment = BlurredDialogFragment
                .newInstance(getString(R.string.update_location_dialog_title),
                getString(R.string.update_location_dialog_text),
                getString(R.string.overwrite),
                getString(R.string.cancel), null,
                ContextColors.getColor(this,R.color.sore));

        disposables.add(dialogFragment.dialogResults()
                .subscribe(this::onLocationDialogResult));
        dialogFragment.show(getSupportFragmentManager(), "changePolicy");
    }

    /**
     * Dismissing re-enables Done; Apply shows the saving toast and lets the presenter apply the
     * changes; other results, including NegativeClicked, change nothing here.
     */
    private void onLocationDialogResult(BlurredDialogFragment.DialogResult dialogResult) throws Exception {
        if (dialogResult == BlurredDialogFragment.DialogResult.DialogDismissed) {
            doneItem.setEnabled(true);
        } else if (dialogResult == BlurredDialogFragment.DialogResult.PositiveClicked) {
            showToast(R.string.saving_settings_toast, null);
            presenter.applyChanges();
        }
    }
}
