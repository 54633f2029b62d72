/*
 * Lists map tile sources by title so the user can pick one for the map. The adapter is created in
 * onCreateView and shares the injected presenter. The presenter later fills it through setTiles
 * and reports the user's choice through select. select applies the chosen tile source to the
 * MainActivity map tools fragment, refreshes the rows and pops this screen off the parent back
 * stack.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentTileSelectBinding;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TileTitle;
import com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.TileLayerSelectView;

import java.util.ArrayList;
import java.util.List;

public class TileLayerSelectFragment extends MvpAppCompatFragment implements TileLayerSelectView {

  @InjectPresenter TileLayerSelectPresenter presenter;
  private FragmentTileSelectBinding binding;
  private MyAdapter<TileTitle, TileLayerSelectPresenter> adapter;

  public TileLayerSelectFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentTileSelectBinding.inflate(inflater, container, false);

    ToolBarUtil.showTitleBar(requireActivity(), R.string.tiles);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    binding.list.setLayoutManager(linearLayoutManager);
    binding.list.setHasFixedSize(true);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
        linearLayoutManager.getOrientation());
    binding.list.addItemDecoration(dividerItemDecoration);

    // Created before any data arrives, so setTiles has something to fill; while adapter is null,
    // setTiles builds the rows but shows nothing.
    adapter = new MyAdapter<>(R.layout.list_item_tile, presenter);
    binding.list.setAdapter(adapter);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void setTiles(List<Tile> tiles) {
    new Bundle();
    // Each row keeps only the tile's id and title; the name is read only to decide whether to skip
    // the tile.
    List<TileTitle> tileTitles = new ArrayList<>();
    for (Tile tile : tiles) {
      TileTitle tileTitle = new TileTitle();
      tileTitle.setId(tile.getId());
      tileTitle.setTitle(tile.getTitle());
      //Tile with id 12 goes to the top of the list
      if (tileTitle.getId() == 12) {
        // Inserting at index 0 moves this tile ahead of all rows added so far and all rows added
        // later.
        tileTitles.add(0, tileTitle);
      } else if (tile.getName().contains(getString(R.string.rosreestr)) && !tile.getName().equals(getString(R.string.rosreestr_map_name))) {
        // Drops any tile whose name contains the rosreestr string, unless the name equals
        // rosreestr_map_name exactly.
        continue;
      } else {
        // Other tiles keep their input order; for example, tiles [a, 12, b] give the rows [12, a,
        // b].
        tileTitles.add(tileTitle);
      }
    }
    if (adapter != null){
      // notifyDataSetChanged then rebinds every row after the bulk add.
      adapter.addAll(tileTitles);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void select(int position) {
    // Returns early when the fragment is detached or when MainActivity has no map tools fragment
    // yet.
    if (getActivity() == null) return;
    MapToolsFragment mapToolsFragment = ((MainActivity) getActivity()).mapToolsFragment;
    if (mapToolsFragment == null) return;
    if (adapter != null) {
      // The row position is passed unchanged as the tile source argument, together with the map
      // view held by the map tools fragment.
      mapToolsFragment.setTileSource(mapToolsFragment.mapView, position);
      adapter.notifyDataSetChanged();
      // Leaves this screen once the choice has been applied.
      Util.popBackStack(getParentFragmentManager());
    }
  }
}
