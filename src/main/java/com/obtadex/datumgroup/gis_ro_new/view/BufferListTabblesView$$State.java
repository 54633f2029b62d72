/*
 * Sits between a presenter and every attached view of the buffer-zone table list. Each interface
 * call is wrapped in a command and handed to the inherited command queue through beforeApply. It
 * is then sent to each view in mViews and reported through afterApply. The strategy each command
 * names decides whether it is kept for replay to views that attach later; the strategies match the
 * annotations on BufferListTabblesView, and unannotated methods get AddToEndStrategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;

import java.util.HashMap;
import java.util.List;

/**
 * Inherits mViews, the attached views, and mViewCommands, the stored command queue, from
 * MvpViewState; a presenter talks to this object, so a call made while no view is attached is kept
 * for later unless its strategy drops it.
 */
public class BufferListTabblesView$$State extends MvpViewState<BufferListTabblesView> implements BufferListTabblesView {

    @Override
    public void showObject(ObjectBufferZone objectBufferZone) {
        ShowObjectCommand showObjectCommand = new ShowObjectCommand(objectBufferZone);
        // Must run before the hasNotView check: here the command's strategy adds it to the queue,
        // or for SkipStrategy leaves it out, so a kept call made with no view attached is still
        // replayed on the next attach.
        mViewCommands.beforeApply(showObjectCommand);

        // With no view attached the method stops here, skipping delivery and afterApply; the
        // command queued above waits for the next attach.
        if (hasNotView()) return;

        // Every attached view gets the same call with the same argument, in the order the views
        // sit in mViews.
        for (BufferListTabblesView im : mViews) {
            im.showObject(objectBufferZone);
        }

        // Lets the command's strategy finish its bookkeeping once all views have received the
        // call; this line is not reached when no view was attached.
        mViewCommands.afterApply(showObjectCommand);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading carry different tags, so AddToEndSingleStrategy keeps at
        // most one of each: showLoading, showLoading, hideLoading with no view attached leaves
        // showLoading then hideLoading queued, and a view attaching later replays them in that
        // order and ends hidden.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (BufferListTabblesView im : mViews) {
            im.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (BufferListTabblesView im : mViews) {
            im.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showBufferZoneList(HashMap<TableSimpleModel, List<ObjectBufferZone>> tablesWithObject) {
        ShowBufferZoneListCommand showBufferZoneListCommand = new ShowBufferZoneListCommand(tablesWithObject);
        mViewCommands.beforeApply(showBufferZoneListCommand);

        if (hasNotView()) return;

        for (BufferListTabblesView im : mViews) {
            im.showBufferZoneList(tablesWithObject);
        }

        mViewCommands.afterApply(showBufferZoneListCommand);
    }

    @Override
    public void showToolBar() {
        ShowToolBarCommand showToolBarCommand = new ShowToolBarCommand();
        mViewCommands.beforeApply(showToolBarCommand);

        if (hasNotView()) return;

        for (BufferListTabblesView im : mViews) {
            im.showToolBar();
        }

        mViewCommands.afterApply(showToolBarCommand);
    }

    @Override
    public void setSaveProgressVisibility(boolean status) {
        // AddToEndStrategy keeps every call: setSaveProgressVisibility(true) then
        // setSaveProgressVisibility(false) leaves both queued, so a view attaching later has the
        // progress shown and then hidden, in the same order.
        SetSaveProgressVisibilityCommand setSaveProgressVisibilityCommand = new SetSaveProgressVisibilityCommand(status);
        mViewCommands.beforeApply(setSaveProgressVisibilityCommand);

        if (hasNotView()) return;

        for (BufferListTabblesView im : mViews) {
            im.setSaveProgressVisibility(status);
        }

        mViewCommands.afterApply(setSaveProgressVisibilityCommand);
    }

    @Override
    public void setSaveDialogVisibility(boolean status) {
        SetSaveDialogVisibilityCommand setSaveDialogVisibilityCommand = new SetSaveDialogVisibilityCommand(status);
        mViewCommands.beforeApply(setSaveDialogVisibilityCommand);

        if (hasNotView()) return;

        for (BufferListTabblesView im : mViews) {
            im.setSaveDialogVisibility(status);
        }

        mViewCommands.afterApply(setSaveDialogVisibilityCommand);
    }

    @Override
    public void closeFragment() {
        // closeFragment uses AddToEndStrategy, so the command stays queued after delivery and is
        // applied again, in its place in the queue, to each view that attaches to this state
        // later.
        CloseFragmentCommand closeFragmentCommand = new CloseFragmentCommand();
        mViewCommands.beforeApply(closeFragmentCommand);

        if (hasNotView()) return;

        for (BufferListTabblesView im : mViews) {
            im.closeFragment();
        }

        mViewCommands.afterApply(closeFragmentCommand);
    }

    /**
     * SkipStrategy keeps this command out of the queue, so showObject reaches only the views
     * attached at the moment of the call and is never replayed.
     */
    public class ShowObjectCommand extends ViewCommand<BufferListTabblesView> {

        public final ObjectBufferZone objectBufferZone;

        ShowObjectCommand(ObjectBufferZone objectBufferZone) {
            super("showObject", SkipStrategy.class);
            this.objectBufferZone = objectBufferZone;
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.showObject(objectBufferZone);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<BufferListTabblesView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<BufferListTabblesView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.hideLoading();
        }
    }

    /**
     * Stores the map reference it was given without copying it here, so changes the caller makes
     * to that same map afterwards show up when the command is replayed.
     */
    public class ShowBufferZoneListCommand extends ViewCommand<BufferListTabblesView> {

        public final HashMap<TableSimpleModel, List<ObjectBufferZone>> tablesWithObject;

        ShowBufferZoneListCommand(HashMap<TableSimpleModel, List<ObjectBufferZone>> tablesWithObject) {
            super("showBufferZoneList", AddToEndSingleStrategy.class);
            this.tablesWithObject = tablesWithObject;
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.showBufferZoneList(tablesWithObject);
        }
    }

    public class ShowToolBarCommand extends ViewCommand<BufferListTabblesView> {

        ShowToolBarCommand() {
            super("showToolBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.showToolBar();
        }
    }

    public class SetSaveProgressVisibilityCommand extends ViewCommand<BufferListTabblesView> {

        public final boolean visibility;

        SetSaveProgressVisibilityCommand(boolean visibility) {
            super("setSaveProgressVisibility", AddToEndStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.setSaveProgressVisibility(visibility);
        }
    }

    public class SetSaveDialogVisibilityCommand extends ViewCommand<BufferListTabblesView> {

        public final boolean visibility;

        SetSaveDialogVisibilityCommand(boolean visibility) {
            super("setSaveDialogVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.setSaveDialogVisibility(visibility);
        }
    }

    public class CloseFragmentCommand extends ViewCommand<BufferListTabblesView> {

        CloseFragmentCommand() {
            super("closeFragment", AddToEndStrategy.class);
        }

        @Override
        public void apply(BufferListTabblesView view) {
            view.closeFragment();
        }
    }
}
