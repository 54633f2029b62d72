// Shadows moxy 1.5.5's PresenterField, written from the app's generated *$$PresentersBinder classes
// (a 3-argument constructor: tag, presenter id, presenter class; the presenter is then LOCAL) and from
// the members the jar's MvpProcessor calls (bind, providePresenter, getTag, getPresenterType,
// getPresenterClass).
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<PresentersContainer> {
    protected final String tag;
    protected final PresenterType presenterType;
    protected final String presenterId;
    protected final Class<? extends MvpPresenter<?>> presenterClass;

    public PresenterField(String tag, String presenterId, Class<? extends MvpPresenter<?>> presenterClass) {
        this(tag, PresenterType.LOCAL, presenterId, presenterClass);
    }

    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends MvpPresenter<?>> presenterClass) {
        this.tag = tag;
        this.presenterType = presenterType;
        this.presenterId = presenterId;
        this.presenterClass = presenterClass;
    }

    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);

    public String getTag(PresentersContainer delegated) {
        return tag;
    }

    public PresenterType getPresenterType() {
        return presenterType;
    }

    public String getPresenterId() {
        return presenterId;
    }

    public Class<? extends MvpPresenter<?>> getPresenterClass() {
        return presenterClass;
    }
}
