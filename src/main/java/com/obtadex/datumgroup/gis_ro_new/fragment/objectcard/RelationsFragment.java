/*
 * Shows an object's related tables as pages: each related table gets one spinner entry and one
 * pager page, and the spinner and the pager follow each other in both directions. The outer
 * fragment reads the tables from the arguments set by newInstance and builds a
 * RelationsListFragment for each one. Each inner fragment gets a RelationsListPresenter built from
 * its own RelatedTable, loads more objects as its list scrolls, and opens the object card for a
 * chosen object. The ObjectListView callbacks write into the inner fragment's view binding, so
 * they rely on that view still existing.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.adapter.ViewPagerAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMyListBinding;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentObjectViewRelationsBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectListView;

import java.util.ArrayList;
import java.util.List;

public class RelationsFragment extends Fragment {
  private FragmentObjectViewRelationsBinding binding;

  public static RelationsFragment newInstance(List<RelatedTable> data) {
    RelationsFragment relationsFragment = new RelationsFragment();
    Bundle b = new Bundle();
    // The cast succeeds only if the caller passes an ArrayList; any other List implementation
    // throws ClassCastException here.
    b.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data);
    relationsFragment.setArguments(b);
    return relationsFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    binding = FragmentObjectViewRelationsBinding.inflate(inflater, container, false);

    @SuppressWarnings("ConstantConditions")
    List<RelatedTable> relatedTables = getArguments().getParcelableArrayList("data");

    // With no list in the arguments, the layout is returned with no spinner or pager adapter.
    if (relatedTables != null) {
      // The child fragment manager makes the page fragments belong to this fragment rather than to
      // the activity.
      ViewPagerAdapter<Fragment> adapter = new ViewPagerAdapter<>(getChildFragmentManager());
      ArrayAdapter<String> spinnerAdapter =
          new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item_white);
      spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      // Spinner entry i and page i both come from element i, so positions map one to one; for
      // example, the third table is spinner index 2 and page 2.
      for (RelatedTable relatedTable : relatedTables) {
        spinnerAdapter.add(relatedTable.table.getDescription());
        // Pages get an empty title because the spinner shows the table names.
        adapter.addFragment(RelationsListFragment.getFragment(relatedTable), "");
      }
      binding.relatedTables.setAdapter(spinnerAdapter);

      //Связываем spinner с viewpager и двигаемся в двух направлениях
      binding.relatedTables.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // Selecting the page that is already shown fires no new page callback, so this listener
          // and the one below do not call each other in a loop.
          binding.viewpager.setCurrentItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
          // NOP
        }
      });
      binding.viewpager.setAdapter(adapter);
      binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // NOP
        }

        @Override
        public void onPageSelected(int position) {
          binding.relatedTables.setSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          // NOP
        }
      });
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding keeps the fragment from holding the old view hierarchy after its view
    // is destroyed.
    binding = null;
  }

  /**
   * One page of the pager: a scrolling list of objects from a single related table, driven by its
   * presenter through the ObjectListView callbacks.
   */
  public static class RelationsListFragment extends MvpAppCompatFragment implements ObjectListView {
    private FragmentMyListBinding binding;

    public static RelationsListFragment getFragment(RelatedTable relatedTable) {
      RelationsListFragment fragment = new RelationsListFragment();
      Bundle b = new Bundle();
      b.putParcelable("data", relatedTable);
      fragment.setArguments(b);
      return fragment;
    }

    /**
     * Builds the presenter from the RelatedTable that getFragment stored under "data", so the
     * fragment must be created through getFragment.
     */
    @ProvidePresenter
    RelationsListPresenter getPresenter() {
      //noinspection ConstantConditions
      return new RelationsListPresenter((RelatedTable) getArguments().getParcelable("data"));
    }

    /**
     * Package-visible so the generated binder can assign it.
     */
    @InjectPresenter
    RelationsListPresenter presenter;
    private MyAdapter<ObjectPreview, RelationsListPresenter> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

      binding = FragmentMyListBinding.inflate(inflater, container, false);

      LinearLayoutManager manager = new LinearLayoutManager(getContext());
      binding.list.setLayoutManager(manager);
      binding.list.setHasFixedSize(true);
      binding.list.addItemDecoration(
          new DividerItemDecoration(binding.list.getContext(), manager.getOrientation()));
      // The presenter is already set at this point, because the MVP delegate binds it during
      // onCreate, which runs before onCreateView.
      adapter = new MyAdapter<>(R.layout.list_item_object_related, presenter);
      binding.list.setAdapter(adapter);

      binding.list.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {

        @Override
        public void onLoadMore() {
          // The current item count is used as the offset, so the next batch starts after the rows
          // already shown; with 20 rows loaded this calls loadObjects(20).
          RelationsListFragment.this.presenter.loadObjects(RelationsListFragment.this.adapter.getItemCount());
        }
      });

      return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      binding = null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void add(List<ObjectPreview> objectPreviews, boolean needClear) {
      // When needClear is true the new objects replace the list instead of being appended, and the
      // footer then shows the resulting count.
      adapter.addAll(objectPreviews, needClear);
      binding.footer.currentSize.setText(String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void addSearchResults(List<ObjectPreview> data, boolean clearContainer) {

    }

    @Override
    public void showObject(ObjectPreview objectPreview) {
      @SuppressWarnings("ConstantConditions")
      ObjectViewFragment objectViewFragment = ObjectViewFragment
          .newInstance(objectPreview.feature.getTable().intValue(), objectPreview.feature.getPk());

      NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(),
          objectViewFragment);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setFullSize(int fullSize) {
      // The footer shows this total next to the count already loaded.
      binding.footer.fullSize.setText(String.valueOf(fullSize));
    }

    @Override
    public void showError(String error) {
      // Nothing in this class hides the message again once it is shown.
      binding.errorMessage.setVisibility(View.VISIBLE);
      binding.errorMessage.setText(error);
    }

    @Override
    public void showLoading() {
      // The loaded count and the progress indicator share the footer spot, so one is hidden while
      // the other is shown.
      binding.footer.currentSize.setVisibility(View.GONE);
      binding.footer.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
      binding.footer.currentSize.setVisibility(View.VISIBLE);
      binding.footer.loadingProgress.setVisibility(View.GONE);
    }
  }
}
