/*
 * Second step of building a cartogram: lists a chosen table's fields, or related-table attributes,
 * for the user to pick. Two factories fill the arguments Bundle for related or plain mode.
 * providePresenter reads that Bundle to build the matching CartogramFieldsPresenter, and
 * onCreateView attaches the adapter that matches the presenter's isRelated flag. The presenter
 * then drives loading, errors and field lists through the view callbacks. Navigation moves on to
 * CartogramLegendEditFragment with the table's id, label and population.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCartogramFieldsBinding;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramFields;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTableAttribute;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramFieldsView;

import java.util.List;

public class CartogramSecondStepFragment extends CartogramFragment implements CartogramFieldsView {

    /**
     * Bundle keys shared by the factories, providePresenter and buildRange; each value must be
     * read under the same key it was written with.
     */
    private static final String ARG_TABLE_ID = "table_id";
    private static final String ARG_RELATED_ATTRIBUTE = "related_attribute";
    private static final String ARG_RANGES = "ranges";
    private static final String ARG_TABLE = "table";
    private static final String ARG_POPULATION = "population";
    private static final String ARG_IS_RELATED = "is_related";
    private FragmentCartogramFieldsBinding binding;
    private MyAdapter<ObjectFeature, CartogramFieldsPresenter> adapterTables;
    private MyAdapter<String, CartogramFieldsPresenter> adapterRelatedTables;
    @InjectPresenter
    CartogramFieldsPresenter presenter;

    /**
     * Related mode. The ranges list is copied into a String array because that is the form the
     * Bundle stores; an empty list gives a zero-length array.
     */
    public static CartogramSecondStepFragment newInstance(int tableId, RelatedTableAttribute relatedTableAttribute, List<String> ranges) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_RELATED, true);
        args.putInt(ARG_TABLE_ID, tableId);
        args.putSerializable(ARG_RELATED_ATTRIBUTE, relatedTableAttribute);
        String[] stringArray = new String[ranges.size()];
        ranges.toArray(stringArray);
        args.putStringArray(ARG_RANGES, stringArray);
        CartogramSecondStepFragment fragment = new CartogramSecondStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Plain mode stores the table as a Parcelable and the population as an int; buildRange reads
     * both again later.
     */
    public static CartogramSecondStepFragment newInstance(TableSimpleModel table, int population) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_RELATED, false);
        args.putParcelable(ARG_TABLE, table);
        args.putInt(ARG_POPULATION, population);
        CartogramSecondStepFragment fragment = new CartogramSecondStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    CartogramFieldsPresenter providePresenter() {
        // getBoolean returns false for a missing key, so arguments without the flag build the
        // plain-mode presenter. getArguments() itself must be non-null, which holds for fragments
        // made by the two factories.
        if (getArguments().getBoolean(ARG_IS_RELATED)) {
            int tableId = getArguments().getInt(ARG_TABLE_ID);
            RelatedTableAttribute relatedAttribute = (RelatedTableAttribute) getArguments().getSerializable(ARG_RELATED_ATTRIBUTE);
            String[] ranges = getArguments().getStringArray(ARG_RANGES);

            return new CartogramFieldsPresenter(tableId, relatedAttribute, ranges);
        }
        TableSimpleModel cartogramTable = getArguments().getParcelable(ARG_TABLE);
        int population = getArguments().getInt(ARG_POPULATION);

        return new CartogramFieldsPresenter(cartogramTable, population);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cartogram_field);
        binding = FragmentCartogramFieldsBinding.inflate(inflater, container, false);
        // Skip goes straight to the legend editor, using the table from the arguments.
        binding.skipParams.setOnClickListener(view -> buildRange());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(itemDecoration);

        // Both adapters share the presenter so item clicks reach it; only the one matching the
        // mode is attached to the list.
        adapterTables = new MyAdapter<>(R.layout.list_item_cartogram_field, presenter);
        adapterRelatedTables = new MyAdapter<>(R.layout.list_item_cartogram_related_field, presenter);

        if (presenter.isRelated) {
            binding.list.setAdapter(adapterRelatedTables);
        } else {
            binding.list.setAdapter(adapterTables);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void loading(int progress) {
        // The value goes straight to setVisibility, so callers must pass a visibility constant
        // such as View.VISIBLE or View.GONE.
        binding.loadingProgress.setVisibility(progress);
    }

    @Override
    public void error(String error) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(error);
    }

    @Override
    public void setFields(CartogramFields fields) {
        binding.errorMessage.setVisibility(View.GONE);
        binding.skipParams.setVisibility(View.VISIBLE);
        // Fills the plain-mode adapter and reveals the skip button; entries are appended to any
        // already present.
        adapterTables.addAll(fields.fields);
    }

    @Override
    public void setFields(List<String> fields) {
        binding.errorMessage.setVisibility(View.GONE);
        // An empty related field list becomes an error through the view state, which calls error
        // on this view with the no-parameters message.
        if (!fields.isEmpty()) {
            adapterRelatedTables.addAll(fields);
        } else {
            presenter.getViewState().error(getString(R.string.no_parameters));
        }
    }

    @Override
    public void show(Fragment frag) {
        NavigationUtil.replaceFragment(requireFragmentManager(), frag);
    }

    @Override
    public void back() {
        // Pops the last back-stack entry, returning to the previous screen.
        requireFragmentManager().popBackStack();
    }

    @Override
    public void goNext() {
        // goNext and the skip button share buildRange, so both open the same editor.
        buildRange();
    }

    private void buildRange() {
        // Reads the plain-mode arguments. For example, a table with id 7 and population 1000 opens
        // the editor with 7, that table's label and 1000.
        TableSimpleModel cartogramTable = getArguments().getParcelable(ARG_TABLE);
        int population = getArguments().getInt(ARG_POPULATION);
        show(CartogramLegendEditFragment.newInstance(cartogramTable.getId(), cartogramTable.getLabel(), population));
    }

}
