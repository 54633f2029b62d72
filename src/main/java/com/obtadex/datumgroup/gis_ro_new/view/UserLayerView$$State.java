/*
 * Stands between a presenter and every attached UserLayerView. Each interface method wraps its
 * arguments in a command, lets the command queue apply that command's strategy, and then forwards
 * the call to each attached view. AddToEndSingleStrategy commands stay in the queue, one latest
 * command per kind, and are replayed through apply to a view that attaches later. SkipStrategy
 * commands are not kept, so a message, refresh or dialog dismissal sent while no view is attached
 * is lost.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.UploadPhoto;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;

import java.util.Iterator;
import java.util.List;

public class UserLayerView$$State extends MvpViewState<UserLayerView> implements UserLayerView {
    /**
     * The command uses SkipStrategy, so the queue does not keep it. A message sent while no view
     * is attached is dropped, and a view that attaches later never shows it.
     */
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        // The strategy runs before the no-view check, so the queue is updated even when nothing is
        // attached. This is what lets a view attaching later catch up on queued commands.
        this.mViewCommands.beforeApply(command);
        // With no view attached the call ends here; afterApply is not reached and no view is
        // touched.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same call with the same argument.
        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).showMessage(message);
        }
        // Runs the strategy's after-delivery step once all views have been called.
        this.mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the caller's list reference, not a copy, so later changes to that list
     * show up when the command is replayed to a newly attached view.
     */
    public void setPhotoItemList(List<UploadPhoto> items) {
        SetPhotoItemListCommand command = new SetPhotoItemListCommand(items);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).setPhotoItemList(items);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Skip command, like showMessage: it is not queued, so it reaches only views attached at the
     * time of the call.
     */
    public void notifyDataSetChanged() {
        NotifyDataSetChangedCommand command = new NotifyDataSetChangedCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).notifyDataSetChanged();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Also a Skip command, so a dismissal is never replayed; a view attaching later gets only the
     * queued AddToEndSingle commands.
     */
    public void dismissDialog() {
        DismissDialogCommand command = new DismissDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).dismissDialog();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * ShowUploadProgressCommand and SetUploadProgressTextCommand are separate kinds in the queue,
     * so the latest visibility and the latest text are both kept and both replayed.
     */
    public void showUploadProgress(boolean visibly) {
        ShowUploadProgressCommand command = new ShowUploadProgressCommand(visibly);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).showUploadProgress(visibly);
        }
        this.mViewCommands.afterApply(command);
    }

    public void setUploadProgressText(String text) {
        SetUploadProgressTextCommand command = new SetUploadProgressTextCommand(text);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).setUploadProgressText(text);
        }
        this.mViewCommands.afterApply(command);
    }

    public void setTableItemList(List<Group> list) {
        SetTableItemListCommand command = new SetTableItemListCommand(list);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).setTableItemList(list);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Only the last position is kept. With no view attached, setPosition(3) then setPosition(5)
     * leaves one SetPositionCommand(5), and a view attaching later gets only setPosition(5).
     */
    public void setPosition(int position) {
        SetPositionCommand command = new SetPositionCommand(position);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayerView) it.next()).setPosition(position);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<UserLayerView> {
        public final String msg;

        ShowMessageCommand(String msg) {
            // SkipStrategy here must agree with the annotation on showMessage in UserLayerView,
            // which marks the same method Skip.
            super("showMessage", SkipStrategy.class);
            this.msg = msg;
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.showMessage(this.msg);
        }
    }

    public class SetPhotoItemListCommand extends ViewCommand<UserLayerView> {
        public final List<UploadPhoto> itemList;

        SetPhotoItemListCommand(List<UploadPhoto> list) {
            // AddToEndSingleStrategy drops any earlier queued command of this kind and puts this
            // one at the end, so replay order follows the time of each kind's latest call.
            super("setPhotoItemList", AddToEndSingleStrategy.class);
            this.itemList = list;
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.setPhotoItemList(this.itemList);
        }
    }

    public class NotifyDataSetChangedCommand extends ViewCommand<UserLayerView> {
        NotifyDataSetChangedCommand() {
            super("notifyDataSetChanged", SkipStrategy.class);
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.notifyDataSetChanged();
        }
    }

    public class DismissDialogCommand extends ViewCommand<UserLayerView> {
        DismissDialogCommand() {
            super("dismissDialog", SkipStrategy.class);
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.dismissDialog();
        }
    }

    public class ShowUploadProgressCommand extends ViewCommand<UserLayerView> {
        public final boolean visibly;

        ShowUploadProgressCommand(boolean visibly) {
            super("showUploadProgress", AddToEndSingleStrategy.class);
            this.visibly = visibly;
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.showUploadProgress(this.visibly);
        }
    }

    public class SetUploadProgressTextCommand extends ViewCommand<UserLayerView> {
        public final String text;

        SetUploadProgressTextCommand(String text) {
            super("setUploadProgressText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.setUploadProgressText(this.text);
        }
    }

    public class SetTableItemListCommand extends ViewCommand<UserLayerView> {
        public final List<Group> list;

        SetTableItemListCommand(List<Group> list) {
            super("setTableItemList", AddToEndSingleStrategy.class);
            this.list = list;
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.setTableItemList(this.list);
        }
    }

    public class SetPositionCommand extends ViewCommand<UserLayerView> {
        public final int position;

        SetPositionCommand(int position) {
            super("setPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        public void apply(UserLayerView userLayerView) {
            userLayerView.setPosition(this.position);
        }
    }
}
