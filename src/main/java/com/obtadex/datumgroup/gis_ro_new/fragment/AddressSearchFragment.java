/*
 * Shows paged address search results in a list and passes a chosen result to the map. The
 * presenter is built from the "search_word" argument, and the list adapter receives the presenter.
 * Scrolling near the end asks the presenter for the next page, starting at the current item count.
 * The presenter answers through the view callbacks, which append rows, update the footer counts
 * and toggle the spinner. showObject adds the picked coordinates to the map through MainActivity's
 * map tools fragment and then removes this fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentSearchListBinding;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.AddressSearchView;

import java.util.List;

public class AddressSearchFragment extends MvpAppCompatFragment implements AddressSearchView {

    @InjectPresenter
    AddressSearchPresenter presenter;

    @ProvidePresenter
    AddressSearchPresenter getPresenter() {
        // The fragment must be created with arguments holding "search_word"; getArguments is
        // dereferenced directly.
        String searchWord = getArguments().getString("search_word");
        return new AddressSearchPresenter(searchWord);
    }

    private MyAdapter<AddressSearch, AddressSearchPresenter> adapter;
    private FragmentSearchListBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ToolBarUtil.showTitleBar(requireActivity(), R.string.search_result);

        binding = FragmentSearchListBinding.inflate(inflater, container, false);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(mLayoutManager);
        binding.list.setHasFixedSize(true);
        final DividerItemDecoration decoration = new DividerItemDecoration(binding.list.getContext(), mLayoutManager.getOrientation());
        binding.list.addItemDecoration(decoration);
        // The adapter gets the presenter so that list rows can report selections back to it.
        adapter = new MyAdapter<>(R.layout.list_item_yandex_search, presenter);
        binding.list.setAdapter(adapter);

        binding.list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // The item count serves as the offset: after 20 rows are loaded, the next request
                // starts at 20.
                presenter.getSearchResult(adapter.getItemCount());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view callback below reads binding, so they may only arrive while the view exists.
        binding = null;
    }

    @Override
    public void setSearchResult(List<AddressSearch> addressSearches) {
        // Rows are appended, not replaced, so each page adds to the earlier ones and the footer
        // shows the running total.
        adapter.addAll(addressSearches);
        binding.footer.currentSize.setText(String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void setFullSize(int size) {
        // The overall result count, shown next to the number loaded so far.
        binding.footer.fullSize.setText(String.valueOf(size));
    }

    @Override
    public void showLoading() {
        // The current-size label and the spinner take turns in the footer; hideLoading swaps them
        // back.
        binding.footer.currentSize.setVisibility(View.GONE);
        binding.footer.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.footer.currentSize.setVisibility(View.VISIBLE);
        binding.footer.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showObject(AddressFeature addressSearches) {
        Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
        // A coordinate list in which elements 0 and 1 are used below.
        List<Double> points = addressSearches.getGeometry().getCoordinates();
        final MainActivity mainActivity = (MainActivity) requireActivity();
        final MapToolsFragment mapToolsFragment = mainActivity.mapToolsFragment;
        // Element 1 is passed before element 0. The order must match the coordinate list layout,
        // or the marker lands elsewhere.
        mapToolsFragment.customLayersPresenter.getViewState().addYandexObject(points.get(1), points.get(0));
        // The removal is placed on the back stack, so pressing Back brings this list back.
        getParentFragmentManager().beginTransaction()
                .remove(this)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showError(String message) {
        // The error label stays visible once shown; later results do not hide it.
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.errorMessage.setText(message);
    }
}
