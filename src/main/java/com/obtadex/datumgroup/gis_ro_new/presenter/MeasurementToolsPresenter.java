/*
 * Forwards measurement-tool choices to the view state. It keeps no state of its own, so each call
 * only issues view commands.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.view.MeasurementToolsView;

@InjectViewState
public class MeasurementToolsPresenter extends MvpPresenter<MeasurementToolsView> {

    public void showMeasurementDropMenu(boolean visible) {
        getViewState().dropMeasurementMenu(visible);
    }

    public void changeMeasurementType(int typeId, boolean displaying) {
        getViewState().checkMeasurementTool(typeId, displaying);
        // Turning a tool off stops its use, clears the folder and asks the view to drop this
        // presenter. Turning a tool on clears the folder before naming the new tool.
        if (!displaying) {
            getViewState().useMeasurementTool(false);
            getViewState().clearMeasurementFolder();
            closePresenter();
        } else {
            getViewState().clearMeasurementFolder();
            getViewState().showMeasurementToolName(typeId);
        }
    }

    public void closePresenter() {
        getViewState().clearMeasurementToolsPresenter();
    }
}
