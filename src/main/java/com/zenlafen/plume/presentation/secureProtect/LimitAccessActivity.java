/*
 * Lets the user choose one of four content-access levels (kids, teenagers, adult, no limit) for a
 * SecurityPolicy passed in the launch intent, then saves it through CustomerRepository. onCreate
 * reads the target id, policy and ManageWebsitesType from the intent, marks the current level with
 * a check image and wires the four rows. Each row writes its level into the shared policy object
 * and moves the single visible check. The Done item closes at once when the content list matches
 * the one captured at start. Otherwise it disables itself and saves for PERSON; for DEVICE it
 * saves directly or, with personOverride, asks in a blurred dialog and on Apply saves under the
 * PERSON path.
 */
package com.zenlafen.plume.presentation.secureProtect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import protection.SecureBaseActivity;

import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.domain.entity.person.Person;
import com.zenlafen.plume.domain.entity.security.SecurityPolicy;
import com.zenlafen.plume.domain.entity.security.SecurityPolicyOption;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment;

import extras.IntentExtras;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import resources.ResourceProvider;

import analytics.AnalyticsManager;
import contexts.ContextType;

public class LimitAccessActivity extends SecureBaseActivity {
    /**
     * Decides which save path Done takes; only PERSON and DEVICE lead to a save or a dialog.
     */
    public ManageWebsitesType websiteType;
    /**
     * Id of the entity the policy is saved for, passed unchanged to setSecurityPolicy.
     */
    public String targetId;
    /**
     * Policy read from the intent; the row clicks mutate it in place, and savePolicy sends this
     * same object.
     */
    public SecurityPolicy policy;
    /**
     * The four row check marks; hideAllChecks followed by one setVisibility call keeps exactly one
     * of them visible after any row click.
     */
    public ImageView kidCheck;
    public ImageView teenCheck;
    public ImageView adultCheck;
    public ImageView noLimitCheck;
    /**
     * Content list copied in onCreate before any click, so onDoneClicked can compare it with the
     * current list.
     */
    public List<SecurityPolicyOption> originalContent = new ArrayList<>();

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from the intent only for DEVICE, so it stays false for other types; when true, Done
     * asks before saving under the PERSON path.
     */
    public boolean personOverride;

    public AnalyticsManager analytics;
    public CustomerRepository customerRepository;
    public ResourceProvider colorResolver;

    public ContextType contextType;
    public MenuItem doneItem;

    /**
     * Same as startWithPersonOverride with the override flag false.
     */
    public static void start(Context context, String id, SecurityPolicy policy, ManageWebsitesType type) {
        startWithPersonOverride(context, id, policy, type, false);
    }

    /**
     * Packs each argument under the extra key that onCreate reads back.
     */
    public static void startWithPersonOverride(Context context, String id, SecurityPolicy policy, ManageWebsitesType type, boolean personOverride) {
        Intent intent = new Intent(context, LimitAccessActivity.class);
        intent.putExtra("EXTRA_ID", id);
        intent.putExtra("EXTRA_DEVICE_SECURITY_POLICY", policy);
        intent.putExtra("EXTRA_MANAGE_WEBSITE_TYPE", type);
        intent.putExtra("EXTRA_PERSON_OVERRIDE", personOverride);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_access;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // analytics, customerRepository and colorResolver are never assigned in this class; they
        // are first read further down, after this call.
        injectDependencies();
        setSupportActionBar((Toolbar) findViewById(R.id.limitAccessToolbar));

        // The analytics context is fixed to Person here, whatever websiteType is.
        contextType = ContextType.Person;
        noLimitCheck = (ImageView) findViewById(R.id.checkNoLimit);
        kidCheck = (ImageView) findViewById(R.id.checkKid);
        teenCheck = (ImageView) findViewById(R.id.checkTeen);
        adultCheck = (ImageView) findViewById(R.id.checkAdult);

        websiteType = (ManageWebsitesType) IntentExtras.getExtra(
                "EXTRA_MANAGE_WEBSITE_TYPE", getIntent().getExtras());
        targetId = (String)IntentExtras.getExtra("EXTRA_ID", getIntent().getExtras());

        policy = (SecurityPolicy)IntentExtras.getExtra("EXTRA_DEVICE_SECURITY_POLICY", getIntent().getExtras());

        if (websiteType == ManageWebsitesType.DEVICE ) {
            // The cast unboxes a Boolean, so it relies on the launcher having put
            // EXTRA_PERSON_OVERRIDE, as startWithPersonOverride always does.
            personOverride = (Boolean)IntentExtras.getExtra("EXTRA_PERSON_OVERRIDE", getIntent().getExtras());
        }


        // Lights the check for the policy's current level; any option other than the three named
        // ones, for example NO_LIMIT, lights the no-limit row.
        switch (policy.getLimitAccessOption()){
            case KIDS:
                kidCheck.setVisibility(View.VISIBLE);
                break;
            case TEENAGERS:
                teenCheck.setVisibility(View.VISIBLE);
                break;
            case ADULT:
                adultCheck.setVisibility(View.VISIBLE);
                break;
            default:
                noLimitCheck.setVisibility(View.VISIBLE);
                break;
        }

        originalContent.addAll(policy.getContent());

        Toolbar toolbar = (Toolbar) findViewById(R.id.limitAccessToolbar);
        toolbar.setNavigationIcon(R.drawable.icon_close_x);
        toolbar.setTitleTextColor(colorResolver.getColor(R.color.text_primary));
        ((AppCompatTextView) findViewById(R.id.toolbarTitle)).setText(R.string.limit_content_access_title);

        setSupportActionBar(toolbar);
        // The close icon acts as Cancel.
        toolbar.setNavigationOnClickListener(this::onCancelClick);

        findViewById(R.id.kidViewGroup).setOnClickListener(v->onKidClick(v));
        findViewById(R.id.teenViewGroup).setOnClickListener(v->onTeenClick(v));
        findViewById(R.id.adultViewGroup).setOnClickListener(v->onAdultClick(v));
        findViewById(R.id.noLimitViewGroup).setOnClickListener(v->onNoLimitClick(v));

        // Logged once per creation, with properties built from the fixed Person context.
        analytics.trackScreen("Network", "Content - Limit Content Access Screen", analytics.contextProperties(contextType));

    }


    /**
     * Logs the cancel tap and closes without calling savePolicy.
     */
    private void onCancelClick(View view) {
        analytics.trackEventWithProperties("Content - Limit Content Access Screen Cancel Tap", analytics.contextProperties(contextType));
        finish();
    }

    /**
     * Each row handler sets its option, clears all four checks, then shows its own.
     */
    private void onKidClick(View view) {
        policy.setLimitAccessOption(SecurityPolicyOption.KIDS);
        hideAllChecks();
        kidCheck.setVisibility(View.VISIBLE);
    }
    private void onTeenClick(View view) {
        policy.setLimitAccessOption(SecurityPolicyOption.TEENAGERS);
        hideAllChecks();
        teenCheck.setVisibility(View.VISIBLE);

    }
    private void onAdultClick(View view) {
        policy.setLimitAccessOption(SecurityPolicyOption.ADULT);
        hideAllChecks();
        adultCheck.setVisibility(View.VISIBLE);

    }
    private void onNoLimitClick(View view) {
        policy.setLimitAccessOption(SecurityPolicyOption.NO_LIMIT);
        hideAllChecks();
        noLimitCheck.setVisibility(View.VISIBLE);

    }

    /**
     * INVISIBLE rather than GONE keeps each check's space, so the rows do not shift when the
     * selection moves.
     */
    public final void hideAllChecks(){
        kidCheck.setVisibility(View.INVISIBLE);
        teenCheck.setVisibility(View.INVISIBLE);
        adultCheck.setVisibility(View.INVISIBLE);
        noLimitCheck.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.check_button_green, menu);

        // doneItem stays null until the menu is created; onDoneClicked, onApplyDialogResult and
        // enableDone all use it.
        doneItem  = menu.findItem(R.id.menu_done);
        doneItem.setOnMenuItemClickListener(this::onDoneClicked);
        return true;
    }


    private boolean onDoneClicked(MenuItem menuItem) {
        analytics.trackEventWithProperties("Content - Limit Content Access Screen Confirm Tap", analytics.contextProperties(contextType));
        // Content unchanged: close without saving
        if (originalContent.containsAll(policy.getContent())
                && originalContent.size() == policy.getContent().size()) {
            // Counts as unchanged when every current entry is in the snapshot and the sizes match;
            // for example, [A,B] against [B,A] closes here.
            finish();
        } else {
            // Disabled so a second tap cannot start another save; re-enabled by enableDone or by
            // Cancel in the apply dialog.
            doneItem.setEnabled(false);
            showToast(R.string.saving_settings_toast, null);
            if (websiteType == ManageWebsitesType.PERSON ) {
                savePolicy(websiteType.getPath());
            } else if (websiteType == ManageWebsitesType.DEVICE) {
                if (!personOverride) {
                    savePolicy(websiteType.getPath());
                } else {
                    BlurredDialogFragment blur = BlurredDialogFragment
                            .newInstance(getString(R.string.apply_changes_title), Html.fromHtml(getString(R.string.apply_changes)).toString(),
                                    getString(R.string.dialog_apply), getString(R.string.cancel));
                    // Added to disposables so the dialog result is not delivered after onDestroy.
                    disposables.add(blur.dialogResults()
                            .subscribe(this::onApplyDialogResult));
                    blur.show(getSupportFragmentManager(), "Apply change");
                }
            }
        }
        // Returning false leaves the click unconsumed, so the menu framework continues its normal
        // handling.
        return false;
    }

    /**
     * Apply saves under PERSON's path with the same targetId; Cancel re-enables Done; any other
     * result leaves it disabled.
     */
    private void onApplyDialogResult(BlurredDialogFragment.DialogResult dialogResult) throws Exception {
        if (dialogResult == BlurredDialogFragment.DialogResult.PositiveClicked) {
            savePolicy(ManageWebsitesType.PERSON.getPath());
        } else if (dialogResult == BlurredDialogFragment.DialogResult.NegativeClicked) {
            doneItem.setEnabled(true);
        }
    }

    /**
     * The returned Person is not used; closing is the only effect.
     */
    private void onPolicySaved(Person person) throws Exception {
        finish();
    }

    /**
     * Hands the failure to the base class's handleError; nothing in this method re-enables Done.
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
        // Disposes pending save and dialog subscriptions, so no callback calls finish or
        // handleError on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Callbacks are observed on the main thread because both of them act on the activity; path
     * selects the endpoint variant, and targetId with the mutated policy is sent.
     */
    public final void savePolicy(String path) {
        disposables.add(customerRepository.setSecurityPolicy(path, targetId, policy)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPolicySaved,
                    this::onSaveError));
    }

    @Override
    public void enableDone() {
        doneItem.setEnabled(true);
    }
}
