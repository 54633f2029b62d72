/*
 * Lists the one presenter field of UserLayersFragment for the Moxy MVP library, creating
 * UserLayerShowPresenter through the fragment's getPresenter and assigning the instance the
 * library supplies to the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerShowPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserLayersFragment$$PresentersBinder extends PresenterBinder<UserLayersFragment> {

  @Override
  public List<PresenterField<UserLayersFragment>> getPresenterFields() {
    ArrayList<PresenterField<UserLayersFragment>> presenters = new ArrayList<PresenterField<UserLayersFragment>>(1);

    presenters.add(new presenterBinder());

    return presenters;
  }

  public class presenterBinder extends PresenterField<UserLayersFragment> {

    public presenterBinder() {
      super("presenter", null, UserLayerShowPresenter.class);
    }

    @Override
    public void bind(UserLayersFragment target, MvpPresenter presenter) {
      target.presenter = (UserLayerShowPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(UserLayersFragment target) {
      // getPresenter builds the presenter from the layer stored in the fragment's arguments, so
      // the arguments must be set before the library asks for it.
      return target.getPresenter();
    }
  }
}
