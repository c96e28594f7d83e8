/*
 * Builds a confirmation dialog for deleting a node, on top of BlurredDialogFragment. newInstance
 * stores only the node's flags, serial and name. onCreateDialog then rebuilds the arguments with
 * the dialog title, description, button labels and positive colour from createArguments, and
 * carries the node values over. It does this before the base class creates the dialog. A
 * subscription to dialogResults lets only positive clicks through; each one calls the optional
 * listener and posts a NodeResetEvent on AppBus. onPause clears that subscription and onResume
 * re-creates it when the container is empty.
 */
package com.zenlafen.plume.presentation.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import events.NodeResetEvent;

import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.login.AccountType;
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bus.AppBus;

import session.AccountSession;


public class ResetPodsDialogFragment extends BlurredDialogFragment {
    /**
     * Optional callback; when it is null, a confirmation only posts the bus event.
     */
    public ConfirmListener listener;
    /**
     * Must be assigned before onCreateDialog runs, because createArguments calls getAccountType on
     * it.
     */
    public AccountSession account;
    /**
     * Holds the dialog-results subscription. onResume uses a size of zero to tell that onPause has
     * cleared it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the raw node values under "isSamsung", "isGateway", "nodeId" and "nodeName". The
     * dialog text is added later in onCreateDialog, where a Context and the account are available.
     * A null flag would throw when it is unboxed into putBoolean.
     */
    public static ResetPodsDialogFragment newInstance(Boolean isSamsungNode,
                                                      Boolean isMainNode,
                                                      String nodeSN,
                                                      String nodeName) {
        ResetPodsDialogFragment fragment = new ResetPodsDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("isSamsung", isSamsungNode);
        args.putBoolean("isGateway", isMainNode);
        args.putString("nodeId", nodeSN);
        args.putString("nodeName", nodeName);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The title depends only on the first flag. The description depends on both flags and then the
     * account type. For example, isMainNode true, first flag false and a BUSINESS account give
     * warning_main_pod_business, while both flags false on another account type give
     * warning_normal_pod. A null flag throws NullPointerException on unboxing.
     */
    public static Bundle createArguments(Context context,
                                         Boolean isSamsungNode,
                                         Boolean isMainNode,
                                         AccountSession accountSession) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE_STR", context.getString(isSamsungNode ? R.string.delete_this_smartthings_hub : R.string.delete_this_pod));
        args.putCharSequence("ARG_DESC_STR", context.getString(isMainNode
                ? (isSamsungNode ? R.string.warning_main_smartthings_hub :
                (accountSession.getAccountType() == AccountType.BUSINESS ? R.string.warning_main_pod_business : R.string.warning_main_pod))
                : (isSamsungNode ? R.string.warning_normal_smartthings_hub :
                (accountSession.getAccountType() == AccountType.BUSINESS ? R.string.warning_normal_pod_business : R.string.warning_normal_pod))));
        args.putString("ARG_POS_STR", context.getString(R.string.delete));
        args.putString("ARG_NEG_STR", context.getString(R.string.cancel));
        // Stores a resolved colour int, not a resource id.
        args.putInt("ARG_POS_COL", ContextCompat.getColor(context, R.color.sore));

        return args;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The defaults apply only to missing keys. getArguments() itself must be non-null, which
        // holds when the fragment comes from newInstance.
        final Boolean isSamsungNode = getArguments().getBoolean("isSamsung", false);
        final Boolean isMainNode = getArguments().getBoolean("isGateway", false);
        final String nodeSN = getArguments().getString("nodeId", "");
        final String nodeName = getArguments().getString("nodeName", "");
        // The new bundle holds the dialog text keys and carries the node values over, so they
        // survive recreation of the fragment.
        Bundle args = createArguments(getContext(), isSamsungNode, isMainNode, account);
        args.putBoolean("isSamsung", isSamsungNode);
        args.putBoolean("isGateway", isMainNode);
        args.putString("nodeId", nodeSN);
        args.putString("nodeName", nodeName);
        // Replacing the bundle drops any key that is not put back above.
        setArguments(args);
        // Subscribing here covers the first display. Because the container then has one entry, the
        // following onResume does not subscribe a second time.
        subscribeToResults(nodeSN, nodeName);

        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Node values are captured at subscription time. The disposable goes into disposables so that
     * onPause can cancel it.
     */
    private void subscribeToResults(String nodeSN, String nodeName) {
        this.disposables.add(this.dialogResults()
                .filter(ResetPodsDialogFragment::isPositiveClick)
                .doOnNext(result -> onConfirmed(nodeSN, nodeName, result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the size check, the resume right after onCreateDialog would add a second
        // subscription, and onConfirmed would run twice per click.
        if (this.disposables.size() == 0 && getArguments() != null) {
            subscribeToResults(getArguments().getString("nodeId", ""),
                    getArguments().getString("nodeName", ""));
        }
    }

    /**
     * Notifies the listener first, then posts the reset event with the node serial and name.
     */
    private void onConfirmed(String nodeSN,
                             String nodeName,
                             BlurredDialogFragment.DialogResult result) throws Exception {
        if(this.listener != null) {
            this.listener.onConfirm();
        }

        AppBus.post(new NodeResetEvent(nodeSN, nodeName));
    }

    public static boolean isPositiveClick(BlurredDialogFragment.DialogResult result) throws Exception {
        return result == BlurredDialogFragment.DialogResult.PositiveClicked;
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear disposes the subscription but leaves the container usable, so onResume can add a
        // fresh one.
        this.disposables.clear();
    }
}
