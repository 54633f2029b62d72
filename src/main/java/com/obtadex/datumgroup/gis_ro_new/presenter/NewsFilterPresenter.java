/*
 * Edits news filter settings on a working NewsFilter and publishes them only on apply. The
 * constructor fills the working filter from the repository's current filter, the first view attach
 * loads the available groups, and each setter changes the working filter and refreshes the view.
 * onApplyFilter writes the result to the repository, posts a NewsFilterApplyEvent on the bus and
 * closes the view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.NewsFilterView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class NewsFilterPresenter extends MvpPresenter<NewsFilterView> {

    /**
     * Tells onDateSet which bound the open dialog is editing.
     */
    public enum DateType {FROM, TO}

    @Inject
    GisRoDataRepository repository;
    @Inject
    RxBus bus;

    /**
     * A separate instance, so repository.newsFilter stays unchanged until onApplyFilter.
     */
    private NewsFilter filter = new NewsFilter();
    /**
     * Empty until loadNewsGroups succeeds, so setGroupSelection ignores every id before that.
     */
    private List<NewsFilter.Group> allGroups = new ArrayList<>();
    private DateType openedDialog;

    private Disposable disposableGetGroups;

    public NewsFilterPresenter() {
        // Injection has to come first, because the next line reads repository.
        MyApp.getNetComponent().inject(this);
        if (repository.newsFilter != null)
            filter.setBy(repository.newsFilter);
    }

    @Override
    protected void onFirstViewAttach() {
        // Moxy calls this only on the first attach, so the groups load once for each presenter.
        loadNewsGroups();
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposableGetGroups);
        super.onDestroy();
    }

    private void loadNewsGroups() {
        getViewState().setLoading(true);
        disposableGetGroups = repository.getNewsGroups().subscribe(newsGroups -> {
            allGroups = newsGroups;
            getViewState().addNewsGroups(allGroups);
            getViewState().setLoading(false);
        }, throwable -> {
            getViewState().showError(true);
            getViewState().setLoading(false);
            throwable.printStackTrace();
        });
    }

    public void onSetDateClick(DateType dateType) {
        openedDialog = dateType;
        getViewState().showDateDialog(dateType);
    }

    public void onCancelDateDialog() {
        openedDialog = null;
        getViewState().showDateDialog(null);
    }

    public void onDateSet(Date date) {
        if (openedDialog == DateType.FROM) {
            // Rejects a from-date that falls after the current to-date and leaves the dialog open.
            if (filter.getDateTo() != null && filter.getDateTo().compareTo(date) < 0) {
                getViewState().showErrorValidation(R.string.error_date_from);
                return;
            }
            filter.setDateFrom(date);
        } else {
            if (filter.getDateFrom() != null && filter.getDateFrom().compareTo(date) > 0) {
                getViewState().showErrorValidation(R.string.error_date_to);
                return;
            }
            // Moves the to-date to the end of its day so the whole chosen day is covered: a date
            // at 00:00 becomes 23:59:59 on the same day. HOUR_OF_DAY is set after AM_PM, so
            // HOUR_OF_DAY decides the hour.
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.set(Calendar.AM_PM, Calendar.PM);
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.SECOND, 59);
            filter.setDateTo(c.getTime());
        }
        // Passing null closes the date dialog, the same call onCancelDateDialog makes.
        getViewState().showDateDialog(null);
        getViewState().updateUi();
    }

    public void setAlphabetically(boolean alphabetically) {
        filter.setAlphabetically(alphabetically);
        getViewState().updateUi();
    }

    public void setNewFirst(boolean newFirst) {
        filter.setNewFirst(newFirst);
        getViewState().updateUi();
    }

    public boolean isGroupSelected(Integer id) {
        for (NewsFilter.Group selected : filter.getGroups()) {
            if (id == selected.getId()) return true;
        }
        return false;
    }

    /**
     * Looks the id up in allGroups so the filter holds the same group objects the view lists. An
     * unknown id changes nothing and sends no update.
     */
    public void setGroupSelection(Integer id, boolean value) {
        NewsFilter.Group changedGroup = null;
        for (NewsFilter.Group group : allGroups) {
            if (id == group.getId()) {
                changedGroup = group;
                break;
            }
        }
        if (changedGroup != null) {
            if (value)
                filter.getGroups().add(changedGroup);
            else
                filter.getGroups().remove(changedGroup);
            getViewState().updateGroupsSelection();
        }
    }

    /**
     * Resets only the working filter; the repository filter keeps its values until the next apply.
     */
    public void onResetFilter() {
        filter.resetToDefault();
        getViewState().updateUi();
        getViewState().updateGroupsSelection();
    }

    public void onApplyFilter() {
        if (repository.newsFilter != null) {
            repository.newsFilter.setBy(filter);
        } else repository.newsFilter = filter;
        bus.send(new Events.NewsFilterApplyEvent());
        getViewState().destroyView();
    }

    public NewsFilter getFilter() {
        return filter;
    }
}
