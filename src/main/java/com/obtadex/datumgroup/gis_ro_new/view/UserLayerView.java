/*
 * Declares the calls a presenter sends to the user layer screen. The interface-level
 * AddToEndSingleStrategy covers each method without its own annotation, so their latest values are
 * kept for a view that attaches later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;

import java.util.List;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface UserLayerView extends MvpView {
    /**
     * Skip: shown only on views attached at the time of the call.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showMessage(String message);

    void setPhotoItemList(List<UploadPhoto> list);

    @StateStrategyType(value = SkipStrategy.class)
    void notifyDataSetChanged();

    @StateStrategyType(value = SkipStrategy.class)
    void dismissDialog();

    void showUploadProgress(boolean visibly);

    void setUploadProgressText(String Text);

    void setTableItemList(List<Group> list);

    void setPosition(int position);
}
