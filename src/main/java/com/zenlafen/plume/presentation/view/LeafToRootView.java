/*
 * Displays a chain of LeafToRoot entries as stacked rows, one LeafItemView per entry, and animates
 * between a two-row summary and the full list. createChildren rebuilds every row, and each row
 * loads its node icon from the repository cache once it is attached. animateOpen grows the view
 * from 1 pixel to two rows, with the second row showing a "more" count. Tapping that second row
 * triggers animateReopen, which fades every row in, while animateClose fades rows back to the
 * summary. The collapsed flag, roots and secondChildView are shared by all of these methods, and
 * the ExpansionListener is told the collapsed value after each animation.
 */
package com.zenlafen.plume.presentation.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import compat.ContextColors;

import com.galdenix.wifi.domain.core.model.CachePolicy;
import com.zenlafen.plume.data.source.remote.api.CustomerRepository;
import com.zenlafen.plume.domain.entity.node.LeafToRoot;
import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.iguana.R;

import formatting.PodNameFormatter;

import icons.NodeIconMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import partner.PartnerPrefs;

import session.AccountSession;

import units.DensityUtils;

import widgets.ChildClickListener;
import widgets.ExpandableLayout;
import widgets.ExpansionListener;

/**
 * Listens to its own rows and its own expansion so that it can intercept clicks on the summary row
 * before forwarding anything.
 */
public class LeafToRootView extends ExpandableLayout implements ChildClickListener, ExpansionListener {
    public List<View> childViews;
    public ChildClickListener childClickListener;
    public ExpansionListener expansionListener;
    public List<LeafToRoot> roots;
    /**
     * The row at index 1, which doubles as the "N more" summary row while the view is in its
     * two-row state.
     */
    public View secondChildView;
    /**
     * Starts as true. animateOpen and animateClose set it to false, and animateReopen sets it to
     * true.
     */
    public boolean collapsed = true;

    /**
     * Filled in by the constructor's inject call and handed to every row.
     */
    public AccountSession settingsProvider;
    public CustomerRepository customerRepository;
    public PartnerPrefs featureFlags;

    public LeafToRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeafToRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The app's component hands the view what its rows read.
        app.AppComponentHolder.appComponent().inject(this);
    }

    /**
     * Removes all existing views and starts a new childViews list, so calling it again replaces
     * the rows rather than adding to them.
     */
    public void createChildren(final List<LeafToRoot> leafToRoots, String forLabel) {
        this.roots = leafToRoots;
        this.childViews = new ArrayList<>();
        this.removeAllViews();
        String label = forLabel;
        for (int i = 0; i < leafToRoots.size(); i++) {
            View child = createChild(leafToRoots.get(i), label);
            if (i == 1) {
                secondChildView = child;
            }
            // each child is labelled with the band of the previous one
            label = String.format(getContext().getString(R.string.band_label), PodNameFormatter.bandName(leafToRoots.get(i)), leafToRoots.get(i).getChannel());
        }
        // When the rows are rebuilt while in the two-row state with more than two entries, the
        // summary label is restored on the new second row.
        if (!collapsed && leafToRoots.size() > 2) {
            showMoreLabel();
        }
        this.invalidate();
    }

    /**
     * The click lambda captures leaf, so the id passed along always belongs to this row's entry.
     */
    public final View createChild(LeafToRoot leaf, String forLabel) {
        LeafItemView item = new LeafItemView(getContext(), leaf, forLabel, customerRepository, settingsProvider, featureFlags);
        item.setOnClickListener(v -> onChildSelected(leaf, v));
        addView(item);
        childViews.add(item);
        return item;
    }

    private void onChildSelected(LeafToRoot leaf, View v) {
        this.onChildClick(v, leaf.getId());
    }

    public void setOnChildItemClickListener(ChildClickListener listener) {
        childClickListener = listener;
    }

    public void setonLayoutExpansionChangeListener(ExpansionListener listener) {
        expansionListener = listener;
    }

    @Override
    public void notifyExpansion(boolean collapsed) {
        if (expansionListener != null) {
            expansionListener.notifyExpansion(collapsed);
        }
    }

    @Override
    public void onChildClick(View v, String leafId) {
        // Example: with four roots and collapsed false, a tap on row 1 expands the list instead of
        // reaching childClickListener. Every other tap is forwarded if a listener is set.
        if (v == secondChildView && !collapsed && roots.size() > 2) {
            animateReopen();
        } else if (childClickListener != null) {
            childClickListener.onChildClick(v, leafId);
        }
    }

    public int getSize() {
        // Returns 0 before createChildren has run.
        return roots != null ? roots.size() : 0;
    }

    /**
     * Expects at least two rows, because rows 0 and 1 are accessed directly.
     */
    public void animateOpen() {
        collapsed = false;

        // Twice the pixel value of 58dp; for example, at a density where 58dp is 174px this is
        // 348px.
        final int expandedHeight = DensityUtils.dpToPx(58.0F) * 2;

        // initial settings for the animation
        final AnimatorSet openAnimations = new AnimatorSet();
        getLayoutParams().height = 1;
        setVisibility(View.VISIBLE);
        if (roots.size() > 2) {
            showMoreLabel();
        }

        for (int i = 0; i < 2; i++) {
            childViews.get(i).setVisibility(VISIBLE);
            childViews.get(i).setAlpha(0f);
        }

        // expand the parent view
        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly with interpolated time; for example, 348px at time 0.5
                // gives 174px.
                getLayoutParams().height = (int) (expandedHeight * interpolatedTime);
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200);


        // expand the child views
        AnimatorSet.Builder builder = null;
        for (int i = 0; i < 2; i++) {
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(childViews.get(i), "alpha", 0f, 1f);
            anim2.setDuration(200);
            // Row 0 starts fading at 0 ms and row 1 at 100 ms.
            anim2.setStartDelay(i * 100);

            if (builder == null) {
                builder = openAnimations.play(anim2);
            } else {
                builder.with(anim2);
            }
        }

        // start it up!
        startAnimation(anim);
        openAnimations.start();

        // The listener is added after start, which still fires onAnimationEnd because the 200 ms
        // animators cannot have ended in between.
        openAnimations.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                notifyExpansion(collapsed);
            }
        });

    }

    /**
     * Requires secondChildView and at least two rows.
     */
    public final void showMoreLabel() {
        TextView nameView = secondChildView.findViewById(R.id.TextView_podName);
        if (!settingsProvider.usesHubs()) {
            nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_path_pod_multi, 0, 0, 0);
        }
        // The count is roots.size() - 1; for example, four roots give 3.
        nameView.setText(String.format(getContext().getString(settingsProvider.usesHubs() ? R.string.more_hubs : R.string.more_pods), roots.size() - 1));
        nameView.setTextColor(ContextColors.getColor(getContext(), R.color.hot_primary));
        TextView labelView = secondChildView.findViewById(R.id.TextView_band_label);
        // The band label is made transparent rather than hidden, so the row keeps its height.
        labelView.setTextColor(ContextColors.getColor(getContext(), android.R.color.transparent));
        childViews.get(1).setVisibility(VISIBLE);
        childViews.get(1).setAlpha(1.0f);
        // Rows from index 2 onward are GONE, which leaves only rows 0 and 1 in the layout.
        for (int i = 2; i < childViews.size(); i++) {
            childViews.get(i).setVisibility(GONE);
        }
    }


    /**
     * Returns true when there is no stored list. Otherwise it returns true at the first index
     * where the stored list is too short, or where the id or the nickname differs.
     */
    public boolean hasChanged(List<LeafToRoot> leafToRoots) {
        if (roots == null) {
            return true;
        }
        for (int i = 0; i < leafToRoots.size(); i++) {
            if (roots.size() <= i) {
                return true;
            } else if (!leafToRoots.get(i).getId().equals(roots.get(i).getId())) {
                return true;
            } else if (!leafToRoots.get(i).getNickname().equals(roots.get(i).getNickname())) {
                return true;
            }
        }
        return false;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * When collapsed is false, it only notifies the listener and returns. Otherwise it sets
     * collapsed to false and fades rows 1 and later before shrinking the view.
     */
    public void animateClose() {
        if (!collapsed) {
            notifyExpansion(collapsed);
            return;
        }
        collapsed = false;

        final AnimatorSet closeAnimations = new AnimatorSet();

        // hide the children
        AnimatorSet.Builder builder = null;
        for (int i = 1; i < childViews.size(); i++) {
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(childViews.get(i), "alpha", 1f, 0f);
            anim2.setDuration(150);
            if (builder == null) {
                builder = closeAnimations.play(anim2);
            } else {
                builder.with(anim2);
            }
        }

        // collapse the parent view
        final int currentHeight = this.getMeasuredHeight();
        // Example: with four roots and a measured height of 400px, (4 - 2) * 400 / 4 = 200, so the
        // height goes from 400px to 200px.
        final int amtToCollapse = (roots.size() - 2) * currentHeight / roots.size();
        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                getLayoutParams().height = currentHeight - (int) (amtToCollapse * interpolatedTime);
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The height starts to shrink only after the 150 ms fade has finished.
        anim.setStartOffset(150);
        anim.setDuration(50);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                notifyExpansion(collapsed);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // start it
        closeAnimations.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the fade ends, showMoreLabel brings row 1 back at full alpha as the summary
                // and hides rows from index 2 on.
                showMoreLabel();
            }
        });
        closeAnimations.start();
        startAnimation(anim);
    }


    /**
     * Acts only when collapsed is false, then sets it to true and shows every row.
     */
    public void animateReopen() {
        if (collapsed) {
            notifyExpansion(collapsed);
            return;
        }
        collapsed = true;

        final AnimatorSet openAnimations = new AnimatorSet();

        // Example: four roots at 174px per row give 696px, an intermediate height of 696 * 3 / 4 =
        // 522px, and 174px left to expand.
        int originalHeight = roots.size() * DensityUtils.dpToPx(58.0F);
        final int oneItemHeight = originalHeight * (roots.size() - 1) / roots.size();
        final int amtToExpand = originalHeight - oneItemHeight;

        // Restores row 1's real name and colors and sets rows from index 1 to alpha 0 before the
        // fades start from 0.
        updateSecondChild();

        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the height becomes WRAP_CONTENT, so the rows decide the final
                // size instead of the 58dp estimate.
                getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : oneItemHeight + (int) (amtToExpand * interpolatedTime);
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(50);

        // expand the child view
        AnimatorSet.Builder builder = null;
        for (int i = 1; i < childViews.size(); i++) {
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(childViews.get(i), "alpha", 0f, 1f);
            anim2.setDuration(100);
            // Staggered start delays: row 1 begins at 50 ms, row 2 at 100 ms, and so on.
            anim2.setStartDelay(i * 50);

            if (builder == null) {
                builder = openAnimations.play(anim2);
            } else {
                builder.with(anim2);
            }
        }

        startAnimation(anim);
        openAnimations.start();

        openAnimations.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                notifyExpansion(collapsed);
            }
        });

    }

    /**
     * Undoes showMoreLabel on row 1: it restores the pod icon (when hubs are not used), the
     * nickname and the visible band-label color.
     */
    public final void updateSecondChild() {
        TextView nameView = secondChildView.findViewById(R.id.TextView_podName);
        LeafToRoot second = roots.get(1);
        if (!settingsProvider.usesHubs()) {
            nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pod_empty_icon, 0, 0, 0);
        }
        nameView.setText(second.getNickname());
        nameView.setTextColor(ContextColors.getColor(getContext(), R.color.text_primary));
        TextView labelView = secondChildView.findViewById(R.id.TextView_band_label);
        labelView.setTextColor(ContextColors.getColor(getContext(), R.color.text_secondary));
        for (int i = 1; i < childViews.size(); i++) {
            childViews.get(i).setVisibility(VISIBLE);
            childViews.get(i).setAlpha(0f);
        }
    }

    /**
     * One row showing an entry's nickname and band label. Its icon is fetched while the row is
     * attached.
     */
    public static class LeafItemView extends LinearLayout {

        public CompositeDisposable disposables = new CompositeDisposable();
        public LeafToRoot leafNode;
        public String bandLabel;
        public TextView nameText;
        public TextView bandText;

        public CustomerRepository customerRepository;
        public AccountSession settingsProvider;
        public PartnerPrefs featureFlags;

        public LeafItemView(Context context) {
            super(context);
        }

        public LeafItemView(final Context context, final LeafToRoot leafNode, final String bandLabel, final CustomerRepository customerRepository, final AccountSession settingsProvider, final PartnerPrefs featureFlags) {
            this(context);
            this.leafNode = leafNode;
            this.bandLabel = bandLabel;
            this.customerRepository = customerRepository;
            this.settingsProvider = settingsProvider;
            this.featureFlags = featureFlags;
            inflateLayout(context);
        }

        public final void inflateLayout(final Context context) {
            inflate(context, R.layout.view_leaf_to_root, this);
            // The one-argument constructor leaves leafNode and bandLabel null, so it only inflates
            // the layout without binding text.
            if (this.leafNode != null && this.bandLabel != null) {
                bindViews();
            }
        }

        public final void bindViews() {
            this.nameText = (TextView) findViewById(R.id.TextView_podName);
            this.bandText = (TextView) findViewById(R.id.TextView_band_label);
            // Nicknames of 11 characters or fewer are shown whole. A 14-character name becomes its
            // first 9 characters plus "...", 12 characters in all.
            if (this.leafNode.getNickname().length() <= 11) {
                this.nameText.setText(this.leafNode.getNickname());
            } else {
                this.nameText.setText(this.leafNode.getNickname().substring(0, 9) + "...");
            }
            this.bandText.setText(this.bandLabel);
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Reads only from the cache and delivers on the main thread, because the result
            // updates a TextView.
            this.disposables.add(
                    this.customerRepository
                            .getNodeById(leafNode.getId(), CachePolicy.CACHE_ONLY)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::applyIcon, this::onIconError));
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Clearing here lets onAttachedToWindow subscribe again when the row is reattached.
            this.disposables.clear();
        }

        /**
         * The icon is placed at the start of the name text, and the other three drawables are
         * cleared.
         */
        private void applyIcon(final Node node) throws Exception {
            this.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    NodeIconMapper.iconFor(
                            node,
                            this.featureFlags.getIconVariant(node),
                            true
                    ), 0, 0, 0);
        }

        /**
         * When the node lookup fails, the row falls back to an icon chosen from the entry itself
         * and the session.
         */
        private void onIconError(final Throwable throwable) throws Exception {
            throwable.printStackTrace();
            this.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PodNameFormatter.podIcon(this.leafNode, this.settingsProvider),
                    0,
                    0,
                    0
            );
        }
    }
}
