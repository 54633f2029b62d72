/*
 * Binds the object list row, whose only bound view is the title TextView at the root, to an
 * ObjectPreview and a BaseObjectListPresenter. Setters raise bits in mDirtyFlags and request a
 * rebind. executeBindings shows the item's full title and, on a full invalidation, attaches a
 * click listener. A click on the title runs _internalCallbackOnClick, which asks the presenter's
 * view state to show the current item.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.view.ObjectListView;

@SuppressWarnings("unchecked")
public class ListItemObjectBindingImpl extends ListItemObjectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final View.OnClickListener mCallback1;

    public ListItemObjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemObjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, cast to TextView and passed up as title.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is created, because the first pass it triggers installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (10 == variableId) {
            setPresenter((BaseObjectListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((ObjectPreview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable BaseObjectListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies outside masks 0x6 and 0x4, so a new presenter changes nothing on screen
            // and is read only when the title is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable ObjectPreview Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so a new item re-reads and sets the title.
            mDirtyFlags |= 0x2L;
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
            // Taking and clearing the bits in one locked step keeps any setter call made during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseObjectListPresenter presenter = mPresenter;
        String itemFullTitle = null;
        ObjectPreview item = mItem;

        // Mask 0x6 covers item changes and full invalidations. A null item leaves the title string
        // null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.fullTitle
                    itemFullTitle = item.getFullTitle();
                }
        }
        // Bit 0x4 comes from invalidateAll, so the listener is attached at construction and after
        // later full invalidations, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemFullTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        BaseObjectListPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        ObjectPreview item = mItem;



        // Presenter and item are read at click time. With no presenter or no view state the click
        // is dropped, but a null item is still passed to showObject. The clicked view and the
        // source id are unused.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            ObjectListView viewState = presenter.getViewState();
            if (viewState != null) {
                viewState.showObject(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): presenter
            flag 1 (0x2L): item
            flag 2 (0x4L): null
        flag mapping end*/
    //end
}
