/*
 * Shows one image fetched from the server in a pinch-zoomable view, with a progress bar until the
 * download ends. newInstance stores the relative path in the arguments. onCreateView prefixes the
 * path with the server base, passes it through Util.fixURL and has Glide decode it as a bitmap for
 * SubsamplingScaleImageView.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.NoSuchElementException;

public class ScalableImageFragment extends Fragment {
    private static final String ARG_IMAGE_URL = "file_url";

    public static ScalableImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, url);
        ScalableImageFragment fragment = new ScalableImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A fragment created without newInstance has no arguments and fails here with
        // NoSuchElementException.
        if (arguments == null) {
            throw new NoSuchElementException("Images not passed");
        }
        String url = arguments.getString(ARG_IMAGE_URL);
        View scalableImage = inflater.inflate(R.layout.list_item_scalable_image, container, false);
        ProgressBar progress = scalableImage.findViewById(R.id.progress);
        SubsamplingScaleImageView imageView = scalableImage.findViewById(R.id.image);
        // Caps how far the user can zoom in at a scale of 10.
        imageView.setMaxScale(10);
        // An empty or missing path, or a fragment with no context, skips the load and leaves the
        // layout as inflated.
        if (!TextUtils.isEmpty(url) && getContext() != null) {
            Glide.with(getContext()).load(Util.fixURL("https://server.example/" + url)).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    progress.setVisibility(View.GONE);
                    imageView.setImage(ImageSource.bitmap(resource));
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    progress.setVisibility(View.GONE);
                    imageView.setImage(ImageSource.resource(R.drawable.no_image));
                    imageView.setZoomEnabled(false);
                }
            });
        }
        return scalableImage;
    }
}
