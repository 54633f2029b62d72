/*
 * Records PrintView calls as commands, forwards them to attached views, and keeps the latest call
 * of each kind for replay. All three commands use AddToEndSingle under separate tags, so a newly
 * attached view receives at most one initView, one load and one print, ordered by when each was
 * last called.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class PrintView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.PrintView> implements com.obtadex.datumgroup.gis_ro_new.view.PrintView {

    @Override
    public void print(java.util.List<com.obtadex.datumgroup.gis_ro_new.model.InfoData> relatedInfoData) {
        com.obtadex.datumgroup.gis_ro_new.view.PrintView$$State.PrintCommand command = new com.obtadex.datumgroup.gis_ro_new.view.PrintView$$State.PrintCommand(relatedInfoData);
        // The queue is updated before the view check, so calls made with no view attached are
        // replayed later.
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.PrintView view : mViews) {
            view.print(relatedInfoData);
        }

        mViewCommands.afterApply(command);

    }

    public class PrintCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.PrintView> {
        /**
         * The list is stored by reference, not copied, and replay uses whatever it contains at
         * that time.
         */
        public final java.util.List<com.obtadex.datumgroup.gis_ro_new.model.InfoData> related;

        PrintCommand(java.util.List<com.obtadex.datumgroup.gis_ro_new.model.InfoData> related) {
            super("print", AddToEndSingleStrategy.class);
            this.related = related;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.PrintView mvpView) {
            mvpView.print(related);

        }
    }


    @Override
    public void load(int objectId) {
        com.obtadex.datumgroup.gis_ro_new.view.PrintView$$State.LoadCommand command = new com.obtadex.datumgroup.gis_ro_new.view.PrintView$$State.LoadCommand(objectId);
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.PrintView view : mViews) {
            view.load(objectId);
        }

        mViewCommands.afterApply(command);

    }

    public class LoadCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.PrintView> {
        /**
         * visibility holds the objectId passed to load, and apply passes it back unchanged.
         */
        public final int visibility;

        LoadCommand(int visibility) {
            super("load", AddToEndSingleStrategy.class);
            this.visibility = visibility;

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.PrintView mvpView) {
            mvpView.load(visibility);

        }
    }


    @Override
    public void initView() {
        com.obtadex.datumgroup.gis_ro_new.view.PrintView$$State.InitViewCommand command = new com.obtadex.datumgroup.gis_ro_new.view.PrintView$$State.InitViewCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView()) return;

        for (com.obtadex.datumgroup.gis_ro_new.view.PrintView view : mViews) {
            view.initView();
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Example of the queue: initView, load(5), load(7) leaves initView followed by load(7),
     * because the second load replaces the first.
     */
    public class InitViewCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.PrintView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);

        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.PrintView mvpView) {
            mvpView.initView();

        }
    }

}
