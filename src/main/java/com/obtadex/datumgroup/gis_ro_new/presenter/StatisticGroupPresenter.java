/*
 * Loads statistic groups from the repository once, when the first view attaches, and shows them
 * sorted by description. The loaded map from each group to its tables is kept, so a later group
 * click can hand the view that group's tables without another request. Loading and error states
 * are pushed to the view through the Moxy view state.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.StatisticGroupView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.inject.Inject;

public class StatisticGroupPresenter extends MvpPresenter<StatisticGroupView> {

    @Inject
    public GisRoDataRepository repository;
    /**
     * Null until the first successful load; it then holds a copy of the map from the repository.
     */
    private HashMap<Group, ArrayList<TableSimpleModel>> map;

    public StatisticGroupPresenter() {
        MyApp.getNetComponent().inject(this);
    }


    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadGroups();
    }

    private void loadGroups() {
        getViewState().showLoading();

        repository.getStatisticGroups()
                .subscribe(new Consumer<HashMap<Group, ArrayList<TableSimpleModel>>>() {
                    @Override
                    public void accept(HashMap<Group, ArrayList<TableSimpleModel>> stringArrayListHashMap) throws Exception {
                        map = new HashMap<>(stringArrayListHashMap);
                        ArrayList<Group> mList = new ArrayList<>(map.keySet());

                        Collections.sort(mList, new Comparator<Group>() {
                            @Override
                            public int compare(Group group, Group t1) {
                                // Ignores case, so "roads" sorts before "Water". Plain compareTo
                                // would put "Water" first, because uppercase letters have lower
                                // character codes.
                                return group.getDescription().compareToIgnoreCase(t1.getDescription());
                            }
                        });

                        getViewState().hideLoading();
                        getViewState().addGroups(mList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().hideLoading();
                        getViewState().showError(Util.check(throwable));

                    }
                });

    }

    public void onItemClick(Group item) {

        // The lookup uses Group's equals and hashCode, so item should be one of the keys passed to
        // addGroups. Before the load succeeds, map is still null.
        getViewState().showList(item.getDescription(), map.get(item));
    }
}
