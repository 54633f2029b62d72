/*
 * Event types posted on RxBus. Each subclass is one kind of message, and some carry a single value
 * such as search text, a first-attach flag or an int radius.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

public class Events {
    //>>>>>>>>>>>>>>>>>>>>>> SEARCH EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class SearchEvent extends RxBus.Event {
        /**
         * Search text, passed on exactly as given.
         */
        private String text;

        public SearchEvent(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    //>>>>>>>>>>>>>>>>>>>>>> SEARCHABLE VIEW ATTACHED EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class SearchableViewAttachedEvent extends RxBus.Event {
        /**
         * Tells listeners whether this is the first time the view was attached.
         */
        private boolean isFirstAttach;

        public SearchableViewAttachedEvent(boolean isFirstAttach) {
            this.isFirstAttach = isFirstAttach;
        }

        public boolean isFirstAttach() {
            return isFirstAttach;
        }
    }

    //>>>>>>>>>>>>>>>>>>>>>> TABLE REMOVED EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class TableRemovedEvent extends RxBus.Event {}

    //>>>>>>>>>>>>>>>>>>>>>> TABLE ADDED EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class TableAddedEvent extends RxBus.Event {}

    //>>>>>>>>>>>>>>>>>>>>>> DRAG MARKER END EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class DragMarkerEndWhatHereEvent extends RxBus.Event {}

    //>>>>>>>>>>>>>>>>>>>>>> DRAG MARKER WHAT HERE LOADED EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class WhatHereLoadedEvent extends RxBus.Event {}

    //>>>>>>>>>>>>>>>>>>>>>> DRAG MARKER WHAT HERE EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class DragMarkerWhatHereEvent extends RxBus.Event {
        /**
         * Radius as given by the poster; no unit or range is checked here.
         */
        private int radius;

        public DragMarkerWhatHereEvent(int radius) {
            this.radius = radius;
        }

        public int getRadius() {
            return radius;
        }
    }

    //>>>>>>>>>>>>>>>>>>>>>> NEWS FILTER APPLY EVENT <<<<<<<<<<<<<<<<<<<<<<

    public static class NewsFilterApplyEvent extends RxBus.Event {}
}
