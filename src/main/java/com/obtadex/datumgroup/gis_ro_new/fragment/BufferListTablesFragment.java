/*
 * Shows buffer-zone objects grouped under their tables in an expandable list, and exports that
 * list to XLS, XLSX or PDF. The presenter pushes data through showBufferZoneList and drives
 * dialogs and spinners through its view state. The expansion state of the groups moves between the
 * adapter and the presenter's isExpandParentViews, so it survives the view being rebuilt. Each
 * export runs as an Rx Single tracked in printDisposables, and onDestroyView clears those before
 * it nulls the views they touch.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.expandableRecycleView.ExpandableRecycleAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentBufferListTablesBinding;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.PrintPdf;
import com.obtadex.datumgroup.gis_ro_new.util.PrintXls;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;
import com.obtadex.datumgroup.gis_ro_new.view.BufferListTabblesView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BufferListTablesFragment extends MvpAppCompatFragment implements BufferListTabblesView {
    @InjectPresenter
    public BufferListPresenter listPresenter;

    private ExpandableRecycleAdapter expandableRecycleAdapter;
    private FragmentBufferListTablesBinding binding;
    /**
     * Final and reused across views, so onDestroyView calls clear, which keeps the container
     * usable, rather than dispose.
     */
    private final CompositeDisposable printDisposables = new CompositeDisposable();
    private AlertDialog saveDialog;
    /**
     * Spinner inside the save dialog; like saveDialog, it is rebuilt for each view and nulled in
     * onDestroyView.
     */
    private ProgressBar saveProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBufferListTablesBinding.inflate(inflater, container, false);
        ToolBarUtil.showTitleBar(requireActivity(), R.string.bz_list_title);
        // Goes through the presenter's view state rather than showing the dialog directly.
        binding.print.setOnClickListener(view -> showPrintDialog());
        if (expandableRecycleAdapter == null) {
            // Built only once per fragment instance and kept across view rebuilds. The callback
            // scrolls when an expanded row reaches the bottom edge. For example, with the last
            // visible item 10, position 10 and maxPosition 15, the list scrolls to 12. With
            // position 9 it does nothing.
            expandableRecycleAdapter = new ExpandableRecycleAdapter(new HashMap(), listPresenter, R.layout.bz_list_parent_item,  R.layout.bz_list_child_item, (position, maxPosition) -> {
                int actualLastPos = ((LinearLayoutManager) binding.list.getLayoutManager()).findLastVisibleItemPosition();
                if (position <= maxPosition && position >= actualLastPos) {
                    binding.list.scrollToPosition(actualLastPos + 2);
                }
            });
        }
        // A new RecyclerView comes with each inflated binding, so adding the divider here does not
        // stack decorations.
        binding.list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.list.setAdapter(expandableRecycleAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        initSaveDialog();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets search type 4 while the screen is in front; onPause restores the default.
        Util.setSearchType(listPresenter.preferences, 4);
    }

    private void miniClose() {
        // Saves the adapter's per-group expansion flags in the presenter so the next view can
        // restore them.
        listPresenter.isExpandParentViews = expandableRecycleAdapter.getIsExpandList();
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.setSearchTypeToDefault(listPresenter.preferences);
    }

    @Override
    public void showBufferZoneList(HashMap<TableSimpleModel, List<ObjectBufferZone>> bufferZoneList) {
        // The copy is taken before clear, which could otherwise lose the states that are on screen
        // now. An empty copy, as on the first load, leaves the flags already saved in the
        // presenter in place.
        ArrayList<Boolean> currentlyExpandedState = new ArrayList<>(expandableRecycleAdapter.getIsExpandList());
        expandableRecycleAdapter.clear();
        expandableRecycleAdapter.add(bufferZoneList);
        if (!currentlyExpandedState.isEmpty()) {
            listPresenter.isExpandParentViews = currentlyExpandedState;
        }
        // The presenter aligns its saved flags with the new set of tables before the adapter is
        // resumed with them; then the list is redrawn and the presenter is told it may search.
        listPresenter.setupActualExpendParents(new ArrayList<>(bufferZoneList.keySet()));
        expandableRecycleAdapter.resumeAdapter(listPresenter.isExpandParentViews);
        expandableRecycleAdapter.notifyDataSetChanged();
        listPresenter.readyToSearch();
    }

    @Override
    public void showToolBar() {
        binding.print.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeFragment() {
        Util.popBackStack(getParentFragmentManager());
    }

    private void showPrintDialog(){
        listPresenter.getViewState().setSaveDialogVisibility(true);
    }

    @Override
    public void showObject(ObjectBufferZone object) {
        // Opens the object's detail screen by its table id and object id, replacing this screen.
        ObjectViewFragment objectViewFragment = ObjectViewFragment.newInstance(object.getIdTable(), object.getIdObject());
        NavigationUtil.replaceFragment(getParentFragmentManager(), objectViewFragment);
    }

    private void initSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_save_objects_buffer_zone, null);
        builder.setView(dialogView);

        LinearLayout saveXls = dialogView.findViewById(R.id.save_xls);
        LinearLayout saveXlsx = dialogView.findViewById(R.id.save_xlsx);
        LinearLayout savePdf = dialogView.findViewById(R.id.save_pdf);

        saveProgress = dialogView.findViewById(R.id.progress_bar);

        // Each of the three options starts one export: XLS (xlsx false), XLSX (xlsx true) or PDF.
        saveXls.setOnClickListener(v -> printToExcel(false));
        saveXlsx.setOnClickListener(v -> printToExcel(true));
        savePdf.setOnClickListener(v -> printToPdf());

        // A user dismissal is reported back to the view state so its stored visibility matches the
        // screen.
        builder.setOnDismissListener(dialog -> listPresenter.getViewState().setSaveDialogVisibility(false));

        saveDialog = builder.create();
    }

    @Override
    public void setSaveDialogVisibility(boolean visible) {
        if (visible) {
            saveDialog.show();
        } else {
            saveDialog.dismiss();
        }
    }

    @Override
    public void setSaveProgressVisibility(boolean visible) {
        saveProgress.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // While an export runs, the dialog cannot be cancelled. INVISIBLE rather than GONE keeps
        // the spinner's space in the layout.
        saveDialog.setCancelable(!visible);
    }
    @Override
    public void showLoading() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Stops pending exports first, so their callbacks cannot reach views that are nulled
        // below. The dialog is dismissed so it does not outlive the view's window.
        printDisposables.clear();
        miniClose();
        saveDialog.dismiss();
        saveDialog = null;
        saveProgress = null;
        binding = null;
        super.onDestroyView();
    }

    private void printToExcel(boolean xlsx) {
        // getContext must be non-null, which holds because the export is started only from the
        // dialog while the fragment is attached.
        print(PrintXls.printToXlsBufferList(getContext().getApplicationContext(), listPresenter.getList(), xlsx));
    }

    private void printToPdf() {
        print(PrintPdf.printObjectsBufferZone(getContext().getApplicationContext(),
                listPresenter.getList()));
    }

    /**
     * The spinner is switched on directly, while the result callbacks switch it off through the
     * view state.
     */
    private void print(Single<Uri> printSingle) {
        setSaveProgressVisibility(true);
        // The application context is captured so the callbacks do not hold the fragment's context.
        Context applicationContext = getContext().getApplicationContext();

        // The export runs on the IO scheduler, and its result is handled on the main thread. On
        // failure, the stack trace is printed, the progress is hidden and the error is shown.
        Disposable disposable = printSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    listPresenter.getViewState().setSaveProgressVisibility(false);
                    listPresenter.getViewState().setSaveDialogVisibility(false);
                    // A successful export also closes the dialog and opens the produced file by
                    // its Uri; a failure leaves the dialog open for another try.
                    UtilFileKt.viewFile(applicationContext, success);
                }, throwable -> {
                    throwable.printStackTrace();
                    listPresenter.getViewState().setSaveProgressVisibility(false);
                    Toast.makeText(applicationContext, Util.check(throwable), Toast.LENGTH_LONG).show();
                });
        printDisposables.add(disposable);
    }
}
