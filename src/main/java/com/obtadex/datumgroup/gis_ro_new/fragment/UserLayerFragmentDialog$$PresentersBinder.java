/*
 * Lists the one presenter field of UserLayerFragmentDialog for the Moxy MVP library: the nested
 * binder creates a presenter through the dialog's provider method and writes the presenter the
 * library hands back into the dialog's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserLayerFragmentDialog$$PresentersBinder extends PresenterBinder<UserLayerFragmentDialog> {

  @Override
  public List<PresenterField<UserLayerFragmentDialog>> getPresenterFields() {
    ArrayList<PresenterField<UserLayerFragmentDialog>> presenters = new ArrayList<PresenterField<UserLayerFragmentDialog>>(1);

    presenters.add(new presenterBinder());

    return presenters;
  }

  public class presenterBinder extends PresenterField<UserLayerFragmentDialog> {

    public presenterBinder() {
      // The tag "presenter" matches the field name, and UserLayerPresenter.class is the presenter
      // type this binder serves.
      super("presenter", null, UserLayerPresenter.class);
    }

    @Override
    public void bind(UserLayerFragmentDialog target, MvpPresenter presenter) {
      target.presenter = (UserLayerPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(UserLayerFragmentDialog target) {
      return target.providePresenter();
    }
  }
}
