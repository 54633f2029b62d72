/*
 * Lists, page by page, the objects of a table tied to one object's statistic. An endless-scroll
 * listener asks the presenter for the next page, starting at the current item count. addObjectList
 * appends each page and stops paging once a page does not hold 50 items. The footer's map button
 * has the presenter load the table style; the presenter then calls showOnMap, which adds a
 * statistic layer and removes this list. The print button opens a dialog for saving as xls, xlsx
 * or pdf. Search type 13 is set while the fragment is resumed and restored to the default on
 * pause.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentObjectViewStatisticListBinding;
import com.obtadex.datumgroup.gis_ro_new.listener.EndlessRecyclerOnScrollListener;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectViewStatisticListView;

import java.util.List;

public class ObjectViewStatisticListFragment extends MvpAppCompatFragment implements ObjectViewStatisticListView {

    private final String TAG = getClass().getSimpleName();

    private FragmentObjectViewStatisticListBinding binding;

    private EndlessRecyclerOnScrollListener listener;
    private MyAdapter<Pair<String, TableFeatures.Result>, ObjectViewStatisticListPresenter> adapter;

    /**
     * Arguments are dereferenced without a check; "table" and "table_id" are separate ints, and
     * "count" is also passed to the presenter.
     */
    @ProvidePresenter
    ObjectViewStatisticListPresenter providePresenter() {
        Bundle args = getArguments();
        return new ObjectViewStatisticListPresenter(args.getInt("table"), args.getInt("table_id"), args.getString("object_id"), args.getInt("count"), getArguments().getString("name"));
    }

    @InjectPresenter
    ObjectViewStatisticListPresenter presenter;
    private AlertDialog saveDialog;
    private ProgressBar saveProgress;

    public static ObjectViewStatisticListFragment getFragment(String name, int table, int table_id, String object_id, int count) {
        Bundle b = new Bundle();
        b.putInt("table", table);
        b.putInt("table_id", table_id);
        b.putInt("count", count);
        b.putString("name", name);
        b.putString("object_id", object_id);
        ObjectViewStatisticListFragment fragment = new ObjectViewStatisticListFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentObjectViewStatisticListBinding.inflate(inflater, container, false);

        ToolBarUtil.showTitleBar(requireActivity(), getArguments().getString("name"));

        binding.footer.showOnMap.setOnClickListener(view -> clickShowOnMap());
        binding.footer.print.setOnClickListener(view -> clickPrint());

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(llm);
        binding.list.setHasFixedSize(true);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                llm.getOrientation());
        binding.list.addItemDecoration(mDividerItemDecoration);

        adapter = new MyAdapter<>(R.layout.list_item_statistic_object_view, presenter);
        binding.list.setAdapter(adapter);

        // No request while the footer spinner is visible, so one page is not fetched twice. The
        // offset is the item count: after two full pages of 50 the next request starts at 100.
        listener = new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore() {
                if (binding.footer.loadingProgress.getVisibility() == View.GONE)
                    presenter.loadTableFeatures(adapter.getItemCount());
            }
        };
        binding.list.addOnScrollListener(listener);

        // The dialog is built once per view and only shown or dismissed afterwards.
        initSaveDialog();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.setSearchType(presenter.preferences, 13);
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(presenter.preferences);
    }

    private void initSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View rootView = getLayoutInflater().inflate(R.layout.dialog_save_objects_buffer_zone, null);
        builder.setView(rootView);

        final LinearLayout xlsButton = (LinearLayout) rootView.findViewById(R.id.save_xls);
        final LinearLayout xlsxButton = (LinearLayout) rootView.findViewById(R.id.save_xlsx);
        final LinearLayout pdfButton = (LinearLayout) rootView.findViewById(R.id.save_pdf);
        saveProgress = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        // onPrintToXls(false) is used for the xls option and onPrintToXls(true) for xlsx.
        xlsButton.setOnClickListener(view -> presenter.onPrintToXls(false));
        xlsxButton.setOnClickListener(view -> presenter.onPrintToXls(true));
        pdfButton.setOnClickListener(view -> presenter.onPrintToPdf());

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Goes through the view state, so a dialog closed by the user is recorded as
                // hidden and not reopened when the view is attached again.
                presenter.getViewState().setSaveDialogVisibility(false);
            }
        });

        saveDialog = builder.create();
    }

    @Override
    public void setSaveDialogVisibility(boolean isVisible) {
        if (isVisible) {
            saveDialog.show();
        } else {
            saveDialog.dismiss();
        }
    }

    @Override
    public void setSaveProgressVisibility(boolean isVisible) {
        saveProgress.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        // While a save runs, the dialog cannot be cancelled.
        saveDialog.setCancelable(!isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.footer.showOnMap.setOnClickListener(null);
        binding.footer.print.setOnClickListener(null);
        binding.list.removeOnScrollListener(listener);
        binding = null;
        // The dismiss listener is removed first, so dismissing here does not record the dialog as
        // hidden in the view state.
        saveDialog.setOnDismissListener(null);
        saveDialog.dismiss();
        saveDialog = null;
        saveProgress = null;
    }

    private void clickShowOnMap() {
        presenter.loadTableStyle();
    }

    private void clickPrint() {
        // Shown through the view state, so the dialog is replayed after the view is recreated.
        presenter.getViewState().setSaveDialogVisibility(true);
    }

    @Override
    public void setObjectsCount(int count) {
        binding.footer.fullSize.setText(String.valueOf(count));
    }

    @Override
    public void addObjectList(List<Pair<String, TableFeatures.Result>> data, boolean clear) {
        // A clearing call empties the list and turns paging back on before the new data is added.
        if (clear) {
            if (adapter.getItemCount() > 0) {
                adapter.clear();
            }
            listener.setEnabled(true);
        }
        adapter.addAll(data);
        binding.footer.currentSize.setText(String.valueOf(adapter.getItemCount()));
        // A short page ends paging, e.g. 37 items disables the listener, while 50 keeps it on.
        if (data.size() != 50) {
            listener.setEnabled(false);
        }
    }

    @Override
    public void showObjectInfo(int tableId, String pk) {
        final ObjectViewFragment fragment = ObjectViewFragment.newInstance(tableId, pk);
        NavigationUtil.replaceFragment(getParentFragmentManager(), fragment);
    }

    /**
     * The layer is added only when the map tools and their table-layers presenter exist; the list
     * is removed on a back-stack transaction either way.
     */
    @Override
    public void showOnMap(int table, String name, String color, int table_id, String rows, String ids, String name_row) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.mapToolsFragment != null && activity.mapToolsFragment.tableLayersPresenter != null) {
            activity.mapToolsFragment.tableLayersPresenter.addTableStatistic(table, name, color, table_id, rows, ids, name_row);
            activity.syncLegendNavigation();
        }
        getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
        Toast.makeText(getContext(), getString(R.string.back_hint), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showOnMapButtonVisibility(boolean show) {
        binding.footer.showOnMap.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.footer.print.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProgressVisibility(boolean show) {
        // The loading spinner takes the place of the loaded-count label.
        binding.footer.loadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.footer.currentSize.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setShowProgressVisibility(boolean show) {
        // The show-progress spinner replaces both footer buttons.
        binding.footer.showProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.footer.showOnMap.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.footer.print.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPrintProgress(boolean show) {
        binding.footer.print.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.footer.showProgressPrint.setVisibility(show ? View.VISIBLE: View.GONE);
    }

    @Override
    public void showErrorMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }
}
