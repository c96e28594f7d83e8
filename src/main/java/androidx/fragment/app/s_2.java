package androidx.fragment.app;

import androidx.annotation.NonNull;

/**
 * The app's short-named pager adapter of fragments that keeps every page's fragment: a
 * {@link FragmentPagerAdapter} whose pages are {@code getItem} of {@code getCount}.
 */
public abstract class s_2 extends FragmentPagerAdapter {

    @SuppressWarnings("deprecation")
    public s_2(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
