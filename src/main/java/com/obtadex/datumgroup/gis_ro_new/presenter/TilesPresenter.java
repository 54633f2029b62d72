/*
 * Drives the start-up screen. It loads the tile sources in the background, then gives them to the
 * view and starts its initial searches; on failure it shows a retry button and an error message.
 * The first attachView runs the load and an offline-table check. Later attaches reload only when
 * permission is not granted and the repository holds no tile sources. The permission callbacks set
 * a flag and either show a message or reload. One subscription is kept in disposable; each load
 * replaces it, and onDestroy releases it.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.TilesView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class TilesPresenter extends MvpPresenter<TilesView> {

    @Inject
    GisRoDataRepository repository;
    @Inject
    Application appContext;
    /**
     * Set to false on the first attachView, so the initial load and offline check run once per
     * presenter instance.
     */
    private boolean isFirstLaunch = true;
    /**
     * Only onPermissionGranted and onPermissionDenied change this; attachView reads it on
     * re-attach.
     */
    private boolean isPermissionGranted = false;
    /**
     * Null until the first load, so Util.dispose can be passed null here and in onDestroy.
     */
    private Disposable disposable = null;

    public TilesPresenter() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public void attachView(TilesView view) {
        super.attachView(view);
        if (isFirstLaunch) {
            isFirstLaunch = false;
            loadTileResources();
            checkOffLineState();
        } else {
            // Example: the view re-attaches after a denial and the tile list is still empty, so
            // the load runs again. If the list was filled earlier, nothing is reloaded.
            if (!isPermissionGranted) {
                if (repository.getTileSources().isEmpty()) retryLoad();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.dispose(disposable);
    }

    public void retryLoad() {
        loadTileResources();
    }

    public void onPermissionDenied() {
        isPermissionGranted = false;
        // After a denial the progress timer stops, and the message replaces the initialization
        // text set in loadTileResources.
        getViewState().showStartMessage(appContext.getString(R.string.is_not_start_program_without_location));
        getViewState().showStartProgressTimer(false);
    }

    public void onPermissionGranted() {
        isPermissionGranted = true;
        retryLoad();
    }

    private void loadTileResources() {
        // The view is reset before each attempt: the timer starts, the retry button hides, and the
        // initialization message is shown.
        getViewState().showStartProgressTimer(true);
        getViewState().showRetryButton(false);
        getViewState().showStartMessage(appContext.getString(R.string.initialization));

        // The previous subscription goes to Util.dispose before the field is overwritten, so its
        // reference is not lost.
        Util.dispose(disposable);
        disposable = repository.getTileResources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tileSources -> {
                            // On success the view gets the list, then runs the start-up search and
                            // the default search, in that order. The progress timer is not
                            // switched off on this path.
                            getViewState().setTiles(tileSources);
                            getViewState().searchOnAppStart();
                            getViewState().setDefaultSearch();
                        },
                        err -> {
                            // On error the timer stops and the retry button appears; its message
                            // comes from Util.check for the thrown error.
                            getViewState().showStartProgressTimer(false);
                            getViewState().showRetryButton(true);
                            getViewState().showStartMessage(Util.check(err));
                        });
    }

    private void checkOffLineState() {
        // An empty offline map skips the scan, so neither request is sent.
        if (repository.offlineTables.size() > 0) {
            boolean isNeedLoad = false;
            boolean isNeedUpdate = false;
            for (Map.Entry<Integer, Long> offlineState : repository.offlineTables.entrySet()) {
                // The flags are OR-ed across entries. Example: entry A needs a load and entry B
                // needs an update, so both requests go to the view, each at most once.
                isNeedLoad |= Util.isNeedLoad(offlineState.getValue());
                isNeedUpdate |= Util.isNeedUpdate(repository.preferences, offlineState.getValue());
                // Once both flags are true, later entries cannot change the outcome, so the loop
                // stops.
                if (isNeedLoad && isNeedUpdate) break;
            }
            if (isNeedLoad)
                getViewState().requestOfflineLoad(true);
            if (isNeedUpdate)
                getViewState().requestOfflineUpdate(true);
        }
    }
}
