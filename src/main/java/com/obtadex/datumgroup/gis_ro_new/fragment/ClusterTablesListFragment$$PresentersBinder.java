/*
 * Connects ClusterTablesListFragment's clusterTablesListPresenter field to the MVP library.
 * getPresenterFields reports a single field descriptor. The library asks that descriptor for a
 * presenter, which delegates to the fragment's getClusterTablesListPresenter, and then calls bind
 * to write the instance back into the fragment's field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterTablesListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClusterTablesListFragment$$PresentersBinder extends PresenterBinder<ClusterTablesListFragment>
{
	@Override
	public List<PresenterField<ClusterTablesListFragment>> getPresenterFields()
	{
		// Capacity is 1 because the fragment has exactly one injected presenter.
		List<PresenterField<ClusterTablesListFragment>> list = new ArrayList<PresenterField<ClusterTablesListFragment>>(1);
		list.add(new clusterTablesListPresenterBinder());
		return list;
	}

	/**
	 * Bind present**** 'clusterTablesListPresenter' to Moxy Presenter 'ClusterTablesListPresenter'
	 */
	public class clusterTablesListPresenterBinder extends PresenterField<ClusterTablesListFragment>
	{
		public clusterTablesListPresenterBinder()
		{
			// The first argument matches the name of the fragment field that bind assigns.
			super("clusterTablesListPresenter", null, ClusterTablesListPresenter.class);
		}

		@Override
		public void bind(ClusterTablesListFragment target, MvpPresenter presenter)
		{
			// The field must stay visible to this package for this assignment to compile.
			target.clusterTablesListPresenter = (ClusterTablesListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ClusterTablesListFragment target)
		{
			// Delegating to the fragment lets the presenter be built from the fragment's arguments
			// rather than with a no-argument constructor.
			return target.getClusterTablesListPresenter();
		}
	}
}
