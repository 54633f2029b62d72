/*
 * Stands between a presenter and the attached CartogramFieldsView implementations, recording each
 * call as a command and forwarding it to the attached views. Each method queues its command
 * through beforeApply, returns early when no view is attached, otherwise invokes the same method
 * on every attached view and then calls afterApply. Commands for errors, loading and field data
 * use AddToEndSingleStrategy, so only the latest one of each class is replayed to a view that
 * attaches later. Navigation and fragment display use SkipStrategy, so those calls reach only
 * views attached at that moment and are never replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramFields;

import java.util.List;

public class CartogramFieldsView$$State extends MvpViewState<CartogramFieldsView> implements CartogramFieldsView {

    @Override
    public void error(String error) {
        ErrorCommand errorCommand = new ErrorCommand(error);
        mViewCommands.beforeApply(errorCommand);

        // When no view is attached, a kept command waits in the queue for the next attach. A
        // skipped one, such as show, goNext or back, is simply lost.
        if (hasNotView()) return;

        for (CartogramFieldsView view : mViews) {
            view.error(error);
        }

        mViewCommands.afterApply(errorCommand);
    }

    @Override
    public void loading(int visibility) {
        LoadingCommand loadingCommand = new LoadingCommand(visibility);
        mViewCommands.beforeApply(loadingCommand);

        if (hasNotView()) return;

        for (CartogramFieldsView view : mViews) {
            view.loading(visibility);
        }

        mViewCommands.afterApply(loadingCommand);
    }

    @Override
    public void setFields(CartogramFields fields) {
        SetFieldsCommand setFieldsCommand = new SetFieldsCommand(fields);
        mViewCommands.beforeApply(setFieldsCommand);

        if (hasNotView()) return;

        for (CartogramFieldsView view : mViews) {
            view.setFields(fields);
        }

        mViewCommands.afterApply(setFieldsCommand);
    }

    @Override
    public void setFields(List<String> fields) {
        // The List overload gets its own command class, so its queued entry is separate from the
        // one for the CartogramFields overload.
        SetFields1Command setFields1Command = new SetFields1Command(fields);
        mViewCommands.beforeApply(setFields1Command);

        if (hasNotView()) return;

        for (CartogramFieldsView view : mViews) {
            view.setFields(fields);
        }

        mViewCommands.afterApply(setFields1Command);
    }

    @Override
    public void show(Fragment fragment) {
        ShowCommand showCommand = new ShowCommand(fragment);
        mViewCommands.beforeApply(showCommand);

        if (hasNotView()) return;

        for (CartogramFieldsView view : mViews) {
            view.show(fragment);
        }

        mViewCommands.afterApply(showCommand);
    }

    @Override
    public void goNext() {
        GoNextCommand goNextCommand = new GoNextCommand();
        mViewCommands.beforeApply(goNextCommand);

        if (hasNotView()) return;

        for (CartogramFieldsView view : mViews) {
            view.goNext();
        }

        mViewCommands.afterApply(goNextCommand);
    }

    @Override
    public void back() {
        BackCommand backCommand = new BackCommand();
        mViewCommands.beforeApply(backCommand);

        if (hasNotView()) return;

        for (CartogramFieldsView view : mViews) {
            view.back();
        }

        mViewCommands.afterApply(backCommand);
    }

    /**
     * Only the newest error is kept: an earlier ErrorCommand is removed when a new one is queued.
     */
    public class ErrorCommand extends ViewCommand<CartogramFieldsView> {
        public final String message;

        ErrorCommand(String message) {
            super("error", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CartogramFieldsView mvpView) {
            mvpView.error(message);
        }
    }

    /**
     * Holds the int exactly as passed; for example, loading(x) followed by loading(y) leaves only
     * y to replay.
     */
    public class LoadingCommand extends ViewCommand<CartogramFieldsView> {
        public final int visibility;

        LoadingCommand(int visibility) {
            super("loading", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(CartogramFieldsView mvpView) {
            mvpView.loading(visibility);
        }
    }

    /**
     * Shares the tag "setFields" with SetFields1Command. AddToEndSingleStrategy matches on command
     * class rather than tag, so the two overloads do not replace each other.
     */
    public class SetFieldsCommand extends ViewCommand<CartogramFieldsView> {
        public final CartogramFields fields;

        SetFieldsCommand(CartogramFields fields) {
            super("setFields", AddToEndSingleStrategy.class);
            this.fields = fields;
        }

        @Override
        public void apply(CartogramFieldsView mvpView) {
            mvpView.setFields(fields);
        }
    }

    /**
     * The field is named range but holds the List passed to setFields(List), by reference. Later
     * edits to that list are seen on replay.
     */
    public class SetFields1Command extends ViewCommand<CartogramFieldsView> {
        public final List<String> range;

        SetFields1Command(List<String> range) {
            super("setFields", AddToEndSingleStrategy.class);
            this.range = range;
        }

        @Override
        public void apply(CartogramFieldsView mvpView) {
            mvpView.setFields(range);
        }
    }

    /**
     * SkipStrategy stores nothing, so a fragment shown while detached is not shown again on
     * attach. This keeps a re-attached view from repeating a transition.
     */
    public class ShowCommand extends ViewCommand<CartogramFieldsView> {
        public final Fragment fragment;

        ShowCommand(Fragment fragment) {
            super("show", SkipStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(CartogramFieldsView mvpView) {
            mvpView.show(fragment);
        }
    }

    /**
     * Skipped like show, so moving forward happens at most once, and only for views attached when
     * it is called.
     */
    public class GoNextCommand extends ViewCommand<CartogramFieldsView> {
        GoNextCommand() {
            super("goNext", SkipStrategy.class);
        }

        @Override
        public void apply(CartogramFieldsView mvpView) {
            mvpView.goNext();
        }
    }

    /**
     * Skipped as well, so a later attach does not repeat a back navigation.
     */
    public class BackCommand extends ViewCommand<CartogramFieldsView> {
        BackCommand() {
            super("back", SkipStrategy.class);
        }

        @Override
        public void apply(CartogramFieldsView mvpView) {
            mvpView.back();
        }
    }
}
