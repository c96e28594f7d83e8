/*
 * Runs the screen for managing website access for a device, a person or a location's security
 * policy. Each static builder stores one target and a ManageWebsitesType in the intent, and
 * onCreate reads them back. It then labels the target tab, wires two text views as tabs that
 * switch the pager adapter between a target view and an everyone view, and builds the ViewPager.
 * When the MotionLayout finishes a transition at its end state, the visible page fragment is
 * refreshed. resetMotionLayout animates back to the start.
 */
package com.zenlafen.plume.presentation.secureProtect.securityevents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenlafen.plume.domain.entity.device.DeviceUiModel;
import com.zenlafen.plume.domain.entity.person.PersonUiModel;
import com.zenlafen.plume.domain.entity.security.SecurityPolicy;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.secureProtect.ManageWebsitesType;

import extras.IntentExtras;

import uk0.LazyValue;

import wk0.BaseActivity;
import wk0.ManageWebsitesPagerAdapter;

import xk0.ManageWebsitesFragment;

import ti0.ActivityUtils;

public class ManageWebsitesAccessActivity
        extends BaseActivity
        implements ManageWebsitesFragment.Listener {
    /**
     * Assigned near the end of onCreate, and resetMotionLayout dereferences it without a check.
     */
    public MotionLayout motionLayout;

    /**
     * Selects which of device, person or securityPolicy describes the target. Each builder puts
     * only the matching one, so the other two arrive as whatever getExtra yields for an absent
     * key.
     */
    public ManageWebsitesType manageType;
    public DeviceUiModel device;
    public PersonUiModel person;

    public ManageWebsitesPagerAdapter pagerAdapter;
    public SecurityPolicy securityPolicy;

    /**
     * The extra keys written by the three builders must match the keys onCreate reads, or the
     * target is lost.
     */
    public static Intent newDeviceIntent(
            final Context context,
            final DeviceUiModel device) {

        Intent intent = new Intent(context, ManageWebsitesAccessActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("manage_website_type", ManageWebsitesType.DEVICE);

        return intent;
    }

    public static Intent newPersonIntent(
            final Context context,
            final PersonUiModel person) {

        Intent intent = new Intent(context, ManageWebsitesAccessActivity.class);
        intent.putExtra("person", person);
        intent.putExtra("manage_website_type", ManageWebsitesType.PERSON);

        return intent;
    }

    public static Intent newLocationIntent(
            final Context context,
            final SecurityPolicy securityPolicy) {

        Intent intent = new Intent(context, ManageWebsitesAccessActivity.class);
        intent.putExtra("manage_website_type", ManageWebsitesType.LOCATION);
        intent.putExtra("EXTRA_LOCATION_SECURITY", securityPolicy);

        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_manage_websites_access;
    }

    /**
     * Builds the label for the target tab: the device or person name for those types, and an empty
     * string otherwise. For a LOCATION intent the result is "", and that label is hidden in
     * onCreate when a policy is present. For DEVICE or PERSON the matching model must be non-null.
     */
    public final String getTargetName() {
        if (manageType == ManageWebsitesType.DEVICE) {
            return device.getName();
        } else if (manageType == ManageWebsitesType.PERSON) {
            return person.getName();
        }

        return "";
    }

    public void setupViewPager() {
        final FragmentManager fm = getSupportFragmentManager();

        // ViewPager and its adapters use support library
        // fragments, so use getSupportFragmentManager.
        // set up tabs
        ViewPager viewPager = findViewById(R.id.ViewPager_manageAccess);
        // The adapter receives the type and all three targets, whichever are null, and the tab
        // handlers later call it. It must therefore exist before any tab click or transition
        // callback arrives.
        pagerAdapter = new ManageWebsitesPagerAdapter(fm, this);
        pagerAdapter.setData(
                manageType,
                person,
                device,
                securityPolicy);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching pages does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = findViewById(R.id.TabLayout);
        // Builds the tabs from the pager adapter's pages and keeps tab selection in step with
        // paging.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LOCATION is passed as the default, so an intent without a type is handled as a location.
        manageType = IntentExtras.getEnum(
                "manage_website_type",
                getIntent().getExtras(),
                ManageWebsitesType.LOCATION);

        device =
                (DeviceUiModel) IntentExtras.getExtra(
                        "device",
                        getIntent().getExtras());
        person =
                (PersonUiModel) IntentExtras.getExtra(
                        "person",
                        getIntent().getExtras());
        securityPolicy = (SecurityPolicy) IntentExtras.getExtra(
                "EXTRA_LOCATION_SECURITY",
                getIntent().getExtras());

        final TextView targetName = findViewById(R.id.targetName);
        targetName.setText(getTargetName());
        final TextView everyoneTitle = findViewById(R.id.everyoneTitle);

        // The clicked view is passed through as the last argument, but the handlers do not read
        // it. Clicks can only arrive after onCreate returns, by which time setupViewPager has set
        // pagerAdapter.
        targetName.setOnClickListener(target -> onTargetTabSelected(
                targetName,
                everyoneTitle,
                target));

        everyoneTitle.setOnClickListener(target -> onEveryoneTabSelected(
                everyoneTitle,
                targetName,
                target));

        ActivityUtils.setupToolbar(
                this,
                findViewById(R.id.Toolbar_manageAccess),
                true,
                R.drawable.ic_icon_back,
                R.color.text_primary);

        setupViewPager();

        // A location that has a policy only has the everyone view. The everyone tab is styled as
        // selected (disabled, primary color) and the target label is removed from the layout.
        if (manageType == ManageWebsitesType.LOCATION
                && securityPolicy != null) {
            everyoneTitle.setEnabled(false);
            everyoneTitle.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.text_primary));
            targetName.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.text_secondary));
            targetName.setVisibility(View.GONE);
        }

        this.motionLayout = findViewById(R.id.motionLayout);
        this.motionLayout.setTransitionListener(new LazyValue() {
            @Override
            public void onTransitionCompleted(
                    final MotionLayout motionLayout,
                    final int currentId) {
                // Refreshes only when the transition ends at the end state. A return to the start,
                // as requested by resetMotionLayout, completes without a refresh.
                if (motionLayout.getCurrentState()
                        == motionLayout.getEndState()) {
                    final ManageWebsitesFragment fragment =
                            pagerAdapter.getCurrentFragment();

                    // getCurrentFragment can be null, for example before the pager has a current
                    // page. The visibility check keeps a hidden fragment from refreshing.
                    if (fragment != null
                            && fragment.isVisible()) {
                        fragment.refresh();
                    }
                }
            }
        });
    }

    /**
     * A tab is shown as selected by disabling it and giving it the primary color, which also stops
     * a second tap on the current tab. The other tab is enabled and greyed with the secondary
     * color before the adapter switches views.
     */
    private void onTargetTabSelected(
            final TextView targetNameText,
            final TextView everyoneText,
            final View v) {

        targetNameText.setEnabled(false);
        everyoneText.setEnabled(true);

        targetNameText.setTextColor(ContextCompat.getColor(
                this,
                R.color.text_primary));
        everyoneText.setTextColor(ContextCompat.getColor(
                this,
                R.color.text_secondary));

        pagerAdapter.showTargetTab();
    }

    /**
     * Mirrors onTargetTabSelected with the roles swapped: everyone becomes the selected tab and
     * the adapter shows the everyone view.
     */
    private void onEveryoneTabSelected(
            final TextView everyoneText,
            final TextView targetNameText,
            final View v) {

        everyoneText.setEnabled(false);
        targetNameText.setEnabled(true);

        everyoneText.setTextColor(ContextCompat.getColor(
                this,
                R.color.text_primary));
        targetNameText.setTextColor(ContextCompat.getColor(
                this,
                R.color.text_secondary));

        pagerAdapter.showEveryoneTab();
    }

    @Override
    public int getMenuResource() {
        return 0;
    }

    /**
     * Animates the motion layout back to its start state. That completion is not the end state, so
     * it does not trigger a fragment refresh.
     */
    @Override
    public void resetMotionLayout() {
        motionLayout.transitionToStart();
    }
}
