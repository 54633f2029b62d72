/*
 * Second cartogram screen: lists the conditions to choose from and, on a tap, replaces itself with
 * CartogramSecondStepFragment. It is built with one of two factories. Given a
 * RelatedTablesTypeCartogram, it lists that cartogram's attribute descriptions except year and
 * district. Given a TableSimpleModel, it lists the str_populations strings and pairs each row with
 * the same index in int_populations. onCreateView and the click handler both test whether
 * typeCartogram is null, so the factory used decides which branch each one takes.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCartogramPopulationBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTableAttribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class CartogramConditionStepFragment extends CartogramFragment {

    private final static String ARG_TABLE = "table";
    private final static String ARG_RELATED_TABLE = "related_table";

    /**
     * Attributes with these names are left out of the displayed list.
     */
    private final static String ATTRIBUTE_YEAR = "year";
    private final static String ATTRIBUTE_DISTRICT = "district";

    private FragmentCartogramPopulationBinding binding;

    private RelatedTablesTypeCartogram typeCartogram;

    /**
     * Related-table mode; onCreateView reads typeCartogram back from this Serializable argument.
     */
    public static CartogramConditionStepFragment newInstance(RelatedTablesTypeCartogram relatedTable) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_RELATED_TABLE, relatedTable);
        CartogramConditionStepFragment fragment = new CartogramConditionStepFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Table mode. No ARG_RELATED_TABLE is stored, so typeCartogram comes back null and the
     * resource-array branch runs.
     */
    public static CartogramConditionStepFragment newInstance(TableSimpleModel table) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_TABLE, table);
        CartogramConditionStepFragment fragment = new CartogramConditionStepFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.cartogram_condition);

        binding = FragmentCartogramPopulationBinding.inflate(inflater, container, false);
        // getArguments must be non-null, so the fragment has to come from one of the newInstance
        // factories.
        typeCartogram = (RelatedTablesTypeCartogram) getArguments().getSerializable(ARG_RELATED_TABLE);
        final List<String> descriptions = new ArrayList<>();

        if (typeCartogram != null) {
            for (RelatedTableAttribute attribute : typeCartogram.getAttributes()) {
                if (attribute.getName().equals(ATTRIBUTE_YEAR)) continue;

                if (attribute.getName().equals(ATTRIBUTE_DISTRICT)) continue;

                descriptions.add(attribute.getDescription());
            }
        } else {
            // The click handler indexes int_populations with the list position. So int_populations
            // needs at least as many entries as str_populations, in the same order.
            String[] values = getResources().getStringArray(R.array.str_populations);
            descriptions.addAll(CollectionsKt.listOf(values));
        }

        binding.populationList.setAdapter(
                new ArrayAdapter<>(getContext(), R.layout.list_item_with_textview, descriptions));

        binding.populationList.setOnItemClickListener((parent, view, position, id) -> {
            CartogramSecondStepFragment fragment;

            if (typeCartogram != null) {
                // Maps the tapped description back to an attribute by scanning all attributes,
                // including year and district, and the first match wins. Example: for attributes
                // year, district and "A", the list shows only "A" at position 0, and tapping it
                // selects the attribute described "A".
                final String value = (String) binding.populationList.getItemAtPosition(position);
                RelatedTableAttribute selectedAttribute = null;
                for (RelatedTableAttribute attribute : typeCartogram.getAttributes()) {
                    if (attribute.getDescription().equals(value)) {
                        selectedAttribute = attribute;
                        break;
                    }
                }

                // If no attribute has that description, the tap throws with the description in the
                // message.
                if (selectedAttribute == null) {
                    throw new NullPointerException("Cannot find attribute with description = " + value);
                }

                fragment = CartogramSecondStepFragment
                        .newInstance(typeCartogram.getId(), selectedAttribute, typeCartogram.getUniqueRanges());

            } else {
                // Table mode: sends the table argument and the integer at the tapped position of
                // int_populations.
                fragment = CartogramSecondStepFragment.newInstance(
                        (TableSimpleModel) getArguments().getParcelable(ARG_TABLE),
                        getResources().getIntArray(R.array.int_populations)[position]);
            }
            // requireFragmentManager throws if the fragment is no longer attached.
            NavigationUtil.replaceFragment(requireFragmentManager(), fragment);
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
