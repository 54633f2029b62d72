/*
 * Records every call made on a statistics screen and forwards it to each attached view, so a view
 * that attaches later can restore its state. Each method wraps its arguments in a command, lets
 * the queue apply that command's strategy through beforeApply, then returns if no view is
 * attached, or calls the same method on every view in mViews and ends with afterApply. Every
 * command here except showObjectList uses AddToEndSingleStrategy, so the queue holds at most one
 * command per tag. That is the latest call of each method, in the order of those latest calls.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.core.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.District;

import java.util.List;

public class StatisticView$$State extends MvpViewState<StatisticView> implements StatisticView {

    @Override
    public void setDistrictsName(List<String> districts) {
        // A new command is made on every call, even with no view attached, so the call can still
        // be queued for replay.
        SetDistrictsNameCommand command = new SetDistrictsNameCommand(districts);
        // Under AddToEndSingleStrategy, an earlier setDistrictsName command is removed and this
        // one goes to the end. After calls with lists A and then B, only B is replayed.
        this.mViewCommands.beforeApply(command);

        // Returning here skips afterApply. The queued command stays for when a view attaches.
        if(this.hasNotView()) {
            return;
        }

        // Each attached view receives the same list reference.
        for(StatisticView view : this.mViews) {
            view.setDistrictsName(districts);
        }

        // afterApply lets the strategy adjust the queue after the views have handled the call.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setDistricts(List<District> districts) {
        SetDistrictsCommand command = new SetDistrictsCommand(districts);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.setDistricts(districts);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setTypes(List<String> layers) {
        SetTypesCommand command = new SetTypesCommand(layers);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.setTypes(layers);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showCharts(List<Pair<String, Float>> valueList) {
        ShowChartsCommand command = new ShowChartsCommand(valueList);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.showCharts(valueList);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * This command has no arguments, but it is still stored under its tag, so a view that attaches
     * later also gets hideType once.
     */
    @Override
    public void hideType() {
        HideTypeCommand command = new HideTypeCommand();
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.hideType();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setLoadingProgress(boolean visibility) {
        SetLoadingProgressCommand command = new SetLoadingProgressCommand(visibility);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.setLoadingProgress(visibility);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Unlike showErrorMessage on the object list screen, showError uses AddToEndSingleStrategy.
     * The latest error stays queued and is shown again when a view attaches.
     */
    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.showError(error);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Stored once no matter how many times it is called, so a reattached view gets a single
     * changeChartsView call, however many calls came before.
     */
    @Override
    public void changeChartsView() {
        ChangeChartsViewCommand command = new ChangeChartsViewCommand();
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.changeChartsView();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void updateAttributes() {
        UpdateAttributesCommand command = new UpdateAttributesCommand();
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.updateAttributes();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy, so the fragment reaches only views attached now and is never replayed.
     */
    @Override
    public void showObjectList(StatisticObjectListFragment fragment) {
        ShowObjectListCommand command = new ShowObjectListCommand(fragment);
        this.mViewCommands.beforeApply(command);

        if(this.hasNotView()) {
            return;
        }

        for(StatisticView view : this.mViews) {
            view.showObjectList(fragment);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the fragment instance given to showObjectList and passes that same instance to apply.
     */
    public class ShowObjectListCommand extends ViewCommand<StatisticView> {
        public final StatisticObjectListFragment fragment;

        ShowObjectListCommand(StatisticObjectListFragment fragment) {
            super("showObjectList", SkipStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.showObjectList(this.fragment);
        }
    }

    /**
     * The no-argument commands pass only their tag and strategy to the superclass. They have no
     * fields, and apply only repeats the call.
     */
    public class UpdateAttributesCommand extends ViewCommand<StatisticView> {
        UpdateAttributesCommand() {
            super("updateAttributes", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.updateAttributes();
        }
    }

    public class ChangeChartsViewCommand extends ViewCommand<StatisticView> {
        ChangeChartsViewCommand() {
            super("changeChartsView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.changeChartsView();
        }
    }

    /**
     * Keeps the error text in msg so it can be replayed under AddToEndSingleStrategy.
     */
    public class ShowErrorCommand extends ViewCommand<StatisticView> {
        public final String msg;

        ShowErrorCommand(String msg) {
            super("showError", AddToEndSingleStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.showError(this.msg);
        }
    }

    public class SetLoadingProgressCommand extends ViewCommand<StatisticView> {
        public final boolean visibility;

        SetLoadingProgressCommand(boolean visibility) {
            super("setLoadingProgress", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.setLoadingProgress(this.visibility);
        }
    }

    public class HideTypeCommand extends ViewCommand<StatisticView> {
        HideTypeCommand() {
            super("hideType", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.hideType();
        }
    }

    /**
     * Each pair holds a String label and a Float value. Only the latest list is kept for replay.
     */
    public class ShowChartsCommand extends ViewCommand<StatisticView> {
        public final List<Pair<String, Float>> charts;

        ShowChartsCommand(List<Pair<String, Float>> charts) {
            super("showCharts", AddToEndSingleStrategy.class);
            this.charts = charts;
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.showCharts(this.charts);
        }
    }

    public class SetTypesCommand extends ViewCommand<StatisticView> {
        public final List<String> list;

        SetTypesCommand(List<String> list) {
            super("setTypes", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.setTypes(this.list);
        }
    }

    public class SetDistrictsCommand extends ViewCommand<StatisticView> {
        public final List<District> districts;

        SetDistrictsCommand(List<District> districts) {
            super("setDistricts", AddToEndSingleStrategy.class);
            this.districts = districts;
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.setDistricts(this.districts);
        }
    }

    /**
     * The tag "setDistrictsName" differs from "setDistricts", so the name list and the District
     * list are each kept separately in the queue.
     */
    public class SetDistrictsNameCommand extends ViewCommand<StatisticView> {
        public final List<String> districts;

        SetDistrictsNameCommand(List<String> districts) {
            super("setDistrictsName", AddToEndSingleStrategy.class);
            this.districts = districts;
        }

        @Override
        public void apply(StatisticView mvpView) {
            mvpView.setDistrictsName(this.districts);
        }
    }
}
