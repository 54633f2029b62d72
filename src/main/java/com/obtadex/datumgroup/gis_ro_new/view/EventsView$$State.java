/*
 * Stands between a presenter and its attached EventsView screens: each interface method wraps its
 * arguments in a command object and lets the Moxy command queue decide whether to keep it. It then
 * forwards the call to every attached view. Commands kept in the queue are replayed by the
 * MvpViewState base class when a view attaches again, so a recreated screen still gets the marker
 * info window set earlier. The command classes carry the arguments and a tag string, and their
 * apply methods repeat the same view call during that replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;

import org.osmdroid.views.overlay.Marker;

import java.util.Iterator;

/**
 * mViews and mViewCommands belong to MvpViewState and are only read here, so the set of attached
 * views and the replay queue are shared with the base class's attach and detach logic.
 */
public class EventsView$$State extends MvpViewState<EventsView> implements EventsView {
    @Override
    public void showEventsOnMap(boolean actual) {
        EventsView$$State.ShowEventsOnMapCommand command = new EventsView$$State.ShowEventsOnMapCommand(actual);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            // The call sits in the loop's update clause and the body is empty, so each attached
            // view receives the same argument once per call.
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((EventsView)iterator.next()).showEventsOnMap(actual)) {
                ;
            }

            // afterApply is reached only when at least one view received the call; when hasNotView
            // is true the strategy's post-apply step is not run.
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showPlacesOnMap() {
        EventsView$$State.ShowPlacesOnMapCommand command = new EventsView$$State.ShowPlacesOnMapCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((EventsView)iterator.next()).showPlacesOnMap()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showSingleEventOnMap(Event event) {
        EventsView$$State.ShowSingleEventOnMapCommand command = new EventsView$$State.ShowSingleEventOnMapCommand(event);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((EventsView)iterator.next()).showSingleEventOnMap(event)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showEventDetails(String eventId) {
        EventsView$$State.ShowEventDetailsCommand command = new EventsView$$State.ShowEventDetailsCommand(eventId);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((EventsView)iterator.next()).showEventDetails(eventId)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void setPlaceInfoWindow(Marker marker) {
        EventsView$$State.SetPlaceInfoWindowCommand command = new EventsView$$State.SetPlaceInfoWindowCommand(marker);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((EventsView)iterator.next()).setPlaceInfoWindow(marker)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showPlaceInfo(Marker marker) {
        EventsView$$State.ShowPlaceInfoCommand command = new EventsView$$State.ShowPlaceInfoCommand(marker);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((EventsView)iterator.next()).showPlaceInfo(marker)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Carries the marker for showPlaceInfo; the first constructor argument is the tag the queue
     * uses to match commands of the same kind, and SkipStrategy keeps none of them.
     */
    public class ShowPlaceInfoCommand extends ViewCommand<EventsView> {
        public final Marker marker;

        ShowPlaceInfoCommand(Marker marker) {
            super("showPlaceInfo", SkipStrategy.class);
            this.marker = marker;
        }

        public void apply(EventsView mvpView) {
            mvpView.showPlaceInfo(this.marker);
        }
    }

    /**
     * apply repeats the setPlaceInfoWindow call on a newly attached view, which is how a queued
     * marker reaches a screen that did not exist at the original call.
     */
    public class SetPlaceInfoWindowCommand extends ViewCommand<EventsView> {
        public final Marker marker;

        SetPlaceInfoWindowCommand(Marker marker) {
            super("setPlaceInfoWindow", AddToEndStrategy.class);
            this.marker = marker;
        }

        public void apply(EventsView mvpView) {
            mvpView.setPlaceInfoWindow(this.marker);
        }
    }

    public class ShowEventDetailsCommand extends ViewCommand<EventsView> {
        public final String eventId;

        ShowEventDetailsCommand(String eventId) {
            super("showEventDetails", SkipStrategy.class);
            this.eventId = eventId;
        }

        public void apply(EventsView mvpView) {
            mvpView.showEventDetails(this.eventId);
        }
    }

    public class ShowSingleEventOnMapCommand extends ViewCommand<EventsView> {
        public final Event event;

        ShowSingleEventOnMapCommand(Event event) {
            super("showSingleEventOnMap", SkipStrategy.class);
            this.event = event;
        }

        public void apply(EventsView mvpView) {
            mvpView.showSingleEventOnMap(this.event);
        }
    }

    public class ShowPlacesOnMapCommand extends ViewCommand<EventsView> {
        ShowPlacesOnMapCommand() {
            super("showPlacesOnMap", SkipStrategy.class);
        }

        public void apply(EventsView mvpView) {
            mvpView.showPlacesOnMap();
        }
    }

    public class ShowEventsOnMapCommand extends ViewCommand<EventsView> {
        public final boolean actual;

        ShowEventsOnMapCommand(boolean actual) {
            super("showEventsOnMap", SkipStrategy.class);
            this.actual = actual;
        }

        public void apply(EventsView mvpView) {
            mvpView.showEventsOnMap(this.actual);
        }
    }
}
