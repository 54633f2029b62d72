/*
 * Buffers calls made on the charts screen's view so they survive the view being detached and
 * reattached. Each interface method wraps its arguments in a command object and hands it to the
 * view-state queue. The queue's strategy decides whether the command is kept. The call is then
 * forwarded to every attached view. Loading, table, attribute and chart commands are kept for
 * replay, while message commands are delivered once.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class ChartsView$$State extends MvpViewState<ChartsView> implements ChartsView {

    /**
     * Every method here follows the same three steps: let the queue's strategy record the command,
     * forward the call to each attached view, then let the strategy finish with it.
     */
    @Override
    public void showLoading(int visible) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(visible);
        // Recording comes before the view check so that a call made while no view is attached is
        // still queued and replayed when one attaches.
        mViewCommands.beforeApply(showLoadingCommand);

        // With no view attached the method returns before afterApply, so the command is left
        // exactly as beforeApply stored it.
        if (hasNotView()) return;
        for (ChartsView view : mViews) {
            view.showLoading(visible);
        }
        // afterApply runs only after every view has received the call, which lets a strategy such
        // as OneExecutionStateStrategy drop a command once it has been delivered.
        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showTables(List<String> tables) {
        ShowTablesCommand showTablesCommand = new ShowTablesCommand(tables);
        mViewCommands.beforeApply(showTablesCommand);

        if (hasNotView()) return;
        for (ChartsView view : mViews) {
            view.showTables(tables);
        }
        mViewCommands.afterApply(showTablesCommand);
    }

    @Override
    public void showAttributes(List<String> attributes) {
        ShowAttributesCommand showAttributesCommand = new ShowAttributesCommand(attributes);
        mViewCommands.beforeApply(showAttributesCommand);

        if (hasNotView()) return;
        for (ChartsView view : mViews) {
            view.showAttributes(attributes);
        }
        mViewCommands.afterApply(showAttributesCommand);
    }

    /**
     * A message is delivered once: it waits in the queue only until a view has received it, so
     * reattaching later does not show it again.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;
        for (ChartsView view : mViews) {
            view.showMessage(message);
        }
        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showCharts(List<Pair<String, Integer>> data) {
        ShowChartsCommand showChartsCommand = new ShowChartsCommand(data);
        mViewCommands.beforeApply(showChartsCommand);

        if (hasNotView()) return;
        for (ChartsView view : mViews) {
            view.showCharts(data);
        }
        mViewCommands.afterApply(showChartsCommand);
    }

    /**
     * Under AddToEndSingleStrategy only the newest showLoading command is kept, at the end of the
     * queue, so replay restores the last visibility value passed in.
     */
    public class ShowLoadingCommand extends ViewCommand<ChartsView> {
        public final int visible;

        ShowLoadingCommand(int visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChartsView mvpView) {
            mvpView.showLoading(visible);
        }
    }

    public class ShowTablesCommand extends ViewCommand<ChartsView> {
        public final List<String> tables;

        ShowTablesCommand(List<String> tables) {
            super("showTables", AddToEndSingleStrategy.class);
            this.tables = tables;
        }

        @Override
        public void apply(ChartsView mvpView) {
            mvpView.showTables(tables);
        }
    }

    public class ShowAttributesCommand extends ViewCommand<ChartsView> {
        public final List<String> attributes;

        ShowAttributesCommand(List<String> attributes) {
            super("showAttributes", AddToEndSingleStrategy.class);
            this.attributes = attributes;
        }

        @Override
        public void apply(ChartsView mvpView) {
            mvpView.showAttributes(attributes);
        }
    }

    /**
     * Uses OneExecutionStateStrategy to match the interface annotation, so the queue releases this
     * command after a single delivery.
     */
    public class ShowMessageCommand extends ViewCommand<ChartsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChartsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowChartsCommand extends ViewCommand<ChartsView> {
        /**
         * The interface names this parameter chartData and the state method names it data. The
         * same list object is stored here and passed to apply on replay.
         */
        public final List<Pair<String, Integer>> charts;

        ShowChartsCommand(List<Pair<String, Integer>> charts) {
            super("showCharts", AddToEndSingleStrategy.class);
            this.charts = charts;
        }

        @Override
        public void apply(ChartsView mvpView) {
            mvpView.showCharts(charts);
        }
    }
}
