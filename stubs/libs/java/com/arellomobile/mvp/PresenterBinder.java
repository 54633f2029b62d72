// Shadows moxy 1.5.5's PresenterBinder (com.arellomobile.mvp), written from the app's generated
// *$$PresentersBinder classes, which override getPresenterFields() returning either
// List<PresenterField<T>> or List<PresenterField<? super T>>: both are subtypes of the return type
// declared here, whose erasure (List) is what the jar's MvpProcessor calls.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

public abstract class PresenterBinder<PresentersContainer> {
    public abstract List<? extends PresenterField<? super PresentersContainer>> getPresenterFields();
}
