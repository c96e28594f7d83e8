package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenlafen.plume.presentation.view.PodView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pods being named, one page each (a pod image with its LED), known by serial number; a pod
 * named while several remain is removed.
 */
public class PodPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> serials;

    public PodPagerAdapter(Context context, String[] serials) {
        this.context = context;
        this.serials = new ArrayList<>(Arrays.asList(serials));
    }

    @Override
    public int getCount() {
        return serials.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PodView view = new PodView(context, null);
        view.setTag(serials.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** A removed pod's page goes; the others move to their new places. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = serials.indexOf(((View) object).getTag());
        return position < 0 ? POSITION_NONE : position;
    }

    /** The page of the pod at [position], while the pager holds it. */
    public PodView getPodView(ViewPager pager, int position) {
        return pager.findViewWithTag(serials.get(position));
    }

    public String getPodSerial(int position) {
        return serials.get(position);
    }

    public void removePod(ViewPager pager, int position) {
        serials.remove(position);
        notifyDataSetChanged();
    }
}
