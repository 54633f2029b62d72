/*
 * Relays each Event passed to send to every current subscriber of getEvent; events sent earlier
 * are not replayed to later subscribers.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {
    private PublishSubject<Event> bus = PublishSubject.create();

    public void send(Event event){
        bus.onNext(event);
    }

    public Observable<Event> getEvent(){
        return bus;
    }

    public static class Event{}
}
