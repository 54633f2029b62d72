/*
 * Drives the step where the user picks a field for a cartogram, in one of two modes chosen by the
 * constructor. In table mode, the first view attach loads the table's attribute fields through the
 * repository. If no fields come back, the view is moved on to the next step, and a later reattach
 * sends it back. In related mode, the given range strings are shown as the fields. A click then
 * opens the matching next-step fragment, built from the fields, table and population or from the
 * related table id and attribute.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramThirdStepFragment;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramFields;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTableAttribute;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramFieldsView;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

@InjectViewState
public class CartogramFieldsPresenter extends MvpPresenter<CartogramFieldsView> {

	@Inject
	GisRoDataRepository  repository;
	@Inject
	SharedPreferences    preferences;
	@Inject
	Application          application;

	/**
	 * Set by the constructors: false for table mode, true for related mode. It chooses the path in
	 * onFirstViewAttach and is passed on to the next-step fragment.
	 */
	public boolean isRelated = false;

	/**
	 * Stays null until the repository delivers, and is never set in related mode.
	 */
	private CartogramFields         fields   = null;
	private TableSimpleModel        table;
	private int                     population;
	private int                     relatedTableId;
	private String[]                range;
	private RelatedTableAttribute   attribute;
	private Disposable              loadDisposable;


	public CartogramFieldsPresenter (TableSimpleModel table, int population) {
		MyApp.getNetComponent().inject(this);
		this.isRelated = false;
		this.population = population;
		this.table = table;
	}

	public CartogramFieldsPresenter(int relatedTableId, RelatedTableAttribute attribute, String[] range) {
		MyApp.getNetComponent().inject(this);
		isRelated = true;
		this.relatedTableId = relatedTableId;
		this.attribute = attribute;
		this.range = range;
	}

	@Override
	protected void onFirstViewAttach () {
		super.onFirstViewAttach();

		if (isRelated) {
			// An empty range in related mode sends nothing to the view.
			if (range.length > 0) {
				getViewState().setFields(CollectionsKt.listOf(range));
			}
		} else {
			loadTables();
		}


	}

	@Override
	public void attachView (CartogramFieldsView view) {
		super.attachView(view);
		// Applies only after a table-mode load returned no fields, which had already called
		// goNext. A view that attaches again at that point is sent back rather than shown an empty
		// list.
		if (fields != null && fields.fields.size() == 0) {
			getViewState().back();
		}
	}

	private void loadTables () {

		getViewState().loading(View.VISIBLE);

		// No schedulers are set here, so the threads for both callbacks depend on the Observable
		// the repository returns.
		loadDisposable = repository.getTableAttributesForCartogramm(table)
				.subscribe(
						new Consumer<CartogramFields>() {
							@Override
							public void accept (CartogramFields fields) throws Exception {
								// The result is stored before the view is updated, because
								// attachView and onItemClick read it later.
								CartogramFieldsPresenter.this.fields = fields;
								getViewState().loading(View.GONE);

								if (fields.fields.size() > 0) {
									getViewState().setFields(fields);
								} else {
									getViewState().goNext();
								}
							}
						},
						new Consumer<Throwable>() {
							@Override
							public void accept (Throwable throwable) throws Exception {

								getViewState().loading(View.GONE);
								// The view gets the throwable's message as it is, which may be
								// null.
								getViewState().error(throwable.getMessage());
							}
						}
				);
	}

	public void onItemClick (ObjectFeature objectFeature) {
		// Table mode only: it needs loaded fields. The field's type is looked up in fields.typs by
		// the clicked key and passed on with table, population and isRelated.
		CartogramThirdStepFragment fragment = CartogramThirdStepFragment.newInstance(table, population,
				objectFeature.key, objectFeature.value, isRelated, fields.typs.get(objectFeature.key));
		getViewState().show(fragment);
	}

	public void onItemClickRelated(String objectFeature) {
		// Related mode only: it uses the id and attribute from the related constructor, and the
		// clicked range string.
		CartogramLegendEditFragment fragment = CartogramLegendEditFragment.newInstance(relatedTableId,
				objectFeature, attribute.getName());

		getViewState().show(fragment);
	}

	@Override
	public void onDestroy () {
		Util.dispose(loadDisposable);
		super.onDestroy();
	}

}
