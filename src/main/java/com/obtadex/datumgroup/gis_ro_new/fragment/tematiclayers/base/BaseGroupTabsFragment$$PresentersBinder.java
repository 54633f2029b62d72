/*
 * Tells the MVP library how to create and attach the one presenter of a BaseGroupTabsFragment: a
 * single field entry tagged "presenter" asks the fragment's providePresenter for a new instance,
 * and bind writes the instance the library hands back into the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseGroupTabsPresenter;

import java.util.ArrayList;
import java.util.List;

public class BaseGroupTabsFragment$$PresentersBinder extends PresenterBinder<BaseGroupTabsFragment> {

    @Override
    public List<PresenterField<BaseGroupTabsFragment>> getPresenterFields() {
        List<PresenterField<BaseGroupTabsFragment>> presenters = new ArrayList<PresenterField<BaseGroupTabsFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<BaseGroupTabsFragment> {

        public presenterBinder() {
            super("presenter", null, BaseGroupTabsPresenter.class);
        }

        @Override
        public void bind(BaseGroupTabsFragment target, MvpPresenter presenter) {
            // The field is package-private in the fragment, so this binder can only assign it
            // because it is in the same package.
            target.presenter = (BaseGroupTabsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseGroupTabsFragment target) {
            // providePresenter is abstract in the fragment, so each subclass decides which
            // concrete presenter is built.
            return target.providePresenter();
        }
    }
}
