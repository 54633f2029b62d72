/*
 * Runs a dialog that previews an object card for printing and produces a PDF. Arguments carry the
 * table id and the geometry text, while injection and the binding happen in onCreateView. The
 * presenter's initView call then sets section checkboxes from the tabs the parent
 * ObjectViewFragment holds, and draws the object on a small map. Print either passes related
 * tables to the presenter or goes straight to print, which builds the PDF off the main thread,
 * opens it and closes the dialog. load swaps the preview for a progress indicator.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentPrintPreviewBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.RelatedTable;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.presenter.PrintPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.PrintPdf;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.util.file.UtilFileKt;
import com.obtadex.datumgroup.gis_ro_new.view.PrintView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.BoundingBox;

public class PrintPreviewFragment extends MvpAppCompatDialogFragment implements PrintView {

    private String geom;
    private int tableId;
    private Disposable printDisposable;
    public FragmentPrintPreviewBinding binding;
    public ObjectViewFragment objectViewFragment;
    @Inject public SharedPreferences preferences;
    @Inject public GisRoDataRepository repository;
    private Disposable disposable;
    public List<InfoData> related;
    @InjectPresenter PrintPresenter presenter;
    /**
     * Related tables handed to the presenter when the relation box is checked.
     */
    private List<RelatedTable> dataList = Collections.emptyList();

    public static PrintPreviewFragment newInstance(int tableId, String geom) {

        Bundle args = new Bundle();
        args.putString("geom", geom);
        args.putInt("table_id", tableId);
        PrintPreviewFragment fragment = new PrintPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("PrintPreviewFragment required arguments.");
        }
        // Fields are set before super.onCreate so they are ready before the base class's own
        // creation work. newInstance puts no "data" entry, so dataList is null here until
        // viewSetup replaces it from the relation tab's arguments.
        geom = args.getString("geom");
        tableId = args.getInt("table_id");
        dataList = args.getParcelableArrayList("data");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injected fields stay null until this runs. The parent lookup expects the
        // ObjectViewFragment in R.id.container of this dialog's parent manager, and viewSetup
        // needs it non-null.
        MyApp.getNetComponent().inject(this);
        binding = FragmentPrintPreviewBinding.inflate(inflater, container, false);
        objectViewFragment = (ObjectViewFragment) getParentFragmentManager().findFragmentById(R.id.container);
        binding.print.setOnClickListener(v -> clickOnPrint());
        binding.cancel.setOnClickListener(v -> cancel());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both subscriptions are disposed before the binding is cleared, so neither the PDF result
        // nor the delayed map step runs against a destroyed view.
        Util.dispose(printDisposable);
        Util.dispose(disposable);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void initView() {
        viewSetup();
        setupMap();
    }

    @Override
    public void print(List<InfoData> related) {
        // Stored on the fragment because PrintPdf receives the whole fragment rather than the
        // list; null means no related objects. The PDF is built on the io scheduler and handled on
        // the main thread. On success the file is opened and the dialog dismissed; on error only
        // the stack trace is printed and the dialog stays open.
        this.related = related;
        Context context = getContext().getApplicationContext();
        printDisposable = PrintPdf.print(context, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    UtilFileKt.viewFile(context, uri);
                    getDialog().dismiss();
                }, Throwable::printStackTrace);
    }

    @Override
    public void load(int load) {
        // load is a View visibility constant. The progress indicator takes it and the preview the
        // opposite, so VISIBLE hides the preview and GONE or INVISIBLE shows it.
        binding.printPreview.setVisibility(load == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.progress.setVisibility(load);
    }

    private void clickOnPrint() {
        if (binding.relationCheck.isChecked()) {
            presenter.uploadAllRelatedObjects(dataList);
        } else {
            print(null);
        }
    }

    private void cancel() {
        getDialog().dismiss();
    }

    /**
     * Each section is hidden when the parent lacks the matching tab and checked when it has one;
     * the relation tab also supplies dataList. With no geometry, the map and its block are hidden
     * and the map box unchecked.
     */
    private void viewSetup() {
        if (objectViewFragment.infoFragment == null) {
            binding.info.setVisibility(View.GONE);
        } else {
            binding.infoCheck.setChecked(true);
        }

        if (objectViewFragment.statesFragment == null) {
            binding.stats.setVisibility(View.GONE);
        } else {
            binding.statsCheck.setChecked(true);
        }

        if (objectViewFragment.relationFragment == null) {
            binding.relation.setVisibility(View.GONE);
        } else {
            binding.relationCheck.setChecked(true);
            dataList = objectViewFragment.relationFragment.getArguments().getParcelableArrayList("data");
        }
        if (geom == null) {
            binding.map.setVisibility(View.GONE);
            binding.mapBlock.setVisibility(View.GONE);
            binding.mapCheck.setChecked(false);
        } else {
            binding.mapCheck.setChecked(true);
        }
    }

    /**
     * Maps each tile id to its source, then applies the tile id saved under "tiles", using 12 when
     * unset. Drawing runs 300 ms later on the main thread and stops early if the view is gone or
     * the map has no stareFolder.
     */
    private void setupMap() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        List<Tile> tileList = activity.mapToolsFragment.repository.getTileSources();
        SparseArray<ITileSource> sources = new SparseArray<>();
        for (Tile tile : tileList) {
            sources.put(tile.getId(), tile.getSource());
        }
        binding.mapView.init(sources);
        activity.mapToolsFragment.setTileSource(binding.mapView, preferences.getInt("tiles", 12));
        disposable = Single.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (binding == null) {
                        return;
                    }
                    IMapController mapController = binding.mapView.getController();
                    if (geom != null) {
                        Geometry geometry = Util.getGeom(geom);
                        Envelope envelope = geometry.getEnvelopeInternal();
                        BoundingBox boundingBox = new BoundingBox(
                                envelope.getMinY(),
                                envelope.getMinX(),
                                envelope.getMaxY(),
                                envelope.getMaxX()
                        );
                        if (binding.mapView.stareFolder != null) {
                            binding.mapView.stareFolder.addStareObject(
                                    binding.mapView,
                                    tableId,
                                    geometry,
                                    false
                            );
                        } else {
                            return;
                        }
                        // Points get zoom 15 centred on their bounding box; other geometries get
                        // zoom 9 centred on the geometry's centre.
                        if (geometry.getGeometryType().equals("Point")) {
                            mapController.setZoom(15.0);
                            mapController.setCenter(boundingBox.getCenterWithDateLine());
                        } else {
                            mapController.setZoom(9.0);
                            mapController.setCenter(Util.getCenterFromGeometry(geometry));
                        }
                    } else {
                        binding.mapBlock.setVisibility(View.GONE);
                    }
                });
    }
}
