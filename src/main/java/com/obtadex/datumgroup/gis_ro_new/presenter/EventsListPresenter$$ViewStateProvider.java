/*
 * Supplies the view state for EventsListPresenter: each call builds a new EventsListView$$State,
 * which carries the presenter's view commands.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.obtadex.datumgroup.gis_ro_new.view.EventsListView$$State;

public class EventsListPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new EventsListView$$State();
  }

}
