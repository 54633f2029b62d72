/*
 * Passes repository notifications on to the view: the presenter registers as a java.util.Observer
 * of the repository on first view attach and unregisters in onDestroy. Only an UtilMapActions of
 * type SHOW_FRAGMENT has an effect; its Fragment parameter is handed to showFragment.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.UtilMapActions;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.UtilMapToolsView;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

@InjectViewState
public class UtilMapToolsPresenter extends MvpPresenter<UtilMapToolsView> implements Observer {
    @Inject
    GisRoDataRepository repository;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Injection happens here rather than in a constructor, so repository stays null until the
        // first view attaches, and it must come before addObserver.
        MyApp.getNetComponent().inject(this);

        repository.addObserver(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the repository from notifying this presenter once it is gone.
        repository.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {
        // у нас есть дополнитеьные параметры
        if (arg instanceof UtilMapActions) {
            UtilMapActions actions = (UtilMapActions) arg;
            // на них можно реагировать
            if (actions.type == UtilMapActions.Type.SHOW_FRAGMENT) {
                Fragment fragment = (Fragment) actions.params.get(UtilMapActions.Parameter.FRAGMENT);
                getViewState().showFragment(fragment);
            }
        }
    }
}
