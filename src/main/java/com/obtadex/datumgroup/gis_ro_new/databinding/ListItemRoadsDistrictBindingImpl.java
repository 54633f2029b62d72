/*
 * Implements the road-district row binding. setPresenter ORs in bit 0x1, setItem bit 0x2 and
 * invalidateAll sets bit 0x4; each setter then requests a rebind. executeBindings writes the item
 * string into the text view and, on full invalidation only, attaches the click listener to that
 * same view. A click calls _internalCallbackOnClick, which passes the current item to the
 * presenter's view state through showRoads. This only happens when the presenter and its view
 * state are both non-null.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemRoadsDistrictBindingImpl extends ListItemRoadsDistrictBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ListItemRoadsDistrictBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root LinearLayout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemRoadsDistrictBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 so the next pass runs every block; the 0x6 mask in executeBindings
                // includes 0x4.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 10 goes to the presenter and id 5 to the item. Any other id returns false, and a
        // value of the wrong type fails on the cast.
        boolean variableSet = true;
        // presenter
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter) variable);
        }
        // item
        else if (5 == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No binding block tests bit 0x1, so setting the presenter only requests a rebind that
            // changes nothing on screen.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called meanwhile keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter presenter = mPresenter;
        java.lang.String item = mItem;

        // Unlike the objects-search row, the listener goes on the text view rather than the root,
        // so only taps on the text reach the callback.
        if ((dirtyFlags & 0x4l) != 0) {
            this.text.setOnClickListener(mCallback31);
        }
        // Mask 0x6 covers both an item change and a full invalidation. For example, setPresenter
        // followed by setItem gives 0x3, and 0x3 & 0x6 = 0x2, so only the text is set.
        if ((dirtyFlags & 0x6l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter presenter = mPresenter;
        // item
        java.lang.String item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click before setPresenter does nothing. So does a click while getViewState returns
        // null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            com.obtadex.datumgroup.gis_ro_new.view.RoadDistrictListView ViewPresenterGetViewState = presenter.getViewState();

            boolean ViewPresenterGetViewStateJavaLangObjectNull = false;



            ViewPresenterGetViewStateJavaLangObjectNull = (ViewPresenterGetViewState) != (null);
            if (ViewPresenterGetViewStateJavaLangObjectNull) {




                // Uses the item stored at click time, which may differ from the text shown if
                // setItem has run but bindings have not yet executed.
                ViewPresenterGetViewState.showRoads(item);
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
