/*
 * Connects ClusterUserLayersListFragment's presenter field to the MVP library. getPresenterFields
 * returns one descriptor. That descriptor obtains the presenter from the fragment's
 * getClusterUserLayersListPresenter, which builds it from the fragment's arguments, and bind
 * stores the result in the fragment's package-visible field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClusterUserLayersListFragment$$PresentersBinder extends PresenterBinder<ClusterUserLayersListFragment>
{
	@Override
	public List<PresenterField<ClusterUserLayersListFragment>> getPresenterFields()
	{
		// One entry, because the fragment declares a single injected presenter.
		List<PresenterField<ClusterUserLayersListFragment>> list = new ArrayList<PresenterField<ClusterUserLayersListFragment>>(1);
		list.add(new presenterBinder());
		return list;
	}

	/**
	 * Bind present**** 'presenter' to Moxy Presenter 'ClusterUserLayersListPresenter'
	 */
	public class presenterBinder extends PresenterField<ClusterUserLayersListFragment>
	{
		public presenterBinder()
		{
			// The name "presenter" matches the fragment field that bind writes.
			super("presenter", null, ClusterUserLayersListPresenter.class);
		}

		@Override
		public void bind(ClusterUserLayersListFragment target, MvpPresenter presenter)
		{
			// A raw cast; the library always passes the instance returned by providePresenter.
			target.presenter = (ClusterUserLayersListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ClusterUserLayersListFragment target)
		{
			// Defers to the fragment so the layer ids and titles from its arguments reach the
			// presenter.
			return target.getClusterUserLayersListPresenter();
		}
	}
}
