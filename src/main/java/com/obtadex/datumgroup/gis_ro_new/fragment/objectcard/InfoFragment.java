/*
 * Builds the main information tab of an object card. The tab shows the object's attributes, an
 * image slider and a tool row for sharing, printing, showing on the map and measuring. newInstance
 * flattens an InfoData and the table and object ids into arguments. onCreate rebuilds the InfoData
 * and the image pages from those arguments, and onCreateView then wires the slider, the attribute
 * list and the tool row into a fresh binding. The image page list is shared state: the pager
 * adapter reads it and onImageLoadError shrinks it. Map, route and print actions go through the
 * parent ObjectViewFragment or its fragment manager.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.ImageActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentObjectMainInfoBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.widget.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Geometry;

public class InfoFragment extends Fragment implements ImageFragment.OnImageFragmentErrorListener {

    private static final String ARG_AREA_OF_DUTY = "area_of_duty";
    private FragmentObjectMainInfoBinding binding;
    private InfoData infoData;
    private String objectId;
    /**
     * Image pages in pager order, built once in onCreate and shrunk whenever a page reports a load
     * error.
     */
    private List<Fragment> imageFragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    /**
     * Parsed from the geom text in onCreate; when null the tool row is hidden and scale does
     * nothing.
     */
    private Geometry geometry;
    private int tableId;

    /**
     * Arguments are the only way state reaches this fragment, and onCreate throws without them.
     * The two casts need the list and URLs to be ArrayList instances, otherwise a
     * ClassCastException is thrown here.
     */
    public static InfoFragment newInstance(InfoData data, int tableId, String objectId) {
        Bundle args = new Bundle();
        args.putInt("table_id", tableId);
        args.putString("object_id", objectId);
        args.putString("title", data.getTitle());
        args.putString("geom", data.getGeom());
        args.putBoolean(ARG_AREA_OF_DUTY, data.isAreaOfDuty());
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) data.getList());
        args.putBoolean("img_available", false);
        args.putStringArrayList("url", (ArrayList<String>) data.getUrls());
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("InfoFragment required arguments.");
        }
        objectId = args.getString("object_id");
        tableId = args.getInt("table_id");
        infoData = new InfoData();
        infoData.setTitle(args.getString("title"));
        infoData.setGeom(args.getString("geom"));
        infoData.setAreaOfDuty(args.getBoolean(ARG_AREA_OF_DUTY));
        infoData.list =  args.getParcelableArrayList("list");
        infoData.setUrls(args.getStringArrayList("url"));
        // The image pages are made once, so a rebuilt view shows the same pages, which the child
        // fragment manager still holds, and a page dropped on a load error stays dropped.
        if (infoData.getUrls() != null) {
            for (String url : infoData.getUrls()) {
                imageFragments.add(ImageFragment.newInstance(url));
            }
        }
        geometry = Util.getGeom(infoData.getGeom());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding lives only as long as the view and is cleared in onDestroyView.
        binding = FragmentObjectMainInfoBinding.inflate(inflater, container, false);
        setupPhotoSlider();
        setupFields();
        setupCardToolBar();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onImageLoadError(Fragment fragment) {
        // The failed page is dropped, the adapter is told the count changed, and the photo area is
        // recomputed. For example, one failure among three pages leaves two pages with the dots
        // still shown, while the only page failing hides the whole photo area.
        imageFragments.remove(fragment);
        adapter.notifyDataSetChanged();
        validateImagePager();
    }

    /**
     * The share listener is set first, but with no geometry the whole tool row is hidden, share
     * button included. Otherwise print and show-on-map are wired, and the geometry type picks the
     * last button: any non-point gets the measure button, a point gets the route button.
     */
    private void setupCardToolBar() {
        binding.objectTools.share.setOnClickListener(v -> shareObjectCard());
        if (geometry == null) {
            binding.objectTools.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.objectTools.print.setOnClickListener(v -> print());
        binding.objectTools.showOnMap.setOnClickListener(v -> {
            ObjectViewFragment parentFragment = getParent();
            if (parentFragment != null) {
                parentFragment.showOnMap();
            }
        });
        if (!geometry.getGeometryType().equals(getString(R.string.point_type))) {
            binding.objectTools.measureInfo.setVisibility(View.VISIBLE);
            binding.objectTools.measureInfo.setOnClickListener(v -> scale());
            binding.objectTools.showRouteOnMap.setVisibility(View.GONE);
        } else {
            binding.objectTools.showRouteOnMap.setVisibility(View.VISIBLE);
            binding.objectTools.showRouteOnMap.setOnClickListener(v -> {
                ObjectViewFragment parentFragment = getParent();
                if (parentFragment != null) {
                    parentFragment.showRouteOnMap();
                }
            });
        }
    }

    /**
     * Shares a text link to this card, made from the card-link string resource with the object id
     * and table id filled in. The chooser starts only when some activity can handle it; otherwise
     * a short toast appears. Nothing happens while detached from an activity.
     */
    private void shareObjectCard() {
        Activity activity = getActivity();
        if (activity != null) {
            String cardUrl = getString(R.string.ph_card_link, "https://map-portal.example/", objectId, tableId);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, cardUrl);
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, null);

            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(shareIntent);
            } else {
                Toast.makeText(getContext(), R.string.no_app_to_handle_action, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the table id and the raw geometry text back from the arguments. The dialog is shown on
     * the manager holding this card's parent fragment, which is where PrintPreviewFragment looks
     * up R.id.container. With no parent fragment, no dialog appears.
     */
    private void print() {
        Bundle args = getArguments();
        if (args != null) {
            String geom = args.getString("geom");
            PrintPreviewFragment dialog = PrintPreviewFragment.newInstance(
                    args.getInt("table_id"),
                    geom
            );
            if (getParentFragment() != null) {
                dialog.show(getParentFragment().getParentFragmentManager(), "print_dialog");
            }
        }
    }

    /**
     * Shows the object's size as a toast. Polygons give an area, multipolygons the sum over their
     * polygon members, and lines a length. Any other type leaves message null, so nothing is
     * shown.
     */
    private void scale() {
        if (geometry == null) {
            return;
        }
        String geometryType = geometry.getGeometryType();
        String message = null;
        if (geometryType.equals(getString(R.string.polygon_type))) {
            double area = SphericalMercator.calculatePolygonAreaOnCoordinates(geometry.getCoordinates());
            message = Constants.DECIMAL_FORMAT.format(Math.abs(area)) + " км\u00B2";
        } else if (geometryType.equals(getString(R.string.multipolygon_type))) {
            double area = 0.0;
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                Geometry polygon = geometry.getGeometryN(i);
                if (polygon.getGeometryType().equals(getString(R.string.polygon_type))) {
                    area += SphericalMercator.calculatePolygonAreaOnCoordinates(polygon.getCoordinates());
                }
            }
            message = Constants.DECIMAL_FORMAT.format(Math.abs(area)) + " км\u00B2";
        } else if (geometryType.equals(getString(R.string.line_type))) {
            double length = Util.getLength(geometry.getCoordinates());
            // Lengths of one kilometre or more keep the decimal format; shorter ones are scaled by
            // 1000 and truncated to whole metres, e.g. 0.4567 becomes 456.7 and is shown as 456 м.
            if (length >= 1) {
                message = Constants.DECIMAL_FORMAT.format(Math.abs(length)) + " км";
            } else {
                length *= 1000;
                message = (int) Math.abs(length) + " м";
            }
        }
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null when there is no parent; a ClassCastException if the parent is another fragment type.
     */
    private ObjectViewFragment getParent() {
        return (ObjectViewFragment) getParentFragment();
    }

    /**
     * With no URL list the adapter stays null and the photo container keeps its layout visibility.
     * The adapter serves pages straight from imageFragments through the child fragment manager.
     */
    private void setupPhotoSlider() {
        if (infoData.getUrls() == null) {
            return;
        }
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return imageFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return imageFragments.get(position);
            }
        };
        binding.imagePager.setAdapter(adapter);
        validateImagePager();
        // A tap opens the full-screen viewer with the whole URL list at the current page index;
        // any failure to start it is caught and shown as a toast.
        binding.imagePager.setOnViewPagerClickListener(imagePager -> {
            try {
                if (infoData.getUrls() == null || infoData.getUrls().isEmpty()) {
                    return;
                }
                startActivity(ImageActivity.newIntent(getActivity(), infoData.getUrls(), imagePager.getCurrentItem()));
            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.cannot_open_picture, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Zero pages hides the photo container, one page shows it without dots, and two or more show
     * it with the dot indicator bound to the pager.
     */
    private void validateImagePager() {
        if (imageFragments.size() > 0) {
            binding.photoContainer.setVisibility(View.VISIBLE);
            if (imageFragments.size() > 1) {
                binding.dotIndicator.setVisibility(View.VISIBLE);
                binding.dotIndicator.setViewPager(binding.imagePager);
            } else {
                binding.dotIndicator.setVisibility(View.GONE);
            }
        } else {
            binding.photoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only features whose value has visible text, so a null, empty or whitespace-only value
     * such as "  " is skipped. With no feature list, the list view is left unset.
     */
    private void setupFields() {
        if (infoData.list == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        VerticalSpaceItemDecoration itemDecoration = new VerticalSpaceItemDecoration(getResources(),
                R.dimen.medium_space);
        binding.list.addItemDecoration(itemDecoration);
        MyAdapter adapter = new MyAdapter<ObjectFeature, Object>(R.layout.list_item_object_info, null);
        binding.list.setAdapter(adapter);
        List<ObjectFeature> data = new ArrayList<>();
        for (ObjectFeature info : infoData.list) {
            if ((info.value == null) || (info.value.trim().isEmpty())) {
                continue;
            }
            data.add(info);
        }
        adapter.addAll(data);
    }

}
