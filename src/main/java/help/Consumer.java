/*
 * A pager page fragment that shows one drawable. newInstance keeps the resource id in the
 * arguments, and onCreateView builds a plain ImageView from it rather than inflating a layout.
 */
package help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** One page of a help card's pager: a picture, given by its drawable. */
public class Consumer extends Fragment {

    private static final String ARG_IMAGE = "image";

    public static Consumer newInstance(@DrawableRes int imageResId) {
        Consumer fragment = new Consumer();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_IMAGE, imageResId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        // Adjusting view bounds sizes the view to the drawable's aspect ratio, and FIT_CENTER
        // scales the whole picture inside without cropping.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(requireArguments().getInt(ARG_IMAGE));
        return image;
    }
}
