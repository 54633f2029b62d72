/*
 * Queues settings-screen calls for replay and forwards each one to all attached views. showData is
 * forwarded but never queued, while every switchNewsDisplay call is kept and replayed in order.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.Setting;

import java.util.List;

public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void showData(List<Setting> value) {
        ShowDataCommand showDataCommand = new ShowDataCommand(value);
        mViewCommands.beforeApply(showDataCommand);

        // Without a view, showData is lost, since SkipStrategy adds nothing to the queue, while
        // switchNewsDisplay is still recorded by beforeApply.
        if ( hasNotView() ) return;

        for (SettingsView view : mViews) {
            view.showData(value);
        }

        mViewCommands.afterApply(showDataCommand);
    }

    @Override
    public void switchNewsDisplay() {
        SwitchNewsDisplayCommand switchNewsDisplayCommand = new SwitchNewsDisplayCommand();
        mViewCommands.beforeApply(switchNewsDisplayCommand);

        if ( hasNotView() ) return;

        for (SettingsView view : mViews) {
            view.switchNewsDisplay();
        }

        mViewCommands.afterApply(switchNewsDisplayCommand);
    }

    public class ShowDataCommand extends ViewCommand<SettingsView> {
        public final List<Setting> settings;

        ShowDataCommand(List<Setting> settings) {
            // SkipStrategy: a newly attached view does not get the settings list replayed and
            // needs a fresh call.
            super("showData", SkipStrategy.class);
            this.settings = settings;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showData(settings);
        }
    }

    public class SwitchNewsDisplayCommand extends ViewCommand<SettingsView> {
        SwitchNewsDisplayCommand() {
            // AddToEndStrategy keeps each toggle. After two calls a reattached view receives two
            // switches, which replays the same sequence of toggles.
            super("switchNewsDisplay", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.switchNewsDisplay();
        }
    }
}
