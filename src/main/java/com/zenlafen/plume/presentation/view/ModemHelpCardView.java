/*
 * Builds an expandable help card. inflateCards adds a layout to this card, binds helpModel to it
 * when the layout supports data binding, and fills a ViewPager with one page per given id, with a
 * page indicator attached. A tap anywhere on the card flips the expanded flag and expands or
 * collapses the inner view found during inflation. Callers should assign helpModel before calling
 * inflateCards, and inflateCards must run before the card can be toggled.
 */
package com.zenlafen.plume.presentation.view;

import help.Consumer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenlafen.plume.iguana.R;
import com.rd.PageIndicatorView;

import helpers.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import model.HelpModel;

import org.jetbrains.annotations.NotNull;

import viewbase.BaseCardView;

public class ModemHelpCardView extends BaseCardView {

    /**
     * Bound into the inflated layout as binding variable 1. It is read only once, inside
     * inflateCards.
     */
    public HelpModel helpModel;

    /**
     * Starts false. The first tap expands the card.
     */
    public boolean expanded = false;

    public LinearLayout expandedView;

    public ModemHelpCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * layoutResId must contain the expanded-view container, the page indicator and a ViewPager
     * with id viewPagerResId, since each lookup below is used without a null check.
     */
    public View inflateCards(int layoutResId, FragmentManager fragmentManager,
                             int[] fragmentIds, int viewPagerResId){

        // Inflating with attachToRoot false and then adding the view explicitly returns the
        // inflated child itself rather than this card.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(view);
        try{
            // For a layout that is not a data-binding layout, the bind call throws
            // IllegalArgumentException. This is caught and logged, and the card is still built
            // without bound data.
            ViewDataBinding binding = DataBindingUtil.bind(view);
            binding.setVariable(1, helpModel);
            binding.executePendingBindings();
        }catch (IllegalArgumentException ex){
            AppLog.logException(ex);
        }

        expandedView = view.findViewById(R.id.linear_layout_expanded_view);

        this.setOnClickListener(this::onCardClick);

        ViewPager viewPager = view.findViewById(viewPagerResId);
        // The list is built once and captured by the adapter, so the page count and the order of
        // pages match fragmentIds.
        final List<Consumer> fragments = createFragments(fragmentIds);
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NotNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });

        final PageIndicatorView pageIndicatorView = view.findViewById(R.id.page_indicator_wiew_slides);
        pageIndicatorView.setViewPager(viewPager);

        return view;
    }

    private void onCardClick(View view){
        toggleExpanded();
    }

    /**
     * Creates one page per id, keeping array order and duplicates. An empty array yields an
     * adapter with zero pages.
     */
    public final List<Consumer> createFragments(int[] fragmentIds){
        final List<Consumer> fragments = new ArrayList();
        for(int fragmentId : fragmentIds ) {
                fragments.add(Consumer.newInstance(fragmentId));
        }
        return fragments;
    }

    /**
     * Flips the flag before acting, so consecutive calls alternate between expand and collapse.
     */
    public final void toggleExpanded(){
        expanded = !expanded;
        if(expanded){
            ViewHelper.expand(expandedView);
        }else{
            ViewHelper.collapse(expandedView);
        }

    }
}
