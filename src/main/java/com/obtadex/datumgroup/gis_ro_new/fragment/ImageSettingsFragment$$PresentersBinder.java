/*
 * Connects ImageSettingsFragment's imageTablesPresenter field to the MVP library. One field
 * descriptor is reported. Unlike descriptors that ask the fragment for a presenter, this one
 * constructs ImageSettingsPresenter directly with no arguments, and bind stores it in the
 * fragment's field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ImageSettingsFragment$$PresentersBinder extends PresenterBinder<ImageSettingsFragment>
{
	@Override
	public List<PresenterField<ImageSettingsFragment>> getPresenterFields()
	{
		// Sized for the fragment's single injected presenter.
		List<PresenterField<ImageSettingsFragment>> list = new ArrayList<PresenterField<ImageSettingsFragment>>(1);
		list.add(new imageTablesPresenterBinder());
		return list;
	}

	/**
	 * Bind present**** 'imageTablesPresenter' to Moxy Presenter 'ImageSettingsPresenter'
	 */
	public class imageTablesPresenterBinder extends PresenterField<ImageSettingsFragment>
	{
		public imageTablesPresenterBinder()
		{
			// The first argument matches the fragment field name that bind assigns.
			super("imageTablesPresenter", null, ImageSettingsPresenter.class);
		}

		@Override
		public void bind(ImageSettingsFragment target, MvpPresenter presenter)
		{
			// The field must remain package-visible for this write.
			target.imageTablesPresenter = (ImageSettingsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ImageSettingsFragment target)
		{
			// No fragment state is needed, so the presenter is built with its no-argument
			// constructor.
			return new ImageSettingsPresenter();
		}
	}
}
