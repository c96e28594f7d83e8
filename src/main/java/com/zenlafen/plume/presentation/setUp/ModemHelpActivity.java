/*
 * Shows setup help for modem and wired-device situations, each as a ModemHelpCardView filled with
 * a layout and a set of drawables. helpPresenter.isSuperPod() chooses between the superpod and pod
 * image arrays and, for some cards, replaces the instruction text. The Verizon card is inflated
 * only in the US market. The bottom of the screen offers email, phone and FAQ contacts, each gated
 * or configured by PartnerPrefs and each logging an analytics action when tapped. onCreate reads
 * setupInfo, helpPresenter, analytics and supportContact directly, so they must be set before it
 * runs.
 */
package com.zenlafen.plume.presentation.setUp;

import cl0.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AnalyticsManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.common.WebActivity;
import com.zenlafen.plume.presentation.view.ModemHelpCardView;

import fd0.Market;
import partner.PartnerPrefs;

import km0.SupportDialogs;

import ti0.ViewUtils;

import wh0.SetupInfo;

import yl.EmailLauncher;

import kotlin.Unit;

public class ModemHelpActivity extends BaseActivity {
    public SetupInfo setupInfo;

    public AnalyticsManager analytics;

    public PartnerPrefs helpPresenter;
    public EmailLauncher supportContact;

    /**
     * Drawable ids handed to a card's inflateCards. The superpod sets have four or two images,
     * while each pod counterpart has two or one.
     */
    public static final int[] keepWiredModemImages = {
            R.drawable.gfx_keep_existing_wired_devices_modem_superpod,
            R.drawable.gfx_keep_existing_wired_devices_modem_router_superpod,
            R.drawable.gfx_keep_existing_wired_devices_modem,
            R.drawable.gfx_keep_existing_wired_devices_modem_router
    };

    public static final int[] switchImages = {
            R.drawable.gfx_switch_superpod_do,
            R.drawable.gfx_switch_superpod_dont};

    public static final int[] fiosImages = {
            R.drawable.gfx_fios_superpod,
            R.drawable.gfx_fios};

    public static final int[] airportImages = {
            R.drawable.gfx_airport_superpod,
            R.drawable.gfx_airport};

    public static final int[] voipImages = {
            R.drawable.gfx_voip_superpod,
            R.drawable.gfx_voip};

    public static final int[] podWiredModemImages = {
            R.drawable.gfx_keep_existing_wired_devices_modem_pod,
            R.drawable.gfx_keep_existing_wired_devices_modem_router_pod
    };

    public static final int[] podSwitchImages = {
            R.drawable.gfx_switch_pod
    };

    public static final int[] podAirportImages = {
            R.drawable.gfx_airport_pod
    };

    public static final int[] podVoipImages = {
            R.drawable.gfx_voip_pod
    };

    public static void start(final Context context) {
        context.startActivity(new Intent(context, ModemHelpActivity.class));
    }

    /**
     * Opens the shared support dialog through the support fragment manager.
     */
    public final void showSupportDialog() {
        SupportDialogs.show(this, getSupportFragmentManager());
    }

    /**
     * Shows the support dialog first, then records the tap.
     */
    private void onCallUsClicked(final View callUsView) {
        showSupportDialog();
        analytics.trackAction("Onboarding - Call us");
    }

    /**
     * Returns Unit.INSTANCE so it can serve as the result of the debounced click lambda.
     */
    private Unit sendEmail(String email) {
        this.supportContact.launch(email);
        // Logged after the email launcher is invoked, once per tap that gets past the debounce.
        analytics.trackAction("Support - Tap - Contact");
        return Unit.INSTANCE;
    }

    private void onFaqClicked(final View faqView) {
        WebActivity.start(this, getString(R.string.faq), this.helpPresenter.getFaqUrl());
        analytics.trackAction("Support - Tap - FAQ");
    }

    /**
     * The displayed number comes from the Firebase Remote Config key "call_us_display_number", not
     * from PartnerPrefs, which only decides whether phone support exists. Without phone support
     * the whole row is hidden and gets no click listener.
     */
    public final void setupCallUs() {
        final View callUsView = findViewById(R.id.LinearLayout_callUs);
        if (helpPresenter.hasPhoneSupport()) {
            TextView supportNumberTextView = findViewById(R.id.supportNumberTextView);
            supportNumberTextView.setText(FirebaseRemoteConfig.getInstance().getString("call_us_display_number"));
            callUsView.setOnClickListener(this::onCallUsClicked);
        } else {
            callUsView.setVisibility(View.GONE);
        }
    }

    /**
     * Only visibility depends on isEmailSupportEnabled. The click handler and address text are set
     * either way. The address is read once here, so the lambda sends to the value held at setup.
     * The 1000 ms value is the window passed to debounceClick.
     */
    public final void setupEmailUs() {
        String supportEmail = this.helpPresenter.getContactEmail();
        final LinearLayout emailUsView = findViewById(R.id.LinearLayout_emailUs);
        emailUsView.setVisibility(this.helpPresenter.isEmailSupportEnabled() ? View.VISIBLE : View.GONE);
        ViewUtils.INSTANCE.debounceClick(emailUsView, 1000L, () -> sendEmail(supportEmail));
        TextView emailUsText = findViewById(R.id.emailUsText);
        emailUsText.setText(supportEmail);
    }

    public final void setupFaq() {
        findViewById(R.id.TextView_faq).setOnClickListener(this::onFaqClicked);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColors(R.color.text_primary, R.color.text_primary);

        ModemHelpCardView view = findViewById(R.id.View_wiredDevice);
        // Each card gets its own layout, image set and container id. The fragment manager is
        // passed along for the card to use.
        view.inflateCards(R.layout.modem_help_wired_device, getSupportFragmentManager(), helpPresenter.isSuperPod() ? keepWiredModemImages : podWiredModemImages, R.id.ViewPager_container1);

        view = findViewById(R.id.View_multipleRooms);
        view.inflateCards(R.layout.modem_help_multiple_rooms, getSupportFragmentManager(), helpPresenter.isSuperPod() ? switchImages : podSwitchImages, R.id.ViewPager_container2);
        // Pods get a different instruction for the multiple-rooms card than superpods.
        if (!helpPresenter.isSuperPod()) {
            TextView instructionTextView = view.findViewById(R.id.instruction);
            instructionTextView.setText(R.string.plume_setup_can_be_started_pod);
        }

        // Outside the US the Verizon card is left as laid out and not inflated. fiosImages has no
        // pod variant, so the same images are used for both products.
        if (helpPresenter.getMarket() == Market.Country.US) {
            view = findViewById(R.id.View_verizonModem);
            view.inflateCards(R.layout.modem_help_verizon, getSupportFragmentManager(), fiosImages, R.id.ViewPager_container3);
        }

        view = findViewById(R.id.View_airportTimeCapsule);
        view.inflateCards(R.layout.modem_help_airport_time_capsule, getSupportFragmentManager(), helpPresenter.isSuperPod() ? airportImages : podAirportImages, R.id.viewpager_container4);
        if (!helpPresenter.isSuperPod()) {
            TextView instructionTextView = view.findViewById(R.id.instruction);
            instructionTextView.setText(R.string.connect_your_first_plume_pod);
        }

        setupEmailUs();

        view = findViewById(R.id.View_voipPhone);
        view.inflateCards(R.layout.modem_help_voip_phone, getSupportFragmentManager(), helpPresenter.isSuperPod() ? voipImages : podVoipImages, R.id.ViewPager_container5);
        TextView instructionTextView = view.findViewById(R.id.instruction);
        // The VoIP instruction always comes from setupInfo rather than from the layout, for both
        // product types.
        instructionTextView.setText(setupInfo.getVoipInstruction());

        setupCallUs();
        setupFaq();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.modem_help_activity;
    }
}
