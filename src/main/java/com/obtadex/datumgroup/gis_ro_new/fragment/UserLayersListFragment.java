/*
 * Lists the user layers of one group (table) and opens, creates or leaves them as the presenter
 * directs. newInstance stores the table id and name in the arguments. providePresenter reads the
 * id to build the presenter, and onCreateView reads the name for the toolbar title. The presenter
 * then calls back through UserLayerListView to fill the list, show loading or errors, open the
 * creation dialog with a location, open one layer's screen, or close this screen.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentUserLayerListBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerListView;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class UserLayersListFragment extends MvpAppCompatFragment implements
    UserLayerListView {

  /**
   * Argument keys shared by newInstance, providePresenter, onCreateView and createNewLayer.
   */
  private static final String ARG_TABLE_ID = "table_id";
  private static final String ARG_TABLE_NAME = "table_name";
  private FragmentUserLayerListBinding binding;

  public MyAdapter<LayerFromServer, UserLayersListPresenter> adapter;

  @InjectPresenter UserLayersListPresenter presenter;

  @ProvidePresenter
  UserLayersListPresenter providePresenter() {
    // getInt returns 0 when the key is missing, and 0 selects the no-argument presenter. For
    // example, newInstance(5, "Roads") gives UserLayersListPresenter(5), while a fragment with id
    // 0 gets the default presenter.
    Integer tableId = getArguments().getInt(ARG_TABLE_ID, 0);
    return tableId != 0 ? new UserLayersListPresenter(tableId)
        : new UserLayersListPresenter();
  }

  public static UserLayersListFragment newInstance(Integer tableId, String tableName) {
    Bundle args = new Bundle();
    args.putInt(ARG_TABLE_ID, tableId);
    args.putString(ARG_TABLE_NAME, tableName);

    UserLayersListFragment fragment = new UserLayersListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    binding = FragmentUserLayerListBinding.inflate(inflater, container, false);

    // A missing name falls back to the generic user layer list title; with newInstance(5, "Roads")
    // the title is Roads.
    String groupName = getArguments().getString(ARG_TABLE_NAME);
    String title;
    if (groupName == null) {
      title = getString(R.string.user_layer_list);
    } else {
      title = groupName;
    }
    ToolBarUtil.showTitleBar(requireActivity(), title);
    // Creation is routed through the presenter, which answers with createNewLayer(point).
    binding.addUserLayer.setOnClickListener(v -> presenter.createNewLayer());

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

    RecyclerView view = binding.list;
    view.setLayoutManager(layoutManager);
    view.setHasFixedSize(true);

    adapter = new MyAdapter<>(R.layout.list_item_user_list, presenter);
    // The divider follows the layout manager's orientation, which is vertical by default.
    view.addItemDecoration(
        new DividerItemDecoration(view.getContext(), layoutManager.getOrientation()));
    view.setAdapter(adapter);

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Search type 18 applies while this list is in front; onPause restores the default.
    Util.setSearchType(presenter.preferences, 18);
    presenter.readyToSearch();
  }

  @Override
  public void onPause() {
    super.onPause();
    Util.setSearchTypeToDefault(presenter.preferences);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the click listener before releasing the binding, so the old button no longer holds
    // the lambda that references this fragment.
    binding.addUserLayer.setOnClickListener(null);
    binding = null;
  }

  @Override
  public void createNewLayer(GeoPoint point) {
    // A null point means the presenter had no location, so a toast is shown instead of the dialog.
    if (point != null) {
      UserLayerFragmentDialog dialog =
          new UserLayerFragmentDialog().createDialog(point, requireArguments().getInt(ARG_TABLE_ID));
      dialog.show(getParentFragmentManager(), "userLayerTag");
    } else {
      Toast.makeText(getActivity(), R.string.location_not_detected, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void addUserLayers(List<LayerFromServer> content) {
    // Existing rows are cleared first, so each delivery replaces the list instead of extending it.
    if (adapter.getItemCount() > 0) {
      adapter.clear();
    }

    adapter.addAll(content);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void closeView() {
    Toast.makeText(getContext(), R.string.back_to_list_hint, Toast.LENGTH_LONG).show();
    // Removes this fragment in a transaction recorded on the back stack, so pressing back reverses
    // the removal.
    getParentFragmentManager()
        .beginTransaction()
        .remove(this)
        .addToBackStack(null)
        .commit();
  }

  @Override
  public void showFragment(LayerFromServer item) {
    UserLayersFragment fragment = new UserLayersFragment();

    Bundle bundle = new Bundle();
    // The whole layer object travels as a Serializable under the key user_layer, and
    // NavigationUtil swaps the new fragment in.
    bundle.putSerializable("user_layer", item);
    fragment.setArguments(bundle);

    NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
  }

  @Override
  public void showError(String message) {
    binding.errorMessage.setVisibility(View.VISIBLE);
    binding.errorMessage.setText(message);
  }

  @Override
  public void showLoading(boolean show) {
    binding.loadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
  }
}
