/*
 * Loads the image-table layer list into the view and tracks which layer switches the user changes.
 * On first attach it fetches the tables through the repository, registers them with layersManager
 * and shows them, then snapshots the layers already enabled. swichLable and selectAllImageSettings
 * flip checks in layersManager and keep addList and removeList at the net change against that
 * snapshot.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.widget.Switch;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ImageTableWrapper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ImageSettingsView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class ImageSettingsPresenter extends MvpPresenter<ImageSettingsView> {
    @Inject
    public GisRoDataRepository repository;

    /**
     * Layers turned on that were not enabled in the snapshot; by the rules below no id is ever in
     * both lists.
     */
    public HashSet<Integer> addList = new HashSet<>();
    public HashSet<Integer> removeList = new HashSet<>();

    /**
     * Layer ids enabled when the view first attached; the baseline both lists are measured
     * against.
     */
    private HashSet<Integer> alreadyEnabled = new HashSet<>();;
    public ImageSettingsPresenter() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadImageTable();
        alreadyEnabled.addAll(repository.layersManager.getEnabledImageTables());
    }


    /**
     * The new state is the inverse of the check stored in layersManager, not read from the switch,
     * and is written to both. Example: layer 5, enabled in the snapshot, enters removeList when
     * switched off and leaves it when switched on again, without entering addList; layer 7, not
     * enabled, enters addList when on and leaves it when off.
     */
    public void swichLable(Switch sw, Integer layerId){
        boolean checked = !repository.layersManager.getCheck(layerId);
        Integer asdasd = getAttachedViews().size();
        sw.setChecked(checked);
        repository.layersManager.setCheck(layerId, checked);

        if (checked){
            if (!alreadyEnabled.contains(layerId))
                addList.add(layerId);
            removeList.remove(layerId);
        } else {
            if (alreadyEnabled.contains(layerId))
                removeList.add(layerId);
            else
                addList.remove(layerId);
        }
    }

    void loadImageTable() {
        getViewState().showLoading();
        repository.getImageTable()
                .map(new Function<ImageTableWrapper, List<ImageTable>>() {
                    @Override
                    public List<ImageTable> apply(ImageTableWrapper wrapper) throws Exception {
                        repository.layersManager.createImageTablesList(wrapper.getResult());
                        return wrapper.getResult();
                    }
                })
                .subscribe(
                        new Consumer<List<ImageTable>>() {
                            @Override
                            public void accept(List<ImageTable> imageTableList) throws Exception {
                                getViewState().hideLoading();
                                getViewState().addImageTables(imageTableList);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getViewState().hideLoading();
                                getViewState().showError(Util.check(throwable));
                            }
                        }
                );
    }

    /**
     * Selecting all makes addList every enabled layer outside the snapshot and empties removeList.
     * Clearing all empties addList and adds every snapshot layer to removeList.
     */
    public void selectAllImageSettings(boolean select){
        repository.layersManager.setAllImageSettings(select);
        if (select) {
            addList.addAll(repository.layersManager.getEnabledImageTables());
            addList.removeAll(alreadyEnabled);
            removeList.clear();
        } else {
            addList.clear();
            removeList.addAll(alreadyEnabled);
        }
    }

}
