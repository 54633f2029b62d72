/*
 * Holds the table, field key, field name and population chosen in earlier steps. When a cartogram
 * type is picked, it builds a CartogramLegendEditFragment from them plus the type id and hands it
 * to the view to show.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramTypesView;

public class CartogramTypesPresenter extends MvpPresenter<CartogramTypesView> {

    private TableSimpleModel tableSimpleModel;
    private String fieldKey;
    private String fieldName;
    private int population;

    public CartogramTypesPresenter(TableSimpleModel tableWithAttrib, String fieldKey, String fieldName, int population) {
        tableSimpleModel = tableWithAttrib;
        this.fieldKey = fieldKey;
        this.fieldName = fieldName;
        this.population = population;
    }

    /**
     * typeId is forwarded unchanged. The table id and label are read from the TableSimpleModel
     * given at construction, so that model must be non-null.
     */
    public void onItemClick(String typeId){
        CartogramLegendEditFragment fragment = CartogramLegendEditFragment.newInstance(
                tableSimpleModel.getId(),
                tableSimpleModel.getLabel(),
                fieldKey,
                fieldName,
                typeId,
                population);

        getViewState().showRangeFragment(fragment);
    }
}
