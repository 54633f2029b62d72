/*
 * Sets a filter choice's condition flag to the checked state it is given.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;

public class ObjectTypeFilterPresenter {

    public void check(FilterItem.Choice choice, boolean checked) {
        choice.condition = checked;
    }
}
