/*
 * Screen for editing the ranges of a cartogram legend. The newInstance overloads store table and
 * field data as arguments, and getPresenter picks a presenter constructor based on which arguments
 * are present. The presenter calls back through the view methods (setRanges, addRange,
 * removeRange, getColor) to fill an adapter that shares that presenter. showOnMap checks the
 * ranges, clears the old cartogram legend state and then swaps this fragment for
 * CartogramLegendFragment. binding is set in onCreateView and nulled in onDestroyView, so view
 * callbacks that touch it need a live view.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCartogramRangesBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.manager.MapManipulatorProvider;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramRangeView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.List;

import javax.inject.Inject;

public class CartogramLegendEditFragment extends CartogramFragment implements CartogramRangeView {

    /**
     * Argument keys written by the newInstance overloads and read back in getPresenter.
     */
    public final static String ARG_TABLE_ID = "table_id";
    public final static String ARG_IS_RELATED = "is_related";
    public final static String ARG_RANGE = "range";
    public final static String ARG_FIELD_KEY = "field_key";
    public final static String ARG_FIELD_VALUE = "field_value";
    public final static String ARG_TYPE = "type";
    public final static String ARG_TABLE_NAME = "table_name";
    public final static String ARG_POPULATION = "population";
    private FragmentCartogramRangesBinding binding;
    /**
     * Holds the editable range items. getColor changes items in place, and isLegendOk reads them
     * from here.
     */
    private MyAdapter<CartogramRangeItem, CartogramRangePresenter> adapter;

    @InjectPresenter
    CartogramRangePresenter presenter;

    /**
     * Set by the MyApp component in onCreateView. It gives access to the shared layers manager and
     * the resource cache that setRanges writes to.
     */
    @Inject
    GisRoDataRepository repository;

    /**
     * Leaves out type, range and population, so getPresenter falls through to the two-argument
     * constructor (tableId, table).
     */
    public static CartogramLegendEditFragment newInstance(int tableId, String table) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_RELATED, false);
        bundle.putInt(ARG_TABLE_ID, tableId);
        bundle.putString(ARG_TABLE_NAME, table);
        CartogramLegendEditFragment fragment = new CartogramLegendEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A population of 0 reads the same as no population, so getPresenter then chooses the
     * (tableId, table) constructor.
     */
    public static CartogramLegendEditFragment newInstance(int tableId, String table, int population) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_RELATED, false);
        bundle.putInt(ARG_TABLE_ID, tableId);
        bundle.putString(ARG_TABLE_NAME, table);
        bundle.putInt(ARG_POPULATION, population);
        CartogramLegendEditFragment fragment = new CartogramLegendEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-null type makes getPresenter choose the six-argument constructor before any other
     * check. With a null type and a nonzero population it picks the (tableId, table, population)
     * constructor.
     */
    public static CartogramLegendEditFragment newInstance(int tableId, String table, String key, String value, String type, int population) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_RELATED, false);
        bundle.putInt(ARG_TABLE_ID, tableId);
        bundle.putString(ARG_TABLE_NAME, table);
        bundle.putString(ARG_FIELD_KEY, key);
        bundle.putString(ARG_FIELD_VALUE, value);
        bundle.putString(ARG_TYPE, type);
        bundle.putInt(ARG_POPULATION, population);
        CartogramLegendEditFragment fragment = new CartogramLegendEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The only overload that sets a range and no table name. Since key is also set, getPresenter
     * chooses (tableId, range, key) as long as type is absent.
     */
    public static CartogramLegendEditFragment newInstance(int tableId, String range, String key) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_RELATED, true);
        bundle.putInt(ARG_TABLE_ID, tableId);
        bundle.putString(ARG_RANGE, range);
        bundle.putString(ARG_FIELD_KEY, key);
        CartogramLegendEditFragment fragment = new CartogramLegendEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The checks run in a fixed order: type, then range and key together, then a nonzero
     * population, then the fallback. Example: arguments of table 5, name "t" and population 0
     * reach the last branch and give (5, "t").
     */
    @ProvidePresenter
    CartogramRangePresenter getPresenter() {
        Bundle bundle = getArguments();
        assert bundle != null;
        int tableId = bundle.getInt(ARG_TABLE_ID);
        // Missing population reads as 0, so an explicit 0 and an absent value pick the same
        // constructor.
        int population = bundle.getInt(ARG_POPULATION, 0);
        String table = bundle.getString(ARG_TABLE_NAME);
        String range = bundle.getString(ARG_RANGE);
        String key = bundle.getString(ARG_FIELD_KEY);
        String value = bundle.getString(ARG_FIELD_VALUE);
        String type = bundle.getString(ARG_TYPE);
        if (type != null) {
            return new CartogramRangePresenter(tableId, table, key, value, type, population);
        } else if (range != null && key != null) {
            return new CartogramRangePresenter(tableId, range, key);
        } else if (population != 0) {
            return new CartogramRangePresenter(tableId, table, population);
        } else {
            return new CartogramRangePresenter(tableId, table);
        }
    }

    /**
     * Does nothing when isLegendOk fails. Otherwise it removes the first drawer item with a
     * negative id that is the CARTOGRAM folder or has an id below -99; only that one item is
     * removed because of the break. It then empties the saved cartogram folder, clears the loading
     * flag, syncs the legend and shows the cartogram before swapping fragments and zooming to the
     * home extent.
     */
    private void showOnMap() {
        if (isLegendOk()) {
            MainActivity mainActivity = (MainActivity) getActivity();
            Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
            if (mainActivity.getLegendAdapter() != null) {
                for (DrawerItem item : mainActivity.getLegendAdapter().getItems()) {
                    if (item.getId() < 0) {
                        if (MapToolsFragment.FolderType.byId(item.getId()) == MapToolsFragment.FolderType.CARTOGRAM
                                || item.getId() < -99) {
                            mainActivity.removeItem(item);
                            break;
                        }
                    }
                }
            }
            if (mainActivity.mapToolsFragment.mapView.saveCartogramFolder != null) {
                mainActivity.mapToolsFragment.mapView.saveCartogramFolder.getItems().clear();
            }
            repository.layersManager.cartogramLayerLoading = false;
            mainActivity.syncLegendNavigation();
            mainActivity.mapToolsFragment.customLayersPresenter.showCartogramMap();
            FragmentManager fragmentManager = getParentFragmentManager();
            Fragment legendFragment = fragmentManager.findFragmentById(R.id.container_cartogram_legend);

            // Any legend fragment already in the container is removed in its own transaction
            // before the new one is added.
            if (legendFragment != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(legendFragment)
                        .commit();
            }

            // addToBackStack lets Back undo this transaction. That restores this editor and
            // removes the new legend, which matches the back_hint toast shown above.
            fragmentManager
                    .beginTransaction()
                    .remove(this)
                    .add(R.id.container_cartogram_legend, new CartogramLegendFragment())
                    .addToBackStack(null)
                    .commit();
            MapManipulatorProvider.provide(requireActivity()).zoomToHomeExtent();
        }
    }

    /**
     * The new item comes back through addRange, which appends it and scrolls to it.
     */
    private void add() {
        presenter.addNewRange();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must come first, because setRanges and showOnMap dereference repository.
        MyApp.getNetComponent().inject(this);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cartogram_range_edit);
        MainActivity mainActivity = (MainActivity) getActivity();
        // Both cartogram folders are emptied each time the view is built, so the map shows no
        // cartogram while ranges are edited. onResume also disposes the cartogram.
        mainActivity.mapToolsFragment.mapView.saveCartogramFolder.getItems().clear();
        mainActivity.mapToolsFragment.mapView.cartogramFolder.getItems().clear();
        binding = FragmentCartogramRangesBinding.inflate(inflater, container, false);
        binding.showOnMap.setOnClickListener(v -> showOnMap());
        binding.add.setOnClickListener(v -> add());
        // The column count comes from Util.calculateNoOfColumns for the current screen.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                Util.calculateNoOfColumns(getActivity().getApplicationContext()));
        layoutManager.setAutoMeasureEnabled(true);
        binding.list.setLayoutManager(layoutManager);
        // With animations and the item animator removed, notifyItemChanged after a color pick
        // redraws the row without a change animation.
        binding.list.clearAnimation();
        binding.list.setAnimation(null);
        binding.list.setItemAnimator(null);
        binding.list.setHasFixedSize(true);
        // The adapter gets the same presenter, so row actions reach it directly.
        adapter = new MyAdapter<>(R.layout.list_item_cartogram_legend_edit, presenter);
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void loading(int visibility) {
        binding.loadingProgress.setVisibility(visibility);
    }

    @Override
    public void error(String message) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }

    @Override
    public void getColor(CartogramRangeItem item) {
        ColorPickerDialogBuilder
                .with(getContext())
                .setTitle(getString(R.string.choose_color))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(getString(R.string.apply), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        item.setColor(selectedColor);
                        adapter.notifyItemChanged(adapter.getItems().indexOf(item));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setRanges(List<CartogramRangeItem> ranges) {
        repository.resourceCache.cartogramLegend.ranges = ranges;
        binding.add.setVisibility(View.VISIBLE);
        binding.showOnMap.setVisibility(View.VISIBLE);
        adapter.addAll(ranges);
        if (ranges.size() == 0) {
            Toast.makeText(getContext(), getString(R.string.no_ranges), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void removeRange(CartogramRangeItem range) {
        adapter.remove(range);
    }

    @Override
    public void addRange(CartogramRangeItem range) {
        // The new row is the last position, so with 4 items the list scrolls to index 3.
        adapter.add(range);
        binding.list.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Rule: each range has start >= 0, end >= 0 and start <= end, and no two ranges overlap. The
     * first failure shows a toast and returns false. With zero ranges the outer loop does
     * not run and the legend counts as valid.
     */
    private boolean isLegendOk() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CartogramRangeItem range = adapter.getItem(i);
            if (!(range.getStart() >= 0 && range.getEnd() >= 0 && range.getStart() <= range.getEnd())) {
                showRangeErrorMessage(range);
                return false;
            }
            // j starts at i + 1, so each unordered pair is compared once.
            for (int j = i + 1; j < adapter.getItemCount(); j++) {
                CartogramRangeItem range2 = adapter.getItem(j);
                // The last range's own bounds are also checked on the final pair. With 3 ranges,
                // that is i = 1, j = 2.
                if ((i == adapter.getItemCount() - 2 && j == adapter.getItemCount() - 1)
                        && (range2.getStart() < 0 || range2.getEnd() < 0 || range2.getStart() > range2.getEnd())) {
                    showRangeErrorMessage(range2);
                    return false;
                }
                // ranges overlap
                if ((range.getStart() >= range2.getStart() || range.getEnd() >= range2.getStart())
                        && (range.getStart() <= range2.getEnd() || range.getEnd() <= range2.getEnd())) {
                    showRangeErrorMessage(range2);
                    return false;
                }
            }
        }
        return true;
    }

    private void showRangeErrorMessage(CartogramRangeItem item) {
        // bad_range is formatted with the title of the offending range.
        Toast.makeText(getContext(), getString(R.string.bad_range, item.getTitle()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity())
                .mapToolsFragment
                .customLayersPresenter
                .disposeCartogram();
    }
}
