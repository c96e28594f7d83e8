package androidx.fragment.app;

import androidx.annotation.NonNull;

/**
 * The app's short-named pager adapter of fragments: {@link #e()} pages, page {@code i} being
 * {@link #u(int)}; each page's fragment is kept under the pager's own view id.
 */
public abstract class o_2 extends FragmentPagerAdapter {

    @SuppressWarnings("deprecation")
    public o_2(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** The number of pages. */
    public abstract int e();

    /** The fragment of page {@code i}. */
    @NonNull
    public abstract Fragment u(int i);

    @Override
    public int getCount() {
        return e();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return u(position);
    }
}
