/*
 * Relays layer show and remove actions published by the repository to the map view. On the first
 * view attach it injects the repository and registers itself as a java.util Observer, and
 * onDestroy unregisters it. update turns each UserLayersListAction that carries a layer into the
 * matching view command.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.UserLayersListAction;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayersListMapView;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

@InjectViewState
public class UserLayersListMapPresenter extends MvpPresenter<UserLayersListMapView> implements Observer {
    @Inject
    GisRoDataRepository repository;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Injection happens here rather than in a constructor, so repository stays null until the
        // first view attaches.
        MyApp.getNetComponent().inject(this);
        repository.addObserver(this);
    }

    @Override
    public void onDestroy() {
        repository.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof UserLayersListAction) {
            UserLayersListAction listAction = (UserLayersListAction) arg;
            // Actions without parameters or without a LAYER entry are ignored. The entry must hold
            // a LayerFromServer, or the cast below throws.
            if (listAction.params == null) {
                return;
            }

            Object obj = listAction.params.get(UserLayersListAction.Parameter.LAYER);
            if (obj == null) {
                return;
            }

            LayerFromServer layer = (LayerFromServer) obj;

            // Only the two listed action types reach the view; any other type does nothing.
            switch (listAction.type) {
                case SHOW_LAYER_ON_MAP:
                    getViewState().showLayerOnMap(layer);
                    break;
                case REMOVE_LAYER_FROM_MAP:
                    getViewState().removeLayerFromMap(layer);
                    break;
            }
        }
    }
}
