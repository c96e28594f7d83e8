/*
 * An activity that lets the user name one or more pods, whose serials come from the launching
 * intent, and hands back the updated node list as its result. While a pod is shown its LED is set
 * to locate mode; it goes back to normal when the pod is deselected, when the activity pauses, or
 * when the name is saved and more pods remain. A name submitted from the edit field is sent to the
 * customer API, and on success the returned node is moved to the front of nodes. After that the
 * next pod is shown, or, when there is only one pod, the result is set and the activity finishes,
 * with a shared element transition where the platform supports one. initViews runs in onCreate and
 * sets up the views, adapter and nodes, which every listener callback reads.
 */
package com.zenlafen.plume.presentation.pod;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galdenix.common.data.model.PutPodRequest;
import com.zenlafen.plume.data.model.entity.LedMode;
import com.zenlafen.plume.data.source.remote.api.ConnectionException;
import com.zenlafen.plume.data.source.remote.api.CustomerApi;
import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.login.AccountType;
import com.zenlafen.plume.presentation.view.CustomNameEditText;
import com.zenlafen.plume.presentation.view.SelectPodView;
import com.zenlafen.plume.presentation.view.SmoothScrollLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.ContextUtils;
import viewutil.ViewHelper;

import cl0.BaseActivity;
import ui.SuggestedPodAdapter;

import adapters.PodPagerAdapter;

import session.AccountSession;

import analytics.AnalyticsManager;

import logging.ErrorLogger;

public class NameThisPodActivity extends BaseActivity implements SelectPodView.PodSelectionListener {
    public View transitionView; // shared element used when finishing after the name was saved
    public CustomNameEditText nameEditText;
    public CustomerApi customerApi;
    public SelectPodView podSelector;
    public TextView title;
    public TextView subTitle;
    public TextView podCount;
    public RecyclerView suggestedList;
    public PodPagerAdapter podAdapter;
    public ArrayList<Node> nodes;
    public AccountSession session;
    public AnalyticsManager analytics;
    /**
     * Set just before finishAfterTransition, so the enter shared element callback maps the name
     * transition to transitionView instead of the pod images.
     */
    public boolean transitioning = false;
    /**
     * Holds the name-save subscriptions. onPause clears it, which disposes any save still pending,
     * so its callbacks never run.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * serialNumber is the serial captured when the request was sent, not necessarily the pod that
     * is shown now.
     */
    private void onNameSaved(View view, String serialNumber, Node response) throws Exception {
        applyNewName(response, view, serialNumber);
    }

    /**
     * Connection failures show a fixed no-internet string; any other error shows its own message
     * text.
     */
    private void onNameError(Throwable e) throws Exception {
        ErrorLogger.logError(e);
        if (e instanceof ConnectionException) {
            showError(R.string.no_internet, null);
        } else {
            showError(null, e.getMessage());
        }
    }

    /**
     * Single-pod launch. initViews checks whether EXTRA_POD_NAME is non-null to decide between
     * reading EXTRA_POD_SN and reading EXTRA_POD_SERIALS.
     */
    public static Intent createIntent(Context context, String podSn, String name, ArrayList<Node> nodes) {
        Intent intent = new Intent(context, NameThisPodActivity.class);
        intent.putExtra("EXTRA_POD_SN", podSn);
        intent.putExtra("EXTRA_POD_NAME", name);
        intent.putExtra("EXTRA_POD_NAMES", nodes);
        return intent;
    }

    /**
     * Multi-pod launch. It puts no EXTRA_POD_NAME, so initViews reads the serial array instead.
     */
    public static Intent createIntentForSerials(Context context, String[] podSerials, ArrayList<Node> nodes) {
        Intent intent = new Intent(context, NameThisPodActivity.class);
        intent.putExtra("EXTRA_POD_SERIALS", podSerials);
        intent.putExtra("EXTRA_POD_NAMES", nodes);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_name_this_pod;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only registers the callback here; podAdapter and podSelector are read later, when the
        // transition maps its elements, by which time initViews has run.
        setupTransition();

        ContextUtils.initialize(this);

        initViews();

        analytics.trackScreen("Personalize", "Name this Pod");
    }

    @Override
    public void onPause() {
        super.onPause();
        setLedMode(podSelector.getCurrentPodSn(), LedMode.Mode.NORMAL);
        disposables.clear();
    }

    /**
     * Puts the current pod's LED back into locate mode, since it is reset on pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        setLedMode(podSelector.getCurrentPodSn(), LedMode.Mode.LOCATE);
    }

    @Override
    public void onPodSelected(int position) {
        // Flashes the selected pod's view and LED, then either prefills its existing nickname or
        // shows the default prompt when the serial is not in nodes.
        podAdapter.getPodView(podSelector.getPager(), position).showLedFlashing();
        setLedMode(podAdapter.getPodSerial(position), LedMode.Mode.LOCATE);

        Node node = findNodeById(podAdapter.getPodSerial(position), nodes);
        if (node != null) {
            showSuggestedName(node.getNickname());
        } else {
            showDefaultPrompt();
        }
    }

    @Override
    public void onPodDeselected(int position) {
        setLedMode(podAdapter.getPodSerial(position), LedMode.Mode.NORMAL);
        podAdapter.getPodView(podSelector.getPager(), position).hideLedFlashing();
    }

    @Override
    public void onAnimationFinished() {
        suggestedList.smoothScrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // Back also sets RESULT_OK with nodes, so names already saved for earlier pods reach the
        // caller.
        returnNodes();
        finish();
    }

    /**
     * If present, the old node is replaced by the saved one,
     * otherwise the saved node is added.
     *
     * With more than one pod the naming state is reset via {@link #resetNameState()},
     * otherwise the nodes are returned and the activity finishes.
     */
    public final void applyNewName(Node nodeFromResponse, View view, String sn) {
        // Each entry whose id equals sn is removed and the response is inserted at index 0. For
        // example, [A,B,C] with sn B at i=1 becomes [B',A,C]; the size is unchanged, so i=2 still
        // checks C next. Duplicate ids each add their own copy of the response.
        boolean podNameFound = false;
        for (int i = 0; i <= nodes.size() - 1; i++) {
            if (nodes.get(i).getId().equals(sn)) {
                nodes.remove(i);
                nodes.add(0, nodeFromResponse);
                podNameFound = true;
            }
        }
        if (!podNameFound) {
            nodes.add(0, nodeFromResponse);
        }

        // With several pods the selector moves on to the next pod. With one pod the saved view is
        // highlighted and becomes the shared element for the exit.
        if (podAdapter.getCount() > 1) {
            resetNameState();
        } else {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.white_10));
            transitionView = view;
            returnNodes();
            // finishAfterTransition only exists from API 21, so older devices finish without the
            // transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                transitioning = true;
                suggestedList.requestFocus();
                finishAfterTransition();
            } else {
                finish();
            }
        }
    }

    /**
     * Update the nickname of the currently shown pod
     */
    public void putPodName(View view, String name) {

        // The serial is read when the call is made and captured by the success lambda. The result
        // is therefore applied to the pod that was shown when the name was sent, even if the pager
        // has moved since.
        final String podSn = podAdapter.getPodSerial(podSelector.getPager().getCurrentItem());
        String accountId = session.getUserId();
        String locationId = session.getLocationId();
        disposables.add(
            customerApi.putPodName(
                accountId,
                locationId,
                podSn,
                new PutPodRequest(name)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    (Node node) -> onNameSaved(view, podSn, node),
                    (Throwable t) -> onNameError(t)
            ));
    }

    private void submitName(String name) {
        putPodName(nameEditText, name);
    }

    /**
     * nodes already holds any replaced or added entries from applyNewName.
     */
    public final void returnNodes() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("EXTRA_POD_NAMES", nodes);
        setResult(RESULT_OK, returnIntent);
    }

    /**
     * Puts the current pod's LED back to normal, switches the pod selector and clears the name field
     */
    public final void resetNameState() {
        setLedMode(podSelector.getCurrentPodSn(), LedMode.Mode.NORMAL);
        podSelector.animatePodSwitch();
        // Clears through the custom view and then clears the inner EditText's text directly as
        // well.
        nameEditText.clearText();
        nameEditText.getEditText().getText().clear();
    }

    public final void showSuggestedName(String name) {
        // Business accounts keep their existing title.
        if (session.getAccountType() != AccountType.BUSINESS) {
            ViewHelper.showText(title, getString(R.string.rename_this_pod));
        }

        // The position is the current index plus one, out of the count: item 1 of 3 gives 2 and 3.
        // podCount cross-fades in over subTitle if subTitle is showing.
        if (podAdapter.getCount() > 1) {
            final String podCountStr = getString(R.string.name_this_pod_count,
                    podSelector.getPager().getCurrentItem() + 1,
                    podAdapter.getCount());

            if (subTitle.getVisibility() == View.VISIBLE) {
                ViewHelper.crossFadeText(podCount, subTitle, podCountStr);
            } else {
                ViewHelper.showText(podCount, podCountStr);
            }
        }
        else if (podCount.getVisibility() == View.VISIBLE) {
            ViewHelper.crossFadeText(subTitle, podCount, getString(R.string.pick_a_name_desc));
        }
        nameEditText.getEditText().setText(name);
        nameEditText.getEditText().requestFocus();
        // Puts the cursor at the end of the prefilled name; focus is then handed to the suggested
        // list.
        nameEditText.getEditText().setSelection(nameEditText.getEditText().getText().length());
        suggestedList.requestFocus();
    }

    public final void showDefaultPrompt() {
        // With several pods the title itself carries the x-of-total position, using a different
        // string resource than showSuggestedName.
        if (podAdapter.getCount() > 1) {
            String podCountStr = getString(R.string.name_this_pod_x_of_total,
                    podSelector.getPager().getCurrentItem() + 1,
                    podAdapter.getCount());
            ViewHelper.showText(title, podCountStr);
        } else {
            ViewHelper.showText(title, getString(R.string.name_this_pod));
        }
        if (podCount.getVisibility() == View.VISIBLE) {
            ViewHelper.crossFadeText(subTitle, podCount, getString(R.string.pick_a_name_desc));
        } else {
            ViewHelper.showText(subTitle, getString(R.string.pick_a_name_desc));
        }
        nameEditText.getEditText().getText().clear();
    }

    /**
     * Fire and forget: the request runs on the io scheduler and has no main-thread step because
     * its result is ignored.
     */
    public final void setLedMode(String serialNumber, LedMode.Mode mode) {
        String accountId = session.getUserId();
        String locationId = session.getLocationId();
        // The LED request is not added to disposables, and a failure is only logged.
        customerApi.putLedMode(
                accountId,
                locationId,
                serialNumber,
                new LedMode(mode))
        .subscribeOn(Schedulers.io())
        .subscribe(() -> {}, ErrorLogger::logError);
    }

    /**
     * Linear scan; returns the first node whose id equals nodeId, or null when none does.
     */
    public final Node findNodeById(String nodeId, List<Node> nodeList) {
        for (Node node : nodeList) {
            if (node.getId().equals(nodeId)) {
                return node;
            }
        }
        return null;
    }

    public final void setupTransition() {
        setEnterSharedElementCallback(new SharedElementCallback() {

            // set the mapping that we want to use
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {

                // When finishing after a save, only the saved name view is shared. Otherwise the
                // first pod image, and the second when there are several pods, are mapped for the
                // enter transition.
                if (transitioning)
                    sharedElements.put(getString(R.string.naming_name_transition), transitionView);
                else {
                    sharedElements.put(getString(R.string.naming_first_pod_transition),
                                                                           podAdapter.getPodView(podSelector.getPager(),0).getPodImage());

                    if (podAdapter.getCount() > 1) {
                        sharedElements.put(getString(R.string.naming_second_pod_transition),
                                                                              podAdapter.getPodView(podSelector.getPager(),1).getPodImage());
                    }
                }
                super.onMapSharedElements(names, sharedElements);
            }

            // scroll the suggested list back to the top
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames,
                          List<View> sharedElements,
                          List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                suggestedList.smoothScrollToPosition(0);
            }
        });
    }

    public final void initViews() {
        String podNname = getIntent().getStringExtra("EXTRA_POD_NAME");
        nameEditText = (CustomNameEditText) findViewById(R.id.CustomEditText_customName);
        nameEditText.setOnSubmitClickedListener(name -> submitName(name));
        title = (TextView) findViewById(R.id.TextView_namePodTitle);
        subTitle = (TextView) findViewById(R.id.TextView_subTitle);
        podCount = (TextView) findViewById(R.id.TextView_podCount);

        // A non-null single name means a single-pod launch, so its serial is wrapped in a
        // one-element array; otherwise the serial array extra is used.
        String[] serials = podNname != null ? new String[]{getIntent().getStringExtra("EXTRA_POD_SN")} :
                getIntent().getStringArrayExtra("EXTRA_POD_SERIALS");

        // Unchecked cast of the serializable extra. This same list is edited by applyNewName and
        // returned by returnNodes.
        nodes = (ArrayList<Node>) getIntent().getSerializableExtra("EXTRA_POD_NAMES");

        podSelector = (SelectPodView) findViewById(R.id.ViewPager_pods);
        podSelector.setPodSelectionListener(this);
        podAdapter = new PodPagerAdapter(this, serials);
        podSelector.setAdapter(podAdapter);

        // The suggestions listed depend on the account type, matching the business check on the
        // title.
        String[] names = session.getAccountType() == AccountType.BUSINESS ?
                getResources().getStringArray(R.array.ftu_pod_names_business) :
                getResources().getStringArray(R.array.ftu_pod_names);

        suggestedList = (RecyclerView) findViewById(R.id.RecyclerView_suggestedList);
        suggestedList.setHasFixedSize(true);
        suggestedList.setLayoutManager(new SmoothScrollLayoutManager(this));

        SuggestedPodAdapter adapter = new SuggestedPodAdapter(this, names, analytics);
        suggestedList.setAdapter(adapter);
    }
}
