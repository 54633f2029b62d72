/*
 * Implements the objects-search row binding. setPresenter and setItem store their value, OR a
 * dirty bit into mDirtyFlags and request a rebind; executeBindings later writes
 * Util.getTitle(item) into the title and attaches the row click listener on a full invalidation.
 * Clicks go through an OnClickListener wrapper built with this object as listener, which calls
 * _internalCallbackOnClick. That method reads the presenter and item current at click time and
 * asks the presenter's view state to show the item. Every update or read-and-clear of mDirtyFlags
 * happens inside synchronized(this).
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemObjectsSearchBindingImpl extends ListItemObjectsSearchBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ListItemObjectsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array; the private constructor reads index 0 as the
        // root RelativeLayout and index 1 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemObjectsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings both sets the title and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4 on its own still runs every block in
                // executeBindings, because both of its masks, 0x6 and 0x4, contain that bit.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 10 goes to setPresenter and id 5 to setItem. Any other id returns false, so the caller
     * learns the variable does not belong to this layout. A value of the wrong type fails on the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // presenter
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter) variable);
        }
        // item
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is tested by no block in executeBindings, so a new presenter changes no
            // view. The presenter is only read when a click arrives.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch.Result Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask, so a new item updates the title on the next pass.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits for the next pass, and those bits are not lost.
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch.Result item = mItem;
        java.lang.String javaLangStringItemOverridesGetTitleResultObjectsSearch = null;

        // Mask 0x6 recomputes the title when the item changed (0x2) or on full invalidation (0x4).
        // For example, setItem after the first bind leaves flags at 0x2, and 0x2 & 0x6 = 0x2, so
        // the text updates; 0x2 & 0x4 = 0, so the listener is not attached again.
        if ((dirtyFlags & 0x6l) != 0) {

                    // read Util.getTitle(item)
                    javaLangStringItemOverridesGetTitleResultObjectsSearch = com.obtadex.datumgroup.gis_ro_new.util.Util.getTitle(item);
        }
        // The listener is attached only on full invalidation and stays on the root view across
        // later item-only rebinds.
        if ((dirtyFlags & 0x4l) != 0) {
            this.mboundView0.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x6l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, javaLangStringItemOverridesGetTitleResultObjectsSearch);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch.Result item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both the presenter and the view it returns are null-checked. A click before
        // setPresenter, or while getViewState returns null, does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            com.obtadex.datumgroup.gis_ro_new.view.ObjectsSearchView ViewPresenterGetViewState = presenter.getViewState();

            boolean ViewPresenterGetViewStateJavaLangObjectNull = false;



            ViewPresenterGetViewStateJavaLangObjectNull = (ViewPresenterGetViewState) != (null);
            if (ViewPresenterGetViewStateJavaLangObjectNull) {




                // The item is passed as it is at click time, including null if no item has been
                // set.
                ViewPresenterGetViewState.showObject(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): presenter
        flag 1 (0x2l): item
        flag 2 (0x4l): null
    flag mapping end*/
}
