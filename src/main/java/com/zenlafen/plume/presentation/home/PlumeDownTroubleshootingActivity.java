/*
 * Opens a screen with a swipeable pager of two troubleshooting pages and a dot indicator bound to
 * it. The general troubleshooting page comes first, then the reboot page. start launches it from
 * any Context with no extras.
 */
package com.zenlafen.plume.presentation.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import pages.RebootTroubleshootingFragment;

import base.BaseActivity;

import com.zenlafen.plume.iguana.R;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import pages.TroubleshootingFragment;

import adapters.TroubleshootingPagerAdapter;

public class PlumeDownTroubleshootingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, PlumeDownTroubleshootingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initToolbar();

        // Both the pager and the indicator ids must exist in the layout returned by
        // getLayoutResource.
        ViewPager pager = (ViewPager) findViewById(R.id.ViewPager_troubleshooting);
        pager.setAdapter(new TroubleshootingPagerAdapter(getSupportFragmentManager(), createFragments(), null));
        PageIndicatorView pageIndicator = findViewById(R.id.PageIndicatorView_troubleshooting);
        pageIndicator.setViewPager(pager);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_plume_down_troubleshooting;
    }

    /**
     * List order is page order. A new pair of fragments is built on every call.
     */
    public final List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TroubleshootingFragment());
        fragments.add(new RebootTroubleshootingFragment());
        return fragments;
    }
}
