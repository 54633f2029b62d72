/*
 * Shows photo items for a set of object ids and filters them by search text from an RxBus. The
 * constructor pairs each id with the image URL at the same index, building photoItems, and
 * subscribes to search events. On the first view attach, each id's features are fetched for
 * tableId, and the "name" attribute of each result becomes the title of the item with the same pk.
 * The view gets photoItems only when the whole fetch completes. searchByText filters a copy by
 * title, and the bus subscription ends in onDestroy.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Searchable;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class ClusterPhotosListPresenter extends MvpPresenter<ClusterPhotosListView> implements Searchable {
    private List<String> ids;
    /**
     * Built once in the constructor in ids order; titles are filled in place later, so this order
     * never changes.
     */
    private List<PhotoItem> photoItems;
    private Integer tableId;
    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;
    @Inject
    RxBus bus;

    private String lastSearch = "";

    private boolean firstViewAttach = true;

    private Disposable disposableEvents;

    /**
     * imageUrls is read by the same index as ids, so it needs at least ids.size() entries; any
     * extra URLs are ignored.
     */
    public ClusterPhotosListPresenter(List<String> ids, Integer tableId, List<String> imageUrls) {
        this.tableId = tableId;
        // Must come before the bus subscription, because bus is injected here.
        MyApp.getNetComponent().inject(this);
        photoItems = new ArrayList<>();
        this.ids = ids;
        for (int i = 0; i < ids.size(); i++) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.setPk(ids.get(i));
            photoItem.setImageUrl(imageUrls.get(i));
            photoItems.add(photoItem);
        }

        // The constant 16 is passed unchanged to Util.isCorrectSearchEvent, together with the
        // preferences and lastSearch.
        disposableEvents = bus.getEvent()
                .filter(event -> Util.isCorrectSearchEvent(event, preferences, 16, lastSearch))
                .map(event -> ((Events.SearchEvent)event).getText())
                .subscribe(this::searchByText);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadObjectFeatures(ids);
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableEvents);
        super.onDestroy();
    }

    public void loadObjectFeatures(List<String> ids) {
        getViewState().showLoading();
        // Requests run in parallel and finish in any order. This has no effect on the display
        // order, because each result only sets a title on its existing item.
        Observable.fromIterable(ids)
                .flatMap(new Function<String, Observable<ObjectFeatures>>() {
                    @Override
                    public Observable<ObjectFeatures> apply(String id) throws Exception {
                        return repository.getNormalObjectFeatures(tableId, id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjectFeatures>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }


                    @Override
                    public void onNext(ObjectFeatures objectFeatures) {
                        // Every item is scanned for each result, so an id that appears twice in
                        // ids gets the same title on both items.
                        for (PhotoItem photoItem : photoItems) {
                            if(objectFeatures.getId().equals(photoItem.getPk())) {
                                // Assumes each result's attributes contain a "name" entry.
                                photoItem.setTitle(objectFeatures.getAttr().get("name")
                                        .getAsString());
                            }
                        }
                    }

                    // This path never calls addObjects, so titles set before a failure are not
                    // shown until a later search does it.
                    @Override
                    public void onError(Throwable throwable) {
                        getViewState().showError(Util.check(throwable));
                        getViewState().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Passes the same list instance that searchByText later copies from.
                        getViewState().addObjects(photoItems);
                        getViewState().hideLoading();
                    }
                });
    }


    public void openObject(Object item) {
        if(item instanceof String) {
            // Non-String items are ignored; the string is forwarded along with this presenter's
            // tableId.
            getViewState().openObject((String) item, tableId);
        }
    }

    @Override
    public void searchByText(String text) {
        // Recorded even for empty text, so the bus filter compares the next event against this
        // value.
        lastSearch = text;
        if(text.isEmpty()) {
            getViewState().addObjects(photoItems);
            return;
        }
        List<PhotoItem> searchPhotoItems = new ArrayList<>(photoItems);
        Iterator<PhotoItem> iterator = searchPhotoItems.iterator();
        while (iterator.hasNext()) {
            String title = iterator.next().getTitle();
            // An item whose title is still null, because no features were loaded for it, never
            // matches a non-empty search. Only the title is lowercased, so text must already be
            // lower case to match.
            if(title == null || !title.toLowerCase().contains(text)) {
                iterator.remove();
            }
        }
        getViewState().addObjects(searchPhotoItems);
    }

    @Override
    public void readyToSearch() {
        // Sends true on the first call for this presenter and false on every later call.
        bus.send(new Events.SearchableViewAttachedEvent(firstViewAttach));
        if(firstViewAttach)
            firstViewAttach = false;
    }

}
