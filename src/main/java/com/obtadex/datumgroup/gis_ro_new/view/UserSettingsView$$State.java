/*
 * Delivers settings-screen calls from a presenter to each attached UserSettingsView and keeps a
 * replay queue for views that attach later. Each method builds a command holding its argument and
 * passes it to the queue's beforeApply so the strategy can update the queue. It then returns early
 * if no view is attached; otherwise it calls every attached view and then afterApply. Every
 * command except ShowMessageCommand uses AddToEndSingleStrategy, so the queue holds at most one
 * command per kind, the latest, ordered by their latest calls. A newly attached view is brought to
 * the current state by replaying them through apply.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings;

import java.util.Iterator;
import java.util.List;

public class UserSettingsView$$State extends MvpViewState<UserSettingsView> implements UserSettingsView {
    /**
     * Stores the caller's table list reference in the command, so edits to that list before a
     * replay are what the new view receives.
     */
    public void setTables(List<TableForUserSettings> list) {
        SetTablesCommand command = new SetTablesCommand(list);
        this.mViewCommands.beforeApply(command);
        // Nothing below runs without a view, but beforeApply has already recorded the command, so
        // the tables still reach a view that attaches later.
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).setTables(list);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Example of queue order: setTables, then setUserSettings, then setTables again leaves
     * setUserSettings first and the second SetTablesCommand last. A view attaching later gets them
     * in that order.
     */
    public void setUserSettings(MapSettings mapSettings) {
        SetUserSettingsCommand command = new SetUserSettingsCommand(mapSettings);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        // Each attached view gets the same MapSettings object, not a copy per view.
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).setUserSettings(mapSettings);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Same queue rule as setTables for the tile service list: one list is kept, the last one
     * passed.
     */
    public void setTileServices(List<TileForUserSettings> list) {
        SetTileServicesCommand command = new SetTileServicesCommand(list);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).setTileServices(list);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Only the latest flag survives in the queue: setState(true) followed by setState(false)
     * replays as a single setState(false).
     */
    public void setState(boolean current) {
        SetStateCommand command = new SetStateCommand(current);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).setState(current);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Argument-free command. The queue keeps a single UpdateLayersCommand however often this is
     * called, so a view attaching later gets one updateLayers call, placed after the other kinds
     * last called before it.
     */
    public void updateLayers() {
        UpdateLayersCommand command = new UpdateLayersCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).updateLayers();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Kept once like updateLayers; the two are separate kinds, so both can sit in the queue at the
     * same time.
     */
    public void updateTiles() {
        UpdateTilesCommand command = new UpdateTilesCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).updateTiles();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Queued once and moved to the end on each call, so after replay updateUi follows any kind
     * that was last called before it.
     */
    public void updateUi() {
        UpdateUiCommand command = new UpdateUiCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).updateUi();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Latitude, longitude and zoom error flags are three separate kinds, so each one's latest show
     * or hide state is kept on its own.
     */
    public void showLatitudeError(boolean show) {
        ShowLatitudeErrorCommand command = new ShowLatitudeErrorCommand(show);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).showLatitudeError(show);
        }
        this.mViewCommands.afterApply(command);
    }

    public void showLongitudeError(boolean show) {
        ShowLongitudeErrorCommand command = new ShowLongitudeErrorCommand(show);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).showLongitudeError(show);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * showZoomError(true) then showZoomError(false) leaves only the false call in the queue, so a
     * view attaching later is replayed showZoomError(false).
     */
    public void showZoomError(boolean shown) {
        ShowZoomErrorCommand command = new ShowZoomErrorCommand(shown);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).showZoomError(shown);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * The only Skip method of this view. A message resource id sent with no view attached is
     * dropped, and whether or not a view was attached, the message is never replayed to a view
     * that attaches later.
     */
    public void showMessage(int resId) {
        ShowMessageCommand command = new ShowMessageCommand(resId);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).showMessage(resId);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * The position, layers and tiles section flags are kept separately, one latest value each.
     */
    public void showPositionPart(boolean show) {
        ShowPositionPartCommand command = new ShowPositionPartCommand(show);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).showPositionPart(show);
        }
        this.mViewCommands.afterApply(command);
    }

    public void showLayersPart(boolean show) {
        ShowLayersPartCommand command = new ShowLayersPartCommand(show);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).showLayersPart(show);
        }
        this.mViewCommands.afterApply(command);
    }

    public void showTilesPart(boolean show) {
        ShowTilesPartCommand command = new ShowTilesPartCommand(show);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).showTilesPart(show);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * The latest enable flag is kept and replayed, so a view attaching later receives the most
     * recent value.
     */
    public void enableClearingSelectedLayers(boolean enable) {
        EnableClearingSelectedLayersCommand command = new EnableClearingSelectedLayersCommand(enable);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).enableClearingSelectedLayers(enable);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * setLoadingState(true) followed by setLoadingState(false) leaves one
     * SetLoadingStateCommand(false). If the false call never comes, a view attaching later is
     * replayed setLoadingState(true).
     */
    public void setLoadingState(boolean loading) {
        SetLoadingStateCommand command = new SetLoadingStateCommand(loading);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).setLoadingState(loading);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Queued like the other commands, so CloseViewCommand stays in the queue after delivery and is
     * replayed, with the rest, to any view that attaches afterwards.
     */
    public void closeView() {
        CloseViewCommand command = new CloseViewCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserSettingsView) it.next()).closeView();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Command for setTables: tables holds the list passed in, and apply repeats the call on a view
     * during replay.
     */
    public class SetTablesCommand extends ViewCommand<UserSettingsView> {
        public final List<TableForUserSettings> tables;

        SetTablesCommand(List<TableForUserSettings> list) {
            // The strategy named here decides how the queue treats this command. For every method
            // it agrees with UserSettingsView, where only showMessage is marked Skip.
            super("setTables", AddToEndSingleStrategy.class);
            this.tables = list;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.setTables(this.tables);
        }
    }

    public class SetUserSettingsCommand extends ViewCommand<UserSettingsView> {
        public final MapSettings mapSettings;

        SetUserSettingsCommand(MapSettings mapSettings) {
            super("setUserSettings", AddToEndSingleStrategy.class);
            this.mapSettings = mapSettings;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.setUserSettings(this.mapSettings);
        }
    }

    public class SetTileServicesCommand extends ViewCommand<UserSettingsView> {
        public final List<TileForUserSettings> tileServices;

        SetTileServicesCommand(List<TileForUserSettings> list) {
            super("setTileServices", AddToEndSingleStrategy.class);
            this.tileServices = list;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.setTileServices(this.tileServices);
        }
    }

    public class SetStateCommand extends ViewCommand<UserSettingsView> {
        public final boolean current;

        SetStateCommand(boolean current) {
            super("setState", AddToEndSingleStrategy.class);
            this.current = current;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.setState(this.current);
        }
    }

    /**
     * No field: every UpdateLayersCommand is alike, so the queue tells them apart only by kind and
     * strategy.
     */
    public class UpdateLayersCommand extends ViewCommand<UserSettingsView> {
        UpdateLayersCommand() {
            super("updateLayers", AddToEndSingleStrategy.class);
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.updateLayers();
        }
    }

    public class UpdateTilesCommand extends ViewCommand<UserSettingsView> {
        UpdateTilesCommand() {
            super("updateTiles", AddToEndSingleStrategy.class);
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.updateTiles();
        }
    }

    public class UpdateUiCommand extends ViewCommand<UserSettingsView> {
        UpdateUiCommand() {
            super("updateUi", AddToEndSingleStrategy.class);
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.updateUi();
        }
    }

    public class ShowLatitudeErrorCommand extends ViewCommand<UserSettingsView> {
        public final boolean show;

        ShowLatitudeErrorCommand(boolean show) {
            super("showLatitudeError", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.showLatitudeError(this.show);
        }
    }

    public class ShowLongitudeErrorCommand extends ViewCommand<UserSettingsView> {
        public final boolean show;

        ShowLongitudeErrorCommand(boolean show) {
            super("showLongitudeError", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.showLongitudeError(this.show);
        }
    }

    public class ShowZoomErrorCommand extends ViewCommand<UserSettingsView> {
        public final boolean shown;

        ShowZoomErrorCommand(boolean shown) {
            super("showZoomError", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.showZoomError(this.shown);
        }
    }

    /**
     * The one Skip command in this class, matching the showMessage annotation in UserSettingsView.
     */
    public class ShowMessageCommand extends ViewCommand<UserSettingsView> {
        public final int resId;

        ShowMessageCommand(int resId) {
            super("showMessage", SkipStrategy.class);
            this.resId = resId;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.showMessage(this.resId);
        }
    }

    public class ShowPositionPartCommand extends ViewCommand<UserSettingsView> {
        public final boolean show;

        ShowPositionPartCommand(boolean show) {
            super("showPositionPart", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.showPositionPart(this.show);
        }
    }

    public class ShowLayersPartCommand extends ViewCommand<UserSettingsView> {
        public final boolean show;

        ShowLayersPartCommand(boolean show) {
            super("showLayersPart", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.showLayersPart(this.show);
        }
    }

    public class ShowTilesPartCommand extends ViewCommand<UserSettingsView> {
        public final boolean show;

        ShowTilesPartCommand(boolean show) {
            super("showTilesPart", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.showTilesPart(this.show);
        }
    }

    public class EnableClearingSelectedLayersCommand extends ViewCommand<UserSettingsView> {
        public final boolean enable;

        EnableClearingSelectedLayersCommand(boolean enable) {
            super("enableClearingSelectedLayers", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.enableClearingSelectedLayers(this.enable);
        }
    }

    public class SetLoadingStateCommand extends ViewCommand<UserSettingsView> {
        public final boolean loading;

        SetLoadingStateCommand(boolean loading) {
            super("setLoadingState", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.setLoadingState(this.loading);
        }
    }

    /**
     * Replaying this command calls closeView on the view being restored, just as the other
     * commands repeat their calls.
     */
    public class CloseViewCommand extends ViewCommand<UserSettingsView> {
        CloseViewCommand() {
            super("closeView", AddToEndSingleStrategy.class);
        }

        public void apply(UserSettingsView userSettingsView) {
            userSettingsView.closeView();
        }
    }
}
