/*
 * Shows a list of cartogram types for a chosen table and field. A presenter built from the same
 * arguments receives the user's pick and supplies the next step. newInstance packs the table,
 * layer id, field key and value, related flag and type names into the fragment arguments.
 * getPresenter reads the table, key, value and layer id back to build a CartogramTypesPresenter.
 * onCreateView reads the type names to fill a divided vertical list, and the list's adapter also
 * receives that presenter. The presenter answers through the CartogramTypesView callback
 * showRangeFragment, which replaces this fragment with the next one.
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

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentCartogramTypesBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramTypesView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class CartogramThirdStepFragment extends CartogramFragment implements CartogramTypesView {
	public static final String ARG_FIELD_KEY = "field_key";
	public static final String ARG_FIELD_VALUE = "field_value";
	public static final String ARG_IS_RELATED = "is_related";
	public static final String ARG_POPULATION = "population";
	public static final String ARG_TABLE = "table";
	public static final String ARG_TYPES = "types";

	@InjectPresenter
	CartogramTypesPresenter presenter;

	private FragmentCartogramTypesBinding binding;

	/**
	 * The layer id is stored under ARG_POPULATION, and getPresenter passes it on as population.
	 * The type list is copied into a String array because a Bundle stores string arrays rather
	 * than lists. An empty list gives an empty array, which shows an empty list.
	 */
	public static CartogramThirdStepFragment newInstance(TableSimpleModel tableSimpleModel, int layerId, String fieldKey, String fieldValue, boolean isRelated, List<String> cartogramTypes) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(ARG_TABLE, tableSimpleModel);
		bundle.putInt(ARG_POPULATION, layerId);
		bundle.putString(ARG_FIELD_KEY, fieldKey);
		bundle.putString(ARG_FIELD_VALUE, fieldValue);
		bundle.putBoolean(ARG_IS_RELATED, isRelated);
		bundle.putStringArray(ARG_TYPES, cartogramTypes.toArray(new String[cartogramTypes.size()]));

		CartogramThirdStepFragment fragment = new CartogramThirdStepFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@ProvidePresenter
	CartogramTypesPresenter getPresenter() {
		// Expects the arguments set by newInstance; without them getArguments() is null and these
		// reads throw. A missing population key reads as 0.
		TableSimpleModel table = getArguments().getParcelable(ARG_TABLE);
		String key = getArguments().getString(ARG_FIELD_KEY);
		String value = getArguments().getString(ARG_FIELD_VALUE);
		int population = getArguments().getInt(ARG_POPULATION);
		return new CartogramTypesPresenter(table, key, value, population);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The type names are read here rather than in getPresenter, because only the adapter uses
		// them.
		String[] types = getArguments().getStringArray(ARG_TYPES);

		ToolBarUtil.showTitleBar(requireActivity(), R.string.cartogram_type);
		binding = FragmentCartogramTypesBinding.inflate(inflater, container, false);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		binding.list.setLayoutManager(layoutManager);
		// Allowed because adapter changes do not resize the RecyclerView itself, which lets it
		// skip full relayouts.
		binding.list.setHasFixedSize(true);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
		binding.list.addItemDecoration(dividerItemDecoration);

		// The adapter gets the presenter alongside the item layout, so each type row can reach the
		// presenter.
		MyAdapter adapter = new MyAdapter<>(R.layout.list_item_cartogram_type, presenter);
		binding.list.setAdapter(adapter);
		// Wraps the array as a list and adds it after the adapter is attached; the rows keep the
		// order given to newInstance.
		adapter.addAll(CollectionsKt.listOf(types));
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding stops the fragment, which can outlive its view, from holding the
		// destroyed view tree.
		binding = null;
	}

	@Override
	public void showRangeFragment(Fragment fragment) {
		// Swaps the fragment handed over by the presenter into the container through
		// NavigationUtil.
		NavigationUtil.replaceFragment(requireFragmentManager(), fragment);
	}
}
