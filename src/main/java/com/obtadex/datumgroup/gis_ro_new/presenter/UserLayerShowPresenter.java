/*
 * Shows the photos of one user layer received from the server. On the first view attach it creates
 * one ImageFragment per photo link and passes the list to the view for paging. A layer whose photo
 * list is null or empty gives the view an empty list. The layer must be non-null and have
 * properties.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.Photo;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayerShowView;

import java.util.ArrayList;

@InjectViewState
public class UserLayerShowPresenter extends MvpPresenter<UserLayerShowView> {
    public LayerFromServer layer;
    public ArrayList<ImageFragment> imageFragments;

    public UserLayerShowPresenter(LayerFromServer layer) {
        super();
        this.layer = layer;
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public void onFirstViewAttach() {
        createAdapter();
    }

    /**
     * Создание адаптера для вьюпейджера
     */
    private void createAdapter() {
        getViewState().showLoading();
        // A new list on each run; the public field keeps the fragments the view was last given.
        imageFragments = new ArrayList<>();
        if(layer.getProperties().getPhoto() == null || layer.getProperties().getPhoto().isEmpty()) {
            getViewState().hideLoading();
        } else {
            for (Photo photo : layer.getProperties().getPhoto()) {
                // Fragments follow the order of the layer's photo list, one per link.
                ImageFragment fragment = ImageFragment.newInstance(photo.getLink());
                imageFragments.add(fragment);
            }
        }
        getViewState().hideLoading();
        getViewState().setImages(imageFragments);
    }
}
