/*
 * Shows troubleshooting steps for a pod with a weak connection. Callers pass a NodeAlertCard,
 * given directly or built from a Node, as an intent extra. onCreate reads it back, fills the
 * header with the pod name and, when an alert exists, its change time, and gives the same card to
 * three step fragments in a ViewPager tied to a page indicator.
 */
package com.zenlafen.plume.presentation.pod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsManager;

import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.notification.alert.NodeAlertCard;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import timeformat.TimeLabelFormatter;

import adapters.TroubleshootingPagerAdapter;

import common.BaseActivity;

import troubleshooting.FirstStepFragment;
import troubleshooting.SecondStepFragment;
import troubleshooting.ThirdStepFragment;

public class PodTroubleshootingActivity extends BaseActivity {
    /**
     * The card goes under EXTRA_ALERT_CARD, the key onCreate reads back.
     */
    public static void start(Context context, NodeAlertCard nodeAlertCard) {
        Intent intent = new Intent(context, PodTroubleshootingActivity.class);
        intent.putExtra("EXTRA_ALERT_CARD", nodeAlertCard);
        context.startActivity(intent);
    }

    /**
     * From the pods list's row menu, which holds the pod itself: the card is made from the pod's
     * first alert, the way the alert sheet makes it.
     */
    public static void start(Context context, Node node) {
        NodeAlertCard card = new NodeAlertCard();
        // A pod with no alerts gives a card with a null alert, and onCreate then leaves the time
        // text unset.
        card.setAlert(node.getAlerts().isEmpty() ? null : node.getAlerts().get(0));
        card.nodeId = node.getId();
        card.podName = node.getName();
        start(context, card);
    }

    public AnalyticsManager analytics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pod_troubleshooting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.poor_pod_connection);
        setUpToolbar();

        analytics.trackScreen("Troubleshooting", "Troubleshooting for Poor Pod Connection");

        Intent intent = getIntent();
        // The card must be present; its podName and, when it has an alert, the alert change time fill the header.
        NodeAlertCard alertCard = (NodeAlertCard) intent.getSerializableExtra("EXTRA_ALERT_CARD");

        TextView titleText = (TextView) findViewById(R.id.TextView_title);
        titleText.setText(getString(R.string.pod_has_weak_connection, alertCard.podName));

        TextView timeText = (TextView) findViewById(R.id.TextView_ongoingSince);
        if (alertCard.getAlert() != null) {
            timeText.setText(TimeLabelFormatter.format(alertCard.getAlert().getAlertChangedAt().getTime(), false));
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.ViewPager_troubleshooting);
        TroubleshootingPagerAdapter pagerAdapter = new TroubleshootingPagerAdapter(getSupportFragmentManager(), buildFragments(alertCard), null);
        viewPager.setAdapter(pagerAdapter);

        PageIndicatorView indicator = (PageIndicatorView) findViewById(R.id.PageIndicatorView_troubleshooting);
        indicator.setViewPager(viewPager);
    }

    /**
     * Three pages in a fixed order, each built from the same card; the pager and its indicator
     * show them in this order.
     */
    public final List<Fragment> buildFragments(NodeAlertCard alertCard) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FirstStepFragment.newInstance(alertCard));
        fragments.add(SecondStepFragment.Companion.newInstance(alertCard));
        fragments.add(ThirdStepFragment.newInstance(alertCard));
        return fragments;
    }
}
