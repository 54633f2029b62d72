/*
 * Lists an object's statistics and filters them by search text that arrives on the app-wide event
 * bus. The list is read from the arguments once and kept in stats as the unfiltered source, and
 * searchByText rebuilds the adapter contents from it. While resumed, the fragment sets search type
 * 5 in preferences, which the event filter checks, and it restores the default type on pause.
 * Clicking a row opens a statistic list for that stat, this table and this object.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentObjectViewStatesBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewStatisticListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates.Stat;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StatsFragment extends Fragment implements Searchable {

  private MyAdapter<Stat, StatsFragment> adapter;
  /**
   * Stays empty when the arguments hold no list, so a search then shows nothing.
   */
  private List<Stat> stats = Collections.emptyList();
  private FragmentObjectViewStatesBinding binding;
  private Disposable disposableEvent;
  @Inject
  RxBus bus;
  @Inject
  SharedPreferences preferences;
  /**
   * Passed to the event filter so that each search event is checked against the previous query.
   */
  private String lastSearch = "";

  public static StatsFragment newInstance(
      List<Stat> stats, int tableId, @NonNull String objectId) {

    StatsFragment statsFragment = new StatsFragment();
    Bundle b = new Bundle();
    b.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) stats);
    b.putInt("table_id", tableId);
    b.putString("object_id", objectId);
    statsFragment.setArguments(b);
    return statsFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to run before onCreateView, which uses bus and preferences.
    MyApp.getNetComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    binding = FragmentObjectViewStatesBinding.inflate(inflater, container, false);

    @SuppressWarnings("ConstantConditions")
    List<Stat> stats = getArguments().getParcelableArrayList("data");

    if (stats != null) {
      this.stats = stats;

      LinearLayoutManager manager = new LinearLayoutManager(getContext());
      binding.list.setLayoutManager(manager);
      binding.list.setHasFixedSize(true);
      binding.list.addItemDecoration(
          new DividerItemDecoration(binding.list.getContext(), manager.getOrientation()));
      adapter = new MyAdapter<>(R.layout.list_item_object_stat, this);
      binding.list.setAdapter(adapter);

      adapter.addAll(stats);
    }

    // onCreateView can run again when the view is recreated, so any earlier subscription is
    // dropped first to avoid handling each event twice; the subscription itself is released only
    // in onDestroy.
    Util.dispose(disposableEvent);
    disposableEvent = bus.getEvent()
        .filter(event -> Util.isCorrectSearchEvent(event, preferences,
            5, lastSearch))
        .map(event -> ((Events.SearchEvent) event).getText())
        .subscribe(this::searchByText);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    Util.setSearchType(preferences, 5);
  }

  @Override
  public void onPause() {
    super.onPause();
    Util.setSearchTypeToDefault(preferences);
  }

  @Override
  public void onDestroy() {
    Util.dispose(disposableEvent);
    super.onDestroy();
  }

  public void onItemClick(Stat stat) {
    ObjectViewStatisticListFragment statisticListFragment = ObjectViewStatisticListFragment
        .getFragment(stat.getName(), stat.getTableId(), getArguments().getInt("table_id"),
            getArguments().getString("object_id"), stat.getValue());

    NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(),
        statisticListFragment);
  }

  @Override
  public void searchByText(String searchText) {
    lastSearch = searchText;
    List<Stat> result = new ArrayList<>();
    // An empty query restores the full list.
    if (searchText.isEmpty()) {
      result.addAll(stats);
    } else {
      for (Stat stat : stats) {
        // Only the stat name is lowercased, not the query; for example, "area" matches "Total
        // Area".
        if (stat.getName().toLowerCase().contains(searchText)) {
          result.add(stat);
        }
      }
    }
    // The old rows are cleared so that the filtered result replaces them instead of being
    // appended.
    if (adapter.getItemCount() > 0)
      adapter.clear();
    adapter.addAll(result);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void readyToSearch() {
    // Tells bus listeners that a searchable view is attached and can receive search text.
    bus.send(new Events.SearchableViewAttachedEvent(true));
  }
}
