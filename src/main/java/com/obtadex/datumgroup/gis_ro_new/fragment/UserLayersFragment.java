/*
 * Shows one user layer received from the server: its title in the toolbar, creation date, author,
 * description and photo pager, with a button that puts the layer's point on the map. The layer
 * travels in the arguments and is read both here and by the presenter, which supplies the pages
 * through setImages. Showing on the map draws a marker in MainActivity's map tools and removes
 * this fragment in a back-stacked transaction; when Back brings it back, onResume clears that
 * marker. The fragment assumes MainActivity as its host.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.ImageActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentUserLayerViewBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.Photo;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerShowPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.UiUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerShowView;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class UserLayersFragment extends MvpAppCompatFragment implements UserLayerShowView {

    /**
     * Key of the serialized layer; newInstance writes it, and getPresenter and onCreateView read
     * it.
     */
    private static final String ARG_USER_LAYER = "user_layer";

    private FragmentUserLayerViewBinding binding;

    @InjectPresenter
    UserLayerShowPresenter presenter;

    @ProvidePresenter
    UserLayerShowPresenter getPresenter() {
        // Reads the arguments without a null check, so the fragment must be created through
        // newInstance.
        return new UserLayerShowPresenter((LayerFromServer) getArguments().getSerializable(ARG_USER_LAYER));
    }

    public static UserLayersFragment newInstance(LayerFromServer layerFromServer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_USER_LAYER, layerFromServer);

        UserLayersFragment fragment = new UserLayersFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApp.getNetComponent().inject(this);

        binding = FragmentUserLayerViewBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            LayerFromServer layer = (LayerFromServer) args.getSerializable(ARG_USER_LAYER);

            ToolBarUtil.showTitleBar(requireActivity(), layer.getProperties().getTitle());

            // Takes the first ten characters of the creation value, splits them on hyphens and
            // joins the parts with dots: a value starting YYYY-MM-DD builds YYYY.MM.DD. and
            // substring(0, 10) cuts the trailing dot. A value shorter than ten characters throws.
            String[] temp = String.valueOf(layer.getProperties().getCreated()).substring(0, 10).split("-");
            StringBuilder sb = new StringBuilder();
            for (String s : temp) {
                sb.append(s).append(".");
            }
            binding.date.setText(sb.substring(0, 10));
            binding.author.setText(layer.getProperties().getUser_verbose());
            binding.description.setText(layer.getProperties().getDesc());

            addViewListeners();
        } else {
            // A fragment without arguments fails here while its view is created.
            throw new NullPointerException("The required layer info doesn't exist in the fragment arguments.");
        }

        return binding.getRoot();
    }

    public void clickShowOnMap() {
        // Builds EWKT for a WGS 84 point, with coordinate 0 written as x and coordinate 1 as y.
        String ewkt = "SRID=4326;POINT (" +
                presenter.layer.getGeometry().getCoordinates().get(0) + " " +
                presenter.layer.getGeometry().getCoordinates().get(1) + ")";
        showOnMap(ewkt);

        // Removing the fragment through the back stack lets Back restore it, and onResume then
        // clears the marker.
        getParentFragmentManager()
                .beginTransaction()
                .remove(this)
                .addToBackStack(null)
                .commit();
    }

    public void showOnMap(String ewkt) {
        // The icon is the first page's drawable, if any, read as a Glide or plain bitmap drawable
        // and scaled to 150 by 150 pixels.
        Drawable unibaseImage = null;
        if (!presenter.imageFragments.isEmpty())
            unibaseImage = presenter.imageFragments.get(0).getDrawable();
        if (unibaseImage != null) {
            Bitmap bitmap;
            try {
                bitmap = ((GlideBitmapDrawable) unibaseImage).getBitmap();
            } catch (ClassCastException e) {
                bitmap = ((BitmapDrawable) unibaseImage).getBitmap();
            }
            unibaseImage = new BitmapDrawable(
                    getResources(),
                    Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        }

        // A null ewkt shows only the hint.
        if (ewkt != null) {
            Geometry geometry = Util.getGeom(ewkt);
            Envelope envelope = geometry.getEnvelopeInternal();
            // For a point the envelope has equal minimum and maximum, so all four box edges meet
            // at that point.
            BoundingBox boundingBox = new BoundingBox(
                    envelope.getMinY(),
                    envelope.getMinX(),
                    envelope.getMaxY(),
                    envelope.getMaxX());
            ((MainActivity) getActivity()).mapToolsFragment.customLayersPresenter.getViewState()
                    .addStareObject(Constants.ID_USER_LAYERS, geometry, boundingBox, unibaseImage, false);
        }

        Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = ((MainActivity) getActivity());
        MapToolsFragment mapToolsFragment = activity.mapToolsFragment;
        // Runs on every resume, so a marker drawn by showOnMap is gone once Back brings this
        // fragment back.
        mapToolsFragment.customLayersPresenter.getViewState()
                .clearFolder(MapToolsFragment.FolderType.STARE);
        mapToolsFragment.mapView.invalidate();
    }

    @Override
    public void onDestroyView() {
        MainActivity activity = ((MainActivity) getActivity());
        // The activity is null once the fragment is detached; then only the base cleanup runs.
        if (activity != null) {
            MapToolsFragment mapToolsFragment = activity.mapToolsFragment;
            // Closes every info window on the map and each transport marker's own; with no markers
            // nothing is closed.
            for (Marker item : mapToolsFragment.transportMarkers.values()) {
                mapToolsFragment.mapView.closeAllInfoWindows(InfoWindow.class);
                item.closeInfoWindow();
            }
            // Refreshes the navigation drawer, re-enables the drawers and updates the map tools as
            // the layer view goes away.
            activity.updateNavigationDrawer();
            UiUtil.setDrawersState(activity, true);
            activity.mapToolsFragment.updateTools();
            removeViewListeners();
        }
        super.onDestroyView();
    }

    /**
     * Sets images to the ViewPager.
     */
    @Override
    public void setImages(final List<ImageFragment> list) {
        // Page i is fragment i of the given list.
        FragmentPagerAdapter adapterViewPager = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        };
        binding.viewpagerUserLayer.setAdapter(adapterViewPager);
        // A tap opens ImageActivity with every photo link and the current page as the start index;
        // with no layer or no photos the tap does nothing.
        binding.viewpagerUserLayer.setOnViewPagerClickListener(viewPager -> {
            if (presenter.layer != null) {
                List<Photo> photos = presenter.layer.getProperties().getPhoto();
                if (photos != null && !photos.isEmpty()) {
                    // Shows the original images on the next Activity.
                    List<String> urlList = new ArrayList<>(photos.size());
                    for (Photo photo : photos) {
                        urlList.add(photo.getLink());
                    }
                    startActivity(ImageActivity.newIntent(getActivity(), urlList, viewPager.getCurrentItem()));
                }
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(errorMessage);
    }

    @Override
    public void showLoading() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingProgress.setVisibility(View.GONE);
    }


    private void addViewListeners() {
        // Set while the view is built and cleared in onDestroyView, so the button drops its
        // reference to this fragment with the view.
        binding.showOnMap.setOnClickListener(v -> clickShowOnMap());
    }

    private void removeViewListeners() {
        binding.showOnMap.setOnClickListener(null);
    }
}
