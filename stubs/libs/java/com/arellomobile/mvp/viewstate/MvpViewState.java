// Shadows moxy 1.5.5's MvpViewState, written from the app's generated *$$State classes (mViewCommands,
// mViews, hasNotView) and from the members the jar's MvpPresenter calls (attachView, detachView,
// destroyView, getViews, isInRestoreState). A view that was only detached gets back just the commands
// it missed; a new view, or one destroyed and recreated, gets the whole stored state.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    protected Set<View> mViews = new LinkedHashSet<>();
    protected Set<View> mInRestoreState = new HashSet<>();
    /** For each detached (not destroyed) view, the commands it had already received. */
    protected Map<View, Set<ViewCommand<View>>> mViewStates = new HashMap<>();

    protected boolean hasNotView() {
        return mViews == null || mViews.isEmpty();
    }

    /** Replays the stored commands to the view, except those it already has. */
    protected void restoreState(View view, Set<ViewCommand<View>> currentState) {
        if (mViewCommands.isEmpty()) return;
        mViewCommands.reapply(view, currentState);
    }

    public void attachView(View view) {
        if (view == null || !mViews.add(view)) return;
        mInRestoreState.add(view);
        Set<ViewCommand<View>> had = mViewStates.remove(view);
        restoreState(view, had == null ? Collections.<ViewCommand<View>>emptySet() : had);
        mInRestoreState.remove(view);
    }

    public void detachView(View view) {
        if (mViews.remove(view)) mViewStates.put(view, new HashSet<>(mViewCommands.getCurrentState()));
        mInRestoreState.remove(view);
    }

    public void destroyView(View view) {
        mViews.remove(view);
        mViewStates.remove(view);
        mInRestoreState.remove(view);
    }

    public Set<View> getViews() {
        return mViews;
    }

    public boolean isInRestoreState(View view) {
        return mInRestoreState.contains(view);
    }
}
