/*
 * Displays one remote image in a slider item layout, loading it with Glide from a relative path
 * passed through the arguments. When a load fails, it reports the failure to the parent fragment
 * if that parent implements OnImageFragmentErrorListener and marks the error as handled. Otherwise
 * Glide shows the no_image drawable. getDrawable lets the parent read whatever the image view
 * currently shows.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemSliderImageBinding;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.NoSuchElementException;

public class ImageFragment extends Fragment {

    private static final String ARG_FILE_URL = "file_url";

    private ListItemSliderImageBinding binding;

    public static ImageFragment newInstance(String fileUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_FILE_URL, fileUrl);

        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // Creating the fragment without newInstance makes view creation fail at once.
        if (arguments == null) {
            throw new NoSuchElementException("Images not passed");
        }

        String fileUrl = arguments.getString(ARG_FILE_URL);

        binding = DataBindingUtil.inflate(inflater, R.layout.list_item_slider_image, container, false);

        // TextUtils.isEmpty treats null as empty, so no load starts for a null or empty path, or
        // while the fragment has no context; the view then keeps its layout default.
        if (!TextUtils.isEmpty(fileUrl) && getContext() != null) {
            // The relative path is appended to a fixed base address and passed through Util.fixURL
            // before loading.
            Glide
                    .with(getContext())
                    .load(
                            Util.fixURL("https://maps.example/" + fileUrl)
                    )
                    .error(R.drawable.no_image)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning true tells Glide the failure is handled, so the error drawable
                        // is not applied and the parent decides what to show; returning false lets
                        // no_image appear.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            if (getParentFragment() instanceof OnImageFragmentErrorListener) {
                                ((OnImageFragmentErrorListener) getParentFragment()).onImageLoadError(ImageFragment.this);
                                return true;
                            } else {
                                return false;
                            }
                        }

                        // Returning false lets Glide put the loaded image into the view as usual.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(binding.imagePhotoSlide);
        }

        return binding.getRoot();
    }

    /**
     * Returns null before the view is created and while the image view has no drawable.
     */
    public Drawable getDrawable() {
        return binding != null && binding.imagePhotoSlide != null ? binding.imagePhotoSlide.getDrawable() : null;
    }

    /**
     * Receives the failing fragment so the parent can tell which image failed.
     */
    public interface OnImageFragmentErrorListener {
        void onImageLoadError(Fragment fragment);
    }
}
