/*
 * Shows a post-onboarding welcome screen with greeting, welcome and description texts, a
 * three-page pager with an indicator, and a floating button shown only on the last page.
 * onViewCreated binds the views, sets up the pager, fades the content in and wires the button.
 * Tapping the button marks post-boarding as seen in the session, slides the content out, fades the
 * button and navigates up. The toolbar menu offers sharing the network details through a chooser
 * and adding pods, with visibility driven by partner prefs. platformData, analytics,
 * stringResolver and session are read but not assigned here, so they must be set before the view
 * is created.
 */
package com.zenlafen.plume.presentation.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import pages.PageFragment;

import hj0.BaseFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.login.AccountType;
import com.zenlafen.plume.presentation.main.MainViewModel;
import com.rd.PageIndicatorView;

import partner.PartnerPrefs;

import analytics.AnalyticsManager;

import resources.ResourceProvider;

import java.util.Locale;

import ql0.AlertBadgeController;
import listener.AnimationEndListener;

import ti0.FragmentNavigator;

import drawer.ToolbarHelper;

import permissions.PermissionChecker;

import session.AccountSession;

public class PostBoardingFragment extends BaseFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_post_boarding;
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.black;
    }

    public boolean showsToolbar() {
        return true;
    }

    public PartnerPrefs platformData;
    public AnalyticsManager analytics;
    public ResourceProvider stringResolver;
    public ToolbarHelper toolbarHelper;
    public AlertBadgeController alertBadge;
    public TextView nameText;
    public TextView welcomeText;
    public TextView descriptionText;
    public PageIndicatorView pageIndicator;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public AccountSession session;
    public FloatingActionButton floatingButton;
    /**
     * Touched only when non-null. When the pager goes idle it is restarted if scrolling was set,
     * otherwise cancelled.
     */
    public CountDownTimer autoScrollTimer;
    /**
     * One-shot flag: the idle handler resets it to false before restarting the timer.
     */
    public boolean scrolling = false;
    /**
     * Set to false once the button is tapped, so onStop does not replay the slide-out that
     * fadeOutAndNavigate already started.
     */
    public boolean showViews = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is already bound here, because onViewCreated runs before onActivityCreated.
        // alertBadge must be set before the menu is created, since onCreateOptionsMenu uses it.
        MainViewModel mainViewModel = FragmentNavigator.INSTANCE.mainViewModel(this);
        toolbarHelper = mainViewModel.getNavDrawerView();
        alertBadge = mainViewModel.getAlertSheetView();
        toolbarHelper.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // setStatusBarColor needs API 21 and only takes effect when the window draws the system
        // bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.toolbar_transparent));
        }
        // Passing 0 clears any system UI visibility flags left by the previous screen.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);

        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home, menu);

        alertBadge.setAlertBadge((menu.findItem(R.id.alert_badge)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                analytics.trackEvent("Share Tap");
                // Returns false when permission is missing, so the tap is reported as not handled.
                return shareNetwork();
            case R.id.menu_add_pod:
                NavHostFragment.findNavController(this).navigate(R.id.addPods);
                analytics.trackEvent("User taps on the \"+\" menu");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true even when there is no SSID, so the tap is consumed without anything being
     * shared.
     */
    public final boolean shareNetwork() {
        if (needsPermission()) {
            return false;
        }
        if (session.getSsid() != null) {
            // The encryption key, security type and SSID fill the three format arguments of the
            // share body, in that order.
            sendShareIntent(platformData.getPartnerName(), session.getEncryptionKey(), session.getNetworkSecurity(), session.getSsid());
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        alertBadge.updateBadge();
        // This only turns the share item on; otherwise it keeps the visibility set in the menu
        // resource.
        if (session.getNetworkName() != null && !platformData.isShareDisabled()) {
            menu.findItem(R.id.menu_share).setVisible(true);
        }
        menu.findItem(R.id.menu_add_pod).setVisible(platformData.getShowAddPods());
        super.onPrepareOptionsMenu(menu);
    }

    public final boolean needsPermission() {
        // True means the session's access level does not allow the action, so sharing is blocked.
        return !PermissionChecker.isActionAllowed(getContext(), session.getAccessLevel(), () -> null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupPager();
        animateIn();
        setupFab();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.bringToFront();
    }

    public final void animateIn() {
        viewPager.setVisibility(View.VISIBLE);
        // One animation instance is shared, so all the views start together. For example, each
        // view waits 400 ms and then fades in over 100 ms, finishing at 500 ms. The name text is
        // shown only when the greeting is enabled.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(100);
        fadeInAnimation.setStartOffset(400);
        if (platformData.isGreetingEnabled()) {
            nameText.setAnimation(fadeInAnimation);
            nameText.setVisibility(View.VISIBLE);
        }
        welcomeText.setAnimation(fadeInAnimation);
        welcomeText.setVisibility(View.VISIBLE);

        descriptionText.setAnimation(fadeInAnimation);
        descriptionText.setVisibility(View.VISIBLE);

        pageIndicator.setAnimation(fadeInAnimation);
        pageIndicator.setVisibility(View.VISIBLE);
    }

    public final void setupFab() {
        floatingButton.setOnClickListener(buttonView -> fadeOutAndNavigate(buttonView));
    }

    private void fadeOutAndNavigate(final View buttonView) {
        // hideViews is passed false because the button gets its own fade below, and that fade
        // carries the navigation listener.
        session.setPostBoardingSeen(true);
        showViews = false;
        hideViews(false);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(200);

        fadeOutAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The view can be gone by the time the 200 ms fade ends, and findNavController
                // would then have nothing to search.
                if (getView() != null) {
                    Navigation.findNavController(getView()).navigateUp();
                }
            }
        });
        floatingButton.startAnimation(fadeOutAnimation);
    }

    public final void setupPager() {
        viewPager.setAdapter(new BoardingPagerAdapter(getChildFragmentManager()));
        pageIndicator.setViewPager(viewPager);
        // Converts 16 dp to pixels, and the cast truncates the result. For example, a density of
        // 2.0 gives 32 px and a density of 1.5 gives 24 px.
        final float pageMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        viewPager.setPageMargin((int) pageMargin);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The button is only shown on the last page
                if(i == 2) {
                    // Index 2 is the last page because getCount returns 3. The visibility checks
                    // stop the animation from replaying when a swipe keeps the same state, for
                    // example moving from page 0 to page 1.
                    if(floatingButton.getVisibility() == View.INVISIBLE) {
                        animateIndicator(true);
                    }
                } else {
                    if(floatingButton.getVisibility() == View.VISIBLE) {
                        animateIndicator(false);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Only the idle state matters. Dragging and settling leave the timer alone.
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    if(autoScrollTimer != null) {
                        if (!scrolling) {
                            autoScrollTimer.cancel();
                        } else {
                            scrolling = false;
                            autoScrollTimer.start();
                        }
                    }
                }
            }

            private void animateIndicator(boolean show) {
                // Runs the fade and a scale between half and full size around the button's centre
                // together for 200 ms. The visibility is set directly afterwards so the end state
                // persists once the animation is done.
                AnimationSet indicatorEnter = new AnimationSet(false);
                AlphaAnimation fadeAnim;
                ScaleAnimation scaleAnim;
                if (show) {
                    fadeAnim = new AlphaAnimation(0, 1);
                    scaleAnim = new ScaleAnimation(.5f, 1f, .5f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
                            .5f);
                } else {
                    fadeAnim = new AlphaAnimation(1, 0);
                    scaleAnim = new ScaleAnimation(1f, .5f, 1f, .5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
                            .5f);
                }
                fadeAnim.setDuration(200);
                scaleAnim.setDuration(200);
                indicatorEnter.addAnimation(fadeAnim);
                indicatorEnter.addAnimation(scaleAnim);
                floatingButton.setAnimation(indicatorEnter);
                if (show) {
                    floatingButton.setVisibility(View.VISIBLE);
                } else {
                    floatingButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Plays the slide-up on the whole view when the fragment stops without a button tap. The
        // tap path already animated the views out.
        if (showViews) {
            View v = getView();
            Animation slideAndFade = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_fade);
            slideAndFade.setDuration(200);
            if (v != null) {
                v.startAnimation(slideAndFade);
            }
        }
        super.onStop();
    }

    public void hideViews(boolean shouldAnimateButton) {
        // One animation is shared by every view, and its end listener hides them all at once.
        // Setting INVISIBLE there keeps the views hidden after the animation finishes.
        Animation slideAndFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_fade);
        slideAndFadeOut.setDuration(200);
        slideAndFadeOut.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (platformData.isGreetingEnabled()) {
                    nameText.setVisibility(View.INVISIBLE);
                }
                welcomeText.setVisibility(View.INVISIBLE);
                descriptionText.setVisibility(View.INVISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
                pageIndicator.setVisibility(View.INVISIBLE);
            }
        });
        // The name text is animated only when the greeting is enabled, matching animateIn, which
        // shows it only then.
        if (platformData.isGreetingEnabled()) {
            nameText.startAnimation(slideAndFadeOut);
        }
        welcomeText.startAnimation(slideAndFadeOut);

        descriptionText.startAnimation(slideAndFadeOut);

        viewPager.startAnimation(slideAndFadeOut);

        pageIndicator.startAnimation(slideAndFadeOut);

        // fadeOutAndNavigate passes false because it runs its own button fade, the one with the
        // navigation listener.
        if (shouldAnimateButton) {
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
            fadeOutAnimation.setDuration(200);
            floatingButton.startAnimation(fadeOutAnimation);
        }
    }

    public final void sendShareIntent(String networkName, String networkPassword, String networkSecurity, String networkSSID) {
        String subject = getString(R.string.share_wifi_subject);
        // The body string takes three positional arguments: password, security type and SSID.
        String text = getString(R.string.share_wifi_body, new Object[]{
                networkPassword,
                networkSecurity,
                networkSSID
        });

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_chooser_title)));
    }

    public final void bindViews(View view) {
        toolbar = view.findViewById(R.id.postOnboardingToolbar);
        floatingButton = view.findViewById(R.id.floating_button);
        pageIndicator = view.findViewById(R.id.pageIndicatorView);
        viewPager = view.findViewById(R.id.view_pager_boarding);
        nameText = view.findViewById(R.id.optimization_name_text);
        welcomeText = view.findViewById(R.id.optimization_welcome_text);
        descriptionText = view.findViewById(R.id.optimization_description_text);
        // The partner name is passed as the format argument for whichever of the two string
        // resources resolve picks.
        welcomeText.setText(stringResolver.resolve(R.string.optimization_welcome_text, R.string.optimization_welcome_text_business, platformData.getPartnerName()));
        descriptionText.setText(stringResolver.resolve(R.string.optimization_text, R.string.optimization_text_business, platformData.getPartnerName()));
        // Fills the hi_user pattern with the session's name, using the default locale.
        nameText.setText(String.format(Locale.getDefault(), getString(R.string.hi_user), session.getName()));
    }

    public class BoardingPagerAdapter extends FragmentPagerAdapter {
        /**
         * Indexed by page position 0 to 2, so the array needs at least three entries or getItem
         * throws ArrayIndexOutOfBoundsException.
         */
        public final String[] titles;
        public String[] fragmentNames;

        public BoardingPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.text_pager_titles);
            fragmentNames = getResources().getStringArray(R.array.text_pager_fragment);
            // BUSINESS accounts replace the default page bodies with the business array. The
            // titles stay the same.
            if(session.getAccountType() == AccountType.BUSINESS) {
                fragmentNames = getResources().getStringArray(R.array.text_pager_fragment_business);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Each page body is a format pattern filled with the partner name. The position is
            // passed along with the title.
            return PageFragment.newInstance(titles[position], String.format(fragmentNames[position], platformData.getPartnerName()), position);
        }

        @Override
        public int getCount() {
            // Fixed at three pages, which ties in with the index 2 check that shows the button.
            return 3;
        }
    }
}
