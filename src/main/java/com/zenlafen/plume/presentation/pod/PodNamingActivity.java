/*
 * Guides the user to hold a pod near the phone over Bluetooth, then hands the found pod or pods to
 * NameThisPodActivity for naming. Nodes given to onNodesLoaded fill nodesById and the list of
 * nicknamed pods. While the activity is resumed it runs PlumeBleService and listens for its
 * broadcasts, passing each serial and RSSI to onPodDetected. Close, connected pods collect in
 * foundPodIds, and a delayed showFoundPods drops the found panel, stops the service, fades the
 * tractor beam and starts naming with shared-element transitions. pairingFound keeps that sequence
 * from running twice until resetViews and showSearchPanel return to searching, and naming results
 * come back through onActivityResult under request code 5.
 */
package com.zenlafen.plume.presentation.pod;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdenix.wifi.domain.core.model.NodeDomainModel;
import com.zenlafen.plume.ble.BleDevice;
import com.zenlafen.plume.ble.PlumeBleService;
import com.zenlafen.plume.data.model.entity.BleMode;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.domain.entity.summary.SummaryResponse;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.view.TractorBeamView;

import analytics.AnalyticsManager;
import partner.PartnerPrefs;
import session.AccountSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.ErrorLogger;
import logging.Logger;
import util.ContextUtils;

import common.BaseDataActivity;
import common.PodListAdapter;

import mappers.NodeMapper;

/**
 * The view fields are bound in createContentView and used by every animation method.
 */
public class PodNamingActivity extends BaseDataActivity<List<Node>> {
    public TextView titleText;
    public TextView descriptionText;
    public RecyclerView podList;
    public PodListAdapter podAdapter;
    public RelativeLayout foundPodLayout;
    public TextView transitionText;
    public ImageView podMagnet;
    public View secondPodView;
    public TextView selectBelowText;
    public View badgeView;
    public TractorBeamView tractorBeam;
    public ImageView firstPodImage;
    public ObjectAnimator slideAnimator;
    /**
     * Set once views are bound; onResume checks it before calling resetViews, which touches every
     * bound view.
     */
    public boolean viewCreated;
    /**
     * Adapter position of the node passed to startPodExit; onActivityResult refreshes that row.
     */
    public int podIndex;
    /**
     * Set in onRestoreInstanceState and never cleared in this class, so after a restore
     * onActivityResult ignores every naming result for the rest of this instance's life.
     */
    public boolean restored;

    /**
     * Result of classifyRssi: CLOSE adds a serial to foundPodIds, and TOO_FAR removes it only
     * while no pairing is underway.
     */
    public enum Proximity {
        CLOSE,
        TOO_FAR
    }

    /**
     * Keyed by node id but looked up by BLE serial in onPodDetected, so a pod is recognised only
     * when its node id equals the serial it broadcasts. Filled in onNodesLoaded and never cleared
     * here.
     */
    public final Map<String, Node> nodesById = new HashMap<>();
    /**
     * Serials of connected pods seen close. Only resetViews empties it, and its size drives the
     * badge count and remainingPodCount.
     */
    public final Set<String> foundPodIds = new HashSet<>();
    /**
     * Holds only nodes with a non-null nickname; passed to every naming intent and replaced by the
     * list that naming returns.
     */
    public ArrayList<Node> namedPods = new ArrayList<>();
    /**
     * True from the start of showFoundPods' drop animation until showSearchPanel or onResume
     * clears it. While it is true, further showFoundPods and startPodExit calls do nothing and
     * TOO_FAR readings stop removing serials.
     */
    public boolean pairingFound = false;

    public static void start(Context context) {

        Intent intent = new Intent(context, PodNamingActivity.class);
        context.startActivity(intent);

    }

    /**
     * Registered in onResume and unregistered in onPause, so detections arrive only while resumed.
     * The action is matched ignoring case, and a missing RSSI extra reads as 0, which classifyRssi
     * treats as CLOSE.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(getString(R.string.intent_bluetooth))) {
                BleDevice bluetoothDevice = intent.getParcelableExtra(getString(R.string.extras_bluetooth));
                int rssi = intent.getIntExtra(getString(R.string.extras_rssi), 0);
                String serial = bluetoothDevice.getSerial();
                onPodDetected(rssi, serial);
            }
        }
    };

    public AccountSession session;
    public CustomerApi customerApi;
    public PartnerPrefs pairingSettings;
    public AnalyticsManager analytics;
    public CustomerRepository customerRepository;
    /**
     * Holds the node-load subscription, so onPause's clear cancels a load still in flight;
     * setBleMode's calls are not added here.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void loadData() {
        // Fetches on the IO scheduler, then maps and delivers on the main thread; an exception
        // thrown by toNodes reaches the error consumer and is only logged, so setData is not
        // called.
        disposables.add(customerRepository.getNodes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map((List<NodeDomainModel> nodes) -> toNodes(nodes))
                .subscribe(nodes -> setData(nodes), s -> Logger.error(s)));

    }

    /**
     * One Node per model, in the same order; any exception from NodeMapper propagates and no
     * partial list is returned.
     */
    public static List<Node> toNodes(List<NodeDomainModel> models) throws Exception {
        List<Node> nodes = new ArrayList<>();
        for (NodeDomainModel nodeDomainModel : models) {
            nodes.add(NodeMapper.toNode(nodeDomainModel));
        }
        return nodes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpContentView();
        ContextUtils.setUpWindow(this);
        analytics.trackScreen("Personalize", "Personalize - Pod Locate");
    }

    /**
     * Below API 21 an empty bundle is returned and the launch has no shared elements. Otherwise
     * the status and navigation bar backgrounds join the transition when present, followed by the
     * first pod image and the transition text, plus the second pod image when two or more pods are
     * being named.
     */
    public final Bundle buildTransitionBundle(boolean includeSecond) {
        if (Build.VERSION.SDK_INT < 21) {
            return new Bundle();
        }
        List<Pair<View, String>> transitionList = new ArrayList<>();
        View statusBar = findViewById(android.R.id.statusBarBackground);
        if (statusBar != null) {
            transitionList.add(Pair.create(statusBar, "android:status:background"));
        }
        View navigationBar = findViewById(android.R.id.navigationBarBackground);
        if (navigationBar != null) {
            transitionList.add(Pair.create(navigationBar, "android:navigation:background"));
        }
        transitionList.add(Pair.create((View) firstPodImage, getString(R.string.naming_first_pod_transition)));
        transitionList.add(Pair.create((View) transitionText, getString(R.string.naming_name_transition)));
        if (includeSecond) {
            transitionList.add(Pair.create(secondPodView, getString(R.string.naming_second_pod_transition)));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                transitionList.toArray(new Pair[transitionList.size()])).toBundle();
    }

    /**
     * All known nodes minus found ones, minus one more when the gateway is excluded (poke is then
     * 1). With 4 nodes, 1 found and the gateway excluded: 4 - 1 - 1 = 2. The result is not
     * clamped, so 1 node with 1 found and the gateway excluded gives -1.
     */
    public final int remainingPodCount(Map<String, Node> nodes, Set<String> foundPods) {
        int poke = pairingSettings.isGatewayIncluded() ? 0 : 1;
        return nodes.size() - foundPods.size() - poke;
    }

    /**
     * One serial launches naming at once. Two or more first slide the second pod image across, and
     * the launch happens in the slide's end listener, which resetViews removes to cancel a pending
     * launch.
     */
    public final void startNaming(final String[] serials) {
        if (serials.length == 1) {
            transitionText.setVisibility(View.INVISIBLE);
            Intent intent = NameThisPodActivity.createIntentForSerials(this, serials, namedPods);
            // Request code 5 is the one onActivityResult matches.
            startActivityForResult(intent, 5, buildTransitionBundle(false));
            foundPodLayout.setVisibility(View.INVISIBLE);
        } else {
            // Target X is the screen width minus the magnet's X minus half the second pod's width,
            // halved by integer division: a 1080 screen, magnet X 400 and width 201 give 1080 -
            // 400 - 100 = 580.
            float halfSecond = ContextUtils.getScreenWidth(this) - podMagnet.getX() - secondPodView.getWidth() / 2;
            slideAnimator = ObjectAnimator.ofFloat(secondPodView, "translationX", secondPodView.getX(), halfSecond);
            slideAnimator.setDuration(getResources().getInteger(R.integer.anim_normal_duration));
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    badgeView.setVisibility(View.GONE);
                    transitionText.setVisibility(View.INVISIBLE);

                    Intent intent = NameThisPodActivity.createIntentForSerials(PodNamingActivity.this, serials, namedPods);
                    startActivityForResult(intent, 5, buildTransitionBundle(true));
                    foundPodLayout.setVisibility(View.INVISIBLE);
                }
            });
            slideAnimator.start();
        }
    }

    /**
     * Clears pairingFound and, through resetViews, the found serials, then makes the panel visible
     * only to slide it up by a full screen height, off the top.
     */
    public final void showSearchPanel() {
        pairingFound = false;
        resetViews();

        foundPodLayout.setVisibility(View.VISIBLE);
        ObjectAnimator out = ObjectAnimator.ofFloat(foundPodLayout, "translationY", foundPodLayout.getY(), -ContextUtils.getScreenHeight(this));
        out.setDuration(getResources().getInteger(R.integer.anim_slow_duration));
        out.start();
    }

    /**
     * Ignores serials missing from nodesById and nodes that are not CONNECTED. Each close reading
     * records the serial and posts another showFoundPods 1.5 s later on this thread's looper, and
     * the pairingFound check there makes the extra calls do nothing. Once pairing is found,
     * serials can still be added but are not removed by distance.
     */
    public final void onPodDetected(int rssi, final String serial) {
        Node node = nodesById.get(serial);
        if (node != null && node.getConnectionState() == SummaryResponse.ConnectionState.CONNECTED) {
            Proximity proximity = classifyRssi(rssi);
            if (proximity == Proximity.CLOSE) {
                synchronized (foundPodIds) {
                    foundPodIds.add(serial);
                }
                new Handler().postDelayed(() -> showFoundPods(), 1500);
                Logger.debug("Pod : " + serial + " Serial Number : " + rssi);
            } else if (proximity == Proximity.TOO_FAR && !pairingFound) {
                synchronized (foundPodIds) {
                    foundPodIds.remove(serial);
                }
            }
        }
    }

    /**
     * Returns the screen to searching: restarts the beam, hides the overlays, empties foundPodIds
     * and refreshes the title and list. pairingFound is left as it is.
     */
    public final void resetViews() {
        tractorBeam.startBeamAnimations();
        transitionText.setVisibility(View.INVISIBLE);
        foundPodIds.clear();
        foundPodLayout.setVisibility(View.INVISIBLE);
        secondPodView.setVisibility(View.INVISIBLE);
        badgeView.setVisibility(View.INVISIBLE);
        updateListVisibility();

        // Listeners are removed first so the slide's end callback cannot launch naming; reversing
        // with zero duration then puts the second pod back at its starting X.
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.setDuration(0);
            slideAnimator.reverse();
            slideAnimator = null;
        }
    }

    /**
     * Starts naming one chosen node without a BLE match, and does nothing once pairing is found.
     * The position is kept so onActivityResult can refresh that row.
     */
    public void startPodExit(final Node node, int adapterPosition) {
        if (pairingFound) {
            return;
        }
        podIndex = adapterPosition;

        float destinationY = podMagnet.getY();
        // A zero-length animation jumps the found panel to the magnet's Y before the beam fades.
        foundPodLayout.animate().translationY(destinationY).setDuration(0);

        tractorBeam.setOffListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Below API 21 the fade-in of the first pod image is skipped, and naming starts as
                // soon as the beam is off.
                if (Build.VERSION.SDK_INT < 21) {
                    Intent intent = NameThisPodActivity.createIntent(PodNamingActivity.this, node.getId(), node.getNickname(), namedPods);
                    startActivityForResult(intent, 5, buildTransitionBundle(false));
                    return;
                }
                firstPodImage.setVisibility(View.VISIBLE);
                firstPodImage.setAlpha(0f);
                firstPodImage.animate().alpha(1f).setDuration(getResources().getInteger(R.integer.anim_normal_duration)).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The launch happens only if isActive() still holds when the fade ends.
                        if (isActive()) {
                            foundPodLayout.setVisibility(View.INVISIBLE);
                            Intent intent = NameThisPodActivity.createIntent(PodNamingActivity.this, node.getId(), node.getNickname(), namedPods);
                            startActivityForResult(intent, 5, buildTransitionBundle(false));
                        }
                    }
                });
            }
        });
        tractorBeam.fadeOut();
    }

    /**
     * Clears and refills namedPods with only the nodes whose nickname is non-null, then gives it
     * to the adapter and refreshes the title and list.
     */
    public final void updateNodes(final List<Node> nodes) {
        namedPods.clear();
        for (Node node : nodes) {
            String nickname = node.getNickname();
            if (nickname != null) {
                Logger.debug(nickname);
                namedPods.add(node);
            }
        }

        podAdapter.setItems(namedPods);
        updateListVisibility();

    }

    @Override
    public void onNodesLoaded(View view, List<Node> nodes) {
        for (Node node : nodes) {
            nodesById.put(node.getId(), node);
        }
        updateNodes(nodes);
    }

    /**
     * Uses the size of the reading: under 50 is CLOSE, anything else TOO_FAR. For example -42
     * gives 42 and CLOSE, while -50 gives 50 and TOO_FAR.
     */
    public final Proximity classifyRssi(int rssi) {
        if (rssi < 0) {
            rssi *= -1;
        }
        if (rssi < 50)
        {
            return Proximity.CLOSE;
        }

        return Proximity.TOO_FAR;
    }

    public final void showMultipleFound() {
        badgeView.setVisibility(View.VISIBLE);
        secondPodView.setVisibility(View.VISIBLE);
        // The badge shows how many serials are in foundPodIds.
        TextView podCountText = (TextView) findViewById(R.id.TextView_badge);
        podCountText.setText(String.valueOf(foundPodIds.size()));
        titleText.setText(getString(R.string.found_multiple));
    }

    public final void updateLookingForText() {
        int count = remainingPodCount(nodesById, foundPodIds);
        // The count is both the plural quantity and the format argument, so 2 picks the plural
        // form and shows 2.
        titleText.setText(getResources().getQuantityString(R.plurals.looking_for_x_pods, count, count));
    }

    public final void updateListVisibility() {
        // With no named pods only the description and the looking-for title show. Otherwise the
        // list is attached and shown, and the title is either the looking-for count when pod
        // scanning is enabled or the prompt to scan a pod.
        if (namedPods.isEmpty()) {
            updateLookingForText();
            descriptionText.setVisibility(View.VISIBLE);
            selectBelowText.setVisibility(View.GONE);
        } else {
            selectBelowText.setVisibility(View.VISIBLE);
            podList.setAdapter(podAdapter);
            podList.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.GONE);
            if (pairingSettings.isPodScanEnabled()) {
                updateLookingForText();
            } else {
                titleText.setText(R.string.scan_pod_to_label);
            }
        }
    }

    /**
     * Sends the mode under the current session's customer and location ids; a failure is only
     * logged.
     */
    public final void setBleMode(final BleMode.Mode bleMode) {
        final String customerId = session.getUserId();
        final String locationId = session.getLocationId();

        // The subscription is not kept in disposables, so onPause's clear does not cancel it,
        // including the OFF sent from onDestroy.
        customerApi.putBleMode(customerId, locationId, new BleMode(bleMode))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {}, ErrorLogger::logError);

    }

    /**
     * Stops the BLE service and drops the found panel onto the magnet. When the drop ends, and
     * only if isActive() holds, it fades the beam, whose off listener calls startNaming with the
     * same serials.
     */
    public final void stopBleAndExit(final String[] serials) {
        Logger.debug("Service: Stopping BLE Service");
        stopService(new Intent(this, PlumeBleService.class));
        final float offset = podMagnet.getY();
        float btnY = foundPodLayout.getY();
        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(foundPodLayout, "translationY", btnY, offset);
        exitAnimator.setInterpolator(new AccelerateInterpolator());
        exitAnimator.setDuration(getResources().getInteger(R.integer.anim_slow_duration));
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (isActive()) {
                    tractorBeam.setOffListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            startNaming(serials);
                        }
                    });
                    tractorBeam.fadeOut();
                }
            }
        });
        exitAnimator.start();
    }

    /**
     * Sets pairingFound, takes a snapshot of the serials and drops the panel from a screen height
     * above to a quarter of the magnet's Y, with overshoot. While pairingFound holds, only
     * resetViews can empty foundPodIds, so an empty set when the drop ends means a reset happened,
     * and the screen returns to searching; otherwise it exits to naming with the snapshot.
     */
    public final void showFoundPods() {
        if (!pairingFound && !foundPodIds.isEmpty()) {
            pairingFound = true;
            // The same set, not a copy; the array below is the snapshot that is passed on to
            // naming.
            final Set<String> foundPods = foundPodIds;
            final String[] serials = foundPods.toArray(new String[foundPods.size()]);
            if (serials.length == 1) {
                titleText.setText(R.string.found_it);
            } else if (serials.length > 1) {
                showMultipleFound();
            }
            firstPodImage.setVisibility(View.VISIBLE);
            foundPodLayout.setVisibility(View.VISIBLE);
            float topY = -ContextUtils.getScreenHeight(this);
            float bottomY = podMagnet.getY() / 4;
            ObjectAnimator translate = ObjectAnimator.ofFloat(foundPodLayout, "translationY", topY, bottomY);
            translate.setInterpolator(new OvershootInterpolator((float) 1.5));
            translate.setDuration(getResources().getInteger(R.integer.anim_twice_slow_duration));
            translate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (isActive()) {

                        if (foundPodIds.isEmpty()) {
                            showSearchPanel();
                        } else {
                            stopBleAndExit(serials);

                        }
                    }
                }
            });
            translate.start();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful naming results are applied, and none after a state restore. The returned
        // EXTRA_POD_NAMES list replaces namedPods, and resetViews then returns to searching.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && !restored) {
            podAdapter.notifyItemChanged(podIndex);
            namedPods = (ArrayList<Node>) intent.getSerializableExtra("EXTRA_POD_NAMES");
            podAdapter.setItems(namedPods);
            transitionText.setVisibility(View.INVISIBLE);

            resetViews();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pod_naming;
    }

    @Override
    public View createContentView(ViewGroup container) {
        // Binds each view field the other methods use, starts the beam and the BLE service, and
        // sets viewCreated; getLayoutId names the same layout.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_pod_naming, container, false);
        titleText = (TextView) view.findViewById(R.id.TextView_PodNamingTitle);
        descriptionText = (TextView) view.findViewById(R.id.TextView_PodNamingDescription);
        podList = (RecyclerView) view.findViewById(R.id.RecyclerView_namedPodList);
        podList.setHasFixedSize(true);
        podList.setLayoutManager(new LinearLayoutManager(this));
        podAdapter = new PodListAdapter(this, analytics, namedPods);
        foundPodLayout = (RelativeLayout) view.findViewById(R.id.RelativeLayout_foundPod);
        transitionText = (TextView) view.findViewById(R.id.TextView_transitionElement);
        podMagnet = (ImageView) view.findViewById(R.id.ImageView_podMagnet);
        secondPodView = view.findViewById(R.id.ImageView_foundSecondPod);
        selectBelowText = (TextView) view.findViewById(R.id.TextView_selectBelow);
        badgeView = view.findViewById(R.id.RelativeLayout_badge);
        tractorBeam = (TractorBeamView) view.findViewById(R.id.TractorBeamView);
        tractorBeam.startBeamAnimations();
        firstPodImage = (ImageView) view.findViewById(R.id.ImageView_foundFirstPod);
        viewCreated = true;
        PodNamingActivity.this.startService(new Intent(PodNamingActivity.this, PlumeBleService.class));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets views and pairingFound, registers the receiver and sends BLE mode ON.
        // The service is started here only once data has loaded, and createContentView also starts
        // it.
        if (viewCreated) {
            resetViews();
        }
        pairingFound = false;
        setRefreshEnabled(false);
        IntentFilter filter = new IntentFilter();
        filter.addAction(getString(R.string.intent_bluetooth));
        registerReceiver(bluetoothReceiver, filter);
        setBleMode(BleMode.Mode.ON);
        if (getData() != null) {
            PodNamingActivity.this.startService(new Intent(PodNamingActivity.this, PlumeBleService.class));
        }
    }


    @Override
    public void onPause() {
        // Stops the service, unregisters the receiver and cancels the node load; BLE mode stays ON
        // until onDestroy sends OFF.
        super.onPause();
        Logger.debug("Service: Stopping BLE Service");
        PodNamingActivity.this.stopService(new Intent(PodNamingActivity.this, PlumeBleService.class));
        unregisterReceiver(bluetoothReceiver);
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setBleMode(BleMode.Mode.OFF);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Marks this instance as restored, so later naming results are ignored.
        super.onRestoreInstanceState(savedInstanceState);
        restored = true;
    }
}
